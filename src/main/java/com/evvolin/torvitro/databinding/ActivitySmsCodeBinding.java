/*
 * Wraps the activity_sms_code layout, whose root is a LinearLayout, in an object holding typed
 * references to its six required child views. The inflate overloads build the tree and hand the
 * root to bind, which finds each view in order. bind builds the binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public final class ActivitySmsCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView scaBtnBack;

  @NonNull
  public final VerificationCodeView scaCetCodeBouns;

  @NonNull
  public final RelativeLayout scaRlTitle;

  @NonNull
  public final TextView scaTvCodeNotice;

  @NonNull
  public final TextView scaTvSendAgain;

  @NonNull
  public final TextView tvContinue;

  /**
   * Assigns the references unchecked; non-null values are ensured only when it is called from
   * bind.
   */
  public ActivitySmsCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView scaBtnBack,
                                 @NonNull VerificationCodeView scaCetCodeBouns,
                                 @NonNull RelativeLayout scaRlTitle, @NonNull TextView scaTvCodeNotice,
                                 @NonNull TextView scaTvSendAgain, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.scaBtnBack = scaBtnBack;
    this.scaCetCodeBouns = scaCetCodeBouns;
    this.scaRlTitle = scaRlTitle;
    this.scaTvCodeNotice = scaTvCodeNotice;
    this.scaTvSendAgain = scaTvSendAgain;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent
    // while still returning the layout root. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if sca_tv_sendAgain is absent, the first four lookups succeed, id stays at
   * R.id.sca_tv_sendAgain, and the exception reports that name. The LinearLayout cast of the root
   * runs only once all six views are found.
   */
  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.sca_btn_back;
      ImageView scaBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (scaBtnBack == null) {
        break missingId;
      }

      id = R.id.sca_cet_codeBouns;
      VerificationCodeView scaCetCodeBouns = ViewBindings.findChildViewById(rootView, id);
      if (scaCetCodeBouns == null) {
        break missingId;
      }

      id = R.id.sca_rl_title;
      RelativeLayout scaRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (scaRlTitle == null) {
        break missingId;
      }

      id = R.id.sca_tv_codeNotice;
      TextView scaTvCodeNotice = ViewBindings.findChildViewById(rootView, id);
      if (scaTvCodeNotice == null) {
        break missingId;
      }

      id = R.id.sca_tv_sendAgain;
      TextView scaTvSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (scaTvSendAgain == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      return new ActivitySmsCodeBinding((LinearLayout) rootView, scaBtnBack, scaCetCodeBouns,
          scaRlTitle, scaTvCodeNotice, scaTvSendAgain, tvContinue);
    }
    // The resource name is used instead of the integer ID so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
