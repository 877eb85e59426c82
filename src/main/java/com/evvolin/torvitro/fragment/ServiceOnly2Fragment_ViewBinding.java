/*
 * Binds ServiceOnly2Fragment's intro text, content field and character counter by resource id, and
 * routes clicks from three views to the fragment. The scan and manual-entry buttons both go to
 * onViewClicked(View), which tells them apart by id, while submit goes to the no-argument
 * onViewClicked. unbind clears the fields and listeners once and throws if it is called again.
 */
package com.evvolin.torvitro.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class ServiceOnly2Fragment_ViewBinding implements Unbinder {
  public ServiceOnly2Fragment target;

  /**
   * Each clickable view is kept only so unbind can detach its listener; none of these buttons is
   * stored on the fragment.
   */
  public View startBtnView;

  public View manualBtnView;

  public View submitView;

  @UiThread
  public ServiceOnly2Fragment_ViewBinding(final ServiceOnly2Fragment target, View source) {
    this.target = target;

    View view;
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_btn, "method 'onViewClicked'");
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so the fragment's switch on its id can choose between
        // scanning and manual entry.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_btn, "method 'onViewClicked'");
    manualBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOnly2Fragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntro = null;
    target.etContent = null;
    target.tvNumber = null;

    startBtnView.setOnClickListener(null);
    startBtnView = null;
    manualBtnView.setOnClickListener(null);
    manualBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
