/*
 * Binds CycleStatusActivity's two view fields to views found by id under a root view, which
 * defaults to the window's decor view. unbind clears the fields again. findRequiredViewAsType
 * fails when a view is missing or has the wrong type.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CycleStatusActivity_ViewBinding implements Unbinder {
  public CycleStatusActivity target;

  @UiThread
  public CycleStatusActivity_ViewBinding(CycleStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CycleStatusActivity_ViewBinding(CycleStatusActivity target, View source) {
    this.target = target;

    target.elvCycleStatus = Utils.findRequiredViewAsType(source, R.id.elv_cycleStatus, "field 'elvCycleStatus'", ExpandableListView.class);
    target.cycleNotFound = Utils.findRequiredViewAsType(source, R.id.cycle_not_found, "field 'cycleNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CycleStatusActivity target = this.target;
    // unbind may run only once. The target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvCycleStatus = null;
    target.cycleNotFound = null;
  }
}
