/*
 * Holds typed references to the views of the activity_registerv8 layout, so an activity can reach
 * its text fields, checkboxes, image views, included sub-layouts and containers without doing its
 * own lookups. Objects are built by inflate, which creates the view tree and passes its root to
 * bind. bind resolves every required id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. Once built, all references are final and point into the
 * single view tree whose root getRoot returns.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; every field is
 * final and is set only by the constructor.
 */
public final class ActivityRegisterv8Binding implements ViewBinding {
  /**
   * The inflated root itself; rlRegister refers to the same object, because bind fills both from
   * rootView.
   */
  @NonNull
  public final RelativeLayout registerRootView;

  @NonNull
  public final CheckBox ckRegisterBiometric;

  @NonNull
  public final CheckBox ckRegisterPrivacy;

  @NonNull
  public final ConstraintLayout clRegister;

  @NonNull
  public final EditText edtRegisterConfirmPass;

  @NonNull
  public final EditText edtRegisterEmail;

  @NonNull
  public final EditText edtRegisterFname;

  @NonNull
  public final EditText edtRegisterLname;

  @NonNull
  public final EditText edtRegisterPass;

  @NonNull
  public final ImageView imageRegisterPass1;

  @NonNull
  public final ImageView imageRegisterPass2;

  @NonNull
  public final ImageView imgSigninConfirmEye;

  @NonNull
  public final ImageView imgSigninEye;

  /**
   * Holds the binding object that bind builds from the included view with id
   * include_select_country, not that view itself.
   */
  @NonNull
  public final LayoutEnterPhoneBinding includeSelectCountry;

  @NonNull
  public final RegisterTopLayoutv8Binding includeTop;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final RelativeLayout rlAdBanner;

  /**
   * Not looked up by id: bind casts the root to fill it, so it is the same instance as
   * registerRootView.
   */
  @NonNull
  public final RelativeLayout rlRegister;

  @NonNull
  public final ScrollView svRootScrollView;

  @NonNull
  public final TextView tvRegisterAddress;

  @NonNull
  public final TextView tvRegisterCommit;

  @NonNull
  public final TextView tvRegisterConfirmPass;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvRegisterFname;

  @NonNull
  public final TextView tvRegisterHaveAccount;

  @NonNull
  public final TextView tvRegisterLname;

  @NonNull
  public final TextView tvRegisterPass;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvRegisterPrivacy;

  @NonNull
  public final TextView tvSigninSignup;

  @NonNull
  public final View vRegisterTop;

