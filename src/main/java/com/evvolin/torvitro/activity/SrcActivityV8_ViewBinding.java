/*
 * Binds four SrcActivityV8 views by id: the enter-src include, the scan-code include, the
 * enter-number include and the auto card. A tap on any of them calls target.onViewClicked with
 * that view. DebouncingOnClickListener ignores rapid repeat clicks. unbind detaches every listener
 * and clears the target, and it may run only once.
 */
package com.evvolin.torvitro.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class SrcActivityV8_ViewBinding implements Unbinder {
    public SrcActivityV8 target;

    @UiThread
    public SrcActivityV8_ViewBinding(SrcActivityV8 target) {
        // This one-argument form binds against the window's decor view, so the ids are looked up
        // across the whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SrcActivityV8_ViewBinding(final SrcActivityV8 target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws when the id is absent, and the description string names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.include_enter_src, "method 'onViewClicked'");
        enterSrcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.include_scan_code, "method 'onViewClicked'");
        scanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.include_enter_number, "method 'onViewClicked'");
        enterNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.card_src_auto, "method 'onViewClicked'");
        autoCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * These views are kept so that unbind can detach their listeners.
     */
    public View enterSrcView;

    public View scanCodeView;

    public View enterNumberView;

    public View autoCardView;

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException. Otherwise the target is cleared first, and
        // then each view loses its listener so it no longer refers to the activity.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        enterSrcView.setOnClickListener(null);
        enterSrcView = null;
        scanCodeView.setOnClickListener(null);
        scanCodeView = null;
        enterNumberView.setOnClickListener(null);
        enterNumberView = null;
        autoCardView.setOnClickListener(null);
        autoCardView = null;

    }
}
