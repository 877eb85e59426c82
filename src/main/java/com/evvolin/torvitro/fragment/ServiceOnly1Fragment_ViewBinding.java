/*
 * Wires ServiceOnly1Fragment's views to its fields by resource id and hooks the submit view so
 * that a click reaches the fragment's onViewClicked through a debounced listener. unbind undoes
 * this once: it nulls every bound field, detaches the click listener and drops its own references.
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

public class ServiceOnly1Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings are already
   * cleared.
   */
  public ServiceOnly1Fragment target;

  /**
   * Kept only so unbind can remove the click listener from the same view that received it.
   */
  public View submitView;

  @UiThread
  public ServiceOnly1Fragment_ViewBinding(final ServiceOnly1Fragment target, View source) {
    this.target = target;

    View view;
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.spProblemType = Utils.findRequiredViewAsType(source, R.id.sp_problem_type, "field 'spProblemType'", Spinner.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumberOther = Utils.findRequiredViewAsType(source, R.id.tv_number_other, "field 'tvNumberOther'", TextView.class);
    // The submit view is looked up once and used twice: it is cast into the fragment's field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llOtherDesc = Utils.findRequiredViewAsType(source, R.id.ll_other_desc, "field 'llOtherDesc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOnly1Fragment target = this.target;
    // A second unbind call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spType = null;
    target.spProblemType = null;
    target.tv2 = null;
    target.etContent = null;
    target.tvNumber = null;
    target.tvNumberOther = null;
    target.submit = null;
    target.llOtherDesc = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
