/*
 * Binds the views of the fragment_cash_refill layout to typed, final fields: one image, three text
 * views and one plain view under a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds each child by ID in declaration order and builds the instance only when all five
 * exist. If any is missing, bind throws instead of returning a partly filled binding.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentCashRefillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCashCode;

  @NonNull
  public final TextView tvCashCode;

  @NonNull
  public final TextView tvCashEmail;

  @NonNull
  public final TextView tvCashTitle;

  @NonNull
  public final View viewCash;

  public FragmentCashRefillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCashCode, @NonNull TextView tvCashCode, @NonNull TextView tvCashEmail,
      @NonNull TextView tvCashTitle, @NonNull View viewCash) {
    this.rootView = rootView;
    this.imgCashCode = imgCashCode;
    this.tvCashCode = tvCashCode;
    this.tvCashEmail = tvCashEmail;
    this.tvCashTitle = tvCashTitle;
    this.viewCash = viewCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashRefillBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_cash_refill, parent, false);
    // Attaching after inflation keeps the return value the same either way. A null parent with
    // true here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashRefillBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. On a break, id names the view that was not found, e.g.
    // R.id.tv_cash_email if the first two were found but it was not.
    missingId: {
      id = R.id.img_cash_code;
      ImageView imgCashCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCashCode == null) {
        break missingId;
      }

      id = R.id.tv_cash_code;
      TextView tvCashCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCashCode == null) {
        break missingId;
      }

      id = R.id.tv_cash_email;
      TextView tvCashEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCashEmail == null) {
        break missingId;
      }

      id = R.id.tv_cash_title;
      TextView tvCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashTitle == null) {
        break missingId;
      }

      id = R.id.view_cash;
      View viewCash = ViewBindings.findChildViewById(rootView, id);
      if (viewCash == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentCashRefillBinding((ConstraintLayout) rootView, imgCashCode, tvCashCode,
          tvCashEmail, tvCashTitle, viewCash);
    }
    // Builds the exception message from the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
