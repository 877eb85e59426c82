/*
 * Maps the activity_rqrc layout onto typed fields: a RelativeLayout root, a nested RelativeLayout,
 * three ImageViews and three plain Views. inflate builds the tree and passes its root to bind, or
 * bind can be applied to any root inflated elsewhere. bind finds the seven child ids in a fixed
 * sequence and throws a NullPointerException naming the first id that is absent. The binding then
 * keeps those references unchanged, and getRoot returns the root it was built from.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityRqrcBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBarRqrc;

  @NonNull
  public final ImageView srcEnterImg;

  @NonNull
  public final ImageView srcMachineNum;

  @NonNull
  public final ImageView srcScanImg;

  /**
   * This field and the two after it are typed as plain View, so any view class at these ids is
   * accepted and bind only checks that they exist.
   */
  @NonNull
  public final View vBtnBottomLine;

  @NonNull
  public final View vBtnTopLine;

  @NonNull
  public final View vTextLeftLine;

  /**
   * Stores references without any lookup or check; callers other than bind must supply matching
   * views themselves.
   */
  public ActivityRqrcBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarRqrc, @NonNull ImageView srcEnterImg,
      @NonNull ImageView srcMachineNum, @NonNull ImageView srcScanImg, @NonNull View vBtnBottomLine,
      @NonNull View vBtnTopLine, @NonNull View vTextLeftLine) {
    this.rootView = rootView;
    this.progressBarRqrc = progressBarRqrc;
    this.srcEnterImg = srcEnterImg;
    this.srcMachineNum = srcMachineNum;
    this.srcScanImg = srcScanImg;
    this.vBtnBottomLine = vBtnBottomLine;
    this.vBtnTopLine = vBtnTopLine;
    this.vTextLeftLine = vTextLeftLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root that bind expects.
    // parent, when given, still shapes the layout params. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rqrc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqrcBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups start at progress_bar_rqrc and follow the field order, so with two ids missing only
    // the earlier one is named.
    missingId: {
      id = R.id.progress_bar_rqrc;
      RelativeLayout progressBarRqrc = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRqrc == null) {
        break missingId;
      }

      id = R.id.src_enter_img;
      ImageView srcEnterImg = ViewBindings.findChildViewById(rootView, id);
      if (srcEnterImg == null) {
        break missingId;
      }

      id = R.id.src_machine_num;
      ImageView srcMachineNum = ViewBindings.findChildViewById(rootView, id);
      if (srcMachineNum == null) {
        break missingId;
      }

      id = R.id.src_scan_img;
      ImageView srcScanImg = ViewBindings.findChildViewById(rootView, id);
      if (srcScanImg == null) {
        break missingId;
      }

      id = R.id.v_btn_bottom_line;
      View vBtnBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBtnBottomLine == null) {
        break missingId;
      }

      id = R.id.v_btn_top_line;
      View vBtnTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vBtnTopLine == null) {
        break missingId;
      }

      id = R.id.v_text_left_line;
      View vTextLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (vTextLeftLine == null) {
        break missingId;
      }

      // Only reached after all seven views were found; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityRqrcBinding((RelativeLayout) rootView, progressBarRqrc, srcEnterImg,
          srcMachineNum, srcScanImg, vBtnBottomLine, vBtnTopLine, vTextLeftLine);
    }
    // Example: if src_scan_img is absent while the three ids before it resolve, id holds
    // R.id.src_scan_img, and the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
