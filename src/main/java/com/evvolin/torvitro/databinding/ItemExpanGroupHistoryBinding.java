/*
 * Binds the item_expan_group_history layout, whose root is a LinearLayout, to seven typed child
 * references. inflate builds the tree from the resource and calls bind. bind looks up
 * iv_item_up_down, line_item_group_top and five TextViews, in that order. The first id that yields
 * null is named in a NullPointerException, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

/**
 * Group内容
 */
@SuppressWarnings("all")
public final class ItemExpanGroupHistoryBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it receives to LinearLayout, so the layout root
   * must keep that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Child fields are set only through the constructor, and bind never calls it when any lookup has
   * returned null.
   */
  @NonNull
  public final ImageView ivItemUpDown;

  @NonNull
  public final LinearLayout lineItemGroupTop;

  @NonNull
  public final TextView tvItemGroupBalance;

  @NonNull
  public final TextView tvItemGroupBonus;

  @NonNull
  public final TextView tvItemGroupDate;

  @NonNull
  public final TextView tvItemGroupPoints;

  @NonNull
  public final TextView tvItemGroupTransaction;

  public ItemExpanGroupHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemUpDown, @NonNull LinearLayout lineItemGroupTop,
      @NonNull TextView tvItemGroupBalance, @NonNull TextView tvItemGroupBonus,
      @NonNull TextView tvItemGroupDate, @NonNull TextView tvItemGroupPoints,
      @NonNull TextView tvItemGroupTransaction) {
    this.rootView = rootView;
    this.ivItemUpDown = ivItemUpDown;
    this.lineItemGroupTop = lineItemGroupTop;
    this.tvItemGroupBalance = tvItemGroupBalance;
    this.tvItemGroupBonus = tvItemGroupBonus;
    this.tvItemGroupDate = tvItemGroupDate;
    this.tvItemGroupPoints = tvItemGroupPoints;
    this.tvItemGroupTransaction = tvItemGroupTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpanGroupHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpanGroupHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the LayoutParams; the view is added below only when asked, and a
    // null parent at that point causes a NullPointerException.
    View root = inflater.inflate(R.layout.item_expan_group_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpanGroupHistoryBinding bind(@NonNull View rootView) {
    int id;
    // On a break the block exits with id still holding the id that failed, and the code after the
    // block uses it for the message.
    missingId: {
      id = R.id.iv_item_up_down;
      ImageView ivItemUpDown = ViewBindings.findChildViewById(rootView, id);
      if (ivItemUpDown == null) {
        break missingId;
      }

      id = R.id.line_item_group_top;
      LinearLayout lineItemGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (lineItemGroupTop == null) {
        break missingId;
      }

      id = R.id.tv_item_group_balance;
      TextView tvItemGroupBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupBalance == null) {
        break missingId;
      }

      id = R.id.tv_item_group_bonus;
      TextView tvItemGroupBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupBonus == null) {
        break missingId;
      }

      id = R.id.tv_item_group_date;
      TextView tvItemGroupDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupDate == null) {
        break missingId;
      }

      id = R.id.tv_item_group_points;
      TextView tvItemGroupPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupPoints == null) {
        break missingId;
      }

      id = R.id.tv_item_group_transaction;
      TextView tvItemGroupTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGroupTransaction == null) {
        break missingId;
      }

      // All seven lookups succeeded. The argument order must match the constructor's parameter
      // order: five of them share the TextView type, so a swap would still compile.
      return new ItemExpanGroupHistoryBinding((LinearLayout) rootView, ivItemUpDown,
          lineItemGroupTop, tvItemGroupBalance, tvItemGroupBonus, tvItemGroupDate, tvItemGroupPoints,
          tvItemGroupTransaction);
    }
    // getResourceName gives a readable name for the failing id, for example one ending in
    // id/tv_item_group_date when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
