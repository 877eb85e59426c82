/*
 * Exposes the views of R.layout.activity_email_phonev8 as typed fields, with three included
 * sections held as nested bindings rather than plain views. inflate builds the tree and calls
 * bind, which checks fifteen ids in a fixed order, wraps each included section as soon as its view
 * is found, and throws on the first id that is absent. rootView and rlForget end up holding the
 * same top RelativeLayout.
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

public final class ActivityEmailPhonev8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clForget;

  @NonNull
  public final EditText edtRegisterFname;

  @NonNull
  public final EditText edtRegisterLname;

  /**
   * A nested binding, not a view: the included section's views are reached through this object.
   */
  @NonNull
  public final LayoutEnterEmailv8Binding includeEmail;

  @NonNull
  public final LayoutEnterPhoneBinding includeSelectCountry;

  @NonNull
  public final SigninTopLayoutv8Binding includeTop;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final RelativeLayout rlFirst;

  /**
   * Same object as rootView, because bind takes it from the top view itself.
   */
  @NonNull
  public final RelativeLayout rlForget;

  @NonNull
  public final RelativeLayout rlLast;

  @NonNull
  public final TextView tvForgetCommit;

  @NonNull
  public final TextView tvForgetEtphone;

  @NonNull
  public final TextView tvForgetHaveAccount;

  @NonNull
  public final TextView tvRegisterFname;

  @NonNull
  public final TextView tvRegisterLname;

  @NonNull
  public final View vForgetTop;

  public ActivityEmailPhonev8Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clForget, @NonNull EditText edtRegisterFname,
      @NonNull EditText edtRegisterLname, @NonNull LayoutEnterEmailv8Binding includeEmail,
      @NonNull LayoutEnterPhoneBinding includeSelectCountry,
      @NonNull SigninTopLayoutv8Binding includeTop, @NonNull RelativeLayout progressBarSignin,
      @NonNull RelativeLayout rlFirst, @NonNull RelativeLayout rlForget, @NonNull RelativeLayout rlLast,
      @NonNull TextView tvForgetCommit, @NonNull TextView tvForgetEtphone,
      @NonNull TextView tvForgetHaveAccount, @NonNull TextView tvRegisterFname,
      @NonNull TextView tvRegisterLname, @NonNull View vForgetTop) {
    // Arguments are stored as given; the long positional list must match the order bind passes
    // them in, since several neighbours share a type and a swap would still compile.
    this.rootView = rootView;
    this.clForget = clForget;
    this.edtRegisterFname = edtRegisterFname;
    this.edtRegisterLname = edtRegisterLname;
    this.includeEmail = includeEmail;
    this.includeSelectCountry = includeSelectCountry;
    this.includeTop = includeTop;
    this.progressBarSignin = progressBarSignin;
    this.rlFirst = rlFirst;
    this.rlForget = rlForget;
    this.rlLast = rlLast;
    this.tvForgetCommit = tvForgetCommit;
    this.tvForgetEtphone = tvForgetEtphone;
    this.tvForgetHaveAccount = tvForgetHaveAccount;
    this.tvRegisterFname = tvRegisterFname;
    this.tvRegisterLname = tvRegisterLname;
    this.vForgetTop = vForgetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailPhonev8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailPhonev8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_phonev8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailPhonev8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported in the error if that view is missing.
    int id;
    // The order of lookups decides which id is reported when several are absent, since the first
    // failure breaks out and later ids are never searched.
    missingId: {
      id = R.id.cl_forget;
      ConstraintLayout clForget = ViewBindings.findChildViewById(rootView, id);
      if (clForget == null) {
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

      id = R.id.include_email;
      // Included sections are found as plain Views under their include id and then bound by the
      // nested binding's bind right away, so a nested binding may already be built when a later
      // lookup here fails and the call throws.
      View includeEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeEmail == null) {
        break missingId;
      }
      LayoutEnterEmailv8Binding binding_includeEmail = LayoutEnterEmailv8Binding.bind(includeEmail);

      id = R.id.include_select_country;
      View includeSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectCountry == null) {
        break missingId;
      }
      LayoutEnterPhoneBinding binding_includeSelectCountry =
          LayoutEnterPhoneBinding.bind(includeSelectCountry);

      id = R.id.include_top;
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

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      // The top view itself, taken by cast rather than searched among its children, so id is not
      // updated for it; if the top view is not a RelativeLayout, this cast throws
      // ClassCastException before the remaining seven lookups.
      RelativeLayout rlForget = (RelativeLayout) rootView;

      id = R.id.rl_last;
      RelativeLayout rlLast = ViewBindings.findChildViewById(rootView, id);
      if (rlLast == null) {
        break missingId;
      }

      id = R.id.tv_forget_commit;
      TextView tvForgetCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCommit == null) {
        break missingId;
      }

      id = R.id.tv_forget_etphone;
      TextView tvForgetEtphone = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetEtphone == null) {
        break missingId;
      }

      id = R.id.tv_forget_have_account;
      TextView tvForgetHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_register_fname;
      TextView tvRegisterFname = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterFname == null) {
        break missingId;
      }

      id = R.id.tv_register_lname;
      TextView tvRegisterLname = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLname == null) {
        break missingId;
      }

      id = R.id.v_forget_top;
      View vForgetTop = ViewBindings.findChildViewById(rootView, id);
      if (vForgetTop == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; rlForget sits between rlFirst and rlLast to
      // match the constructor's order.
      return new ActivityEmailPhonev8Binding((RelativeLayout) rootView, clForget, edtRegisterFname,
          edtRegisterLname, binding_includeEmail, binding_includeSelectCountry, binding_includeTop,
          progressBarSignin, rlFirst, rlForget, rlLast, tvForgetCommit, tvForgetEtphone,
          tvForgetHaveAccount, tvRegisterFname, tvRegisterLname, vForgetTop);
    }
    // Example: if include_top is absent, the email and country sections are already bound, id
    // holds R.id.include_top, and the message names that include rather than any view inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
