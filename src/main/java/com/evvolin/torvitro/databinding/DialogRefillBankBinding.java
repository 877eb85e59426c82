/*
 * Binds the refill-bank dialog layout: a LinearLayout root holding four required text views. Both
 * inflate overloads lead into bind, which can also wrap a tree inflated elsewhere and checks every
 * id before the constructor is called.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogRefillBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogRefillContent;

  @NonNull
  public final TextView dialogRefillNo;

  @NonNull
  public final TextView dialogRefillTitle;

  @NonNull
  public final TextView dialogRefillYes;

  public DialogRefillBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRefillContent, @NonNull TextView dialogRefillNo,
      @NonNull TextView dialogRefillTitle, @NonNull TextView dialogRefillYes) {
    this.rootView = rootView;
    this.dialogRefillContent = dialogRefillContent;
    this.dialogRefillNo = dialogRefillNo;
    this.dialogRefillTitle = dialogRefillTitle;
    this.dialogRefillYes = dialogRefillYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefillBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params, so XML size attributes on it are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefillBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here; when attachToParent is true the view is
    // added by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_refill_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefillBankBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view, and break leaves id holding the id
    // being searched. For example, if content and no are found but title is not, id equals
    // R.id.dialog_refill_title and yes is never looked up.
    missingId: {
      id = R.id.dialog_refill_content;
      TextView dialogRefillContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefillContent == null) {
        break missingId;
      }

      id = R.id.dialog_refill_no;
      TextView dialogRefillNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefillNo == null) {
        break missingId;
      }

      id = R.id.dialog_refill_title;
      TextView dialogRefillTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefillTitle == null) {
        break missingId;
      }

      id = R.id.dialog_refill_yes;
      TextView dialogRefillYes = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefillYes == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; a tree with another root type
      // fails with ClassCastException.
      return new DialogRefillBankBinding((LinearLayout) rootView, dialogRefillContent,
          dialogRefillNo, dialogRefillTitle, dialogRefillYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
