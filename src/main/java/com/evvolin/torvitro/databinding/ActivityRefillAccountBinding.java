/*
 * Binds the activity_refill_account layout: a RecyclerView inside a SwipeRefreshLayout, a
 * not-found text, a top text and the root frame. inflate creates the tree and passes it to bind.
 * bind finds four children by id, stopping at the first absent one, and uses the root itself for
 * the frame. The root must be a RelativeLayout.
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

public final class ActivityRefillAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyListview;

  @NonNull
  public final SwipeRefreshLayout historyListviewContainer;

  @NonNull
  public final TextView historyNotFound;

  /**
   * bind passes the root for both this field and rootView, so the two refer to the same instance.
   */
  @NonNull
  public final RelativeLayout rlRootFrame;

  @NonNull
  public final TextView tvTopTransaction;

  public ActivityRefillAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView historyListview,
      @NonNull SwipeRefreshLayout historyListviewContainer, @NonNull TextView historyNotFound,
      @NonNull RelativeLayout rlRootFrame, @NonNull TextView tvTopTransaction) {
    this.rootView = rootView;
    this.historyListview = historyListview;
    this.historyListviewContainer = historyListviewContainer;
    this.historyNotFound = historyNotFound;
    this.rlRootFrame = rlRootFrame;
    this.tvTopTransaction = tvTopTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, not by the inflater. When attachToParent is
   * true, parent must be non-null.
   */
  @NonNull
  public static ActivityRefillAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refill_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root frame is not searched by id because findChildViewById looks only among the root's
   * descendants. It would return null for the root's own id and make bind throw.
   */
  @NonNull
  public static ActivityRefillAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so after a break it holds the view that was missing.
      // Lookups after that one are skipped.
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

      // The root view itself is the rl_root_frame layout.
      RelativeLayout rlRootFrame = (RelativeLayout) rootView;

      id = R.id.tv_top_transaction;
      TextView tvTopTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTransaction == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rlRootFrame. Both casts need the
      // inflated root to be a RelativeLayout.
      return new ActivityRefillAccountBinding((RelativeLayout) rootView, historyListview,
          historyListviewContainer, historyNotFound, rlRootFrame, tvTopTransaction);
    }
    // The message ends in the resource's type/entry name, for example id/tv_top_transaction if
    // that text was the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
