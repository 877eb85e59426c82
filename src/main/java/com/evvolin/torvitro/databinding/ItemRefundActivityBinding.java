/*
 * Binds the refund history row, a RelativeLayout root with bank card, date, amount and status
 * TextViews, a refund icon, a tip image and a nested tip RelativeLayout. Each inflate overload
 * inflates the layout and forwards the root to bind. bind finds all seven children in order and
 * either builds the binding with every field filled or throws, naming the first child it could not
 * find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemRefundActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyBankCard;

  @NonNull
  public final TextView historyRefundDate;

  @NonNull
  public final ImageView historyRefundIcon;

  @NonNull
  public final TextView historyRefundMoney;

  @NonNull
  public final TextView historyRefundStatus;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlTip;

  public ItemRefundActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyBankCard, @NonNull TextView historyRefundDate,
      @NonNull ImageView historyRefundIcon, @NonNull TextView historyRefundMoney,
      @NonNull TextView historyRefundStatus, @NonNull ImageView ivTip,
      @NonNull RelativeLayout rlTip) {
    this.rootView = rootView;
    this.historyBankCard = historyBankCard;
    this.historyRefundDate = historyRefundDate;
    this.historyRefundIcon = historyRefundIcon;
    this.historyRefundMoney = historyRefundMoney;
    this.historyRefundStatus = historyRefundStatus;
    this.ivTip = ivTip;
    this.rlTip = rlTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while parent still supplies its
    // layout params. A true attachToParent then adds the root by hand, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_refund_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundActivityBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw. id
    // keeps the value of the lookup that failed.
    missingId: {
      id = R.id.history_bank_card;
      TextView historyBankCard = ViewBindings.findChildViewById(rootView, id);
      if (historyBankCard == null) {
        break missingId;
      }

      id = R.id.history_refund_date;
      TextView historyRefundDate = ViewBindings.findChildViewById(rootView, id);
      if (historyRefundDate == null) {
        break missingId;
      }

      id = R.id.history_refund_icon;
      ImageView historyRefundIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyRefundIcon == null) {
        break missingId;
      }

      id = R.id.history_refund_money;
      TextView historyRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyRefundMoney == null) {
        break missingId;
      }

      id = R.id.history_refund_status;
      TextView historyRefundStatus = ViewBindings.findChildViewById(rootView, id);
      if (historyRefundStatus == null) {
        break missingId;
      }

      // iv_tip and rl_tip are also used by another row layout. The search looks only under
      // rootView, so the same id elsewhere does not interfere.
      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, otherwise this cast throws ClassCastException
      // once all seven children have been found.
      return new ItemRefundActivityBinding((RelativeLayout) rootView, historyBankCard,
          historyRefundDate, historyRefundIcon, historyRefundMoney, historyRefundStatus, ivTip,
          rlTip);
    }
    // getResourceName turns the numeric id into its package-qualified name. If
    // history_refund_status is missing, for example, that name is what ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
