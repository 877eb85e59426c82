/*
 * Connects EnterVerfyCodeDialog's annotated fields to the views in its layout and routes clicks on
 * OK and Cancel to onViewClicked. The constructor looks up each required view by id and casts it,
 * then installs debouncing click listeners that forward to the dialog. Cancel gets a listener but
 * no dialog field. unbind reverses this by clearing the dialog's view fields and both click
 * listeners. A second call to unbind throws IllegalStateException, because target is already null.
 */
package com.evvolin.torvitro.utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class EnterVerfyCodeDialog_ViewBinding implements Unbinder {
  public EnterVerfyCodeDialog target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  public View btnOkView;

  public View btnCancelView;

  @UiThread
  public EnterVerfyCodeDialog_ViewBinding(EnterVerfyCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tv_input_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_input_title'", TextView.class);
    target.tv_input_tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tv_input_tip'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.item_input_vendorid, "field 'edit_input'", EditText.class);
    target.dialog_time = Utils.findRequiredViewAsType(source, R.id.dialog_time, "field 'dialog_time'", TextView.class);
    target.dialog_resend = Utils.findRequiredViewAsType(source, R.id.dialog_resend, "field 'dialog_resend'", TextView.class);
    // A single lookup of OK serves both the btn_ok field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", TextView.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    EnterVerfyCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_input_title = null;
    target.tv_input_tip = null;
    target.edit_input = null;
    target.dialog_time = null;
    target.dialog_resend = null;
    target.btn_ok = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
