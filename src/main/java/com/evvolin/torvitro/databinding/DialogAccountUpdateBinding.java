/*
 * Binds the twelve views of the dialog_account_update layout, whose root is a LinearLayout, to
 * final fields. Instances come from inflate, which builds the tree and hands it to bind, or from
 * bind called directly on an existing tree. bind looks up each child in a fixed order. It
 * constructs the binding only if every lookup succeeds, and otherwise it throws an exception
 * naming the first id not found. Callers can therefore read any field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogAccountUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final EditText edtInput2;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Takes each view as given and performs no validation; only bind guarantees the arguments are
   * non-null.
   */
  public DialogAccountUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull EditText edtInput, @NonNull EditText edtInput2,
      @NonNull LinearLayout llBtn, @NonNull TextView tvContent, @NonNull TextView tvErrorTip,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.edtInput = edtInput;
    this.edtInput2 = edtInput2;
    this.llBtn = llBtn;
    this.tvContent = tvContent;
    this.tvErrorTip = tvErrorTip;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root view gets no parent-based layout params and comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root passed to bind; when
    // attaching, inflate would instead return parent.
    View root = inflater.inflate(R.layout.dialog_account_update, parent, false);
    // A null parent with attachToParent true fails on addView, so the two must be given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountUpdateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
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

      // edt_input and edt_input2 are separate ids with their own checks; if only edt_input2 is
      // absent, the first check passes and the block exits at the second, with id holding
      // R.id.edt_input2.
      id = R.id.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.edt_input2;
      EditText edtInput2 = ViewBindings.findChildViewById(rootView, id);
      if (edtInput2 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two line views are checked in order, so if both v_line and v_line2 are missing, the
      // error names v_line.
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

      // The root cast happens after all eleven children are found, so a non-LinearLayout root
      // throws ClassCastException despite every lookup succeeding.
      return new DialogAccountUpdateBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          edtInput, edtInput2, llBtn, tvContent, tvErrorTip, tvNumber, tvTitle, vLine, vLine2);
    }
    // Reached only via a break; id is the failed lookup's id, which getResourceName expands to a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
