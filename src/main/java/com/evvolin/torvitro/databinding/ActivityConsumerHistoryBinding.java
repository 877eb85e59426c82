/*
 * Inflates or wraps the consumer history layout and binds seven required child views of several
 * widget types, including a SmartRefreshLayout. bind searches for each id in declaration order and
 * stops at the first absent one, reporting its resource name in a NullPointerException. Otherwise
 * all seven views are passed to the constructor, with the root cast to RelativeLayout. Callers
 * then reach every view through the public final fields.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvolin.torvitro.R;

public final class ActivityConsumerHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elUsage;

  @NonNull
  public final TextView historyNotFound;

  @NonNull
  public final ImageView ivUseArrow2;

  @NonNull
  public final LinearLayout llUsageChose2;

  /**
   * Typed as a RelativeLayout container, not a ProgressBar widget, so callers work with it as a
   * layout.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Comes from the SmartRefresh library rather than the platform; its id is swipeRefreshLayout in
   * mixed case, unlike the snake-case ids beside it.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUseType2;

  public ActivityConsumerHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elUsage, @NonNull TextView historyNotFound,
      @NonNull ImageView ivUseArrow2, @NonNull LinearLayout llUsageChose2,
      @NonNull RelativeLayout progressBar, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvUseType2) {
    this.rootView = rootView;
    this.elUsage = elUsage;
    this.historyNotFound = historyNotFound;
    this.ivUseArrow2 = ivUseArrow2;
    this.llUsageChose2 = llUsageChose2;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUseType2 = tvUseType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsumerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; when attachToParent is true the root
   * is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityConsumerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_consumer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsumerHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so when several views are missing only the first is
    // reported; e.g. missing both progress_bar and tv_use_type2 names progress_bar.
    missingId: {
      id = R.id.el_usage;
      ExpandableListView elUsage = ViewBindings.findChildViewById(rootView, id);
      if (elUsage == null) {
        break missingId;
      }

      id = R.id.history_not_found;
      TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNotFound == null) {
        break missingId;
      }

      id = R.id.iv_use_arrow2;
      ImageView ivUseArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUseArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_usage_chose2;
      LinearLayout llUsageChose2 = ViewBindings.findChildViewById(rootView, id);
      if (llUsageChose2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_use_type2;
      TextView tvUseType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUseType2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ActivityConsumerHistoryBinding((RelativeLayout) rootView, elUsage, historyNotFound,
          ivUseArrow2, llUsageChose2, progressBar, swipeRefreshLayout, tvUseType2);
    }
    // The message joins the fixed prefix with the full resource name of the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
