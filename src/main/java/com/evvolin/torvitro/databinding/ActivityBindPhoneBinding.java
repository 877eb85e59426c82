/*
 * Inflates or wraps the phone-binding screen layout and resolves its required child views once
 * into final fields. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and throws on the first one absent. The included confirm
 * section is exposed through its own LayoutConfirmBinding.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * A binding built from the view found under the inclde id, so that section's children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutConfirmBinding inclde;

  @NonNull
  public final LinearLayout rlConfirm;

  @NonNull
  public final TextView tvConfirm;

  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LayoutConfirmBinding inclde, @NonNull LinearLayout rlConfirm,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.inclde = inclde;
    this.rlConfirm = rlConfirm;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the inflated root's layout params; the root is added to it by addView
   * only when attachToParent is true.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still naming that view; e.g. with btn_back found but inclde
    // absent, the error reports inclde's resource name.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.inclde;
      View inclde = ViewBindings.findChildViewById(rootView, id);
      if (inclde == null) {
        break missingId;
      }
      LayoutConfirmBinding binding_inclde = LayoutConfirmBinding.bind(inclde);

      id = R.id.rl_confirm;
      LinearLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnBack, binding_inclde,
          rlConfirm, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
