/*
 * Binds the washer_item row, a RelativeLayout holding an icon ImageView and name and status
 * TextViews, to final fields. inflate builds the tree and passes its root to bind. bind finds each
 * child by id and either returns a fully populated binding or throws, so callers never see a null
 * field.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class WasherItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rsWsIcon;

  @NonNull
  public final TextView rsWsName;

  @NonNull
  public final TextView rsWsStatus;

  public WasherItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rsWsIcon,
      @NonNull TextView rsWsName, @NonNull TextView rsWsStatus) {
    this.rootView = rootView;
    this.rsWsIcon = rsWsIcon;
    this.rsWsName = rsWsName;
    this.rsWsStatus = rsWsStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WasherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the returned root is detached and carries
    // no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WasherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater. Its root result must be the
    // row itself so that bind receives the RelativeLayout.
    View root = inflater.inflate(R.layout.washer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WasherItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order rs_ws_icon, rs_ws_name, rs_ws_status. The first one that
    // returns null skips the constructor and jumps to the error below with id still set to that
    // view.
    missingId: {
      id = R.id.rs_ws_icon;
      ImageView rsWsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rsWsIcon == null) {
        break missingId;
      }

      id = R.id.rs_ws_name;
      TextView rsWsName = ViewBindings.findChildViewById(rootView, id);
      if (rsWsName == null) {
        break missingId;
      }

      id = R.id.rs_ws_status;
      TextView rsWsStatus = ViewBindings.findChildViewById(rootView, id);
      if (rsWsStatus == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a RelativeLayout.
      return new WasherItemBinding((RelativeLayout) rootView, rsWsIcon, rsWsName, rsWsStatus);
    }
    // getResourceName converts the int id into its name for the message, for example one ending in
    // id/rs_ws_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
