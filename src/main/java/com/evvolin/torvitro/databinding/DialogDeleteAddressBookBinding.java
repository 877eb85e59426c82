/*
 * Binds the dialog_delete_address_book layout to typed references: a FrameLayout root holding
 * three TextViews, mTvCancel, mTvDialogContent and mTvOk. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the binding or throws, so any instance has
 * every field set.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogDeleteAddressBookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvDialogContent;

  @NonNull
  public final TextView mTvOk;

  public DialogDeleteAddressBookBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mTvCancel, @NonNull TextView mTvDialogContent, @NonNull TextView mTvOk) {
    this.rootView = rootView;
    this.mTvCancel = mTvCancel;
    this.mTvDialogContent = mTvDialogContent;
    this.mTvOk = mTvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static DialogDeleteAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while the root stays detached; it is added by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_delete_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAddressBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing it; a break leaves id holding the first view that was not
    // found, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvDialogContent;
      TextView mTvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (mTvDialogContent == null) {
        break missingId;
      }

      id = R.id.mTvOk;
      TextView mTvOk = ViewBindings.findChildViewById(rootView, id);
      if (mTvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new DialogDeleteAddressBookBinding((FrameLayout) rootView, mTvCancel,
          mTvDialogContent, mTvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
