/*
 * Binds the pop_transaction_filter layout: a RelativeLayout root holding a PickerView from the
 * app's widget package and a TextView. inflate creates the hierarchy and hands its root to bind.
 * bind finds both children in order, or throws naming the first one it cannot find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.PickerView;

public final class PopTransactionFilterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PickerView pvFilter;

  @NonNull
  public final TextView tvConfirm;

  public PopTransactionFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull PickerView pvFilter, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.pvFilter = pvFilter;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so bind gets the layout root and not the
    // parent; a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_transaction_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTransactionFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.pv_filter;
      // The lookup is typed as PickerView, so a view with this id but of another class fails at
      // assignment.
      PickerView pvFilter = ViewBindings.findChildViewById(rootView, id);
      if (pvFilter == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new PopTransactionFilterBinding((RelativeLayout) rootView, pvFilter, tvConfirm);
    }
    // If pv_filter is absent, id still equals R.id.pv_filter, and tv_confirm is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
