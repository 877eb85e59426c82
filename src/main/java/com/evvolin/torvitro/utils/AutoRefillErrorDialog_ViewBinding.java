/*
 * Connects the dialog's OK and cancel views to AutoRefillErrorDialog.onViewClicked and later
 * detaches them. The constructor runs from ButterKnife.bind in the dialog's onViewCreated, and
 * unbind runs from its onDestroyView.
 */
package com.evvolin.torvitro.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class AutoRefillErrorDialog_ViewBinding implements Unbinder {
    public AutoRefillErrorDialog target;

    public View viewAutoOk;

    public View viewAutoCancel;

    @UiThread
    public AutoRefillErrorDialog_ViewBinding(final AutoRefillErrorDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_auto_ok, "method 'onViewClicked'");
        viewAutoOk = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auto_cancel, "method 'onViewClicked'");
        viewAutoCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listeners drops the references to target held by the anonymous listener
        // classes.
        viewAutoOk.setOnClickListener(null);
        viewAutoOk = null;
        viewAutoCancel.setOnClickListener(null);
        viewAutoCancel = null;
    }
}
