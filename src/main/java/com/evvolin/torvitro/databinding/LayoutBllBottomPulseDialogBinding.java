/*
 * Binds the views of the bottom pulse dialog layout to typed final fields, so callers reach them
 * without their own findViewById calls. A caller gets an instance from inflate, which builds the
 * view tree and passes its root to bind, or by calling bind directly on a tree already inflated
 * from this layout. bind resolves all nine required children by ID before it calls the
 * constructor, so an instance it returns has every field set. The fields never change after that.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutBllBottomPulseDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final Button btnPulseCancel;

  @NonNull
  public final Button btnPulseOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvActionMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPulseLabelId;

  @NonNull
  public final TextView tvPulseMoney;

  public LayoutBllBottomPulseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnMinus, @NonNull Button btnPulseCancel,
      @NonNull Button btnPulseOk, @NonNull ImageView imageView, @NonNull TextView tvActionMsg,
      @NonNull TextView tvMsg, @NonNull TextView tvPulseLabelId, @NonNull TextView tvPulseMoney) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.btnPulseCancel = btnPulseCancel;
    this.btnPulseOk = btnPulseOk;
    this.imageView = imageView;
    this.tvActionMsg = tvActionMsg;
    this.tvMsg = tvMsg;
    this.tvPulseLabelId = tvPulseLabelId;
    this.tvPulseMoney = tvPulseMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBllBottomPulseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params taken from a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBllBottomPulseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can derive the root's layout params from it, while
    // attachToRoot stays false; adding to the parent happens in the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_bll_bottom_pulse_dialog, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because it is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBllBottomPulseDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.btn_add;
      // findChildViewById searches only inside the root's children, so a root that is not a
      // ViewGroup yields null here and the error names btn_add.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_pulse_cancel;
      Button btnPulseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPulseCancel == null) {
        break missingId;
      }

      id = R.id.btn_pulse_ok;
      Button btnPulseOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPulseOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_action_msg;
      TextView tvActionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_pulse_label_id;
      TextView tvPulseLabelId = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseLabelId == null) {
        break missingId;
      }

      id = R.id.tv_pulse_money;
      TextView tvPulseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseMoney == null) {
        break missingId;
      }

      return new LayoutBllBottomPulseDialogBinding((RelativeLayout) rootView, btnAdd, btnMinus,
          btnPulseCancel, btnPulseOk, imageView, tvActionMsg, tvMsg, tvPulseLabelId, tvPulseMoney);
    }
    // id still holds the failed lookup's ID: if btn_add and btn_minus are found but
    // btn_pulse_cancel is not, id is R.id.btn_pulse_cancel, and getResourceName returns it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
