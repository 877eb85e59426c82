/*
 * Inflates R.layout.dryer_item, or takes an inflated root, and exposes its ImageView and two
 * TextViews as typed final fields. Both inflate overloads end in bind, which builds the binding
 * only when all three children are found.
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

public final class DryerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView rsDrIcon;

  @NonNull
  public final TextView rsDrName;

  @NonNull
  public final TextView rsDrStatus;

  public DryerItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rsDrIcon,
      @NonNull TextView rsDrName, @NonNull TextView rsDrStatus) {
    this.rootView = rootView;
    this.rsDrIcon = rsDrIcon;
    this.rsDrName = rsDrName;
    this.rsDrStatus = rsDrStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DryerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DryerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters and attaching comes after, so bind gets the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dryer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rs_dr_icon, rs_dr_name and rs_dr_status in that order under rootView and stops at the
   * first one missing. The root must be a RelativeLayout for the cast in the return.
   */
  @NonNull
  public static DryerItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.rs_dr_icon;
      ImageView rsDrIcon = ViewBindings.findChildViewById(rootView, id);
      if (rsDrIcon == null) {
        break missingId;
      }

      id = R.id.rs_dr_name;
      TextView rsDrName = ViewBindings.findChildViewById(rootView, id);
      if (rsDrName == null) {
        break missingId;
      }

      id = R.id.rs_dr_status;
      TextView rsDrStatus = ViewBindings.findChildViewById(rootView, id);
      if (rsDrStatus == null) {
        break missingId;
      }

      return new DryerItemBinding((RelativeLayout) rootView, rsDrIcon, rsDrName, rsDrStatus);
    }
    // Example: a root lacking only rs_dr_status leaves id at R.id.rs_dr_status, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
