/*
 * Wraps the registration-form layout: inflate loads the layout and passes its root to bind, which
 * finds twenty-one required views beneath it by id and keeps them, with the root ScrollView, in
 * final fields. After bind returns, callers reach the form's edit texts, checkboxes, text views
 * and layout groups through these fields and need no further id searches. bind can also be called
 * on its own when the layout was inflated elsewhere. It stops at the first id it cannot find and
 * throws a NullPointerException that names that id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentRegistrationFormBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ScrollView, and the value getRoot returns.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CheckBox cbNote;

  @NonNull
  public final CheckBox cbNote2;

  @NonNull
  public final LinearLayout containerBtCapability;

  @NonNull
  public final EditText regCardNo;

  @NonNull
  public final EditText regConfCardNo;

  @NonNull
  public final EditText regCvc;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regEmailConfirm;

  @NonNull
  public final EditText regMobileNo;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final EditText regPwrd;

  @NonNull
  public final EditText regPwrdConfirm;

  @NonNull
  public final EditText regSuiteNo;

  @NonNull
  public final TextView regTvSendSMS;

  @NonNull
  public final EditText regVerifyCode;

  @NonNull
  public final RelativeLayout rlSendCode;

  @NonNull
  public final RelativeLayout rlSmsVerify;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the given views as they are, with no checks. Only bind confirms that each view was
   * found under the root, so a direct caller must pass matching views itself.
   */
  public ContentRegistrationFormBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbNote,
      @NonNull CheckBox cbNote2, @NonNull LinearLayout containerBtCapability,
      @NonNull EditText regCardNo, @NonNull EditText regConfCardNo, @NonNull EditText regCvc,
      @NonNull EditText regEmail, @NonNull EditText regEmailConfirm,
      @NonNull EditText regMobileNo, @NonNull EditText regPhone, @NonNull EditText regPwrd,
      @NonNull EditText regPwrdConfirm, @NonNull EditText regSuiteNo,
      @NonNull TextView regTvSendSMS, @NonNull EditText regVerifyCode,
      @NonNull RelativeLayout rlSendCode, @NonNull RelativeLayout rlSmsVerify,
      @NonNull RelativeLayout rlTerms, @NonNull TextView tvNote, @NonNull TextView tvNote2,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbNote = cbNote;
    this.cbNote2 = cbNote2;
    this.containerBtCapability = containerBtCapability;
    this.regCardNo = regCardNo;
    this.regConfCardNo = regConfCardNo;
    this.regCvc = regCvc;
    this.regEmail = regEmail;
    this.regEmailConfirm = regEmailConfirm;
    this.regMobileNo = regMobileNo;
    this.regPhone = regPhone;
    this.regPwrd = regPwrd;
    this.regPwrdConfirm = regPwrdConfirm;
    this.regSuiteNo = regSuiteNo;
    this.regTvSendSMS = regTvSendSMS;
    this.regVerifyCode = regVerifyCode;
    this.rlSendCode = rlSendCode;
    this.rlSmsVerify = rlSmsVerify;
    this.rlTerms = rlTerms;
    this.tvNote = tvNote;
    this.tvNote2 = tvNote2;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Declaring ScrollView as the return type narrows the View that the ViewBinding contract
   * returns, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent,
    // which bind needs in order to cast it. Passing the parent still lets the inflater build
    // layout parameters that suit that container.
    View root = inflater.inflate(R.layout.content_registration_form, parent, false);
    // Attaching by hand after inflation keeps root as the value handed to bind. This branch calls
    // parent.addView, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRegistrationFormBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this labeled block if the result is null, which
    // skips the constructor and falls through to the exception. The lookups run in a fixed order,
    // so when several views are absent only the first is reported. For example, if both reg_cvc
    // and tv_submit were missing, the message would name reg_cvc.
    missingId: {
      id = R.id.cb_note;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id therefore throws a ClassCastException here instead of yielding null.
      CheckBox cbNote = ViewBindings.findChildViewById(rootView, id);
      if (cbNote == null) {
        break missingId;
      }

      id = R.id.cb_note2;
      CheckBox cbNote2 = ViewBindings.findChildViewById(rootView, id);
      if (cbNote2 == null) {
        break missingId;
      }

      id = R.id.container_bt_capability;
      LinearLayout containerBtCapability = ViewBindings.findChildViewById(rootView, id);
      if (containerBtCapability == null) {
        break missingId;
      }

      id = R.id.reg_card_no;
      EditText regCardNo = ViewBindings.findChildViewById(rootView, id);
      if (regCardNo == null) {
        break missingId;
      }

      id = R.id.reg_conf_card_no;
      EditText regConfCardNo = ViewBindings.findChildViewById(rootView, id);
      if (regConfCardNo == null) {
        break missingId;
      }

      id = R.id.reg_cvc;
      EditText regCvc = ViewBindings.findChildViewById(rootView, id);
      if (regCvc == null) {
        break missingId;
      }

      id = R.id.reg_email;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_email_confirm;
      EditText regEmailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regEmailConfirm == null) {
        break missingId;
      }

      id = R.id.reg_mobile_no;
      EditText regMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (regMobileNo == null) {
        break missingId;
      }

      id = R.id.reg_phone;
      EditText regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.reg_pwrd;
      EditText regPwrd = ViewBindings.findChildViewById(rootView, id);
      if (regPwrd == null) {
        break missingId;
      }

      id = R.id.reg_pwrd_confirm;
      EditText regPwrdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regPwrdConfirm == null) {
        break missingId;
      }

      id = R.id.reg_suite_no;
      EditText regSuiteNo = ViewBindings.findChildViewById(rootView, id);
      if (regSuiteNo == null) {
        break missingId;
      }

      id = R.id.reg_tv_sendSMS;
      TextView regTvSendSMS = ViewBindings.findChildViewById(rootView, id);
      if (regTvSendSMS == null) {
        break missingId;
      }

      id = R.id.reg_verifyCode;
      EditText regVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (regVerifyCode == null) {
        break missingId;
      }

      id = R.id.rl_send_code;
      RelativeLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSendCode == null) {
        break missingId;
      }

      id = R.id.rl_sms_verify;
      RelativeLayout rlSmsVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsVerify == null) {
        break missingId;
      }

      id = R.id.rl_terms;
      RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_note2;
      TextView tvNote2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNote2 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups have succeeded. The cast requires rootView
      // itself to be a ScrollView, or a ClassCastException is thrown.
      return new ContentRegistrationFormBinding((ScrollView) rootView, cbNote, cbNote2,
          containerBtCapability, regCardNo, regConfCardNo, regCvc, regEmail, regEmailConfirm,
          regMobileNo, regPhone, regPwrd, regPwrdConfirm, regSuiteNo, regTvSendSMS, regVerifyCode,
          rlSendCode, rlSmsVerify, rlTerms, tvNote, tvNote2, tvSubmit);
    }
    // id still holds the id of the failed lookup, and getResourceName turns that number into its
    // full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
