/*
 * Binds BindPhoneActivity's views with ButterKnife: it looks up each view id under a root view,
 * stores the casted views in the activity's public fields, and routes clicks on the back and
 * confirm views to onViewClicked. It keeps both clickable views so unbind can remove their
 * listeners. unbind then nulls every field, and a second call throws because the target reference
 * is already cleared.
 */
package com.evvolin.torvitro.forgotpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  public View backView;

  public View confirmView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Using the activity alone makes the window's decor view the search root, so setContentView
    // must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife fails with the given description if the id cannot be found, so every bound id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    // Kept only so unbind can detach this listener later.
    backView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.spArea = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'spArea'", Spinner.class);
    target.rlSelectCountry = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rlSelectCountry'", RelativeLayout.class);
    target.textCountryCode = Utils.findRequiredViewAsType(source, R.id.text_countryCode, "field 'textCountryCode'", TextView.class);
    target.regPhone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'regPhone'", PhoneEditextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes any later unbind call reach this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.spArea = null;
    target.rlSelectCountry = null;
    target.textCountryCode = null;
    target.regPhone = null;
    target.tvConfirm = null;
    target.rlConfirm = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
