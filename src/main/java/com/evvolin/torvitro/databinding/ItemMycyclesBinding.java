/*
 * Binds the item_mycycles row layout: four text views and an image inside a ConstraintLayout root.
 * bind checks the five children in a fixed order and leaves the labelled block at the first one
 * that is absent, so its id can be reported. When all are present it builds the binding and passes
 * the root a second time as item.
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

public final class ItemMycyclesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView time;

  public ItemMycyclesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTime, @NonNull ImageView img, @NonNull ConstraintLayout item, @NonNull TextView num, @NonNull TextView room, @NonNull TextView time) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.img = img;
    this.item = item;
    this.num = num;
    this.room = room;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycyclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mycycles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycyclesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Order of checks: add_time, img, num, room, time; the exception names only the first of
      // these that is absent.
      id = R.id.add_time;
      TextView addTime = ViewBindings.findChildViewById(rootView, id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.img;
      // Assigned to ImageView; a view under img that cannot be cast to it fails with
      // ClassCastException rather than the missing-view error.
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // item is the root itself, not a separate child; both fields point to one ConstraintLayout.
      ConstraintLayout item = (ConstraintLayout) rootView;

      return new ItemMycyclesBinding((ConstraintLayout) rootView, addTime, img, item, num, room, time);
    }
    // Example: if num and room are both absent, the block is left at num, so id holds R.id.num and
    // only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
