/*
 * Binds the views of the activity_account_reset_confirmv8 layout to typed fields, so screen code
 * reaches the two password inputs, their icons, the texts, the progress overlay and the shared top
 * bar without repeated lookups. inflate builds the view tree and passes it to bind. bind looks up
 * each required child by id and either returns a fully filled instance or throws, naming the first
 * missing id. The root must be a RelativeLayout, and rlForget is that root itself, not a child.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityAccountResetConfirmv8Binding implements ViewBinding {
  /**
   * This is the same object as rlForget, because bind casts the root for both.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clForget;

  @NonNull
  public final EditText edtForgetConfirmPass;

  @NonNull
  public final EditText edtForgetPass;

  @NonNull
  public final ImageView imageForgetPass1;

  @NonNull
  public final ImageView imageForgetPass2;

  @NonNull
  public final ImageView imgForgetConfirmEye;

  @NonNull
  public final ImageView imgForgetEye;

  /**
   * A nested binding built from the view found under include_top, not the raw included view.
   */
  @NonNull
  public final SigninTopLayoutv8Binding includeTop;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final RelativeLayout rlForget;

  @NonNull
  public final TextView tvForgetCommit;

  @NonNull
  public final TextView tvForgetConfirmPass;

  @NonNull
  public final TextView tvForgetHaveAccount;

  @NonNull
  public final TextView tvForgetPass;

  @NonNull
  public final View vForgetTop;

  /**
   * Stores the arguments as given, with no checks. Only bind guarantees that none of them is null.
   */
  public ActivityAccountResetConfirmv8Binding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clForget, @NonNull EditText edtForgetConfirmPass,
      @NonNull EditText edtForgetPass, @NonNull ImageView imageForgetPass1,
      @NonNull ImageView imageForgetPass2, @NonNull ImageView imgForgetConfirmEye,
      @NonNull ImageView imgForgetEye, @NonNull SigninTopLayoutv8Binding includeTop,
      @NonNull RelativeLayout progressBarSignin, @NonNull RelativeLayout rlForget,
      @NonNull TextView tvForgetCommit, @NonNull TextView tvForgetConfirmPass,
      @NonNull TextView tvForgetHaveAccount, @NonNull TextView tvForgetPass,
      @NonNull View vForgetTop) {
    this.rootView = rootView;
    this.clForget = clForget;
    this.edtForgetConfirmPass = edtForgetConfirmPass;
    this.edtForgetPass = edtForgetPass;
    this.imageForgetPass1 = imageForgetPass1;
    this.imageForgetPass2 = imageForgetPass2;
    this.imgForgetConfirmEye = imgForgetConfirmEye;
    this.imgForgetEye = imgForgetEye;
    this.includeTop = includeTop;
    this.progressBarSignin = progressBarSignin;
    this.rlForget = rlForget;
    this.tvForgetCommit = tvForgetCommit;
    this.tvForgetConfirmPass = tvForgetConfirmPass;
    this.tvForgetHaveAccount = tvForgetHaveAccount;
    this.tvForgetPass = tvForgetPass;
    this.vForgetTop = vForgetTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountResetConfirmv8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountResetConfirmv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand, so parent still
    // supplies layout params. parent must be non-null when attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_account_reset_confirmv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountResetConfirmv8Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block. Leaving the block this way skips the
    // return and falls through to the throw below.
    missingId: {
      id = R.id.cl_forget;
      ConstraintLayout clForget = ViewBindings.findChildViewById(rootView, id);
      if (clForget == null) {
        break missingId;
      }

      id = R.id.edt_forget_confirm_pass;
      EditText edtForgetConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetConfirmPass == null) {
        break missingId;
      }

      id = R.id.edt_forget_pass;
      EditText edtForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (edtForgetPass == null) {
        break missingId;
      }

      id = R.id.image_forget_pass1;
      ImageView imageForgetPass1 = ViewBindings.findChildViewById(rootView, id);
      if (imageForgetPass1 == null) {
        break missingId;
      }

      id = R.id.image_forget_pass2;
      ImageView imageForgetPass2 = ViewBindings.findChildViewById(rootView, id);
      if (imageForgetPass2 == null) {
        break missingId;
      }

      id = R.id.img_forget_confirm_eye;
      ImageView imgForgetConfirmEye = ViewBindings.findChildViewById(rootView, id);
      if (imgForgetConfirmEye == null) {
        break missingId;
      }

      id = R.id.img_forget_eye;
      ImageView imgForgetEye = ViewBindings.findChildViewById(rootView, id);
      if (imgForgetEye == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Looked up as a plain View, then passed to SigninTopLayoutv8Binding.bind to get the nested
      // binding. That happens only after the null check.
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

      // No lookup happens here, because rlForget is the root itself. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlForget = (RelativeLayout) rootView;

      id = R.id.tv_forget_commit;
      TextView tvForgetCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetCommit == null) {
        break missingId;
      }

      id = R.id.tv_forget_confirm_pass;
      TextView tvForgetConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetConfirmPass == null) {
        break missingId;
      }

      id = R.id.tv_forget_have_account;
      TextView tvForgetHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetHaveAccount == null) {
        break missingId;
      }

      id = R.id.tv_forget_pass;
      TextView tvForgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPass == null) {
        break missingId;
      }

      id = R.id.v_forget_top;
      View vForgetTop = ViewBindings.findChildViewById(rootView, id);
      if (vForgetTop == null) {
        break missingId;
      }

      // The argument order must match the constructor. rlForget and the cast root are the same
      // view passed twice.
      return new ActivityAccountResetConfirmv8Binding((RelativeLayout) rootView, clForget,
          edtForgetConfirmPass, edtForgetPass, imageForgetPass1, imageForgetPass2,
          imgForgetConfirmEye, imgForgetEye, binding_includeTop, progressBarSignin, rlForget,
          tvForgetCommit, tvForgetConfirmPass, tvForgetHaveAccount, tvForgetPass, vForgetTop);
    }
    // getResourceName turns the failed id into its full name for the message. For example, a
    // missing tv_forget_pass is reported as the package name followed by :id/tv_forget_pass.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers of inflate and bind get no compile-time warning
    // that binding can fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
