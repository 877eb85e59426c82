/*
 * Inflates or wraps the history_usage_item layout, exposing its RelativeLayout root and two
 * TextViews. The inflate overloads build the view tree and pass it to bind. bind resolves both
 * children by id and throws, naming the missing one, if either is absent.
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

public final class HistoryUsageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyUsageDate;

  @NonNull
  public final TextView historyUsageMoney;

  /**
   * Stores both TextViews as given. bind supplies them only after confirming they exist.
   */
  public HistoryUsageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyUsageDate, @NonNull TextView historyUsageMoney) {
    this.rootView = rootView;
    this.historyUsageDate = historyUsageDate;
    this.historyUsageMoney = historyUsageMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryUsageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryUsageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the inflated root. A true flag is handled
    // by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.history_usage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryUsageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // history_usage_date is checked before history_usage_money. If both are missing, only
    // history_usage_date appears in the message.
    missingId: {
      id = R.id.history_usage_date;
      TextView historyUsageDate = ViewBindings.findChildViewById(rootView, id);
      if (historyUsageDate == null) {
        break missingId;
      }

      id = R.id.history_usage_money;
      TextView historyUsageMoney = ViewBindings.findChildViewById(rootView, id);
      if (historyUsageMoney == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new HistoryUsageItemBinding((RelativeLayout) rootView, historyUsageDate,
          historyUsageMoney);
    }
    // id still holds the lookup that returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
