/*
 * Binds the views of the content_main layout to typed fields, so callers reach them without their
 * own findViewById calls. Either inflate overload creates the view tree from R.layout.content_main
 * and hands its root to bind. bind looks up each required child by ID and passes them all, with
 * the root, to the constructor. The instance holds only final references, so it reflects the tree
 * it was bound to and never looks views up again. If any required ID is absent, bind throws rather
 * than returning a partly filled binding.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.UnderLineTextview;

/**
 * Each public field points directly into one inflated view tree, and the fields never change after
 * construction, so each new inflation needs a new binding.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; when built by bind it is the same object as
   * rlContentMain, since bind uses the root for both.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView codeTip;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references together rather
   * than holding them as children.
   */
  @NonNull
  public final Group gMyCyclesGroup;

  @NonNull
  public final Group gScanQrCodeGroup;

  @NonNull
  public final LinearLayout imgQr;

  @NonNull
  public final ImageView ivAddFunds;

  @NonNull
  public final ImageView ivChangeWalletIcon;

  @NonNull
  public final ImageView ivCyclesClickLeft;

  @NonNull
  public final ImageView ivCyclesClickRight;

  @NonNull
  public final ImageView ivScanQrCodeIcon;

  @NonNull
  public final RelativeLayout llChangeWallet;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so when built by bind it
   * and rootView refer to one object.
   */
  @NonNull
  public final RelativeLayout rlContentMain;

  @NonNull
  public final RelativeLayout rlInputMachineNumber;

  @NonNull
  public final RelativeLayout rlMyCyclesBackground;

  @NonNull
  public final RelativeLayout rlRefill;

  @NonNull
  public final RelativeLayout rlScanQrCode;

  @NonNull
  public final RecyclerView rvCycleList;

  @NonNull
  public final ScrollView svRootScrollView;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvBonusBalance;

  @NonNull
  public final TextView tvChangeWalletName;

  @NonNull
  public final TextView tvCreditBalance;

  @NonNull
  public final TextView tvInputMachineNumberName;

  @NonNull
  public final TextView tvMyCyclesTips;

  @NonNull
  public final TextView tvPointsBalance;

  @NonNull
  public final TextView tvScanQrCodeName;

  @NonNull
  public final TextView tvStartMachineTips;

  @NonNull
  public final UnderLineTextview ultvTransStatus;

  @NonNull
  public final View vMyCyclesTipsIcon;

  @NonNull
  public final View vStartMachineTipsIcon;

  @NonNull
  public final View vTopFrame;

  public ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TextView codeTip, @NonNull Group gMyCyclesGroup, @NonNull Group gScanQrCodeGroup,
      @NonNull LinearLayout imgQr, @NonNull ImageView ivAddFunds,
      @NonNull ImageView ivChangeWalletIcon, @NonNull ImageView ivCyclesClickLeft,
      @NonNull ImageView ivCyclesClickRight, @NonNull ImageView ivScanQrCodeIcon,
      @NonNull RelativeLayout llChangeWallet, @NonNull RelativeLayout rlContentMain,
      @NonNull RelativeLayout rlInputMachineNumber, @NonNull RelativeLayout rlMyCyclesBackground,
      @NonNull RelativeLayout rlRefill, @NonNull RelativeLayout rlScanQrCode,
      @NonNull RecyclerView rvCycleList, @NonNull ScrollView svRootScrollView,
      @NonNull TextView tvAddCard, @NonNull TextView tvBonusBalance,
      @NonNull TextView tvChangeWalletName, @NonNull TextView tvCreditBalance,
      @NonNull TextView tvInputMachineNumberName, @NonNull TextView tvMyCyclesTips,
      @NonNull TextView tvPointsBalance, @NonNull TextView tvScanQrCodeName,
      @NonNull TextView tvStartMachineTips, @NonNull UnderLineTextview ultvTransStatus,
      @NonNull View vMyCyclesTipsIcon, @NonNull View vStartMachineTipsIcon,
      @NonNull View vTopFrame) {
    this.rootView = rootView;
    this.balance = balance;
    this.codeTip = codeTip;
    this.gMyCyclesGroup = gMyCyclesGroup;
    this.gScanQrCodeGroup = gScanQrCodeGroup;
    this.imgQr = imgQr;
    this.ivAddFunds = ivAddFunds;
    this.ivChangeWalletIcon = ivChangeWalletIcon;
    this.ivCyclesClickLeft = ivCyclesClickLeft;
    this.ivCyclesClickRight = ivCyclesClickRight;
    this.ivScanQrCodeIcon = ivScanQrCodeIcon;
    this.llChangeWallet = llChangeWallet;
    this.rlContentMain = rlContentMain;
    this.rlInputMachineNumber = rlInputMachineNumber;
    this.rlMyCyclesBackground = rlMyCyclesBackground;
    this.rlRefill = rlRefill;
    this.rlScanQrCode = rlScanQrCode;
    this.rvCycleList = rvCycleList;
    this.svRootScrollView = svRootScrollView;
    this.tvAddCard = tvAddCard;
    this.tvBonusBalance = tvBonusBalance;
    this.tvChangeWalletName = tvChangeWalletName;
    this.tvCreditBalance = tvCreditBalance;
    this.tvInputMachineNumberName = tvInputMachineNumberName;
    this.tvMyCyclesTips = tvMyCyclesTips;
    this.tvPointsBalance = tvPointsBalance;
    this.tvScanQrCodeName = tvScanQrCodeName;
    this.tvStartMachineTips = tvStartMachineTips;
    this.ultvTransStatus = ultvTransStatus;
    this.vMyCyclesTipsIcon = vMyCyclesTipsIcon;
    this.vStartMachineTipsIcon = vStartMachineTipsIcon;
    this.vTopFrame = vTopFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete layout
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent only supplies layout params;
    // attaching is done separately below, so that the layout's own root is what gets bound, not
    // the parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView here fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking a required ID fails here at
    // inflate time rather than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break out of the labeled block it still names the view
    // that was not found, which is what the error message reports.
    int id;
    // Each lookup breaks out of this block on the first null, so later IDs are not searched; for
    // example, if both code_tip and tv_add_card were missing, only code_tip would be reported,
    // because it is checked earlier.
    missingId: {
      id = R.id.balance;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when the
      // ID is not found; the generic result is cast to the variable's type, so a view of another
      // class with this ID fails with ClassCastException instead of reaching the null check.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.code_tip;
      TextView codeTip = ViewBindings.findChildViewById(rootView, id);
      if (codeTip == null) {
        break missingId;
      }

      id = R.id.g_my_cycles_group;
      Group gMyCyclesGroup = ViewBindings.findChildViewById(rootView, id);
      if (gMyCyclesGroup == null) {
        break missingId;
      }

      id = R.id.g_scan_qr_code_group;
      Group gScanQrCodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (gScanQrCodeGroup == null) {
        break missingId;
      }

      id = R.id.img_qr;
      LinearLayout imgQr = ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.iv_add_funds;
      ImageView ivAddFunds = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFunds == null) {
        break missingId;
      }

      id = R.id.iv_change_wallet_icon;
      ImageView ivChangeWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeWalletIcon == null) {
        break missingId;
      }

      id = R.id.iv_cycles_click_left;
      ImageView ivCyclesClickLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCyclesClickLeft == null) {
        break missingId;
      }

      id = R.id.iv_cycles_click_right;
      ImageView ivCyclesClickRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCyclesClickRight == null) {
        break missingId;
      }

      id = R.id.iv_scan_qr_code_icon;
      ImageView ivScanQrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQrCodeIcon == null) {
        break missingId;
      }

      id = R.id.ll_change_wallet;
      RelativeLayout llChangeWallet = ViewBindings.findChildViewById(rootView, id);
      if (llChangeWallet == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast rather than searched for; a root that is not a
      // RelativeLayout makes this cast throw ClassCastException before any later ID is checked.
      RelativeLayout rlContentMain = (RelativeLayout) rootView;

      id = R.id.rl_input_machine_number;
      RelativeLayout rlInputMachineNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlInputMachineNumber == null) {
        break missingId;
      }

      id = R.id.rl_my_cycles_background;
      RelativeLayout rlMyCyclesBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlMyCyclesBackground == null) {
        break missingId;
      }

      id = R.id.rl_refill;
      RelativeLayout rlRefill = ViewBindings.findChildViewById(rootView, id);
      if (rlRefill == null) {
        break missingId;
      }

      id = R.id.rl_scan_qr_code;
      RelativeLayout rlScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlScanQrCode == null) {
        break missingId;
      }

      id = R.id.rv_cycle_list;
      RecyclerView rvCycleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCycleList == null) {
        break missingId;
      }

      id = R.id.sv_root_scroll_view;
      ScrollView svRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svRootScrollView == null) {
        break missingId;
      }

      id = R.id.tv_add_card;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tv_bonus_balance;
      TextView tvBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBalance == null) {
        break missingId;
      }

      id = R.id.tv_change_wallet_name;
      TextView tvChangeWalletName = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWalletName == null) {
        break missingId;
      }

      id = R.id.tv_credit_balance;
      TextView tvCreditBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditBalance == null) {
        break missingId;
      }

      id = R.id.tv_input_machine_number_name;
      TextView tvInputMachineNumberName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputMachineNumberName == null) {
        break missingId;
      }

      id = R.id.tv_my_cycles_tips;
      TextView tvMyCyclesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCyclesTips == null) {
        break missingId;
      }

      id = R.id.tv_points_balance;
      TextView tvPointsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsBalance == null) {
        break missingId;
      }

      id = R.id.tv_scan_qr_code_name;
      TextView tvScanQrCodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrCodeName == null) {
        break missingId;
      }

      id = R.id.tv_start_machine_tips;
      TextView tvStartMachineTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMachineTips == null) {
        break missingId;
      }

      id = R.id.ultv_trans_status;
      UnderLineTextview ultvTransStatus = ViewBindings.findChildViewById(rootView, id);
      if (ultvTransStatus == null) {
        break missingId;
      }

      id = R.id.v_my_cycles_tips_icon;
      View vMyCyclesTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (vMyCyclesTipsIcon == null) {
        break missingId;
      }

      id = R.id.v_start_machine_tips_icon;
      View vStartMachineTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (vStartMachineTipsIcon == null) {
        break missingId;
      }

      id = R.id.v_top_frame;
      View vTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (vTopFrame == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the rootView
      // parameter, which gives rootView and rlContentMain the same object.
      return new ContentMainBinding((RelativeLayout) rootView, balance, codeTip, gMyCyclesGroup,
          gScanQrCodeGroup, imgQr, ivAddFunds, ivChangeWalletIcon, ivCyclesClickLeft,
          ivCyclesClickRight, ivScanQrCodeIcon, llChangeWallet, rlContentMain,
          rlInputMachineNumber, rlMyCyclesBackground, rlRefill, rlScanQrCode, rvCycleList,
          svRootScrollView, tvAddCard, tvBonusBalance, tvChangeWalletName, tvCreditBalance,
          tvInputMachineNumberName, tvMyCyclesTips, tvPointsBalance, tvScanQrCodeName,
          tvStartMachineTips, ultvTransStatus, vMyCyclesTipsIcon, vStartMachineTipsIcon, vTopFrame);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved name, ending in id/balance, for example, if the very first
    // lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
