/*
 * Wraps the views of R.layout.activity_emailv8 in typed fields, with one included section exposed
 * as a nested binding. inflate builds the tree and calls bind, which checks eight ids in order,
 * binds the included section as soon as its view is found, and throws on the first missing id;
 * otherwise every view goes to the constructor. rootView and rlSignin end up holding the same top
 * RelativeLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityEmailv8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSignin;

  @NonNull
  public final EditText edtRegisterEmail;

  /**
   * A nested binding for the included section, not a view; its children are reached through this
   * object.
   */
  @NonNull
  public final SigninTopLayoutv8Binding includeTop;

  @NonNull
  public final RelativeLayout progressBarSignin;

  /**
   * Same object as rootView, since bind takes it from the top view rather than by id.
   */
  @NonNull
  public final RelativeLayout rlSignin;

  @NonNull
  public final RelativeLayout rlSigninEmail;

  @NonNull
  public final TextView tvRegisterEmail;

  @NonNull
  public final TextView tvSigninPhone;

  @NonNull
  public final View vEmailTop;

  public ActivityEmailv8Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSignin, @NonNull EditText edtRegisterEmail,
      @NonNull SigninTopLayoutv8Binding includeTop, @NonNull RelativeLayout progressBarSignin,
      @NonNull RelativeLayout rlSignin, @NonNull RelativeLayout rlSigninEmail,
      @NonNull TextView tvRegisterEmail, @NonNull TextView tvSigninPhone, @NonNull View vEmailTop) {
    this.rootView = rootView;
    this.clSignin = clSignin;
    this.edtRegisterEmail = edtRegisterEmail;
    this.includeTop = includeTop;
    this.progressBarSignin = progressBarSignin;
    this.rlSignin = rlSignin;
    this.rlSigninEmail = rlSigninEmail;
    this.tvRegisterEmail = tvRegisterEmail;
    this.tvSigninPhone = tvSigninPhone;
    this.vEmailTop = vEmailTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailv8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_emailv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailv8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported in the error if that view is missing.
    int id;
    missingId: {
      id = R.id.cl_signin;
      ConstraintLayout clSignin = ViewBindings.findChildViewById(rootView, id);
      if (clSignin == null) {
        break missingId;
      }

      id = R.id.edt_register_email;
      EditText edtRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtRegisterEmail == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Found as a plain View, then bound at once by the nested binding, so that binding exists
      // even if a later lookup here fails.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      SigninTopLayoutv8Binding binding_includeTop = SigninTopLayoutv8Binding.bind(includeTop);

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      // The top view itself, taken by cast so id is not updated; a non-RelativeLayout top view
      // throws ClassCastException here, before the last four lookups.
      RelativeLayout rlSignin = (RelativeLayout) rootView;

      id = R.id.rl_signin_email;
      RelativeLayout rlSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (rlSigninEmail == null) {
        break missingId;
      }

      id = R.id.tv_register_email;
      TextView tvRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterEmail == null) {
        break missingId;
      }

      id = R.id.tv_signin_phone;
      TextView tvSigninPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninPhone == null) {
        break missingId;
      }

      id = R.id.v_email_top;
      View vEmailTop = ViewBindings.findChildViewById(rootView, id);
      if (vEmailTop == null) {
        break missingId;
      }

      // Reached only after all eight lookups; rootView and rlSignin are passed as the same object.
      return new ActivityEmailv8Binding((RelativeLayout) rootView, clSignin, edtRegisterEmail,
          binding_includeTop, progressBarSignin, rlSignin, rlSigninEmail, tvRegisterEmail,
          tvSigninPhone, vEmailTop);
    }
    // Example: if tv_register_email is absent, the first five lookups pass, id holds
    // R.id.tv_register_email, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
