/*
 * Inflates or wraps the history_trasaction_item layout, keeping its RelativeLayout root and three
 * TextViews as final fields. inflate produces the tree and calls bind. bind looks up each child by
 * id and either returns a complete binding or throws a NullPointerException naming the first id
 * not found.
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

public final class HistoryTrasactionItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyCard;

  @NonNull
  public final TextView historyMoney;

  @NonNull
  public final TextView historyTrasactionDate;

  /**
   * No checks are made here. bind is the method that guarantees all three views are non-null
   * before calling.
   */
  public HistoryTrasactionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyCard, @NonNull TextView historyMoney,
      @NonNull TextView historyTrasactionDate) {
    this.rootView = rootView;
    this.historyCard = historyCard;
    this.historyMoney = historyMoney;
    this.historyTrasactionDate = historyTrasactionDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTrasactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and uses only its own XML
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryTrasactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so bind always gets the new root. attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.history_trasaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryTrasactionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // history_card is checked first, then history_money, then history_trasaction_date. Whichever
    // fails first ends the block, and its id is left in id.
    missingId: {
      id = R.id.history_card;
      TextView historyCard = ViewBindings.findChildViewById(rootView, id);
      if (historyCard == null) {
        break missingId;
      }

      id = R.id.history_money;
      TextView historyMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyMoney == null) {
        break missingId;
      }

      id = R.id.history_trasaction_date;
      TextView historyTrasactionDate = ViewBindings.findChildViewById(rootView, id);
      if (historyTrasactionDate == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root. Any other root type raises ClassCastException at
      // this point.
      return new HistoryTrasactionItemBinding((RelativeLayout) rootView, historyCard, historyMoney,
          historyTrasactionDate);
    }
    // Reached only through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
