/*
 * Gives typed, non-null references to the views of the bottomsheet_topoff layout: five text views,
 * two buttons, one image view and the RelativeLayout root under both rootView and bottomsheetMain.
 * bind checks eight children by id in field order and throws on the first absent one; only a
 * complete set reaches the constructor. inflate produces the view tree and hands its root to bind,
 * and getRoot returns that same root typed as RelativeLayout.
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

public final class BottomsheetTopoffBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the root itself, since bind assigns it by casting rootView; changes made through it show
   * on rootView too.
   */
  @NonNull
  public final RelativeLayout bottomsheetMain;

  @NonNull
  public final TextView bottomsheetTopoffAdd;

  @NonNull
  public final TextView bottomsheetTopoffMoney;

  @NonNull
  public final TextView bottomsheetTopoffTime;

  @NonNull
  public final Button btnBottomsheetCancel;

  @NonNull
  public final Button btnBottomsheetOk;

  @NonNull
  public final TextView textBottomsheetTostart;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvInst;

  public BottomsheetTopoffBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomsheetMain, @NonNull TextView bottomsheetTopoffAdd,
      @NonNull TextView bottomsheetTopoffMoney, @NonNull TextView bottomsheetTopoffTime,
      @NonNull Button btnBottomsheetCancel, @NonNull Button btnBottomsheetOk,
      @NonNull TextView textBottomsheetTostart, @NonNull ImageView tvBg,
      @NonNull TextView tvInst) {
    this.rootView = rootView;
    this.bottomsheetMain = bottomsheetMain;
    this.bottomsheetTopoffAdd = bottomsheetTopoffAdd;
    this.bottomsheetTopoffMoney = bottomsheetTopoffMoney;
    this.bottomsheetTopoffTime = bottomsheetTopoffTime;
    this.btnBottomsheetCancel = btnBottomsheetCancel;
    this.btnBottomsheetOk = btnBottomsheetOk;
    this.textBottomsheetTostart = textBottomsheetTostart;
    this.tvBg = tvBg;
    this.tvInst = tvInst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTopoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTopoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.bottomsheet_topoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTopoffBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // This cast is the first step, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is checked.
      RelativeLayout bottomsheetMain = (RelativeLayout) rootView;

      id = R.id.bottomsheet_topoff_add;
      TextView bottomsheetTopoffAdd = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTopoffAdd == null) {
        break missingId;
      }

      id = R.id.bottomsheet_topoff_money;
      TextView bottomsheetTopoffMoney = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTopoffMoney == null) {
        break missingId;
      }

      id = R.id.bottomsheet_topoff_time;
      TextView bottomsheetTopoffTime = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetTopoffTime == null) {
        break missingId;
      }

      // Uses the same ids as BottomsheetMainBinding's buttons; each bind searches only its own
      // root's subtree, so one layout's views are never bound by the other.
      id = R.id.btn_bottomsheet_cancel;
      Button btnBottomsheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetCancel == null) {
        break missingId;
      }

      id = R.id.btn_bottomsheet_ok;
      Button btnBottomsheetOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetOk == null) {
        break missingId;
      }

      id = R.id.text_bottomsheet_tostart;
      TextView textBottomsheetTostart = ViewBindings.findChildViewById(rootView, id);
      if (textBottomsheetTostart == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      // Typed ImageView here, so a view with this id of another class throws ClassCastException at
      // this assignment rather than breaking out.
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_inst;
      TextView tvInst = ViewBindings.findChildViewById(rootView, id);
      if (tvInst == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as bottomsheetMain.
      return new BottomsheetTopoffBinding((RelativeLayout) rootView, bottomsheetMain,
          bottomsheetTopoffAdd, bottomsheetTopoffMoney, bottomsheetTopoffTime, btnBottomsheetCancel,
          btnBottomsheetOk, textBottomsheetTostart, tvBg, tvInst);
    }
    // If, say, tv_bg and tv_inst are both missing, the break at tv_bg leaves id at R.id.tv_bg, so
    // only tv_bg is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
