/*
 * Connects each input and label of the registration form to a RegistrationFormFragment field by
 * resource id and checks each view's type while doing so. No click handlers are installed here.
 * unbind therefore only nulls the fields it set and marks the binding as cleared.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.FormatXEditText;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public class RegistrationFormFragment_ViewBinding implements Unbinder {
  private RegistrationFormFragment target;

  /**
   * Every lookup is required: a missing id or a view of another class throws, with the quoted
   * field name in the message.
   */
  @UiThread
  public RegistrationFormFragment_ViewBinding(RegistrationFormFragment target, View source) {
    this.target = target;

    target.mEmail = Utils.findRequiredViewAsType(source, R.id.reg_email, "field 'mEmail'", EditText.class);
    target.mEmailConf = Utils.findRequiredViewAsType(source, R.id.reg_email_confirm, "field 'mEmailConf'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.reg_pwrd, "field 'mPassword'", EditText.class);
    target.mPasswordConf = Utils.findRequiredViewAsType(source, R.id.reg_pwrd_confirm, "field 'mPasswordConf'", EditText.class);
    // The phone input is bound as PhoneEditextView, so the view with id reg_phone must be that
    // class or a subclass.
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'mPhone'", PhoneEditextView.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.reg_firstname, "field 'mFirstName'", EditText.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.reg_lastname, "field 'mLastName'", EditText.class);
    target.cb_note2 = Utils.findRequiredViewAsType(source, R.id.cb_note2, "field 'cb_note2'", CheckBox.class);
    target.tv_note2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tv_note2'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // A second phone input, under id reg_phone2, is bound as FormatXEditText.
    target.mPhoneFormat = Utils.findRequiredViewAsType(source, R.id.reg_phone2, "field 'mPhoneFormat'", FormatXEditText.class);
    // The field line_phone is bound to the view with id rl_phone; the field and id names differ.
    target.line_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'line_phone'", LinearLayout.class);
    target.ll_new_phone = Utils.findRequiredViewAsType(source, R.id.ll_new_phone, "field 'll_new_phone'", LinearLayout.class);
    target.text_countryCode = Utils.findRequiredViewAsType(source, R.id.text_countryCode, "field 'text_countryCode'", TextView.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'spArea'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationFormFragment target = this.target;
    // The null check makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call reaches the exception above.
    this.target = null;

    // Each field this binding set is nulled so the fragment does not hold the old view tree after
    // unbind.
    target.mEmail = null;
    target.mEmailConf = null;
    target.mPassword = null;
    target.mPasswordConf = null;
    target.mPhone = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.cb_note2 = null;
    target.tv_note2 = null;
    target.tv_submit = null;
    target.mPhoneFormat = null;
    target.line_phone = null;
    target.ll_new_phone = null;
    target.text_countryCode = null;
    target.spArea = null;
  }
}
