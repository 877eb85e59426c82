/*
 * Binds the fragment_registration_form layout, whose root is a ScrollView, to a holder of sixteen
 * child views: check box, edit texts, layouts and text views. inflate builds the tree from the
 * layout and always ends in bind. bind resolves each view by id under the root in the same order
 * as the constructor's parameters. It either returns a holder whose fields are all set or throws
 * naming the first absent view. Callers that already have a view tree can call bind directly and
 * get the same checks.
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
import com.evvolin.torvitro.utils.customview.FormatXEditText;

public final class FragmentRegistrationFormBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CheckBox cbNote2;

  @NonNull
  public final LinearLayout llNewPhone;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regEmailConfirm;

  @NonNull
  public final EditText regFirstname;

  @NonNull
  public final EditText regLastname;

  /**
   * Typed as the custom FormatXEditText, so the layout must place that class, or a subclass, under
   * reg_phone2 for the lookup's result to be assigned without a ClassCastException.
   */
  @NonNull
  public final FormatXEditText regPhone2;

  @NonNull
  public final EditText regPwrd;

  @NonNull
  public final EditText regPwrdConfirm;

  @NonNull
  public final TextView regTvSendSMS;

  @NonNull
  public final EditText regVerifyCode;

  /**
   * Held as a LinearLayout, and rlSendCode and rlTerms below as RelativeLayout; the declared types
   * must match the layout's elements.
   */
  @NonNull
  public final LinearLayout rlPhone;

  @NonNull
  public final RelativeLayout rlSendCode;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final TextView tvNote2;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the sixteen views in the same order in which bind finds them and assigns each to its
   * final field; nothing here validates them.
   */
  public FragmentRegistrationFormBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbNote2,
      @NonNull LinearLayout llNewPhone, @NonNull EditText regEmail,
      @NonNull EditText regEmailConfirm, @NonNull EditText regFirstname,
      @NonNull EditText regLastname, @NonNull FormatXEditText regPhone2, @NonNull EditText regPwrd,
      @NonNull EditText regPwrdConfirm, @NonNull TextView regTvSendSMS,
      @NonNull EditText regVerifyCode, @NonNull LinearLayout rlPhone,
      @NonNull RelativeLayout rlSendCode, @NonNull RelativeLayout rlTerms,
      @NonNull TextView tvNote2, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.cbNote2 = cbNote2;
    this.llNewPhone = llNewPhone;
    this.regEmail = regEmail;
    this.regEmailConfirm = regEmailConfirm;
    this.regFirstname = regFirstname;
    this.regLastname = regLastname;
    this.regPhone2 = regPhone2;
    this.regPwrd = regPwrd;
    this.regPwrdConfirm = regPwrdConfirm;
    this.regTvSendSMS = regTvSendSMS;
    this.regVerifyCode = regVerifyCode;
    this.rlPhone = rlPhone;
    this.rlSendCode = rlSendCode;
    this.rlTerms = rlTerms;
    this.tvNote2 = tvNote2;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply the root's layout params while
    // leaving the actual attach to the next step.
    View root = inflater.inflate(R.layout.fragment_registration_form, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationFormBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break and can be turned into a
    // name after it.
    int id;
    missingId: {
      // Every lookup writes id first and then searches, so a null result always leaves id pointing
      // at the view that was not found.
      id = R.id.cb_note2;
      CheckBox cbNote2 = ViewBindings.findChildViewById(rootView, id);
      if (cbNote2 == null) {
        break missingId;
      }

      id = R.id.ll_new_phone;
      LinearLayout llNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNewPhone == null) {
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

      id = R.id.reg_firstname;
      EditText regFirstname = ViewBindings.findChildViewById(rootView, id);
      if (regFirstname == null) {
        break missingId;
      }

      id = R.id.reg_lastname;
      EditText regLastname = ViewBindings.findChildViewById(rootView, id);
      if (regLastname == null) {
        break missingId;
      }

      id = R.id.reg_phone2;
      // The lookup's result is assigned to the declared type, so an element of another class under
      // this id surfaces as a ClassCastException rather than as a missing view.
      FormatXEditText regPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (regPhone2 == null) {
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

      id = R.id.rl_phone;
      LinearLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_send_code;
      RelativeLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSendCode == null) {
        break missingId;
      }

      id = R.id.rl_terms;
      RelativeLayout rlTerms = ViewBindings.findChildViewById(rootView, id);
      if (rlTerms == null) {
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

      // Reached only when all sixteen lookups succeed; the cast requires the root itself to be a
      // ScrollView.
      return new FragmentRegistrationFormBinding((ScrollView) rootView, cbNote2, llNewPhone,
          regEmail, regEmailConfirm, regFirstname, regLastname, regPhone2, regPwrd, regPwrdConfirm,
          regTvSendSMS, regVerifyCode, rlPhone, rlSendCode, rlTerms, tvNote2, tvSubmit);
    }
    // Turns the numeric id into its resource name, such as a package:id/entry string, so the
    // exception names the first view in lookup order that is absent, for example reg_pwrd_confirm
    // when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
