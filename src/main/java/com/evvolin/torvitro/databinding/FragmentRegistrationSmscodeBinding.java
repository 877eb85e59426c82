/*
 * Binds the fragment_registration_smscode layout, rooted in a LinearLayout, to three TextViews and
 * one VerificationCodeView. The inflate overloads build the tree and hand it to bind. bind
 * resolves each child by id and either returns a fully populated holder or throws for the first
 * missing one.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public final class FragmentRegistrationSmscodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvSendNewCode;

  /**
   * Declared as the custom VerificationCodeView, so the element under vcv_bonus_code must be of
   * that class for the assignment to succeed.
   */
  @NonNull
  public final VerificationCodeView vcvBonusCode;

  public FragmentRegistrationSmscodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvContinue, @NonNull TextView tvSendNewCode,
      @NonNull VerificationCodeView vcvBonusCode) {
    this.rootView = rootView;
    this.tvCodeTitle = tvCodeTitle;
    this.tvContinue = tvContinue;
    this.tvSendNewCode = tvSendNewCode;
    this.vcvBonusCode = vcvBonusCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationSmscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationSmscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.fragment_registration_smscode, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationSmscodeBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a break it names the failed lookup.
    int id;
    missingId: {
      id = R.id.tv_code_title;
      TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_send_new_code;
      TextView tvSendNewCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNewCode == null) {
        break missingId;
      }

      id = R.id.vcv_bonus_code;
      VerificationCodeView vcvBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (vcvBonusCode == null) {
        break missingId;
      }

      // All four lookups found their views; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentRegistrationSmscodeBinding((LinearLayout) rootView, tvCodeTitle,
          tvContinue, tvSendNewCode, vcvBonusCode);
    }
    // Only the first missing id in lookup order is reported; later views are never searched after
    // a miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
