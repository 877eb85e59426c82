/*
 * ButterKnife binder that looks up the rv_account RecyclerView, assigns it to
 * ChangeAccountActivity.rvAccount, and clears it again on unbind.
 */
package com.evvolin.torvitro.subaccount;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
    public ChangeAccountActivity target;

    @UiThread
    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
        this.target = target;

        target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeAccountActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAccount = null;
    }
}
