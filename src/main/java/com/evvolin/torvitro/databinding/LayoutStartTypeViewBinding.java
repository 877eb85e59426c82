/*
 * Gives typed access to layout_start_type_view: a LinearLayout root with two ConstraintLayouts,
 * two CardViews, two ImageViews and two TextViews found by ID. The inflate overloads create the
 * layout and pass its root to bind, and bind can also take a root inflated elsewhere. bind checks
 * the eight children in a fixed order and throws on the first missing one. When all are present it
 * builds the holder, filling the title field from the root itself rather than from a lookup.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutStartTypeViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ctlEnter;

  @NonNull
  public final ConstraintLayout ctlScan;

  @NonNull
  public final CardView enterNumber;

  @NonNull
  public final ImageView imgEnter;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final CardView scanQr;

  @NonNull
  public final TextView tipEnter;

  @NonNull
  public final TextView tipScan;

  /**
   * Holds the same object as rootView, so a change made through title, such as visibility or
   * padding, also affects the whole layout.
   */
  @NonNull
  public final LinearLayout title;

  /**
   * Takes title separately from rootView, so a direct caller could pass two different layouts,
   * while bind always passes the same one twice.
   */
  public LayoutStartTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ctlEnter, @NonNull ConstraintLayout ctlScan,
      @NonNull CardView enterNumber, @NonNull ImageView imgEnter, @NonNull ImageView imgScan,
      @NonNull CardView scanQr, @NonNull TextView tipEnter, @NonNull TextView tipScan,
      @NonNull LinearLayout title) {
    this.rootView = rootView;
    this.ctlEnter = ctlEnter;
    this.ctlScan = ctlScan;
    this.enterNumber = enterNumber;
    this.imgEnter = imgEnter;
    this.imgScan = imgScan;
    this.scanQr = scanQr;
    this.tipEnter = tipEnter;
    this.tipScan = tipScan;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; an attach is added
    // afterwards by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_start_type_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartTypeViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it set to the first absent child in the
    // order ctl_enter, ctl_scan, enter_number, img_enter, img_scan, scan_qr, tip_enter, tip_scan.
    missingId: {
      id = R.id.ctl_enter;
      ConstraintLayout ctlEnter = ViewBindings.findChildViewById(rootView, id);
      if (ctlEnter == null) {
        break missingId;
      }

      id = R.id.ctl_scan;
      ConstraintLayout ctlScan = ViewBindings.findChildViewById(rootView, id);
      if (ctlScan == null) {
        break missingId;
      }

      id = R.id.enter_number;
      CardView enterNumber = ViewBindings.findChildViewById(rootView, id);
      if (enterNumber == null) {
        break missingId;
      }

      id = R.id.img_enter;
      ImageView imgEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgEnter == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.scan_qr;
      CardView scanQr = ViewBindings.findChildViewById(rootView, id);
      if (scanQr == null) {
        break missingId;
      }

      id = R.id.tip_enter;
      TextView tipEnter = ViewBindings.findChildViewById(rootView, id);
      if (tipEnter == null) {
        break missingId;
      }

      id = R.id.tip_scan;
      TextView tipScan = ViewBindings.findChildViewById(rootView, id);
      if (tipScan == null) {
        break missingId;
      }

      // The root layout itself serves as the title view.
      LinearLayout title = (LinearLayout) rootView;

      // Both the root and title arguments are casts of the same view, so a root that is not a
      // LinearLayout throws ClassCastException before any holder is built.
      return new LayoutStartTypeViewBinding((LinearLayout) rootView, ctlEnter, ctlScan, enterNumber,
          imgEnter, imgScan, scanQr, tipEnter, tipScan, title);
    }
    // Only lookups that can fail reach here, so the message never names a title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
