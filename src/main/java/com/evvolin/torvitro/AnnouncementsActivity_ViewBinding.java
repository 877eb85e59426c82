/*
 * Binds the views of AnnouncementsActivity by id into its fields (the refresh layout, the list and
 * the not-found text) using ButterKnife helpers. The one-argument constructor searches the
 * window's decor view, and unbind clears the fields.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementsActivity_ViewBinding implements Unbinder {
    public AnnouncementsActivity target;

    @UiThread
    public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncementsActivity_ViewBinding(AnnouncementsActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id makes it throw, and the quoted field name appears
        // in the error message.
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'listContainer'", SmartRefreshLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'list'", RecyclerView.class);
        target.historyNotFound = Utils.findRequiredViewAsType(source, R.id.history_not_found, "field 'historyNotFound'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnnouncementsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind hits the check above and throws.
        this.target = null;

        target.listContainer = null;
        target.list = null;
        target.historyNotFound = null;
    }
}
