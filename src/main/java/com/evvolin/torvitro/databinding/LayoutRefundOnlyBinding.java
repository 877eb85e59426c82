/*
 * Gives typed access to layout_refund_only, whose ConstraintLayout root must contain two
 * TextViews, tv_refund_only and tv_refund_tips. The inflate overloads create the layout and pass
 * its root to bind, and bind can also take a root inflated elsewhere. bind checks both children in
 * turn and throws on the first one missing, so a returned holder never has a null field.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutRefundOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefundOnly;

  @NonNull
  public final TextView tvRefundTips;

  public LayoutRefundOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefundOnly, @NonNull TextView tvRefundTips) {
    this.rootView = rootView;
    this.tvRefundOnly = tvRefundOnly;
    this.tvRefundTips = tvRefundTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; a requested attach is done
    // by addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refund_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundOnlyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_refund_only is checked first, so when both views are absent the error names this one.
      id = R.id.tv_refund_only;
      TextView tvRefundOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundOnly == null) {
        break missingId;
      }

      id = R.id.tv_refund_tips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new LayoutRefundOnlyBinding((ConstraintLayout) rootView, tvRefundOnly, tvRefundTips);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
