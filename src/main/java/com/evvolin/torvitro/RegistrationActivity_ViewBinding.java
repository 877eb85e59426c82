/*
 * Looks up every view field RegistrationActivity uses for its registration form by resource id and
 * stores it on the activity. These include entry fields paired with confirmation fields, the SMS
 * code views, two note check boxes and several containers. unbind later sets all of them back to
 * null. Only fields are bound; this class attaches no listeners to any of these views.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. Null afterwards marks the binding as already cleared.
     */
    public RegistrationActivity target;

    @UiThread
    public RegistrationActivity_ViewBinding(RegistrationActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content layout must
        // be in place before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegistrationActivity_ViewBinding(RegistrationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not the stated
        // class. The quoted field name appears in that error, so a missing view fails at bind time
        // rather than as a later NullPointerException.
        target.mEmail = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'mEmail'", EditText.class);
        target.mEmailConf = Utils.findRequiredViewAsType(source, R.id.reg_email_confirm, "field 'mEmailConf'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.reg_pwrd, "field 'mPassword'", EditText.class);
        target.mPasswordConf = Utils.findRequiredViewAsType(source, R.id.reg_pwrd_confirm, "field 'mPasswordConf'", EditText.class);
        target.mCardNo = Utils.findRequiredViewAsType(source, R.id.reg_card_no, "field 'mCardNo'", EditText.class);
        target.mConfCardNo = Utils.findRequiredViewAsType(source, R.id.reg_conf_card_no, "field 'mConfCardNo'", EditText.class);
        target.mCvc = Utils.findRequiredViewAsType(source, R.id.reg_cvc, "field 'mCvc'", EditText.class);
        target.mSuiteNo = Utils.findRequiredViewAsType(source, R.id.reg_suite_no, "field 'mSuiteNo'", EditText.class);
        target.mMobileNo = Utils.findRequiredViewAsType(source, R.id.reg_mobile_no, "field 'mMobileNo'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'mPhone'", EditText.class);
        target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.reg_verifyCode, "field 'mVerifyCode'", EditText.class);
        target.mSendSMS = Utils.findRequiredViewAsType(source, R.id.reg_tv_sendSMS, "field 'mSendSMS'", TextView.class);
        // The check boxes and containers follow the same rule. An id that exists but holds another
        // widget type, such as a TextView for cb_note, also fails here.
        target.cb_note = Utils.findRequiredViewAsType(source, R.id.cb_note, "field 'cb_note'", CheckBox.class);
        target.cb_note2 = Utils.findRequiredViewAsType(source, R.id.cb_note2, "field 'cb_note2'", CheckBox.class);
        target.tv_note2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tv_note2'", TextView.class);
        target.btCapContainer = Utils.findRequiredViewAsType(source, R.id.container_bt_capability, "field 'btCapContainer'", LinearLayout.class);
        target.rl_sms_verify = Utils.findRequiredViewAsType(source, R.id.rl_sms_verify, "field 'rl_sms_verify'", RelativeLayout.class);
        target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegistrationActivity target = this.target;
        // Guards against a second unbind, which would find the target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list must also
        // be added to the other, or the activity keeps a view after unbinding.
        target.mEmail = null;
        target.mEmailConf = null;
        target.mPassword = null;
        target.mPasswordConf = null;
        target.mCardNo = null;
        target.mConfCardNo = null;
        target.mCvc = null;
        target.mSuiteNo = null;
        target.mMobileNo = null;
        target.mPhone = null;
        target.mVerifyCode = null;
        target.mSendSMS = null;
        target.cb_note = null;
        target.cb_note2 = null;
        target.tv_note2 = null;
        target.btCapContainer = null;
        target.rl_sms_verify = null;
        target.tv_submit = null;
        target.rl_send_code = null;
    }
}
