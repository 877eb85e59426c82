/*
 * Binds MyServiceRequest3Fragment's spinner, text fields, submit button, root layout and refund
 * link to its fields, and wires the submit view to the no-argument onViewClicked. Each lookup
 * throws at bind time if the id is missing or the view has the wrong type. unbind clears all seven
 * fields and the submit listener, and may run only once.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class MyServiceRequest3Fragment_ViewBinding implements Unbinder {
  public MyServiceRequest3Fragment target;

  public View submitView;

  @UiThread
  public MyServiceRequest3Fragment_ViewBinding(final MyServiceRequest3Fragment target, View source) {
    this.target = target;

    View view;
    target.problemSpinner = Utils.findRequiredViewAsType(source, R.id.problem_spinner, "field 'problemSpinner'", Spinner.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    // Only submit gets a listener here, so only its view is kept for unbind; the fragment sets the
    // refund link's listener itself.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.mRootLinear = Utils.findRequiredViewAsType(source, R.id.root_linear, "field 'mRootLinear'", LinearLayout.class);
    target.rs_torefund = Utils.findRequiredViewAsType(source, R.id.rs_torefund, "field 'rs_torefund'", TextView.class);
    target.rs_torefund_line = Utils.findRequiredViewAsType(source, R.id.rs_torefund_line, "field 'rs_torefund_line'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceRequest3Fragment target = this.target;
    // A second unbind throws, because the first one nulls the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.problemSpinner = null;
    target.etContent = null;
    target.tvNumber = null;
    target.submit = null;
    target.mRootLinear = null;
    target.rs_torefund = null;
    target.rs_torefund_line = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
