/*
 * Connects MyServiceRequest5Fragment's fields to the views of its inflated layout and routes taps
 * on the submit view to onViewClicked. unbind reverses each step and can run only once.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class MyServiceRequest5Fragment_ViewBinding implements Unbinder {
  private MyServiceRequest5Fragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewSubmit;

  @UiThread
  public MyServiceRequest5Fragment_ViewBinding(final MyServiceRequest5Fragment target,
      View source) {
    this.target = target;

    View view;
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap sends
    // one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rs_torefund = Utils.findRequiredViewAsType(source, R.id.rs_torefund, "field 'rs_torefund'", TextView.class);
    target.rs_torefund_line = Utils.findRequiredViewAsType(source, R.id.rs_torefund_line, "field 'rs_torefund_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceRequest5Fragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.etContent = null;
    target.submit = null;
    target.rs_torefund = null;
    target.rs_torefund_line = null;

    // Detaching the listener stops the view from calling back into the fragment after unbind.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
