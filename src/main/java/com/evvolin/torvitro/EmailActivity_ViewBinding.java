/*
 * Binds each @BindView field of an EmailActivity to its view by ID and clears them again on
 * unbind. ButterKnife.bind(this) in onCreate creates it with the activity, and each lookup fails
 * if the ID is absent or the view has a different type. unbind sets target to null first, so a
 * second call throws IllegalStateException.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public class EmailActivity_ViewBinding implements Unbinder {
  public EmailActivity target;

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target) {
    // Uses the whole window's decor view as the root, so the layout must already be set; onCreate
    // calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivity_ViewBinding(EmailActivity target, View source) {
    this.target = target;

    // The quoted field name is what appears in the error raised when that view cannot be bound.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_firstName = Utils.findRequiredViewAsType(source, R.id.et_firstname, "field 'et_firstName'", EditText.class);
    target.et_lastName = Utils.findRequiredViewAsType(source, R.id.et_lastname, "field 'et_lastName'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_signin, "field 'progressBar'", RelativeLayout.class);
    target.spArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'spArea'", Spinner.class);
    target.ll_new_phone = Utils.findRequiredViewAsType(source, R.id.ll_new_phone, "field 'll_new_phone'", LinearLayout.class);
    target.text_countryCode = Utils.findRequiredViewAsType(source, R.id.text_countryCode, "field 'text_countryCode'", TextView.class);
    target.reg_phone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'reg_phone'", PhoneEditextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor's; a field bound there must also be nulled here.
    target.etEmail = null;
    target.et_mobile = null;
    target.et_firstName = null;
    target.et_lastName = null;
    target.btnSubmit = null;
    target.progressBar = null;
    target.spArea = null;
    target.ll_new_phone = null;
    target.text_countryCode = null;
    target.reg_phone = null;
  }
}
