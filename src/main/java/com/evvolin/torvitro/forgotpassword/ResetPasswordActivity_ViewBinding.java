/*
 * Connects ResetPasswordActivity to its layout. The constructor looks up each required view by id
 * under the given root, stores it in the activity's fields, and attaches debouncing click
 * listeners to the back and submit views that call onViewClicked. unbind clears those fields and
 * listeners and may run only once; a second call throws IllegalStateException.
 */
package com.evvolin.torvitro.forgotpassword;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are nulled.
   */
  private View rpaBtnBackView;

  private View rpaBtnSubmitView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description text if the id is absent, so a missing layout
    // view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.rpa_btn_back, "field 'rpaBtnBack' and method 'onViewClicked'");
    target.rpaBtnBack = Utils.castView(view, R.id.rpa_btn_back, "field 'rpaBtnBack'", ImageView.class);
    rpaBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rpaRlTitle = Utils.findRequiredViewAsType(source, R.id.rpa_rl_title, "field 'rpaRlTitle'", RelativeLayout.class);
    target.rpaTvTitle = Utils.findRequiredViewAsType(source, R.id.rpa_tv_title, "field 'rpaTvTitle'", TextView.class);
    target.rpaEtPassword = Utils.findRequiredViewAsType(source, R.id.rpa_et_password, "field 'rpaEtPassword'", EditText.class);
    target.rpaEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.rpa_et_confirm_password, "field 'rpaEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rpa_btn_submit, "field 'rpaBtnSubmit' and method 'onViewClicked'");
    target.rpaBtnSubmit = Utils.castView(view, R.id.rpa_btn_submit, "field 'rpaBtnSubmit'", Button.class);
    rpaBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is released, so a repeated
    // call hits the exception above.
    this.target = null;

    target.rpaBtnBack = null;
    target.rpaRlTitle = null;
    target.rpaTvTitle = null;
    target.rpaEtPassword = null;
    target.rpaEtConfirmPassword = null;
    target.rpaBtnSubmit = null;

    rpaBtnBackView.setOnClickListener(null);
    rpaBtnBackView = null;
    rpaBtnSubmitView.setOnClickListener(null);
    rpaBtnSubmitView = null;
  }
}
