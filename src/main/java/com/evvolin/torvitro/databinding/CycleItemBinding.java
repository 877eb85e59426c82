/*
 * Binds the cycle_item layout, an icon and three text views under a ConstraintLayout, to typed
 * fields. Callers either inflate the layout, optionally attaching it to a parent, or call bind on
 * a root that already exists. bind looks up the icon first, then the three text views, and the
 * constructor stores them once. A root that lacks any of the four ids yields no binding, because
 * bind throws instead, so a returned binding has every field set.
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

public final class CycleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cycleItemIcon;

  @NonNull
  public final TextView cycleItemMaid;

  @NonNull
  public final TextView cycleItemRoomid;

  @NonNull
  public final TextView cycleItemTime;

  public CycleItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cycleItemIcon,
      @NonNull TextView cycleItemMaid, @NonNull TextView cycleItemRoomid,
      @NonNull TextView cycleItemTime) {
    this.rootView = rootView;
    this.cycleItemIcon = cycleItemIcon;
    this.cycleItemMaid = cycleItemMaid;
    this.cycleItemRoomid = cycleItemRoomid;
    this.cycleItemTime = cycleItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CycleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CycleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cycle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CycleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing; for
      // example, if both the icon and the time view are absent, the message names only the icon.
      id = R.id.cycle_item_icon;
      ImageView cycleItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (cycleItemIcon == null) {
        break missingId;
      }

      id = R.id.cycle_item_maid;
      TextView cycleItemMaid = ViewBindings.findChildViewById(rootView, id);
      if (cycleItemMaid == null) {
        break missingId;
      }

      id = R.id.cycle_item_roomid;
      TextView cycleItemRoomid = ViewBindings.findChildViewById(rootView, id);
      if (cycleItemRoomid == null) {
        break missingId;
      }

      id = R.id.cycle_item_time;
      TextView cycleItemTime = ViewBindings.findChildViewById(rootView, id);
      if (cycleItemTime == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a ConstraintLayout or this throws
      // ClassCastException.
      return new CycleItemBinding((ConstraintLayout) rootView, cycleItemIcon, cycleItemMaid,
          cycleItemRoomid, cycleItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
