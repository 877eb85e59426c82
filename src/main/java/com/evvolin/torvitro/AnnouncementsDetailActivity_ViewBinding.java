/*
 * Binds AnnouncementsDetailActivity's three text fields by id and routes clicks on the action bar
 * menu icon to its onClickMenuBtn, using ButterKnife helpers. The clicked view is kept in menuIcon
 * so that unbind can detach its listener. Unbind also clears the target's fields and throws if the
 * bindings were already cleared.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AnnouncementsDetailActivity_ViewBinding implements Unbinder {
    public AnnouncementsDetailActivity target;

    public View menuIcon;

    @UiThread
    public AnnouncementsDetailActivity_ViewBinding(AnnouncementsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncementsDetailActivity_ViewBinding(final AnnouncementsDetailActivity target, View source) {
        this.target = target;

        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);

        View view;
        // A required lookup: a missing id throws, and the message names the method the click is
        // meant for.
        view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
        menuIcon = view;
        // The debouncing listener ignores clicks that arrive right after another one, so a quick
        // double tap calls onClickMenuBtn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuBtn();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AnnouncementsDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemTitle = null;
        target.itemDate = null;
        target.tvContent = null;

        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity through target.
        menuIcon.setOnClickListener(null);
        menuIcon = null;
    }
}
