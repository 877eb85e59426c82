/*
 * Turns the fragment_points_start layout into a holder of typed view references. Either inflate
 * path builds the tree and passes it to bind. bind looks up six TextViews below the root and
 * stores them, with the root ConstraintLayout, in final fields. A tree missing any of them is
 * rejected, so no field of a built holder is null.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentPointsStartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPayCancle;

  @NonNull
  public final TextView btnPayOk;

  @NonNull
  public final TextView imgConnect;

  @NonNull
  public final TextView tvAccountPay;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPointsPay;

  /**
   * Only stores the references and checks nothing, so the non-null guarantee comes from bind, not
   * from this constructor.
   */
  public FragmentPointsStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPayCancle, @NonNull TextView btnPayOk, @NonNull TextView imgConnect,
      @NonNull TextView tvAccountPay, @NonNull TextView tvLine, @NonNull TextView tvPointsPay) {
    this.rootView = rootView;
    this.btnPayCancle = btnPayCancle;
    this.btnPayOk = btnPayOk;
    this.imgConnect = imgConnect;
    this.tvAccountPay = tvAccountPay;
    this.tvLine = tvLine;
    this.tvPointsPay = tvPointsPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build the
    // root's layout params without adding the root to it; adding happens below, and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_points_start, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException, so that
    // case needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsStartBinding bind(@NonNull View rootLayout) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.btn_pay_cancle;
      TextView btnPayCancle = ViewBindings.findChildViewById(rootLayout, id);
      if (btnPayCancle == null) {
        break missingId;
      }

      id = R.id.btn_pay_ok;
      TextView btnPayOk = ViewBindings.findChildViewById(rootLayout, id);
      if (btnPayOk == null) {
        break missingId;
      }

      id = R.id.img_connect;
      TextView imgConnect = ViewBindings.findChildViewById(rootLayout, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.tv_account_pay;
      TextView tvAccountPay = ViewBindings.findChildViewById(rootLayout, id);
      if (tvAccountPay == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootLayout, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_points_pay;
      TextView tvPointsPay = ViewBindings.findChildViewById(rootLayout, id);
      if (tvPointsPay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPointsStartBinding((ConstraintLayout) rootLayout, btnPayCancle, btnPayOk,
          imgConnect, tvAccountPay, tvLine, tvPointsPay);
    }
    // Lookups run in a fixed order and stop at the first miss, so only one view is named: if
    // btn_pay_cancle is found but btn_pay_ok is not, id is R.id.btn_pay_ok and its full resource
    // name goes into the message.
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
