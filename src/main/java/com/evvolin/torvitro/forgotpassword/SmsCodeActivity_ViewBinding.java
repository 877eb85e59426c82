/*
 * Connects SmsCodeActivity to its layout. The constructor finds each required view by id under the
 * given root and assigns it to the activity's fields. It also gives the back, resend and continue
 * views debouncing click listeners that all call onViewClicked, which picks the action from the
 * view id. unbind nulls the fields, removes the three listeners, and throws IllegalStateException
 * if called again.
 */
package com.evvolin.torvitro.forgotpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

public class SmsCodeActivity_ViewBinding implements Unbinder {
  private SmsCodeActivity target;

  private View scaBtnBackView;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View scaTvSendAgainView;

  private View tvContinueView;

  @UiThread
  public SmsCodeActivity_ViewBinding(SmsCodeActivity target) {
    // With the decor view as root, binding must follow setContentView, as it does in
    // SmsCodeActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsCodeActivity_ViewBinding(final SmsCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sca_btn_back, "field 'scaBtnBack' and method 'onViewClicked'");
    target.scaBtnBack = Utils.castView(view, R.id.sca_btn_back, "field 'scaBtnBack'", ImageView.class);
    scaBtnBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
    // duplicate verify or resend requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scaRlTitle = Utils.findRequiredViewAsType(source, R.id.sca_rl_title, "field 'scaRlTitle'", RelativeLayout.class);
    target.scaTvCodeNotice = Utils.findRequiredViewAsType(source, R.id.sca_tv_codeNotice, "field 'scaTvCodeNotice'", TextView.class);
    // The code entry is bound as VerificationCodeView, the type whose getInputContent
    // onViewClicked reads. A different view under this id fails the cast at bind time.
    target.scaCetCodeBouns = Utils.findRequiredViewAsType(source, R.id.sca_cet_codeBouns, "field 'scaCetCodeBouns'", VerificationCodeView.class);
    view = Utils.findRequiredView(source, R.id.sca_tv_sendAgain, "field 'scaTvSendAgain' and method 'onViewClicked'");
    target.scaTvSendAgain = Utils.castView(view, R.id.sca_tv_sendAgain, "field 'scaTvSendAgain'", TextView.class);
    scaTvSendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
    target.tvContinue = Utils.castView(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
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
    SmsCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.scaBtnBack = null;
    target.scaRlTitle = null;
    target.scaTvCodeNotice = null;
    target.scaCetCodeBouns = null;
    target.scaTvSendAgain = null;
    target.tvContinue = null;

    scaBtnBackView.setOnClickListener(null);
    scaBtnBackView = null;
    scaTvSendAgainView.setOnClickListener(null);
    scaTvSendAgainView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
  }
}
