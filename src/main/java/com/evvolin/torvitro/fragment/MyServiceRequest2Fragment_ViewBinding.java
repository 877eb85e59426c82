/*
 * Binds MyServiceRequest2Fragment's scan and manual-entry buttons and the tvOR label. Clicks on
 * either button go to the fragment's onViewClicked(View), which receives the clicked view so it
 * can tell the buttons apart. Construct it on the UI thread with the inflated layout. unbind nulls
 * the three fragment fields and detaches both listeners, and throws if it is called twice.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class MyServiceRequest2Fragment_ViewBinding implements Unbinder {
    public MyServiceRequest2Fragment target;

    public View scanQrcodeButtonView;

    public View inputLabelIdButtonView;

    @UiThread
    public MyServiceRequest2Fragment_ViewBinding(final MyServiceRequest2Fragment target, View source) {
        this.target = target;

        View view;
        // The resource id start_btn maps to btnScanQrcode and manual_btn maps to btnInputLabelId;
        // castView throws if the view found is not an ImageView.
        view = Utils.findRequiredView(source, R.id.start_btn, "field 'btnScanQrcode' and method 'onViewClicked'");
        target.btnScanQrcode = Utils.castView(view, R.id.start_btn, "field 'btnScanQrcode'", ImageView.class);
        scanQrcodeButtonView = view;
        // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.manual_btn, "field 'btnInputLabelId' and method 'onViewClicked'");
        target.btnInputLabelId = Utils.castView(view, R.id.manual_btn, "field 'btnInputLabelId'", ImageView.class);
        inputLabelIdButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvOR gets no listener, so unbind only clears the field and no view reference is kept for
        // it.
        target.tvOR = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOR'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceRequest2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnScanQrcode = null;
        target.btnInputLabelId = null;
        target.tvOR = null;

        scanQrcodeButtonView.setOnClickListener(null);
        scanQrcodeButtonView = null;
        inputLabelIdButtonView.setOnClickListener(null);
        inputLabelIdButtonView = null;
    }
}
