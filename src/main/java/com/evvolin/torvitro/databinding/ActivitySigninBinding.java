/*
 * Wraps the activity_signin layout in an object that holds a typed reference to each view it
 * needs, so callers use fields instead of repeated lookups. Either inflate overload builds the
 * view tree from the layout resource and hands its root to bind. bind finds each required view
 * under that root, binds the nested confirm layout through LayoutConfirmBinding, and calls the
 * constructor only when every view is found. A missing view ends bind with a NullPointerException
 * naming the resource ID, so an instance built by bind never holds a null field.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.MyLoginButton;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public final class ActivitySigninBinding implements ViewBinding {
  /**
   * Root of the inflated layout: the view passed to bind, cast to RelativeLayout. getRoot returns
   * it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MyLoginButton facebookLoginButton;

  /**
   * Binding for the included confirm layout rather than a plain view reference. It is built from
   * the view with ID inclde, so that layout's own children are reached through this object.
   */
  @NonNull
  public final LayoutConfirmBinding inclde;

  @NonNull
  public final LinearLayout mobileNumber;

  @NonNull
  public final PhoneEditextView pnuregPhone;

  @NonNull
  public final TextView pnutextCountryCode;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final LinearLayout rlConfirm;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final CardView signInStudentCv;

  @NonNull
  public final TextView signinAddress;

  @NonNull
  public final RelativeLayout signinAtrium;

  @NonNull
  public final ImageView signinBottomLogo;

  @NonNull
  public final EditText signinEmail;

  @NonNull
  public final TextView signinForget;

  @NonNull
  public final TextView signinLocation;

  @NonNull
  public final EditText signinPassword;

  @NonNull
  public final Button signinRegBtn;

  @NonNull
  public final CheckBox signinRemember;

  @NonNull
  public final ImageView signinRequestService;

  @NonNull
  public final TextView signinRescan;

  @NonNull
  public final Button signinSigninBtn;

  @NonNull
  public final TextView signinStudentBtn;

  @NonNull
  public final LinearLayout signinUWash;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores each reference as given. The NonNull annotations are not checked at runtime, so only
   * bind guarantees non-null arguments.
   */
  public ActivitySigninBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
                                @NonNull MyLoginButton facebookLoginButton,
                                @NonNull LayoutConfirmBinding inclde,
                                @NonNull LinearLayout mobileNumber,
                                @NonNull PhoneEditextView pnuregPhone,
                                @NonNull TextView pnutextCountryCode,
                                @NonNull RelativeLayout progressBarSignin,
                                @NonNull LinearLayout rlConfirm, @NonNull SignInButton signInButton,
                                @NonNull CardView signInStudentCv, @NonNull TextView signinAddress,
                                @NonNull RelativeLayout signinAtrium,
                                @NonNull ImageView signinBottomLogo, @NonNull EditText signinEmail,
                                @NonNull TextView signinForget, @NonNull TextView signinLocation,
                                @NonNull EditText signinPassword, @NonNull Button signinRegBtn,
                                @NonNull CheckBox signinRemember,
                                @NonNull ImageView signinRequestService,
                                @NonNull TextView signinRescan, @NonNull Button signinSigninBtn,
                                @NonNull TextView signinStudentBtn,
                                @NonNull LinearLayout signinUWash, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.facebookLoginButton = facebookLoginButton;
    this.inclde = inclde;
    this.mobileNumber = mobileNumber;
    this.pnuregPhone = pnuregPhone;
    this.pnutextCountryCode = pnutextCountryCode;
    this.progressBarSignin = progressBarSignin;
    this.rlConfirm = rlConfirm;
    this.signInButton = signInButton;
    this.signInStudentCv = signInStudentCv;
    this.signinAddress = signinAddress;
    this.signinAtrium = signinAtrium;
    this.signinBottomLogo = signinBottomLogo;
    this.signinEmail = signinEmail;
    this.signinForget = signinForget;
    this.signinLocation = signinLocation;
    this.signinPassword = signinPassword;
    this.signinRegBtn = signinRegBtn;
    this.signinRemember = signinRemember;
    this.signinRequestService = signinRequestService;
    this.signinRescan = signinRescan;
    this.signinSigninBtn = signinSigninBtn;
    this.signinStudentBtn = signinStudentBtn;
    this.signinUWash = signinUWash;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Returns the same root view bind received, typed as RelativeLayout instead of the plain View
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater create layout params for the
    // root from the parent's type. It still returns the layout root itself rather than the parent,
    // and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent makes
    // parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first absent one. For example, if
   * signin_email is missing, the lookups from btn_back through signin_bottom_logo succeed and id
   * is left at R.id.signin_email. The break then skips the constructor call, and the exception
   * names that ID.
   */
  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Each break leaves this labeled block and falls through to the exception code below. Only the
    // return at the end of the block exits normally.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic and the cast happens at the assignment. A view with this ID
      // but of another class therefore fails with ClassCastException instead of being reported as
      // missing.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.facebook_login_button;
      MyLoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.inclde;
      // The include is found as a plain View, since only its presence is checked here. Its
      // contents are left to LayoutConfirmBinding.bind.
      View inclde = ViewBindings.findChildViewById(rootView, id);
      if (inclde == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, none of the views after inclde are
      // looked up.
      LayoutConfirmBinding bindingInclde = LayoutConfirmBinding.bind(inclde);

      id = R.id.mobile_number;
      LinearLayout mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.pnureg_phone;
      PhoneEditextView pnuregPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnuregPhone == null) {
        break missingId;
      }

      id = R.id.pnutext_countryCode;
      TextView pnutextCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (pnutextCountryCode == null) {
        break missingId;
      }

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      LinearLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_student_cv;
      CardView signInStudentCv = ViewBindings.findChildViewById(rootView, id);
      if (signInStudentCv == null) {
        break missingId;
      }

      id = R.id.signin_address;
      TextView signinAddress = ViewBindings.findChildViewById(rootView, id);
      if (signinAddress == null) {
        break missingId;
      }

      id = R.id.signin_atrium;
      RelativeLayout signinAtrium = ViewBindings.findChildViewById(rootView, id);
      if (signinAtrium == null) {
        break missingId;
      }

      id = R.id.signin_bottom_logo;
      ImageView signinBottomLogo = ViewBindings.findChildViewById(rootView, id);
      if (signinBottomLogo == null) {
        break missingId;
      }

      id = R.id.signin_email;
      EditText signinEmail = ViewBindings.findChildViewById(rootView, id);
      if (signinEmail == null) {
        break missingId;
      }

      id = R.id.signin_forget;
      TextView signinForget = ViewBindings.findChildViewById(rootView, id);
      if (signinForget == null) {
        break missingId;
      }

      id = R.id.signin_location;
      TextView signinLocation = ViewBindings.findChildViewById(rootView, id);
      if (signinLocation == null) {
        break missingId;
      }

      id = R.id.signin_password;
      EditText signinPassword = ViewBindings.findChildViewById(rootView, id);
      if (signinPassword == null) {
        break missingId;
      }

      id = R.id.signin_reg_btn;
      Button signinRegBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinRegBtn == null) {
        break missingId;
      }

      id = R.id.signin_remember;
      CheckBox signinRemember = ViewBindings.findChildViewById(rootView, id);
      if (signinRemember == null) {
        break missingId;
      }

      id = R.id.signin_request_service;
      ImageView signinRequestService = ViewBindings.findChildViewById(rootView, id);
      if (signinRequestService == null) {
        break missingId;
      }

      id = R.id.signin_rescan;
      TextView signinRescan = ViewBindings.findChildViewById(rootView, id);
      if (signinRescan == null) {
        break missingId;
      }

      id = R.id.signin_signin_btn;
      Button signinSigninBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinSigninBtn == null) {
        break missingId;
      }

      id = R.id.signin_student_btn;
      TextView signinStudentBtn = ViewBindings.findChildViewById(rootView, id);
      if (signinStudentBtn == null) {
        break missingId;
      }

      id = R.id.signin_UWash;
      LinearLayout signinUWash = ViewBindings.findChildViewById(rootView, id);
      if (signinUWash == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup has succeeded. A root of another type
      // therefore throws ClassCastException only when all required views exist.
      return new ActivitySigninBinding((RelativeLayout) rootView, btnBack, facebookLoginButton,
          bindingInclde, mobileNumber, pnuregPhone, pnutextCountryCode, progressBarSignin,
          rlConfirm, signInButton, signInStudentCv, signinAddress, signinAtrium, signinBottomLogo,
          signinEmail, signinForget, signinLocation, signinPassword, signinRegBtn, signinRemember,
          signinRequestService, signinRescan, signinSigninBtn, signinStudentBtn, signinUWash,
          tvConfirm);
    }
    // Resources.getResourceName turns the last recorded integer ID into its package:type/entry
    // name, which reads better in the exception than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
