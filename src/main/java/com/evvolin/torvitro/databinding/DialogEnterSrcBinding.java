/*
 * Binds the dialog_enter_src layout: a RelativeLayout root with cancel and ok Buttons, a title
 * TextView and a VerificationCodeView from the app's customview package. inflate builds the view
 * tree, and bind resolves the four children by id in order, returning the binding or throwing a
 * NullPointerException for the first one absent.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public final class DialogEnterSrcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogSrcCancel;

  /**
   * The lookup in bind returns a generic type, so a view of another class under dialog_src_edit
   * fails with ClassCastException when it is assigned to this type.
   */
  @NonNull
  public final VerificationCodeView dialogSrcEdit;

  @NonNull
  public final Button dialogSrcOk;

  @NonNull
  public final TextView dialogSrcTitle;

  public DialogEnterSrcBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogSrcCancel, @NonNull VerificationCodeView dialogSrcEdit,
      @NonNull Button dialogSrcOk, @NonNull TextView dialogSrcTitle) {
    this.rootView = rootView;
    this.dialogSrcCancel = dialogSrcCancel;
    this.dialogSrcEdit = dialogSrcEdit;
    this.dialogSrcOk = dialogSrcOk;
    this.dialogSrcTitle = dialogSrcTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterSrcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root; with true it would be
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_enter_src, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterSrcBinding bind(@NonNull View rootView) {
    int id;
    // The order is cancel, edit, ok, title; the exception names whichever of these is missing
    // first, for example dialog_src_edit when it and dialog_src_title are both absent.
    missingId: {
      id = R.id.dialog_src_cancel;
      Button dialogSrcCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrcCancel == null) {
        break missingId;
      }

      id = R.id.dialog_src_edit;
      VerificationCodeView dialogSrcEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrcEdit == null) {
        break missingId;
      }

      id = R.id.dialog_src_ok;
      Button dialogSrcOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrcOk == null) {
        break missingId;
      }

      id = R.id.dialog_src_title;
      TextView dialogSrcTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSrcTitle == null) {
        break missingId;
      }

      return new DialogEnterSrcBinding((RelativeLayout) rootView, dialogSrcCancel, dialogSrcEdit,
          dialogSrcOk, dialogSrcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
