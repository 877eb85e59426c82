/*
 * Binds the dialog_enter_src_number layout to a ConstraintLayout root, two Buttons, an EditText,
 * two TextViews and two Views. inflate creates the tree detached and optionally adds it to parent;
 * bind then looks up each child and fails fast on the first missing id. rootView and main hold the
 * same root.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogEnterSrcNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText itemInputVendorid;

  /**
   * Alias for rootView, filled from the root in bind.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  public DialogEnterSrcNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText itemInputVendorid,
      @NonNull ConstraintLayout main, @NonNull TextView tip, @NonNull TextView title,
      @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.itemInputVendorid = itemInputVendorid;
    this.main = main;
    this.tip = tip;
    this.title = title;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterSrcNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterSrcNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root for bind; when attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_enter_src_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterSrcNumberBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups, main excluded, run in field order, and a break carries the current id out of
    // the block. If item_input_vendorid is absent, the two earlier lookups have passed and the
    // error names it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.item_input_vendorid;
      EditText itemInputVendorid = ViewBindings.findChildViewById(rootView, id);
      if (itemInputVendorid == null) {
        break missingId;
      }

      // The cast runs after three successful lookups, so a root that has those children but is not
      // a ConstraintLayout throws ClassCastException, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new DialogEnterSrcNumberBinding((ConstraintLayout) rootView, btnCancel, btnOk,
          itemInputVendorid, main, tip, title, vLine, vLine2);
    }
    // Reached only through a break; id is the first id found missing, and getResourceName turns it
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
