/*
 * Wires the action-bar menu icon to NewHistoryBaseActivity.onClickMenuBtn through a debouncing
 * click listener, so rapid repeat taps are ignored. The two-argument constructor does the lookup,
 * and the one-argument form uses the activity's decor view. Unbinding detaches that listener and
 * drops both references.
 */
package com.evvolin.torvitro.subaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class NewHistoryBaseActivity_ViewBinding implements Unbinder {
    public NewHistoryBaseActivity target;

    public View menuIconView;

    @UiThread
    public NewHistoryBaseActivity_ViewBinding(NewHistoryBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHistoryBaseActivity_ViewBinding(final NewHistoryBaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
        menuIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuBtn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target has already been cleared to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        menuIconView.setOnClickListener(null);
        menuIconView = null;
    }
}
