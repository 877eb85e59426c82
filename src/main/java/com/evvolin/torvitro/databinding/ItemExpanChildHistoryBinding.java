/*
 * Holds direct references to the views of the item_expan_child_history layout, so callers can fill
 * them without repeated lookups. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id in a fixed order and
 * hands them all to the constructor. If any lookup returns null, bind stops at that id and throws,
 * so an instance exists only when all eighteen child views were found. The root must be a
 * RelativeLayout, because bind casts it to that type.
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

/**
 * Child内容
 */
@SuppressWarnings("all")
public final class ItemExpanChildHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same view that was passed to bind,
   * cast to RelativeLayout there.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Every child field is non-null once an instance exists, because bind throws instead of calling
   * the constructor when any lookup fails.
   */
  @NonNull
  public final ImageView imgItemChildQrcode;

  @NonNull
  public final LinearLayout itemLineBalance;

  @NonNull
  public final LinearLayout itemLineBonus;

  @NonNull
  public final LinearLayout itemLineCycle;

  @NonNull
  public final LinearLayout itemLinePoints;

  /**
   * 时间
   */
  @NonNull
  public final RelativeLayout itemRelTime;

  /**
   * TextViews come in pairs: each name without the Left suffix has a matching Left view, and both
   * members of a pair are looked up and stored separately.
   */
  @NonNull
  public final TextView tvItemChildAccountbalance;

  @NonNull
  public final TextView tvItemChildAccountbalanceLeft;

  @NonNull
  public final TextView tvItemChildBonusbalance;

  @NonNull
  public final TextView tvItemChildBonusbalanceLeft;

  @NonNull
  public final TextView tvItemChildLoyaltypoints;

  @NonNull
  public final TextView tvItemChildLoyaltypointsLeft;

  @NonNull
  public final TextView tvItemChildMachinecycle;

  @NonNull
  public final TextView tvItemChildMachinecycleLeft;

  @NonNull
  public final TextView tvItemChildMachineid;

  @NonNull
  public final TextView tvItemChildMachineidLeft;

  @NonNull
  public final TextView tvItemChildMachinetime;

  @NonNull
  public final TextView tvItemChildMachinetimeLeft;

  /**
   * Stores the given views without any lookup or check, so code that calls it directly instead of
   * bind must itself supply views from the same layout.
   */
  public ItemExpanChildHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemChildQrcode, @NonNull LinearLayout itemLineBalance,
      @NonNull LinearLayout itemLineBonus, @NonNull LinearLayout itemLineCycle,
      @NonNull LinearLayout itemLinePoints, @NonNull RelativeLayout itemRelTime,
      @NonNull TextView tvItemChildAccountbalance,
      @NonNull TextView tvItemChildAccountbalanceLeft,
      @NonNull TextView tvItemChildBonusbalance, @NonNull TextView tvItemChildBonusbalanceLeft,
      @NonNull TextView tvItemChildLoyaltypoints, @NonNull TextView tvItemChildLoyaltypointsLeft,
      @NonNull TextView tvItemChildMachinecycle, @NonNull TextView tvItemChildMachinecycleLeft,
      @NonNull TextView tvItemChildMachineid, @NonNull TextView tvItemChildMachineidLeft,
      @NonNull TextView tvItemChildMachinetime, @NonNull TextView tvItemChildMachinetimeLeft) {
    this.rootView = rootView;
    this.imgItemChildQrcode = imgItemChildQrcode;
    this.itemLineBalance = itemLineBalance;
    this.itemLineBonus = itemLineBonus;
    this.itemLineCycle = itemLineCycle;
    this.itemLinePoints = itemLinePoints;
    this.itemRelTime = itemRelTime;
    this.tvItemChildAccountbalance = tvItemChildAccountbalance;
    this.tvItemChildAccountbalanceLeft = tvItemChildAccountbalanceLeft;
    this.tvItemChildBonusbalance = tvItemChildBonusbalance;
    this.tvItemChildBonusbalanceLeft = tvItemChildBonusbalanceLeft;
    this.tvItemChildLoyaltypoints = tvItemChildLoyaltypoints;
    this.tvItemChildLoyaltypointsLeft = tvItemChildLoyaltypointsLeft;
    this.tvItemChildMachinecycle = tvItemChildMachinecycle;
    this.tvItemChildMachinecycleLeft = tvItemChildMachinecycleLeft;
    this.tvItemChildMachineid = tvItemChildMachineid;
    this.tvItemChildMachineidLeft = tvItemChildMachineidLeft;
    this.tvItemChildMachinetime = tvItemChildMachinetime;
    this.tvItemChildMachinetimeLeft = tvItemChildMachinetimeLeft;
  }

  /**
   * Returns the root stored at construction, typed as RelativeLayout rather than View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpanChildHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's XML layout parameters, so the
    // returned view has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpanChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams that suit that
    // parent, and it makes inflate return the new root rather than the parent.
    View root = inflater.inflate(R.layout.item_expan_child_history, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws even though the root may already
    // have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemExpanChildHistoryBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last assigned value survives a break
    // and identifies the view that was not found.
    int id;
    // Each step sets id before the lookup and breaks out of the block on null. The lookups run in
    // a fixed order, so only the first missing view is reported. For example, if
    // img_item_child_qrcode exists but item_line_balance does not, id holds R.id.item_line_balance
    // at the break.
    missingId: {
      id = R.id.img_item_child_qrcode;
      ImageView imgItemChildQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgItemChildQrcode == null) {
        break missingId;
      }

      id = R.id.item_line_balance;
      LinearLayout itemLineBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemLineBalance == null) {
        break missingId;
      }

      id = R.id.item_line_bonus;
      LinearLayout itemLineBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemLineBonus == null) {
        break missingId;
      }

      id = R.id.item_line_cycle;
      LinearLayout itemLineCycle = ViewBindings.findChildViewById(rootView, id);
      if (itemLineCycle == null) {
        break missingId;
      }

      id = R.id.item_line_points;
      LinearLayout itemLinePoints = ViewBindings.findChildViewById(rootView, id);
      if (itemLinePoints == null) {
        break missingId;
      }

      id = R.id.item_rel_time;
      RelativeLayout itemRelTime = ViewBindings.findChildViewById(rootView, id);
      if (itemRelTime == null) {
        break missingId;
      }

      id = R.id.tv_item_child_accountbalance;
      // A value TextView and its Left partner are checked one after the other, so a missing member
      // of either pair stops binding.
      TextView tvItemChildAccountbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildAccountbalance == null) {
        break missingId;
      }

      id = R.id.tv_item_child_accountbalance_left;
      TextView tvItemChildAccountbalanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildAccountbalanceLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_child_bonusbalance;
      TextView tvItemChildBonusbalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildBonusbalance == null) {
        break missingId;
      }

      id = R.id.tv_item_child_bonusbalance_left;
      TextView tvItemChildBonusbalanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildBonusbalanceLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_child_loyaltypoints;
      TextView tvItemChildLoyaltypoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildLoyaltypoints == null) {
        break missingId;
      }

      id = R.id.tv_item_child_loyaltypoints_left;
      TextView tvItemChildLoyaltypointsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildLoyaltypointsLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machinecycle;
      TextView tvItemChildMachinecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachinecycle == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machinecycle_left;
      TextView tvItemChildMachinecycleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachinecycleLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machineid;
      TextView tvItemChildMachineid = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachineid == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machineid_left;
      TextView tvItemChildMachineidLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachineidLeft == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machinetime;
      TextView tvItemChildMachinetime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachinetime == null) {
        break missingId;
      }

      id = R.id.tv_item_child_machinetime_left;
      TextView tvItemChildMachinetimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildMachinetimeLeft == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; casting rootView to RelativeLayout
      // throws ClassCastException if the layout root has another type.
      return new ItemExpanChildHistoryBinding((RelativeLayout) rootView, imgItemChildQrcode,
          itemLineBalance, itemLineBonus, itemLineCycle, itemLinePoints, itemRelTime,
          tvItemChildAccountbalance, tvItemChildAccountbalanceLeft, tvItemChildBonusbalance,
          tvItemChildBonusbalanceLeft, tvItemChildLoyaltypoints, tvItemChildLoyaltypointsLeft,
          tvItemChildMachinecycle, tvItemChildMachinecycleLeft, tvItemChildMachineid,
          tvItemChildMachineidLeft, tvItemChildMachinetime, tvItemChildMachinetimeLeft);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/item_line_balance.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
