/*
 * Binds the activity_add_funds layout to its ConstraintLayout root and nineteen typed child views.
 * Both inflate overloads lead to bind, which looks up each child by id in a fixed order. It builds
 * the binding only after all nineteen lookups succeed, so a caller never gets a partly filled
 * instance. Every field is public and final, set once by the constructor and never replaced.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.ArcView;

public final class ActivityAddFundsBinding implements ViewBinding {
  /**
   * The layout root, also returned by getRoot; bind fills it by casting the inflated view to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctMenu;

  /**
   * Declared as the app's ArcView widget, so the layout element with id hread must be an ArcView
   * or a subclass of it.
   */
  @NonNull
  public final ArcView hread;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout lyBalance;

  @NonNull
  public final RadioButton rbDisable;

  @NonNull
  public final RadioButton rbEnable;

  @NonNull
  public final RadioGroup rgAuto;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAfterBalance;

  @NonNull
  public final TextView tvAmountOption;

  @NonNull
  public final TextView tvAutoTip;

  @NonNull
  public final TextView tvBalanceTip;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPreBalance;

  @NonNull
  public final TextView txtCustom;

  /**
   * Stores the given views as they are, with no checks, so null arguments are kept; bind is the
   * path that guarantees each view was found first.
   */
  public ActivityAddFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctMenu, @NonNull ArcView hread, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout lyBalance, @NonNull RadioButton rbDisable,
      @NonNull RadioButton rbEnable, @NonNull RadioGroup rgAuto, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAfterBalance,
      @NonNull TextView tvAmountOption, @NonNull TextView tvAutoTip, @NonNull TextView tvBalanceTip,
      @NonNull TextView tvBonus, @NonNull TextView tvConfirm, @NonNull TextView tvPreBalance,
      @NonNull TextView txtCustom) {
    this.rootView = rootView;
    this.ctMenu = ctMenu;
    this.hread = hread;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.lyBalance = lyBalance;
    this.rbDisable = rbDisable;
    this.rbEnable = rbEnable;
    this.rgAuto = rgAuto;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAfterBalance = tvAfterBalance;
    this.tvAmountOption = tvAmountOption;
    this.tvAutoTip = tvAutoTip;
    this.tvBalanceTip = tvBalanceTip;
    this.tvBonus = tvBonus;
    this.tvConfirm = tvConfirm;
    this.tvPreBalance = tvPreBalance;
    this.txtCustom = txtCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is then left to the flag below; a
    // non-null parent still supplies the root's layout params. If attachToParent is true, parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the exception names the
      // first one; if ct_menu and txt_custom are both absent, the message reports ct_menu.
      id = R.id.ct_menu;
      // The result is cast to the declared type when it is assigned. A view with the right id but
      // the wrong class therefore throws ClassCastException instead of taking the missing-view
      // path.
      ConstraintLayout ctMenu = ViewBindings.findChildViewById(rootView, id);
      if (ctMenu == null) {
        break missingId;
      }

      id = R.id.hread;
      ArcView hread = ViewBindings.findChildViewById(rootView, id);
      if (hread == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ly_balance;
      LinearLayout lyBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyBalance == null) {
        break missingId;
      }

      id = R.id.rb_disable;
      RadioButton rbDisable = ViewBindings.findChildViewById(rootView, id);
      if (rbDisable == null) {
        break missingId;
      }

      id = R.id.rb_enable;
      RadioButton rbEnable = ViewBindings.findChildViewById(rootView, id);
      if (rbEnable == null) {
        break missingId;
      }

      id = R.id.rg_auto;
      RadioGroup rgAuto = ViewBindings.findChildViewById(rootView, id);
      if (rgAuto == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_after_balance;
      TextView tvAfterBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterBalance == null) {
        break missingId;
      }

      id = R.id.tv_amount_option;
      TextView tvAmountOption = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOption == null) {
        break missingId;
      }

      id = R.id.tv_auto_tip;
      TextView tvAutoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTip == null) {
        break missingId;
      }

      id = R.id.tv_balance_tip;
      TextView tvBalanceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTip == null) {
        break missingId;
      }

      id = R.id.tv_bonus;
      TextView tvBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvBonus == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pre_balance;
      TextView tvPreBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPreBalance == null) {
        break missingId;
      }

      id = R.id.txt_custom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityAddFundsBinding((ConstraintLayout) rootView, ctMenu, hread, imgLeft,
          imgRight, lyBalance, rbDisable, rbEnable, rgAuto, tv1, tv2, tv3, tvAfterBalance,
          tvAmountOption, tvAutoTip, tvBalanceTip, tvBonus, tvConfirm, tvPreBalance, txtCustom);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // exact layout entry and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
