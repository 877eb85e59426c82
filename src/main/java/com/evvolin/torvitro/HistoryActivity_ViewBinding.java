/*
 * Binds HistoryActivity's four TextView fields by id from a view tree and clears them in unbind. A
 * missing view is reported with the field's name.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.transactionHistory = Utils.findRequiredViewAsType(source, R.id.history_type_trans, "field 'transactionHistory'", TextView.class);
    target.usageHistory = Utils.findRequiredViewAsType(source, R.id.history_type_usage, "field 'usageHistory'", TextView.class);
    target.refundHistory = Utils.findRequiredViewAsType(source, R.id.history_type_refund, "field 'refundHistory'", TextView.class);
    target.history_type_consumer = Utils.findRequiredViewAsType(source, R.id.history_type_consumer, "field 'history_type_consumer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // unbind works once: target is cleared here, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.transactionHistory = null;
    target.usageHistory = null;
    target.refundHistory = null;
    target.history_type_consumer = null;
  }
}
