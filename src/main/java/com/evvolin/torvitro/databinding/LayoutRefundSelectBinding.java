/*
 * Gives typed access to layout_refund_select, whose ConstraintLayout root must contain two
 * TextViews and one further view with ID v_refund_select. The inflate overloads create the layout
 * and pass its root to bind, and bind can also take a root inflated elsewhere. bind looks up the
 * three children in a fixed order and builds the holder only when all are found. Otherwise it
 * throws with the resource name of the first missing ID.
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

public final class LayoutRefundSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRefundSelectCredit;

  @NonNull
  public final TextView tvRefundSelectMobile;

  /**
   * Typed as plain View, so bind accepts any view class carrying this ID and callers get no
   * subclass-specific methods.
   */
  @NonNull
  public final View vRefundSelect;

  public LayoutRefundSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRefundSelectCredit, @NonNull TextView tvRefundSelectMobile,
      @NonNull View vRefundSelect) {
    this.rootView = rootView;
    this.tvRefundSelectCredit = tvRefundSelectCredit;
    this.tvRefundSelectMobile = tvRefundSelectMobile;
    this.vRefundSelect = vRefundSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; attaching, when
    // asked, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_refund_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the one that returned null,
    // e.g. v_refund_select when only that view is absent.
    missingId: {
      id = R.id.tv_refund_select_credit;
      TextView tvRefundSelectCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSelectCredit == null) {
        break missingId;
      }

      id = R.id.tv_refund_select_mobile;
      TextView tvRefundSelectMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSelectMobile == null) {
        break missingId;
      }

      id = R.id.v_refund_select;
      View vRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (vRefundSelect == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutRefundSelectBinding((ConstraintLayout) rootView, tvRefundSelectCredit,
          tvRefundSelectMobile, vRefundSelect);
    }
    // The resource name of the failed ID makes the exception say which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
