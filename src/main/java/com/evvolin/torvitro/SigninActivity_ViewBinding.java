/*
 * Butter Knife view binding for the sign-in activity. The constructor looks up every required view
 * by id under a root view, casts it, and stores it in the activity's fields. Five of these views
 * also get debouncing click listeners that call the matching activity handler. Those five views
 * are kept in this object's own fields so that unbind can detach their listeners. unbind then
 * nulls every activity field and may run only once per binding.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public class SigninActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a second unbind call checks
   * it to detect bindings that are already cleared.
   */
  public SigninActivity target;

  /**
   * This and the next four fields hold the clickable views. They are kept only so unbind can
   * remove their click listeners and drop the references.
   */
  public View rescanView;

  public View forgetView;

  public View signinButtonView;

  public View registrationView;

  public View backView;

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target) {
    // Searches from the window's decor view. The activity's content view must already be set, or
    // the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SigninActivity_ViewBinding(SigninActivity target, View source) {
    this.target = target;

    // Reused for each clickable element. Each one is found once as a plain View, cast for the
    // activity field, saved for unbind, and then given its listener.
    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.signin_email, "field 'mEmail'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.signin_password, "field 'mPassword'", EditText.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.signin_remember, "field 'cbRemember'", CheckBox.class);
    // The description string is what Butter Knife puts into the exception message if the id is
    // absent from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.signin_rescan, "field 'mRescan' and method 'onClickRescanBtn'");
    target.mRescan = Utils.castView(view, R.id.signin_rescan, "field 'mRescan'", TextView.class);
    rescanView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // it. A quick double tap therefore calls onClickRescanBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRescanBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_forget, "field 'mForgotPwrd' and method 'onClickForgetPwrdBtn'");
    target.mForgotPwrd = Utils.castView(view, R.id.signin_forget, "field 'mForgotPwrd'", TextView.class);
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickForgetPwrdBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_signin_btn, "field 'mSigninBtn' and method 'onClickSigninBtn'");
    target.mSigninBtn = Utils.castView(view, R.id.signin_signin_btn, "field 'mSigninBtn'", Button.class);
    signinButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSigninBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_reg_btn, "field 'mRegistrationBtn' and method 'onClickRegistrationBtn'");
    target.mRegistrationBtn = Utils.castView(view, R.id.signin_reg_btn, "field 'mRegistrationBtn'", Button.class);
    registrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegistrationBtn();
      }
    });
    // From here on, fields without a click handler are looked up and cast in a single call each.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_signin, "field 'progressBar'", RelativeLayout.class);
    target.addrText = Utils.findRequiredViewAsType(source, R.id.signin_address, "field 'addrText'", TextView.class);
    target.locText = Utils.findRequiredViewAsType(source, R.id.signin_location, "field 'locText'", TextView.class);
    target.pnuregPhone = Utils.findRequiredViewAsType(source, R.id.pnureg_phone, "field 'pnuregPhone'", PhoneEditextView.class);
    target.rl_pnone = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'rl_pnone'", LinearLayout.class);
    target.signin_UWash = Utils.findRequiredViewAsType(source, R.id.signin_UWash, "field 'signin_UWash'", LinearLayout.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", LinearLayout.class);
    // The back button gets the same find, cast, save and listen sequence as the other four
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClickBack'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'sp_area'", Spinner.class);
    target.text_countryCode = Utils.findRequiredViewAsType(source, R.id.text_countryCode, "field 'text_countryCode'", TextView.class);
    target.reg_phone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'reg_phone'", PhoneEditextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    SigninActivity target = this.target;
    // Guards against a second unbind. After the first call, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the binding counts as released even while the fields are
    // still being nulled.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding on to views after
    // unbinding.
    target.mEmail = null;
    target.mPassword = null;
    target.cbRemember = null;
    target.mRescan = null;
    target.mForgotPwrd = null;
    target.mSigninBtn = null;
    target.mRegistrationBtn = null;
    target.progressBar = null;
    target.addrText = null;
    target.locText = null;
    target.pnuregPhone = null;
    target.rl_pnone = null;
    target.signin_UWash = null;
    target.rl_confirm = null;
    target.btn_back = null;
    target.rl_select_country = null;
    target.sp_area = null;
    target.text_countryCode = null;
    target.reg_phone = null;
    target.tv_confirm = null;

    // Listeners are detached so the views can no longer call into the activity. This relies on the
    // constructor having set all five saved views.
    rescanView.setOnClickListener(null);
    rescanView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    signinButtonView.setOnClickListener(null);
    signinButtonView = null;
    registrationView.setOnClickListener(null);
    registrationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
