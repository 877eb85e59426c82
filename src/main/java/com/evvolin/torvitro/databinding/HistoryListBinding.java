/*
 * Inflates or wraps the history_list layout: a RelativeLayout root containing a RecyclerView, a
 * SwipeRefreshLayout and a TextView. The root is exposed twice, as rootView and as rlRootFrame.
 * bind looks up the three children by id and throws, naming the missing id, if any is absent. The
 * inflate overloads create the tree and delegate to bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyListview;

  @NonNull
  public final SwipeRefreshLayout historyListviewContainer;

  @NonNull
  public final TextView historyNotFound;

  /**
   * Refers to the same object as rootView, because bind takes both from the root view.
   */
  @NonNull
  public final RelativeLayout rlRootFrame;

  /**
   * Accepts rootView and rlRootFrame as separate arguments, but bind always passes the same view
   * for both.
   */
  public HistoryListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView historyListview,
      @NonNull SwipeRefreshLayout historyListviewContainer, @NonNull TextView historyNotFound,
      @NonNull RelativeLayout rlRootFrame) {
    this.rootView = rootView;
    this.historyListview = historyListview;
    this.historyListviewContainer = historyListviewContainer;
    this.historyNotFound = historyNotFound;
    this.rlRootFrame = rlRootFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done separately below, so bind
    // always receives the new root.
    View root = inflater.inflate(R.layout.history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only three lookups can fail: history_listview, history_listview_container and
    // history_not_found, checked in that order. The first null breaks out with its id.
    missingId: {
      id = R.id.history_listview;
      RecyclerView historyListview = ViewBindings.findChildViewById(rootView, id);
      if (historyListview == null) {
        break missingId;
      }

      id = R.id.history_listview_container;
      SwipeRefreshLayout historyListviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (historyListviewContainer == null) {
        break missingId;
      }

      id = R.id.history_not_found;
      TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNotFound == null) {
        break missingId;
      }

      // rlRootFrame needs no lookup, because it is the root itself. It can therefore never be
      // reported as missing; a root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout rlRootFrame = (RelativeLayout) rootView;

      return new HistoryListBinding((RelativeLayout) rootView, historyListview,
          historyListviewContainer, historyNotFound, rlRootFrame);
    }
    // Runs only after a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
