/*
 * Fills and later clears the three view fields of ChangeAccountAdapter.VH, which is how
 * ButterKnife.bind wires that holder.
 */
package com.evvolin.torvitro.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class ChangeAccountAdapter$VH_ViewBinding implements Unbinder {
  public ChangeAccountAdapter.VH target;

  @UiThread
  public ChangeAccountAdapter$VH_ViewBinding(ChangeAccountAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class. The quoted text names the field in that error.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountAdapter.VH target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccount = null;
    target.llSelect = null;
    target.ivSelect = null;
  }
}
