/*
 * Binds the fragment's code title, code-entry view and send-new-code text to its fields. Clicks on
 * that text and on the continue view go to the fragment's onViewClicked through debouncing
 * listeners. The two clickable views are kept here so unbind can detach their listeners. unbind
 * then clears the fields and may run only once.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public class RegistrationSMSCodeFragment_ViewBinding implements Unbinder {
    public RegistrationSMSCodeFragment target;

    public View sendNewCodeView;

    public View continueView;

    @UiThread
    public RegistrationSMSCodeFragment_ViewBinding(final RegistrationSMSCodeFragment target, View source) {
        this.target = target;

        View view;
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.vcvBonusCode = Utils.findRequiredViewAsType(source, R.id.vcv_bonus_code, "field 'vcvBonusCode'", VerificationCodeView.class);
        // The send-new-code view is both a bound field and a click source, so it is looked up once
        // and also stored in sendNewCodeView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_send_new_code, "field 'tvSendNewCode' and method 'onViewClicked'");
        target.tvSendNewCode = Utils.castView(view, R.id.tv_send_new_code, "field 'tvSendNewCode'", TextView.class);
        sendNewCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The continue view has no field on the fragment. It is kept only so unbind can remove its
        // listener.
        continueView = Utils.findRequiredView(source, R.id.tv_continue, "method 'onViewClicked'");
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationSMSCodeFragment target = this.target;
        // target is nulled by the first unbind, so a second call fails here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCodeTitle = null;
        target.vcvBonusCode = null;
        target.tvSendNewCode = null;

        this.sendNewCodeView.setOnClickListener(null);
        this.sendNewCodeView = null;
        this.continueView.setOnClickListener(null);
        this.continueView = null;
    }
}
