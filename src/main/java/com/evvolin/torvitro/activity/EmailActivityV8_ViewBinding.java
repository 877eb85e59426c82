/*
 * Binds EmailActivityV8's progress bar through ButterKnife and clears it on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.evvolin.torvitro.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class EmailActivityV8_ViewBinding implements Unbinder {
  public EmailActivityV8 target;

  @UiThread
  public EmailActivityV8_ViewBinding(EmailActivityV8 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmailActivityV8_ViewBinding(EmailActivityV8 target, View source) {
    this.target = target;

    // Throws if no view has this id or it is not a RelativeLayout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_signin, "field 'progressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailActivityV8 target = this.target;
    // A second unbind call throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
