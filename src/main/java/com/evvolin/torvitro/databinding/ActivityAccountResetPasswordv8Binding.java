/*
 * Binds the activity_account_reset_passwordv8 layout to typed fields. Three included layouts
 * (email entry, phone entry and top bar) get nested bindings of their own, while the other
 * children are held directly. inflate builds the tree and hands it to bind. bind checks each
 * required id in turn and either returns a complete instance or throws for the first id it cannot
 * find. rlForget and rootView are the same root RelativeLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityAccountResetPasswordv8Binding implements ViewBinding {
  /**
   * This is the same object as rlForget, because bind casts the root for both.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clForget;

  /**
   * A nested binding built from the include_email child, not the raw view.
   */
  @NonNull
  public final LayoutEnterEmailv8Binding includeEmail;

  /**
   * Typed as LayoutEnterPhoneBinding, and filled from the child with id include_select_country.
   */
  @NonNull
  public final LayoutEnterPhoneBinding includeSelectCountry;

  @NonNull
  public final SigninTopLayoutv8Binding includeTop;

  @NonNull
  public final LinearLayout lineForgetSelect;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final RelativeLayout rlForget;

  @NonNull
  public final TextView tvForgetCommit;

  @NonNull
  public final TextView tvForgetEmail;

  @NonNull
  public final TextView tvForgetEtphone;

  @NonNull
  public final TextView tvForgetHaveAccount;

  @NonNull
  public final TextView tvForgetMethod;

  @NonNull
  public final TextView tvForgetPhone;

  @NonNull
  public final View vForgetTop;

  /**
   * Stores the arguments as given, with no checks. Only bind guarantees that none of them is null.
   */
  public ActivityAccountResetPasswordv8Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clForget, @NonNull LayoutEnterEmailv8Binding includeEmail,
      @NonNull LayoutEnterPhoneBinding includeSelectCountry,
      @NonNull SigninTopLayoutv8Binding includeTop, @NonNull LinearLayout lineForgetSelect,
      @NonNull RelativeLayout progressBarSignin, @NonNull RelativeLayout rlForget,
      @NonNull TextView tvForgetCommit, @NonNull TextView tvForgetEmail,
      @NonNull TextView tvForgetEtphone, @NonNull TextView tvForgetHaveAccount,
      @NonNull TextView tvForgetMethod, @NonNull TextView tvForgetPhone, @NonNull View vForgetTop) {
    this.rootView = rootView;
    this.clForget = clForget;
    this.includeEmail = includeEmail;
    this.includeSelectCountry = includeSelectCountry;
    this.includeTop = includeTop;
    this.lineForgetSelect = lineForgetSelect;
    this.progressBarSignin = progressBarSignin;
    this.rlForget = rlForget;
    this.tvForgetCommit = tvForgetCommit;
    this.tvForgetEmail = tvForgetEmail;
    this.tvForgetEtphone = tvForgetEtphone;
    this.tvForgetHaveAccount = tvForgetHaveAccount;
    this.tvForgetMethod = tvForgetMethod;
    this.tvForgetPhone = tvForgetPhone;
    this.vForgetTop = vForgetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountResetPasswordv8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountResetPasswordv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand, so parent still
    // supplies layout params. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_reset_passwordv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountResetPasswordv8Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the return and reaches the
    // throw below.
    missingId: {
      id = R.id.cl_forget;
      ConstraintLayout clForget = ViewBindings.findChildViewById(rootView, id);
      if (clForget == null) {
        break missingId;
      }

      id = R.id.include_email;
      View includeEmail = ViewBindings.findChildViewById(rootView, id);
      if (includeEmail == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include never reaches
      // LayoutEnterEmailv8Binding.bind.
      LayoutEnterEmailv8Binding binding_includeEmail = LayoutEnterEmailv8Binding.bind(includeEmail);

      id = R.id.include_select_country;
      View includeSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectCountry == null) {
        break missingId;
      }
      // Same pattern as the email include: first find the child, then check it for null, then
      // build the nested binding.
      LayoutEnterPhoneBinding binding_includeSelectCountry = LayoutEnterPhoneBinding.bind(includeSelectCountry);

      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      SigninTopLayoutv8Binding binding_includeTop = SigninTopLayoutv8Binding.bind(includeTop);

      id = R.id.line_forget_select;
      LinearLayout lineForgetSelect = ViewBindings.findChildViewById(rootView, id);
      if (lineForgetSelect == null) {
        break missingId;
      }

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      // No lookup happens here, because rlForget is the root itself. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlForget = (RelativeLayout) rootView;

      id = R.id.tv_forget_commit;
      TextView tvForgetCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCommit == null) {
        break missingId;
      }

      id = R.id.tv_forget_email;
      TextView tvForgetEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetEmail == null) {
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

      id = R.id.tv_forget_method;
      TextView tvForgetMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetMethod == null) {
        break missingId;
      }

      id = R.id.tv_forget_phone;
      TextView tvForgetPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPhone == null) {
        break missingId;
      }

      id = R.id.v_forget_top;
      View vForgetTop = ViewBindings.findChildViewById(rootView, id);
      if (vForgetTop == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The three nested bindings are passed in place of
      // the raw included views.
      return new ActivityAccountResetPasswordv8Binding((RelativeLayout) rootView, clForget,
          binding_includeEmail, binding_includeSelectCountry, binding_includeTop, lineForgetSelect,
          progressBarSignin, rlForget, tvForgetCommit, tvForgetEmail, tvForgetEtphone,
          tvForgetHaveAccount, tvForgetMethod, tvForgetPhone, vForgetTop);
    }
    // getResourceName turns the failed id into its package-qualified resource name for the
    // message. For example, a missing tv_forget_email is reported by its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind are not forced to handle a
    // layout that is missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
