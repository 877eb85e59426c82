/*
 * Looks up the message TextView and the confirm view of StartMachineTipsDialog's layout, and sends
 * confirm taps to the dialog's onViewClicked through a debouncing listener. unbind reverses that
 * once.
 */
package com.evvolin.torvitro.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class StartMachineTipsDialog_ViewBinding implements Unbinder {
  public StartMachineTipsDialog target;

  public View confirmView;

  @UiThread
  public StartMachineTipsDialog_ViewBinding(final StartMachineTipsDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here with the field name, so the dialog's message
    // field is never left null.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    // Stored only so unbind can remove the listener later.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartMachineTipsDialog target = this.target;
    // A second unbind call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
