/*
 * Binds the views of the bottom top-off dialog layout to typed final fields. inflate builds the
 * tree from this layout and always goes through bind, which looks up the eight required children
 * by ID, fails on the first one missing and only then calls the constructor. Callers that already
 * hold an inflated tree can call bind directly. The references are fixed once stored.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutBllBottomTopOffDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvAdd;

  /**
   * Declared as ImageView despite its prefix; the lookup in bind assigns to this type, so the view
   * under tv_bg must be an ImageView.
   */
  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvToStart;

  @NonNull
  public final TextView tvTopOffTime;

  public LayoutBllBottomTopOffDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull TextView tvAdd,
      @NonNull ImageView tvBg, @NonNull TextView tvMoney, @NonNull TextView tvMsg,
      @NonNull TextView tvToStart, @NonNull TextView tvTopOffTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvAdd = tvAdd;
    this.tvBg = tvBg;
    this.tvMoney = tvMoney;
    this.tvMsg = tvMsg;
    this.tvToStart = tvToStart;
    this.tvTopOffTime = tvTopOffTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBllBottomTopOffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBllBottomTopOffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bll_bottom_top_off_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBllBottomTopOffDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another type under tv_bg raises a ClassCastException rather than the missing-view
      // error.
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_to_start;
      TextView tvToStart = ViewBindings.findChildViewById(rootView, id);
      if (tvToStart == null) {
        break missingId;
      }

      id = R.id.tv_top_off_time;
      TextView tvTopOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTopOffTime == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new LayoutBllBottomTopOffDialogBinding((RelativeLayout) rootView, btnCancel, btnOk,
          tvAdd, tvBg, tvMoney, tvMsg, tvToStart, tvTopOffTime);
    }
    // id names the lookup that broke out of the block; if btn_cancel through tv_money are found
    // but tv_msg is not, the message names tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
