/*
 * Binds the announcements_history_list_v8 layout: a RelativeLayout root holding a RecyclerView for
 * the list, a text view for the empty case and a SmartRefreshLayout. inflate builds the tree and
 * passes it to bind. bind finds each child in order and throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.evvolin.torvitro.R;

public final class AnnouncementsHistoryListV8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView historyListview;

  @NonNull
  public final TextView historyNotFound;

  /**
   * Typed as SmartRefreshLayout, so the view under refresh_layout must be that class or a
   * subclass; any other type fails with ClassCastException in bind instead of the missing-view
   * error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public AnnouncementsHistoryListV8Binding(@NonNull RelativeLayout rootView, @NonNull RecyclerView historyListview, @NonNull TextView historyNotFound, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.historyListview = historyListview;
    this.historyNotFound = historyNotFound;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementsHistoryListV8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementsHistoryListV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout params match that parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.announcements_history_list_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementsHistoryListV8Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.history_listview;
      RecyclerView historyListview = ViewBindings.findChildViewById(rootView, id);
      if (historyListview == null) {
        break missingId;
      }

      id = R.id.history_not_found;
      TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNotFound == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's root must be one.
      return new AnnouncementsHistoryListV8Binding((RelativeLayout) rootView, historyListview, historyNotFound, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