  /**
   * Stores each argument as given, without checks. bind passes the arguments in exactly this
   * positional order, so adding, removing or reordering a field means changing the parameter list
   * and that call together.
   */
  public ActivityRegisterv8Binding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckRegisterBiometric, @NonNull CheckBox ckRegisterPrivacy,
      @NonNull ConstraintLayout clRegister, @NonNull EditText edtRegisterConfirmPass,
      @NonNull EditText edtRegisterEmail, @NonNull EditText edtRegisterFname,
      @NonNull EditText edtRegisterLname, @NonNull EditText edtRegisterPass,
      @NonNull ImageView imageRegisterPass1, @NonNull ImageView imageRegisterPass2,
      @NonNull ImageView imgSigninConfirmEye, @NonNull ImageView imgSigninEye,
      @NonNull LayoutEnterPhoneBinding includeSelectCountry,
      @NonNull RegisterTopLayoutv8Binding includeTop, @NonNull RelativeLayout progressBarSignin,
      @NonNull RelativeLayout rlAdBanner, @NonNull RelativeLayout rlRegister,
      @NonNull ScrollView svRootScrollView, @NonNull TextView tvRegisterAddress,
      @NonNull TextView tvRegisterCommit, @NonNull TextView tvRegisterConfirmPass,
      @NonNull TextView tvRegisterEmail, @NonNull TextView tvRegisterFname,
      @NonNull TextView tvRegisterHaveAccount, @NonNull TextView tvRegisterLname,
      @NonNull TextView tvRegisterPass, @NonNull TextView tvRegisterPhone,
      @NonNull TextView tvRegisterPrivacy, @NonNull TextView tvSigninSignup,
      @NonNull View vRegisterTop) {
    this.registerRootView = rootView;
    this.ckRegisterBiometric = ckRegisterBiometric;
    this.ckRegisterPrivacy = ckRegisterPrivacy;
    this.clRegister = clRegister;
    this.edtRegisterConfirmPass = edtRegisterConfirmPass;
    this.edtRegisterEmail = edtRegisterEmail;
    this.edtRegisterFname = edtRegisterFname;
    this.edtRegisterLname = edtRegisterLname;
    this.edtRegisterPass = edtRegisterPass;
    this.imageRegisterPass1 = imageRegisterPass1;
    this.imageRegisterPass2 = imageRegisterPass2;
    this.imgSigninConfirmEye = imgSigninConfirmEye;
    this.imgSigninEye = imgSigninEye;
    this.includeSelectCountry = includeSelectCountry;
    this.includeTop = includeTop;
    this.progressBarSignin = progressBarSignin;
    this.rlAdBanner = rlAdBanner;
    this.rlRegister = rlRegister;
    this.svRootScrollView = svRootScrollView;
    this.tvRegisterAddress = tvRegisterAddress;
    this.tvRegisterCommit = tvRegisterCommit;
    this.tvRegisterConfirmPass = tvRegisterConfirmPass;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvRegisterFname = tvRegisterFname;
    this.tvRegisterHaveAccount = tvRegisterHaveAccount;
    this.tvRegisterLname = tvRegisterLname;
    this.tvRegisterPass = tvRegisterPass;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
    this.tvSigninSignup = tvSigninSignup;
    this.vRegisterTop = vRegisterTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return registerRootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and its layout attributes have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityRegisterv8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, but always inflates
    // unattached. Attaching is done by hand below, so bind receives the layout's own root instead
    // of the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_registerv8, parent, false);
    // Precondition: attachToParent true needs a non-null parent, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_registerv8. Lookups run in a fixed order and the first
   * failure decides which id is reported, so a layout missing several views reports only the
   * earliest one in this sequence.
   */
  @NonNull
  public static ActivityRegisterv8Binding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a lookup breaks out it still holds the id
      // that failed.
      id = R.id.ck_register_biometric;
      // findChildViewById searches under rootView and returns null when no view has the id. The
      // target type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException rather than taking the null break.
      CheckBox ckRegisterBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ckRegisterBiometric == null) {
        break missingId;
      }

      id = R.id.ck_register_privacy;
      CheckBox ckRegisterPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ckRegisterPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_register;
      ConstraintLayout clRegister = ViewBindings.findChildViewById(rootView, id);
      if (clRegister == null) {
        break missingId;
      }

      id = R.id.edt_register_confirm_pass;
      EditText edtRegisterConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterConfirmPass == null) {
        break missingId;
      }

      id = R.id.edt_register_email;
      EditText edtRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.edt_register_fname;
      EditText edtRegisterFname = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterFname == null) {
        break missingId;
      }

      id = R.id.edt_register_lname;
      EditText edtRegisterLname = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterLname == null) {
        break missingId;
      }

      id = R.id.edt_register_pass;
      EditText edtRegisterPass = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterPass == null) {
        break missingId;
      }

      id = R.id.image_register_pass1;
      ImageView imageRegisterPass1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisterPass1 == null) {
        break missingId;
      }

      id = R.id.image_register_pass2;
      ImageView imageRegisterPass2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRegisterPass2 == null) {
        break missingId;
      }

      id = R.id.img_signin_confirm_eye;
      ImageView imgSigninConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninConfirmEye == null) {
        break missingId;
      }

      id = R.id.img_signin_eye;
      ImageView imgSigninEye = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninEye == null) {
        break missingId;
      }

      id = R.id.include_select_country;
      // Fetched as a plain View because only its binding is kept; the null check comes before the
      // nested bind so that a missing include is reported under this id.
      View includeSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectCountry == null) {
        break missingId;
      }
      // The nested binding is resolved right away, so any exception from that bind call propagates
      // out of this one before the remaining ids are checked.
      LayoutEnterPhoneBinding binding_includeSelectCountry = LayoutEnterPhoneBinding.bind(includeSelectCountry);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      RegisterTopLayoutv8Binding binding_includeTop = RegisterTopLayoutv8Binding.bind(includeTop);

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      id = R.id.rl_ad_banner;
      RelativeLayout rlAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; the same cast is
      // repeated for the root argument below.
      RelativeLayout rlRegister = (RelativeLayout) rootView;

      id = R.id.sv_root_scroll_view;
      ScrollView svRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svRootScrollView == null) {
        break missingId;
      }

      id = R.id.tv_register_address;
      TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      id = R.id.tv_register_commit;
      TextView tvRegisterCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCommit == null) {
        break missingId;
      }

      id = R.id.tv_register_confirm_pass;
      TextView tvRegisterConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterConfirmPass == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tv_register_fname;
      TextView tvRegisterFname = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFname == null) {
        break missingId;
      }

      id = R.id.tv_register_have_account;
      TextView tvRegisterHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_register_lname;
      TextView tvRegisterLname = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLname == null) {
        break missingId;
      }

      id = R.id.tv_register_pass;
      TextView tvRegisterPass = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPass == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_register_privacy;
      TextView tvRegisterPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_signin_signup;
      TextView tvSigninSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninSignup == null) {
        break missingId;
      }

      id = R.id.v_register_top;
      View vRegisterTop = ViewBindings.findChildViewById(rootView, id);
      if (vRegisterTop == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null.
      return new ActivityRegisterv8Binding((RelativeLayout) rootView, ckRegisterBiometric,
          ckRegisterPrivacy, clRegister, edtRegisterConfirmPass, edtRegisterEmail, edtRegisterFname,
          edtRegisterLname, edtRegisterPass, imageRegisterPass1, imageRegisterPass2,
          imgSigninConfirmEye, imgSigninEye, binding_includeSelectCountry, binding_includeTop,
          progressBarSignin, rlAdBanner, rlRegister, svRootScrollView, tvRegisterAddress,
          tvRegisterCommit, tvRegisterConfirmPass, tvRegisterEmail, tvRegisterFname,
          tvRegisterHaveAccount, tvRegisterLname, tvRegisterPass, tvRegisterPhone,
          tvRegisterPrivacy, tvSigninSignup, vRegisterTop);
    }
    // Example: if edt_register_email is absent, id still holds R.id.edt_register_email, and
    // getResourceName turns it into its full package:type/entry name for the message. An id with
    // no resource entry would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an unchecked failure at bind time instead of a null field discovered
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
