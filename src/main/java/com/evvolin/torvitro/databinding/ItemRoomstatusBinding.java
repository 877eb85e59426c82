/*
 * Binds the room status card layout, whose root is a CardView holding a ConstraintLayout
 * container, two ImageViews and two TextViews. The inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the five children in a fixed order and builds the binding only
 * when all of them exist; otherwise it throws with the first missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemRoomstatusBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivMachineIcon;

  @NonNull
  public final ImageView ivMachineNotify;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView tvMachineStatus;

  @NonNull
  public final TextView tvMachineTypeNumber;

  public ItemRoomstatusBinding(@NonNull CardView rootView, @NonNull ImageView ivMachineIcon,
      @NonNull ImageView ivMachineNotify, @NonNull ConstraintLayout llContainer,
      @NonNull TextView tvMachineStatus, @NonNull TextView tvMachineTypeNumber) {
    this.rootView = rootView;
    this.ivMachineIcon = ivMachineIcon;
    this.ivMachineNotify = ivMachineNotify;
    this.llContainer = llContainer;
    this.tvMachineStatus = tvMachineStatus;
    this.tvMachineTypeNumber = tvMachineTypeNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent can still supply layout params. Attaching
    // happens through addView only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_roomstatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomstatusBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, so the first view not found decides the error.
    // For example, if the icon is missing, the notify view is never searched for.
    missingId: {
      id = R.id.iv_machine_icon;
      ImageView ivMachineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineIcon == null) {
        break missingId;
      }

      id = R.id.iv_machine_notify;
      ImageView ivMachineNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineNotify == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // This assignment throws ClassCastException if the view with id ll_container is not a
      // ConstraintLayout.
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_machine_status;
      TextView tvMachineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineStatus == null) {
        break missingId;
      }

      id = R.id.tv_machine_type_number;
      TextView tvMachineTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineTypeNumber == null) {
        break missingId;
      }

      // Unlike the other rows, the root here must be a CardView, or this cast throws.
      return new ItemRoomstatusBinding((CardView) rootView, ivMachineIcon, ivMachineNotify,
          llContainer, tvMachineStatus, tvMachineTypeNumber);
    }
    // id still holds the lookup that failed, and its resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
