/*
 * Binds the views of SelectPointsStartDialog's layout to that dialog and sends every click to one
 * handler. The constructor finds each required view, stores the two pay-option labels in the
 * dialog's fields, and gives all four views a debouncing click listener that calls
 * target.onViewClicked. The view references are kept here so that unbind can remove those
 * listeners again.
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

public class SelectPointsStartDialog_ViewBinding implements Unbinder {
  public SelectPointsStartDialog target;

  /**
   * Kept only so unbind can detach this view's listener; the same applies to the other three view
   * fields.
   */
  public View accountPayView;

  public View pointsPayView;

  public View payOkView;

  public View payCancelView;

  @UiThread
  public SelectPointsStartDialog_ViewBinding(final SelectPointsStartDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the layout
    // lacks the id, so the dialog fails fast rather than keeping a null field.
    view = Utils.findRequiredView(source, R.id.tv_account_pay, "field 'tv_account_pay' and method 'onViewClicked'");
    target.tv_account_pay = Utils.castView(view, R.id.tv_account_pay, "field 'tv_account_pay'", TextView.class);
    accountPayView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap reaches onViewClicked once,
    // which must then tell the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_points_pay, "field 'tv_points_pay' and method 'onViewClicked'");
    target.tv_points_pay = Utils.castView(view, R.id.tv_points_pay, "field 'tv_points_pay'", TextView.class);
    pointsPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm and cancel buttons are never stored in dialog fields; they only get the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_pay_ok, "method 'onViewClicked'");
    payOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay_cancle, "method 'onViewClicked'");
    payCancelView = view;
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
    SelectPointsStartDialog target = this.target;
    // A second unbind throws here, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_account_pay = null;
    target.tv_points_pay = null;

    // Listeners are detached before the references are dropped so the views no longer hold the
    // anonymous listeners, which reference the dialog.
    accountPayView.setOnClickListener(null);
    accountPayView = null;
    pointsPayView.setOnClickListener(null);
    pointsPayView = null;
    payOkView.setOnClickListener(null);
    payOkView = null;
    payCancelView.setOnClickListener(null);
    payCancelView = null;
  }
}
