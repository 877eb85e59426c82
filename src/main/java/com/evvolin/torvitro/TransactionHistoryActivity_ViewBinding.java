/*
 * Wires TransactionHistoryActivity's view fields and menu-icon click by looking up each view by id
 * under a root view, and undoes that wiring on unbind. The one-argument constructor uses the
 * window's decor view as the root. unbind may run once; a second call throws
 * IllegalStateException.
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

public class TransactionHistoryActivity_ViewBinding implements Unbinder {
  public TransactionHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  public View menuIconView;

  @UiThread
  public TransactionHistoryActivity_ViewBinding(TransactionHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionHistoryActivity_ViewBinding(final TransactionHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.history_listview_container, "field 'listContainer'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'list'", RecyclerView.class);
    target.historyNotFound = Utils.findRequiredViewAsType(source, R.id.history_not_found, "field 'historyNotFound'", TextView.class);
    target.mRlRootFrame = Utils.findRequiredViewAsType(source, R.id.rl_root_frame, "field 'mRlRootFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
    menuIconView = view;
    // The debouncing listener drops rapid repeat taps before calling onClickMenuBtn.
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
    TransactionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call hits the throw above.
    this.target = null;

    target.listContainer = null;
    target.list = null;
    target.historyNotFound = null;
    target.mRlRootFrame = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
