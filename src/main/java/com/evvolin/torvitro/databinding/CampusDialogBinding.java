/*
 * Gives typed, non-null references to a LinearLayout and an ImageView inside the campus_dialog
 * layout, whose root must be a RelativeLayout. bind finds both by id and throws if either is
 * absent, and inflate feeds a freshly inflated root into bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class CampusDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout campusDiglogFinish;

  @NonNull
  public final ImageView campusDiglogTop;

  public CampusDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout campusDiglogFinish, @NonNull ImageView campusDiglogTop) {
    this.rootView = rootView;
    this.campusDiglogFinish = campusDiglogFinish;
    this.campusDiglogTop = campusDiglogTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null,
    // since the addView call below dereferences it.
    View root = inflater.inflate(R.layout.campus_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names campus_diglog_finish.
      id = R.id.campus_diglog_finish;
      LinearLayout campusDiglogFinish = ViewBindings.findChildViewById(rootView, id);
      if (campusDiglogFinish == null) {
        break missingId;
      }

      id = R.id.campus_diglog_top;
      ImageView campusDiglogTop = ViewBindings.findChildViewById(rootView, id);
      if (campusDiglogTop == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups, and throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CampusDialogBinding((RelativeLayout) rootView, campusDiglogFinish, campusDiglogTop);
    }
    // Only reached by a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
