/*
 * Assigns the layout's views to SrcAutoScanActivity's fields: the progress bar, title,
 * instruction, back button, "or" text and start button. unbind later sets them all back to null;
 * no listeners are attached here, so the activity wires its own clicks after binding.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SrcAutoScanActivity_ViewBinding implements Unbinder {
  public SrcAutoScanActivity target;

  @UiThread
  public SrcAutoScanActivity_ViewBinding(SrcAutoScanActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; each
    // lookup throws if a view is missing or has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SrcAutoScanActivity_ViewBinding(SrcAutoScanActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_rqrc, "field 'progressBar'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.reg_text_title, "field 'mTitle'", TextView.class);
    target.mInstruction = Utils.findRequiredViewAsType(source, R.id.reg_text_instruction, "field 'mInstruction'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.reg_back_manual_btn, "field 'mBackBtn'", TextView.class);
    target.textOr = Utils.findRequiredViewAsType(source, R.id.text_or, "field 'textOr'", TextView.class);
    target.mStartBtn = Utils.findRequiredViewAsType(source, R.id.reg_start, "field 'mStartBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SrcAutoScanActivity target = this.target;
    // A second unbind throws instead of clearing the fields again, since target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.mTitle = null;
    target.mInstruction = null;
    target.mBackBtn = null;
    target.textOr = null;
    target.mStartBtn = null;
  }
}
