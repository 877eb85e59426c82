/*
 * Holds typed references to the dialog_privacy layout: a RelativeLayout root, two RelativeLayouts
 * that bind takes as the cancel and ok targets, and two LinearLayouts. Both inflate overloads end
 * in bind, which looks the four children up in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with id dialog_privacy_cancel must be a RelativeLayout or
   * a subclass, or bind fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout dialogPrivacyCancel;

  @NonNull
  public final RelativeLayout dialogPrivacyOk;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final LinearLayout llTitle;

  public DialogPrivacyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogPrivacyCancel, @NonNull RelativeLayout dialogPrivacyOk,
      @NonNull LinearLayout llText, @NonNull LinearLayout llTitle) {
    this.rootView = rootView;
    this.dialogPrivacyCancel = dialogPrivacyCancel;
    this.dialogPrivacyOk = dialogPrivacyOk;
    this.llText = llText;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The addView below does that, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw after the block, with id holding the id that was not
    // found.
    missingId: {
      id = R.id.dialog_privacy_cancel;
      RelativeLayout dialogPrivacyCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyCancel == null) {
        break missingId;
      }

      id = R.id.dialog_privacy_ok;
      RelativeLayout dialogPrivacyOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyOk == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root cast runs after all four lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only at this point.
      return new DialogPrivacyBinding((RelativeLayout) rootView, dialogPrivacyCancel,
          dialogPrivacyOk, llText, llTitle);
    }
    // Reached only on a failed lookup, and the readable resource name is used so the message shows
    // which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
