/*
 * Connects RefundHistoryActivity's @BindView fields and its menu-icon click to views in the
 * layout, and clears them again on unbind. The constructor resolves each id, failing if a view is
 * absent or of the wrong type, then routes menu-icon clicks to onClickMenuBtn.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundHistoryActivity_ViewBinding implements Unbinder {
  public RefundHistoryActivity target;

  public View menuIconView;

  @UiThread
  public RefundHistoryActivity_ViewBinding(RefundHistoryActivity target) {
    // With no root given, lookups start from the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundHistoryActivity_ViewBinding(final RefundHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.history_listview_container, "field 'listContainer'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'list'", RecyclerView.class);
    target.historyNotFound = Utils.findRequiredViewAsType(source, R.id.history_not_found, "field 'historyNotFound'", TextView.class);
    target.mRlRootFrame = Utils.findRequiredViewAsType(source, R.id.rl_root_frame, "field 'mRlRootFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
    menuIconView = view;
    // The debouncing listener drops taps that arrive in quick succession, so onBackAction is not
    // started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundHistoryActivity target = this.target;
    // A second unbind throws instead of clearing twice. The target reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContainer = null;
    target.list = null;
    target.historyNotFound = null;
    target.mRlRootFrame = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
