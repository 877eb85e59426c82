/*
 * Binds SrcActivity's views after its layout is set: the progress bar is assigned to the
 * activity's progressBar field, and three clickable views are sent to the activity's single
 * onViewClicked handler through debouncing listeners. The views are also kept here so that unbind
 * can detach those listeners and clear the references.
 */
package com.evvolin.torvitro;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SrcActivity_ViewBinding implements Unbinder {
  public SrcActivity target;

  /**
   * Held only so that unbind can remove this view's click listener; srcScanImgView and
   * srcMachineNumView are kept for the same reason.
   */
  public View srcEnterImgView;

  public View srcScanImgView;

  public View srcMachineNumView;

  @UiThread
  public SrcActivity_ViewBinding(SrcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SrcActivity_ViewBinding(final SrcActivity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_rqrc, "field 'progressBar'", RelativeLayout.class);
    // All three views route to the same onViewClicked(View), so the activity must tell them apart
    // by the view passed in.
    view = Utils.findRequiredView(source, R.id.src_enter_img, "method 'onViewClicked'");
    srcEnterImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src_scan_img, "method 'onViewClicked'");
    srcScanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.src_machine_num, "method 'onViewClicked'");
    srcMachineNumView = view;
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
    // A second unbind throws, because target is nulled on the first call; clearing target first
    // also stops any later call from touching the activity.
    SrcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    srcEnterImgView.setOnClickListener(null);
    srcEnterImgView = null;
    srcScanImgView.setOnClickListener(null);
    srcScanImgView = null;
    srcMachineNumView.setOnClickListener(null);
    srcMachineNumView = null;
  }
}
