/*
 * Inflates R.layout.fragment_auto_refill_error, or takes an inflated root, and exposes four
 * TextViews as typed final fields. Both inflate overloads end in bind. bind builds the binding
 * only when all four are found under the root, and otherwise raises an error naming the first one
 * missing.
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

public final class FragmentAutoRefillErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAutoCancel;

  @NonNull
  public final TextView tvAutoMsg;

  @NonNull
  public final TextView tvAutoOk;

  @NonNull
  public final TextView tvAutoTitle;

  public FragmentAutoRefillErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAutoCancel, @NonNull TextView tvAutoMsg, @NonNull TextView tvAutoOk,
      @NonNull TextView tvAutoTitle) {
    this.rootView = rootView;
    this.tvAutoCancel = tvAutoCancel;
    this.tvAutoMsg = tvAutoMsg;
    this.tvAutoOk = tvAutoOk;
    this.tvAutoTitle = tvAutoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoRefillErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the layout root gets no parent to resolve its layout_ attributes
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoRefillErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout root; with attachToParent true it is
    // then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_auto_refill_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_auto_cancel, tv_auto_msg, tv_auto_ok and tv_auto_title in that order, so a returned
   * binding has no null field. A root that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentAutoRefillErrorBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.tv_auto_cancel;
      TextView tvAutoCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCancel == null) {
        break missingId;
      }

      id = R.id.tv_auto_msg;
      TextView tvAutoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoMsg == null) {
        break missingId;
      }

      id = R.id.tv_auto_ok;
      TextView tvAutoOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoOk == null) {
        break missingId;
      }

      id = R.id.tv_auto_title;
      TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitle == null) {
        break missingId;
      }

      return new FragmentAutoRefillErrorBinding((ConstraintLayout) rootView, tvAutoCancel,
          tvAutoMsg, tvAutoOk, tvAutoTitle);
    }
    // Example: a root with every view but tv_auto_ok breaks out with id at R.id.tv_auto_ok, and
    // that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
