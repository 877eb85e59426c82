/*
 * Binds the dialog_enter_code layout, a RelativeLayout root with two Buttons, an EditText, two
 * TextViews and an ImageView, to final fields. inflate builds the tree from the layout resource,
 * and bind resolves the six children in a fixed order. Construction succeeds only when all six are
 * found; otherwise a NullPointerException names the missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

/**
 * All fields are final and set once in the constructor; they hold references to the views, not
 * copies, so changes made through a field show in the dialog.
 */
public final class DialogEnterCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogCodeCancel;

  @NonNull
  public final EditText dialogCodeEdt;

  @NonNull
  public final Button dialogCodeOk;

  @NonNull
  public final TextView dialogCodeTitle;

  @NonNull
  public final TextView dialogCodeTv;

  @NonNull
  public final ImageView dialogDollarImg;

  public DialogEnterCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCodeCancel, @NonNull EditText dialogCodeEdt,
      @NonNull Button dialogCodeOk, @NonNull TextView dialogCodeTitle,
      @NonNull TextView dialogCodeTv, @NonNull ImageView dialogDollarImg) {
    this.rootView = rootView;
    this.dialogCodeCancel = dialogCodeCancel;
    this.dialogCodeEdt = dialogCodeEdt;
    this.dialogCodeOk = dialogCodeOk;
    this.dialogCodeTitle = dialogCodeTitle;
    this.dialogCodeTv = dialogCodeTv;
    this.dialogDollarImg = dialogDollarImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attachment, so the caller places getRoot() itself.
   */
  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attachment is done separately so that bind
    // receives the inflated root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.dialog_enter_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterCodeBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups go cancel, edt, ok, title, tv, img; a layout lacking both dialog_code_ok and
    // dialog_code_tv reports dialog_code_ok, because the first miss breaks out with id still set
    // to it.
    missingId: {
      id = R.id.dialog_code_cancel;
      Button dialogCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeCancel == null) {
        break missingId;
      }

      id = R.id.dialog_code_edt;
      EditText dialogCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeEdt == null) {
        break missingId;
      }

      id = R.id.dialog_code_ok;
      Button dialogCodeOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeOk == null) {
        break missingId;
      }

      id = R.id.dialog_code_title;
      TextView dialogCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeTitle == null) {
        break missingId;
      }

      id = R.id.dialog_code_tv;
      TextView dialogCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCodeTv == null) {
        break missingId;
      }

      id = R.id.dialog_dollar_img;
      ImageView dialogDollarImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDollarImg == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new DialogEnterCodeBinding((RelativeLayout) rootView, dialogCodeCancel, dialogCodeEdt,
          dialogCodeOk, dialogCodeTitle, dialogCodeTv, dialogDollarImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
