/*
 * Turns the activity_new_history layout into a binding that holds its seven required views in
 * typed final fields. inflate creates the tree and hands it to bind, which checks each id in
 * declaration order. A missing view stops the search and raises a NullPointerException naming that
 * id. A complete tree is wrapped with its root cast to RelativeLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityNewHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyNotFound;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final LinearLayout llChose2;

  /**
   * Held as a RelativeLayout, not a ProgressBar. The generic lookup in bind casts on assignment,
   * so a view of another type under progress_bar would throw ClassCastException there.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recycleViewHis;

  /**
   * This field is a SmartRefreshLayout, not the androidx SwipeRefreshLayout, despite its name.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvUserName2;

  public ActivityNewHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyNotFound, @NonNull ImageView ivArrow2,
      @NonNull LinearLayout llChose2, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recycleViewHis, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.historyNotFound = historyNotFound;
    this.ivArrow2 = ivArrow2;
    this.llChose2 = llChose2;
    this.progressBar = progressBar;
    this.recycleViewHis = recycleViewHis;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no layout parameters from a container. Use the
   * three-argument overload when the parent is known.
   */
  @NonNull
  public static ActivityNewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_history, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. A null parent combined with attachToParent true fails
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: history_not_found is found, then id becomes iv_arrow2 and its lookup returns
    // null. The break skips the remaining five ids, and the exception below names iv_arrow2.
    missingId: {
      id = R.id.history_not_found;
      TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
      if (historyNotFound == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ll_chose2;
      LinearLayout llChose2 = ViewBindings.findChildViewById(rootView, id);
      if (llChose2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleView_his;
      RecyclerView recycleViewHis = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHis == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_userName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned non-null views, so every @NonNull field is
      // filled.
      return new ActivityNewHistoryBinding((RelativeLayout) rootView, historyNotFound, ivArrow2,
          llChose2, progressBar, recycleViewHis, swipeRefreshLayout, tvUserName2);
    }
    // If id has no resource entry, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
