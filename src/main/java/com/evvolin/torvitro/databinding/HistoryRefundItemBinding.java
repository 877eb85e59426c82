/*
 * Inflates or wraps the history_refund_item layout and holds its RelativeLayout root and four
 * TextViews. Callers create it through inflate or attach it to an existing tree with bind. bind
 * resolves the four ids in order and builds the binding only if every view is found; otherwise it
 * throws an exception naming the first missing resource.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class HistoryRefundItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyBankCard;

  @NonNull
  public final TextView historyRefundDate;

  @NonNull
  public final TextView historyRefundMoney;

  @NonNull
  public final TextView historyRefundStatus;

  /**
   * Stores the four TextViews in the field order used by bind's lookups, without validating them.
   */
  public HistoryRefundItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyBankCard, @NonNull TextView historyRefundDate,
      @NonNull TextView historyRefundMoney, @NonNull TextView historyRefundStatus) {
    this.rootView = rootView;
    this.historyBankCard = historyBankCard;
    this.historyRefundDate = historyRefundDate;
    this.historyRefundMoney = historyRefundMoney;
    this.historyRefundStatus = historyRefundStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. A null parent is
    // allowed here but not when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.history_refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRefundItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order bank card, date, money, status. If date and status are both
    // missing, only history_refund_date is named.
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

      // The root must be a RelativeLayout for this cast to succeed. Otherwise ClassCastException
      // is thrown even though all four children were found.
      return new HistoryRefundItemBinding((RelativeLayout) rootView, historyBankCard,
          historyRefundDate, historyRefundMoney, historyRefundStatus);
    }
    // Converts the failed id into its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
