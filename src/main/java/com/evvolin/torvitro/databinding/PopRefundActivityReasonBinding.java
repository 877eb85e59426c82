/*
 * Wraps the pop_refund_activity_reason layout in an object whose final fields hold its root
 * RelativeLayout and four required child views. Both inflate methods end in bind, and bind can
 * also take a view that is already inflated. bind looks up each child in a fixed order and either
 * builds the instance or throws, so a returned object never holds a null view.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class PopRefundActivityReasonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeclinedIcon;

  @NonNull
  public final TextView tvDeclinedReason;

  @NonNull
  public final TextView tvDeclinedStatus;

  @NonNull
  public final TextView tvTitle;

  public PopRefundActivityReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeclinedIcon, @NonNull TextView tvDeclinedReason,
      @NonNull TextView tvDeclinedStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDeclinedIcon = ivDeclinedIcon;
    this.tvDeclinedReason = tvDeclinedReason;
    this.tvDeclinedStatus = tvDeclinedStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRefundActivityReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container, and the caller must
    // add it to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRefundActivityReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false because inflate with true returns the parent,
    // not the layout root that bind needs; parent is still passed so the root takes layout params
    // from it.
    View root = inflater.inflate(R.layout.pop_refund_activity_reason, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRefundActivityReasonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_declined_icon;
      ImageView ivDeclinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeclinedIcon == null) {
        break missingId;
      }

      id = R.id.tv_declined_reason;
      TextView tvDeclinedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinedReason == null) {
        break missingId;
      }

      id = R.id.tv_declined_status;
      TextView tvDeclinedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclinedStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PopRefundActivityReasonBinding((RelativeLayout) rootView, ivDeclinedIcon,
          tvDeclinedReason, tvDeclinedStatus, tvTitle);
    }
    // Reached only through a break. For example, if tv_declined_reason is absent, id still holds
    // R.id.tv_declined_reason and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
