/*
 * Connects GetBonusActivity's two input views, its checkbox and its two buttons to the views under
 * a given root, and releases them in unbind. The one-argument constructor uses the window's decor
 * view. Each lookup is required, so a missing or wrongly typed view fails at bind time, naming the
 * field. Both buttons forward the clicked view to the same onViewClicked, which tells them apart
 * by id.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public class GetBonusActivity_ViewBinding implements Unbinder {
  public GetBonusActivity target;

  public View smsButtonView;

  public View submitButtonView;

  @UiThread
  public GetBonusActivity_ViewBinding(GetBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetBonusActivity_ViewBinding(final GetBonusActivity target, View source) {
    this.target = target;

    View view;
    target.etBonusPhone = Utils.findRequiredViewAsType(source, R.id.vcv_bonus_phone, "field 'etBonusPhone'", VerificationCodeView.class);
    target.cbBonusNote = Utils.findRequiredViewAsType(source, R.id.cb_bonus_note, "field 'cbBonusNote'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_bonus_sms, "field 'tvBonusSms' and method 'onViewClicked'");
    target.tvBonusSms = Utils.castView(view, R.id.tv_bonus_sms, "field 'tvBonusSms'", TextView.class);
    // Each button view is kept so unbind can detach its listener.
    smsButtonView = view;
    // Debouncing drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBonusCode = Utils.findRequiredViewAsType(source, R.id.vcv_bonus_code, "field 'etBonusCode'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_bonus_submit, "field 'tvBonusSubmit' and method 'onViewClicked'");
    target.tvBonusSubmit = Utils.castView(view, R.id.tv_bonus_submit, "field 'tvBonusSubmit'", TextView.class);
    submitButtonView = view;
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
    GetBonusActivity target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBonusPhone = null;
    target.cbBonusNote = null;
    target.tvBonusSms = null;
    target.etBonusCode = null;
    target.tvBonusSubmit = null;

    // Listeners are removed so later taps cannot reach the released activity.
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
