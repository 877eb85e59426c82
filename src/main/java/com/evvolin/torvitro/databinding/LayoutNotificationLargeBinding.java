/*
 * Gives typed access to the views of layout_notification_large: a LinearLayout root holding two
 * ImageViews, a ProgressBar and five TextViews. Both inflate overloads create the layout and pass
 * its root to bind, and bind can also be called directly with a root inflated elsewhere. bind
 * looks up each required child by ID and builds the holder only when all eight are present.
 * Otherwise it throws, so a caller never gets a holder with a null field. The constructor only
 * stores references, so every field points into the one root tree and stays valid as long as that
 * tree does.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutNotificationLargeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotificationIcon;

  @NonNull
  public final ImageView ivNotificationTop;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final TextView tvNotificationCycleTime;

  @NonNull
  public final TextView tvNotificationLocation;

  @NonNull
  public final TextView tvNotificationMachineNumber;

  @NonNull
  public final TextView tvNotificationName;

  @NonNull
  public final TextView tvNotificationRoom;

  public LayoutNotificationLargeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotificationIcon, @NonNull ImageView ivNotificationTop,
      @NonNull ProgressBar pbNotification, @NonNull TextView tvNotificationCycleTime,
      @NonNull TextView tvNotificationLocation, @NonNull TextView tvNotificationMachineNumber,
      @NonNull TextView tvNotificationName, @NonNull TextView tvNotificationRoom) {
    this.rootView = rootView;
    this.ivNotificationIcon = ivNotificationIcon;
    this.ivNotificationTop = ivNotificationTop;
    this.pbNotification = pbNotification;
    this.tvNotificationCycleTime = tvNotificationCycleTime;
    this.tvNotificationLocation = tvNotificationLocation;
    this.tvNotificationMachineNumber = tvNotificationMachineNumber;
    this.tvNotificationName = tvNotificationName;
    this.tvNotificationRoom = tvNotificationRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. Attaching is then
    // done by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_notification_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationLargeBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so when a break leaves the block it names the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.iv_notification_icon;
      // Lookups run in a fixed order, so if several views are absent only the first in this order
      // is reported, e.g. iv_notification_icon before pb_notification.
      ImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_notification_top;
      ImageView ivNotificationTop = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationTop == null) {
        break missingId;
      }

      id = R.id.pb_notification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_cycle_time;
      TextView tvNotificationCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCycleTime == null) {
        break missingId;
      }

      id = R.id.tv_notification_location;
      TextView tvNotificationLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationLocation == null) {
        break missingId;
      }

      id = R.id.tv_notification_machine_number;
      TextView tvNotificationMachineNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMachineNumber == null) {
        break missingId;
      }

      id = R.id.tv_notification_name;
      TextView tvNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationName == null) {
        break missingId;
      }

      id = R.id.tv_notification_room;
      TextView tvNotificationRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationRoom == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutNotificationLargeBinding((LinearLayout) rootView, ivNotificationIcon,
          ivNotificationTop, pbNotification, tvNotificationCycleTime, tvNotificationLocation,
          tvNotificationMachineNumber, tvNotificationName, tvNotificationRoom);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
