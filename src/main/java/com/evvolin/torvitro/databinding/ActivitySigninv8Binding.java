/*
 * Wraps the activity_signinv8 layout in an object with a typed field for each view it uses,
 * including a nested SigninTopLayoutv8Binding for the included top section. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the required views in order and reuses
 * the root itself as rlSignin. It constructs the binding only when every lookup succeeds; the
 * first absent view stops it with a NullPointerException that names its resource ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivitySigninv8Binding implements ViewBinding {
  /**
   * Layout root as received by bind; rlSignin refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSigninRemember;

  @NonNull
  public final ConstraintLayout clSignin;

  @NonNull
  public final EditText edtSigninEmail;

  @NonNull
  public final EditText edtSigninPass;

  @NonNull
  public final ImageView imgSigninEye;

  /**
   * Binding for the included top layout, produced by SigninTopLayoutv8Binding.bind on the view
   * with ID include_top.
   */
  @NonNull
  public final SigninTopLayoutv8Binding includeTop;

  @NonNull
  public final LinearLayout lineSigninForger;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final RecyclerView recvSignin;

  @NonNull
  public final RelativeLayout rlAdBanner;

  /**
   * Same instance as rootView. bind passes the root for both parameters, so there is no separate
   * lookup for it.
   */
  @NonNull
  public final RelativeLayout rlSignin;

  @NonNull
  public final ScrollView svRootScrollView;

  @NonNull
  public final TextView tvSigninAddress;

  @NonNull
  public final TextView tvSigninCommit;

  @NonNull
  public final TextView tvSigninEmail;

  @NonNull
  public final TextView tvSigninForget;

  @NonNull
  public final TextView tvSigninHaveAccount;

  @NonNull
  public final TextView tvSigninPass;

  @NonNull
  public final TextView tvSigninSignup;

  @NonNull
  public final View vSigninTop;

  /**
   * Keeps every argument as given without null checks. bind is the path that guarantees non-null
   * values.
   */
  public ActivitySigninv8Binding(@NonNull RelativeLayout rootView,
                                  @NonNull CheckBox ckSigninRemember,
                                  @NonNull ConstraintLayout clSignin, @NonNull EditText edtSigninEmail,
                                  @NonNull EditText edtSigninPass, @NonNull ImageView imgSigninEye,
                                  @NonNull SigninTopLayoutv8Binding includeTop,
                                  @NonNull LinearLayout lineSigninForger,
                                  @NonNull RelativeLayout progressBarSignin,
                                  @NonNull RecyclerView recvSignin, @NonNull RelativeLayout rlAdBanner,
                                  @NonNull RelativeLayout rlSignin,
                                  @NonNull ScrollView svRootScrollView, @NonNull TextView tvSigninAddress,
                                  @NonNull TextView tvSigninCommit, @NonNull TextView tvSigninEmail,
                                  @NonNull TextView tvSigninForget,
                                  @NonNull TextView tvSigninHaveAccount,
                                  @NonNull TextView tvSigninPass, @NonNull TextView tvSigninSignup,
                                  @NonNull View vSigninTop) {
    this.rootView = rootView;
    this.ckSigninRemember = ckSigninRemember;
    this.clSignin = clSignin;
    this.edtSigninEmail = edtSigninEmail;
    this.edtSigninPass = edtSigninPass;
    this.imgSigninEye = imgSigninEye;
    this.includeTop = includeTop;
    this.lineSigninForger = lineSigninForger;
    this.progressBarSignin = progressBarSignin;
    this.recvSignin = recvSignin;
    this.rlAdBanner = rlAdBanner;
    this.rlSignin = rlSignin;
    this.svRootScrollView = svRootScrollView;
    this.tvSigninAddress = tvSigninAddress;
    this.tvSigninCommit = tvSigninCommit;
    this.tvSigninEmail = tvSigninEmail;
    this.tvSigninForget = tvSigninForget;
    this.tvSigninHaveAccount = tvSigninHaveAccount;
    this.tvSigninPass = tvSigninPass;
    this.tvSigninSignup = tvSigninSignup;
    this.vSigninTop = vSigninTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninv8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySigninv8Binding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach is forced false, so the returned
    // view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_signinv8, parent, false);
    // A true flag requires a non-null parent; otherwise parent.addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups top to bottom and exits at the first null. For example, if tv_signin_pass is
   * absent, the lookups through tv_signin_have_account succeed and id stays at
   * R.id.tv_signin_pass. The exception message then names that entry.
   */
  @NonNull
  public static ActivitySigninv8Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception code, which
    // reads the last recorded id.
    missingId: {
      id = R.id.ck_signin_remember;
      CheckBox ckSigninRemember = ViewBindings.findChildViewById(rootView, id);
      if (ckSigninRemember == null) {
        break missingId;
      }

      id = R.id.cl_signin;
      ConstraintLayout clSignin = ViewBindings.findChildViewById(rootView, id);
      if (clSignin == null) {
        break missingId;
      }

      id = R.id.edt_signin_email;
      EditText edtSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtSigninEmail == null) {
        break missingId;
      }

      id = R.id.edt_signin_pass;
      EditText edtSigninPass = ViewBindings.findChildViewById(rootView, id);
      if (edtSigninPass == null) {
        break missingId;
      }

      id = R.id.img_signin_eye;
      ImageView imgSigninEye = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninEye == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Only presence is checked here, with the include found as a plain View. Its inner views are
      // resolved by the nested bind call that follows.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, nothing after include_top is looked
      // up.
      SigninTopLayoutv8Binding bindingIncludeTop = SigninTopLayoutv8Binding.bind(includeTop);

      id = R.id.line_signin_forger;
      LinearLayout lineSigninForger = ViewBindings.findChildViewById(rootView, id);
      if (lineSigninForger == null) {
        break missingId;
      }

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      id = R.id.recv_signin;
      // Typed lookups cast at the assignment, so a view of an unexpected class under this ID fails
      // with ClassCastException instead of the missing-view message.
      RecyclerView recvSignin = ViewBindings.findChildViewById(rootView, id);
      if (recvSignin == null) {
        break missingId;
      }

      id = R.id.rl_ad_banner;
      RelativeLayout rlAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlAdBanner == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups, and id is not updated for this step.
      // A root that is not a RelativeLayout throws ClassCastException before sv_root_scroll_view
      // and the later views are checked.
      RelativeLayout rlSignin = (RelativeLayout) rootView;

      id = R.id.sv_root_scroll_view;
      ScrollView svRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svRootScrollView == null) {
        break missingId;
      }

      id = R.id.tv_signin_address;
      TextView tvSigninAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninAddress == null) {
        break missingId;
      }

      id = R.id.tv_signin_commit;
      TextView tvSigninCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninCommit == null) {
        break missingId;
      }

      id = R.id.tv_signin_email;
      TextView tvSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninEmail == null) {
        break missingId;
      }

      id = R.id.tv_signin_forget;
      TextView tvSigninForget = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninForget == null) {
        break missingId;
      }

      id = R.id.tv_signin_have_account;
      TextView tvSigninHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_signin_pass;
      TextView tvSigninPass = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninPass == null) {
        break missingId;
      }

      id = R.id.tv_signin_signup;
      TextView tvSigninSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninSignup == null) {
        break missingId;
      }

      id = R.id.v_signin_top;
      // Declared as a plain View, so any view class with this ID is accepted.
      View vSigninTop = ViewBindings.findChildViewById(rootView, id);
      if (vSigninTop == null) {
        break missingId;
      }

      return new ActivitySigninv8Binding((RelativeLayout) rootView, ckSigninRemember, clSignin,
          edtSigninEmail, edtSigninPass, imgSigninEye, bindingIncludeTop, lineSigninForger,
          progressBarSignin, recvSignin, rlAdBanner, rlSignin, svRootScrollView, tvSigninAddress,
          tvSigninCommit, tvSigninEmail, tvSigninForget, tvSigninHaveAccount, tvSigninPass,
          tvSigninSignup, vSigninTop);
    }
    // getResourceName gives the package:type/entry form of the last recorded ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
