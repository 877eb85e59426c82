/*
 * Binds the refill-update dialog layout, a LinearLayout root with three required text views; it
 * has the same shape as the refill-bank binding but no content view. inflate delegates to bind,
 * which checks each id in turn and throws on the first absent one.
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

public final class DialogRefillUpdateBankBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogRefillNo;

  @NonNull
  public final TextView dialogRefillTitle;

  @NonNull
  public final TextView dialogRefillYes;

  public DialogRefillUpdateBankBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRefillNo, @NonNull TextView dialogRefillTitle,
      @NonNull TextView dialogRefillYes) {
    this.rootView = rootView;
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
  public static DialogRefillUpdateBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefillUpdateBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because addView below does the
    // attaching; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_refill_update_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefillUpdateBankBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that after a break it names the absent view: with no
    // and title found and yes missing, id is R.id.dialog_refill_yes.
    missingId: {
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

      return new DialogRefillUpdateBankBinding((LinearLayout) rootView, dialogRefillNo,
          dialogRefillTitle, dialogRefillYes);
    }
    // The exception text appends the resource name of id, so the failing view can be read off
    // without the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
