/*
 * Binds the terms dialog layout: a RelativeLayout root with a LinearLayout and one text view as
 * required children. Both inflate overloads lead to bind, which looks up the two ids and builds
 * the binding only when both are found.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogRegTermsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvOk;

  public DialogRegTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTitle, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params; the later
    // addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_reg_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegTermsBinding bind(@NonNull View rootView) {
    int id;
    // If ll_title is found but tv_ok is not, id still holds R.id.tv_ok at the break, and the
    // thrown message names that view.
    missingId: {
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new DialogRegTermsBinding((RelativeLayout) rootView, llTitle, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
