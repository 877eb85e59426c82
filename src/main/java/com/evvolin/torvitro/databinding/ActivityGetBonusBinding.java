/*
 * Builds the typed view holder for the activity_get_bonus layout. inflate creates the tree, and
 * bind finds ten views by ID under the root, from cb_bonus_note through vcv_bonus_phone, before
 * passing them with the root to the constructor. The first view not found ends bind with a
 * NullPointerException naming its resource ID, so no partly filled instance is ever returned. The
 * root is cast to RelativeLayout, so the layout's top element must be one.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public final class ActivityGetBonusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBonusNote;

  @NonNull
  public final RelativeLayout llEnterPhone;

  @NonNull
  public final RelativeLayout rlBonusVerify;

  @NonNull
  public final RelativeLayout rlSendCode;

  @NonNull
  public final TextView tvBonusNote;

  @NonNull
  public final TextView tvBonusSms;

  @NonNull
  public final TextView tvBonusSubmit;

  @NonNull
  public final TextView tvEnterPhone;

  @NonNull
  public final VerificationCodeView vcvBonusCode;

  @NonNull
  public final VerificationCodeView vcvBonusPhone;

  /**
   * Stores the views as given without checking them; bind is the path that verifies each one was
   * found.
   */
  public ActivityGetBonusBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbBonusNote,
      @NonNull RelativeLayout llEnterPhone, @NonNull RelativeLayout rlBonusVerify,
      @NonNull RelativeLayout rlSendCode, @NonNull TextView tvBonusNote,
      @NonNull TextView tvBonusSms, @NonNull TextView tvBonusSubmit, @NonNull TextView tvEnterPhone,
      @NonNull VerificationCodeView vcvBonusCode, @NonNull VerificationCodeView vcvBonusPhone) {
    this.rootView = rootView;
    this.cbBonusNote = cbBonusNote;
    this.llEnterPhone = llEnterPhone;
    this.rlBonusVerify = rlBonusVerify;
    this.rlSendCode = rlSendCode;
    this.tvBonusNote = tvBonusNote;
    this.tvBonusSms = tvBonusSms;
    this.tvBonusSubmit = tvBonusSubmit;
    this.tvEnterPhone = tvEnterPhone;
    this.vcvBonusCode = vcvBonusCode;
    this.vcvBonusPhone = vcvBonusPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches separately below; parent only informs the
    // root's layout params. attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_get_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetBonusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The ten lookups run in declaration order, and each sets id before searching. If, say,
    // tv_bonus_sms is absent, the break leaves id on that ID and the exception names tv_bonus_sms.
    missingId: {
      id = R.id.cb_bonus_note;
      CheckBox cbBonusNote = ViewBindings.findChildViewById(rootView, id);
      if (cbBonusNote == null) {
        break missingId;
      }

      id = R.id.ll_enter_phone;
      RelativeLayout llEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (llEnterPhone == null) {
        break missingId;
      }

      id = R.id.rl_bonus_verify;
      RelativeLayout rlBonusVerify = ViewBindings.findChildViewById(rootView, id);
      if (rlBonusVerify == null) {
        break missingId;
      }

      id = R.id.rl_send_code;
      RelativeLayout rlSendCode = ViewBindings.findChildViewById(rootView, id);
      if (rlSendCode == null) {
        break missingId;
      }

      id = R.id.tv_bonus_note;
      TextView tvBonusNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusNote == null) {
        break missingId;
      }

      id = R.id.tv_bonus_sms;
      TextView tvBonusSms = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusSms == null) {
        break missingId;
      }

      id = R.id.tv_bonus_submit;
      TextView tvBonusSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusSubmit == null) {
        break missingId;
      }

      id = R.id.tv_enter_phone;
      TextView tvEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterPhone == null) {
        break missingId;
      }

      id = R.id.vcv_bonus_code;
      VerificationCodeView vcvBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (vcvBonusCode == null) {
        break missingId;
      }

      id = R.id.vcv_bonus_phone;
      VerificationCodeView vcvBonusPhone = ViewBindings.findChildViewById(rootView, id);
      if (vcvBonusPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityGetBonusBinding((RelativeLayout) rootView, cbBonusNote, llEnterPhone,
          rlBonusVerify, rlSendCode, tvBonusNote, tvBonusSms, tvBonusSubmit, tvEnterPhone,
          vcvBonusCode, vcvBonusPhone);
    }
    // Only reached through a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
