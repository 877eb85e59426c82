/*
 * ButterKnife binding that finds actionbar_menu_icon and sends its clicks to the activity's
 * onClickMenuBtn through a DebouncingOnClickListener. The view is kept in menuIconView so that
 * unbind can remove the listener and drop both references, which stops the view from holding on to
 * the activity.
 */
package com.evvolin.torvitro;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConsumerUseHistoryActivity_ViewBinding implements Unbinder {
  public ConsumerUseHistoryActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View menuIconView;

  @UiThread
  public ConsumerUseHistoryActivity_ViewBinding(ConsumerUseHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerUseHistoryActivity_ViewBinding(final ConsumerUseHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.actionbar_menu_icon, "method 'onClickMenuBtn'");
    menuIconView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap triggers
    // onClickMenuBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerUseHistoryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    menuIconView.setOnClickListener(null);
    menuIconView = null;
  }
}
