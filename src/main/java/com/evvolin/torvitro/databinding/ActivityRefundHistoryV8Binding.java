/*
 * Wraps the refund-history layout so callers get typed references to its RecyclerView, its
 * pull-to-refresh container, the empty-list TextView, a bottom LinearLayout, the title TextView
 * and the root RelativeLayout. Either inflate method builds the tree from
 * R.layout.activity_refund_history_v8 and passes it to bind. bind resolves every child once, so
 * callers read these final fields instead of searching the tree again.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvolin.torvitro.R;

public final class ActivityRefundHistoryV8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyListview;

  @NonNull
  public final SmartRefreshLayout historyListviewContainer;

  @NonNull
  public final TextView historyNotFound;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rlRootFrame;

  @NonNull
  public final TextView tvTopTitle;

  public ActivityRefundHistoryV8Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyListview,
      @NonNull SmartRefreshLayout historyListviewContainer, @NonNull TextView historyNotFound,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlRootFrame,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.historyListview = historyListview;
    this.historyListviewContainer = historyListviewContainer;
    this.historyNotFound = historyNotFound;
    this.llBottom = llBottom;
    this.rlRootFrame = rlRootFrame;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundHistoryV8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundHistoryV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add, if asked for, happens next, so a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_refund_history_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundHistoryV8Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the null test, so a break leaves id holding the first
    // id not found. The lookups stop at that first miss.
    missingId: {
      id = R.id.history_listview;
      RecyclerView historyListview = ViewBindings.findChildViewById(rootView, id);
      if (historyListview == null) {
        break missingId;
      }

      id = R.id.history_listview_container;
      SmartRefreshLayout historyListviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyListviewContainer == null) {
        break missingId;
      }

      id = R.id.history_not_found;
      TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNotFound == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      // No lookup happens here. A root that is not a RelativeLayout throws ClassCastException at
      // this cast.
      RelativeLayout rlRootFrame = (RelativeLayout) rootView;

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ActivityRefundHistoryV8Binding((RelativeLayout) rootView, historyListview,
          historyListviewContainer, historyNotFound, llBottom, rlRootFrame, tvTopTitle);
    }
    // getResourceName turns the failed int id into its package-qualified resource name, which goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
