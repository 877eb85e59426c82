/*
 * Binds the dialog_add_found_custom layout to typed fields: three buttons, an edit text, a
 * LinearLayout, three text views and two plain views under a ConstraintLayout. inflate turns the
 * layout into a view tree and hands its root to bind. bind checks ten child ids one after another
 * and stops at the first that is absent, reporting it through an exception. Only when every lookup
 * succeeds does it call the constructor, which stores all twelve references. The main field is not
 * looked up: it is the root cast to ConstraintLayout, so main and rootView refer to the same
 * object.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogAddFoundCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText itemInputVendorid;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * Holds the same reference as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtM;

  /**
   * vLine and vLine2 are typed as plain View, so bind accepts any view class at those two ids.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  public DialogAddFoundCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull Button btnOk,
      @NonNull EditText itemInputVendorid, @NonNull LinearLayout llEdit,
      @NonNull ConstraintLayout main, @NonNull TextView tip, @NonNull TextView title,
      @NonNull TextView txtM, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnOk = btnOk;
    this.itemInputVendorid = itemInputVendorid;
    this.llEdit = llEdit;
    this.main = main;
    this.tip = tip;
    this.title = title;
    this.txtM = txtM;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFoundCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFoundCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive fitting layout params while attaching is
    // deferred, so a root added on the next line keeps them.
    View root = inflater.inflate(R.layout.dialog_add_found_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFoundCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the root is taken
      // directly; a root of another layout type throws ClassCastException here.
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

      id = R.id.txt_m;
      TextView txtM = ViewBindings.findChildViewById(rootView, id);
      if (txtM == null) {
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

      // All ten lookups succeeded by this point; the cast root is passed twice, once as rootView
      // and once as main.
      return new DialogAddFoundCustomBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnOk, itemInputVendorid, llEdit, main, tip, title, txtM, vLine, vLine2);
    }
    // For example, if only v_line2 is missing, nine lookups succeed, id ends as R.id.v_line2, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
