/*
 * Wires MyServiceRequest1Fragment's machine_info image and other text view to its fields, and
 * sends clicks on both to the fragment's single onViewClicked(View), which receives the clicked
 * view. The constructor must run on the UI thread once the layout is inflated. unbind clears every
 * field and listener, and a second call throws.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class MyServiceRequest1Fragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  public MyServiceRequest1Fragment target;

  public View machineInfoView;

  public View otherView;

  @UiThread
  public MyServiceRequest1Fragment_ViewBinding(final MyServiceRequest1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout missing either view fails
    // at bind time instead of at click time.
    view = Utils.findRequiredView(source, R.id.machine_info, "field 'machineInfo' and method 'onViewClicked'");
    target.machineInfo = Utils.castView(view, R.id.machine_info, "field 'machineInfo'", ImageView.class);
    // Kept so unbind can detach the listener without looking the view up again.
    machineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other, "field 'other' and method 'onViewClicked'");
    target.other = Utils.castView(view, R.id.other, "field 'other'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceRequest1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.machineInfo = null;
    target.other = null;

    machineInfoView.setOnClickListener(null);
    machineInfoView = null;
    otherView.setOnClickListener(null);
    otherView = null;
  }
}
