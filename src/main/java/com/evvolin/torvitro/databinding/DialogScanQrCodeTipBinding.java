/*
 * Binds the QR-scan tip dialog layout, whose ConstraintLayout root holds a button, an image, a
 * text view, a plain View and a nested ConstraintLayout. bind looks up five children by id but
 * does not search for ly: it takes the root itself, so ly and rootView refer to the same object.
 * inflate builds the tree and passes it to bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogScanQrCodeTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgTip;

  /**
   * Not looked up by id: bind assigns the root view here, so it duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout ly;

  /**
   * Found as a child by R.id.main, so it is a separate ConstraintLayout from the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vLine;

  public DialogScanQrCodeTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imgTip, @NonNull ConstraintLayout ly, @NonNull ConstraintLayout main,
      @NonNull TextView tvTip, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imgTip = imgTip;
    this.ly = ly;
    this.main = main;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanQrCodeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanQrCodeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_scan_qr_code_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanQrCodeTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      // Taking the root directly means ly can never be the view named in the exception below; a
      // root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout ly = (ConstraintLayout) rootView;

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new DialogScanQrCodeTipBinding((ConstraintLayout) rootView, btnOk, imgTip, ly, main,
          tvTip, vLine);
    }
    // id names whichever of btn_ok, img_tip, main, tv_tip or v_line was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
