/*
 * Connects SrcInputDialog's title, tip and input field to its layout and sends taps on OK and
 * cancel to the dialog's onViewClicked. unbind clears those fields and listeners, and it may run
 * only once.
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

public class SrcInputDialog_ViewBinding implements Unbinder {
  public SrcInputDialog target;

  public View okView;

  public View cancelView;

  @UiThread
  public SrcInputDialog_ViewBinding(final SrcInputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and checks the type; a missing id or a view of another
    // class throws, naming the field.
    target.tv_input_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tv_input_title'", TextView.class);
    target.tv_input_tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tv_input_tip'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.item_input_vendorid, "field 'edit_input'", EditText.class);
    // The buttons are kept only here, not in the dialog, so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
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
    SrcInputDialog target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_input_title = null;
    target.tv_input_tip = null;
    // Nulling the dialog's fields ensures no dialog code touches the destroyed views after
    // onDestroyView.
    target.edit_input = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
