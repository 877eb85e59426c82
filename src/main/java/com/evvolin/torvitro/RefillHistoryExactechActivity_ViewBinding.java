/*
 * Connects RefillHistoryExactechActivity to its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields and wires the menu icon to onClickMenuBtn. unbind
 * clears those fields and the click listener and may run once only.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefillHistoryExactechActivity_ViewBinding implements Unbinder {
  public RefillHistoryExactechActivity target;

  public View menuIconView;

  @UiThread
  public RefillHistoryExactechActivity_ViewBinding(RefillHistoryExactechActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefillHistoryExactechActivity_ViewBinding(final RefillHistoryExactechActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and its
    // message names the field.
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.history_listview_container, "field 'listContainer'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.history_listview, "field 'list'", ListView.class);
    target.historyNotFound = Utils.findRequiredViewAsType(source, R.id.history_not_found, "field 'historyNotFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
    menuIconView = view;
    // The debouncing listener drops repeated clicks that arrive close together, so onClickMenuBtn
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefillHistoryExactechActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listContainer = null;
    target.list = null;
    target.historyNotFound = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
