/*
 * Binds the pop_transcaction_detail layout: a RelativeLayout root holding twenty-seven required
 * descendants, namely seven numbered ImageViews, one LinearLayout, three RelativeLayouts and
 * sixteen TextViews. The inflate methods create the hierarchy and pass its root to bind. bind
 * resolves every id one after another and calls the constructor only once all of them are found. A
 * single missing view makes bind throw a NullPointerException that carries that id's resource
 * name. All fields are final and non-null, so code using a returned binding can touch any of them
 * without checks.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class PopTranscactionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * ivIcon through ivIcon7 are matched one to one with iv_icon through iv_icon7 and are looked up
   * in that numeric order.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlLoyalty;

  @NonNull
  public final RelativeLayout rlMachineId;

  @NonNull
  public final RelativeLayout rlMachineName;

  /**
   * Each TextView field matches the snake_case id of the same name, for example tvAccountBalance
   * with tv_account_balance.
   */
  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvBonusBalance;

  @NonNull
  public final TextView tvCycleCost;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMachineId;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvPopTitle;

  @NonNull
  public final TextView tvRequestRefund;

  @NonNull
  public final TextView tvTime;

  /**
   * tvTitle through tvTitle7 match tv_title through tv_title7 and are resolved last, after the
   * other TextViews.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  @NonNull
  public final TextView tvTitle7;

  /**
   * Takes views that have already been looked up and only stores them. Arguments are positional
   * and many share a type, so swapping two TextView arguments compiles without error and binds the
   * wrong views.
   */
  public PopTranscactionDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull ImageView ivIcon5, @NonNull ImageView ivIcon6, @NonNull ImageView ivIcon7,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlLoyalty,
      @NonNull RelativeLayout rlMachineId, @NonNull RelativeLayout rlMachineName,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvBonusBalance,
      @NonNull TextView tvCycleCost, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvMachineId, @NonNull TextView tvMachineName,
      @NonNull TextView tvPopTitle, @NonNull TextView tvRequestRefund, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTitle4, @NonNull TextView tvTitle5, @NonNull TextView tvTitle6,
      @NonNull TextView tvTitle7) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.llTop = llTop;
    this.rlLoyalty = rlLoyalty;
    this.rlMachineId = rlMachineId;
    this.rlMachineName = rlMachineName;
    this.tvAccountBalance = tvAccountBalance;
    this.tvBonusBalance = tvBonusBalance;
    this.tvCycleCost = tvCycleCost;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMachineId = tvMachineId;
    this.tvMachineName = tvMachineName;
    this.tvPopTitle = tvPopTitle;
    this.tvRequestRefund = tvRequestRefund;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
    this.tvTitle7 = tvTitle7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTranscactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTranscactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false even when attaching, because inflate with true
    // would return parent, not the layout root bind needs. Passing parent still gives the root
    // matching layout params.
    View root = inflater.inflate(R.layout.pop_transcaction_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTranscactionDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // The twenty-seven lookups run in the order of the fields. The first failing lookup decides
      // which id is reported, even if later ids are missing too.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon4;
      ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_icon5;
      ImageView ivIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon5 == null) {
        break missingId;
      }

      id = R.id.iv_icon6;
      ImageView ivIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon6 == null) {
        break missingId;
      }

      id = R.id.iv_icon7;
      ImageView ivIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon7 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // This lookup and the three RelativeLayout lookups after it are typed to their layout class.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_loyalty;
      RelativeLayout rlLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (rlLoyalty == null) {
        break missingId;
      }

      id = R.id.rl_machine_id;
      RelativeLayout rlMachineId = ViewBindings.findChildViewById(rootView, id);
      if (rlMachineId == null) {
        break missingId;
      }

      id = R.id.rl_machine_name;
      RelativeLayout rlMachineName = ViewBindings.findChildViewById(rootView, id);
      if (rlMachineName == null) {
        break missingId;
      }

      // From here on, each lookup expects a TextView.
      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_bonus_balance;
      TextView tvBonusBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusBalance == null) {
        break missingId;
      }

      id = R.id.tv_cycle_cost;
      TextView tvCycleCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleCost == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_points;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tv_machine_id;
      TextView tvMachineId = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineId == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_refund;
      TextView tvRequestRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestRefund == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // For example, if both tv_title and tv_title5 are absent, the break happens here with id set
      // to R.id.tv_title, so only tv_title is reported.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tv_title6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      id = R.id.tv_title7;
      TextView tvTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle7 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new PopTranscactionDetailBinding((RelativeLayout) rootView, ivIcon, ivIcon2, ivIcon3,
          ivIcon4, ivIcon5, ivIcon6, ivIcon7, llTop, rlLoyalty, rlMachineId, rlMachineName,
          tvAccountBalance, tvBonusBalance, tvCycleCost, tvLoyaltyPoints, tvMachineId,
          tvMachineName, tvPopTitle, tvRequestRefund, tvTime, tvTitle, tvTitle2, tvTitle3, tvTitle4,
          tvTitle5, tvTitle6, tvTitle7);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
