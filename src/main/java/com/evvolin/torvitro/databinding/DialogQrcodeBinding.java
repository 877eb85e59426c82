/*
 * Holds typed references to the dialog_qrcode layout. The root ConstraintLayout is stored twice,
 * as rootView and as ly, while main is a separate nested ConstraintLayout found by its own id.
 * Both inflate overloads pass the inflated root to bind, which looks up eight views in order and
 * constructs the binding only after all are found. A null lookup makes bind throw a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cdQr;

  @NonNull
  public final ImageButton code;

  /**
   * This is the same object as rootView: bind assigns the cast root here without a lookup.
   */
  @NonNull
  public final ConstraintLayout ly;

  /**
   * Unlike ly, this is a descendant view found by the id main, so it differs from rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView srcScanImg;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tv;

  @NonNull
  public final View vLine;

  public DialogQrcodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull CardView cdQr, @NonNull ImageButton code, @NonNull ConstraintLayout ly,
      @NonNull ConstraintLayout main, @NonNull ImageView srcScanImg, @NonNull TextView tip,
      @NonNull ImageView tv, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.cdQr = cdQr;
    this.code = code;
    this.ly = ly;
    this.main = main;
    this.srcScanImg = srcScanImg;
    this.tip = tip;
    this.tv = tv;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below attaches the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that was not found.
    // For example, a missing cd_qr reports R.id.cd_qr even though btn_ok was found.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cd_qr;
      CardView cdQr = ViewBindings.findChildViewById(rootView, id);
      if (cdQr == null) {
        break missingId;
      }

      id = R.id.code;
      ImageButton code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root is cast here without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first three lookups succeed.
      ConstraintLayout ly = (ConstraintLayout) rootView;

      // Looked up as a child even though ly already holds the root, because the field must
      // reference the nested layout with this id.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.src_scan_img;
      ImageView srcScanImg = ViewBindings.findChildViewById(rootView, id);
      if (srcScanImg == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv;
      ImageView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as ly, which makes the two fields refer to one
      // instance.
      return new DialogQrcodeBinding((ConstraintLayout) rootView, btnOk, cdQr, code, ly, main,
          srcScanImg, tip, tv, vLine);
    }
    // Only reached through a break, with id holding the failed lookup, whose readable name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
