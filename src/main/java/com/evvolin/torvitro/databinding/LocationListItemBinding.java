/*
 * Gives typed access to location_list_item, whose ConstraintLayout root must contain two plain
 * views, one ImageView and five TextViews. The inflate overloads create the layout and pass its
 * root to bind, and bind can also take a root inflated elsewhere. bind checks the eight children
 * in a fixed order and stops at the first one not found. It throws with that ID's resource name,
 * so a holder is returned only when every field can be set.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LocationListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actualSpace and aspectRatioHelper are typed as plain View, so bind accepts any view class with
   * these IDs and checks only that they exist.
   */
  @NonNull
  public final View actualSpace;

  @NonNull
  public final View aspectRatioHelper;

  @NonNull
  public final ImageView imgLocationDetail;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationDistance;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvLocationTime;

  public LocationListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View actualSpace,
      @NonNull View aspectRatioHelper, @NonNull ImageView imgLocationDetail,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationDistance,
      @NonNull TextView tvLocationName, @NonNull TextView tvLocationState,
      @NonNull TextView tvLocationTime) {
    this.rootView = rootView;
    this.actualSpace = actualSpace;
    this.aspectRatioHelper = aspectRatioHelper;
    this.imgLocationDetail = imgLocationDetail;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationDistance = tvLocationDistance;
    this.tvLocationName = tvLocationName;
    this.tvLocationState = tvLocationState;
    this.tvLocationTime = tvLocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the item's own root, not the parent; if
    // attaching is requested, addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start with the two plain views, so a layout missing both actual_space and a
      // TextView is reported as missing actual_space.
      id = R.id.actual_space;
      View actualSpace = ViewBindings.findChildViewById(rootView, id);
      if (actualSpace == null) {
        break missingId;
      }

      id = R.id.aspect_ratio_helper;
      View aspectRatioHelper = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioHelper == null) {
        break missingId;
      }

      id = R.id.img_location_detail;
      ImageView imgLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationDetail == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_distance;
      TextView tvLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDistance == null) {
        break missingId;
      }

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      id = R.id.tv_location_state;
      TextView tvLocationState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationState == null) {
        break missingId;
      }

      id = R.id.tv_location_time;
      TextView tvLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new LocationListItemBinding((ConstraintLayout) rootView, actualSpace, aspectRatioHelper,
          imgLocationDetail, tvLocationAddress, tvLocationDistance, tvLocationName, tvLocationState,
          tvLocationTime);
    }
    // id still holds the failed lookup, and its package:type/entry name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
