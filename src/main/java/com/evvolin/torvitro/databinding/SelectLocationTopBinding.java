/*
 * Binds the select_location_top layout: a ConstraintLayout root with an ImageView, a TextView and
 * a plain View inside it. The inflate methods create the hierarchy and pass its root to bind. bind
 * looks up the three children in order and builds the binding. If one is missing, it throws a
 * NullPointerException naming the first absent id.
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

public final class SelectLocationTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLocationBack;

  @NonNull
  public final TextView tvLocationTitle;

  /**
   * Declared as plain View, so its lookup matches whatever widget class carries v_top.
   */
  @NonNull
  public final View vTop;

  public SelectLocationTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLocationBack, @NonNull TextView tvLocationTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.imgLocationBack = imgLocationBack;
    this.tvLocationTitle = tvLocationTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLocationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLocationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the call returns the layout root for bind; a
    // true flag then requires parent to be non-null.
    View root = inflater.inflate(R.layout.select_location_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLocationTopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when more than one is missing.
      id = R.id.img_location_back;
      ImageView imgLocationBack = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationBack == null) {
        break missingId;
      }

      id = R.id.tv_location_title;
      TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new SelectLocationTopBinding((ConstraintLayout) rootView, imgLocationBack,
          tvLocationTitle, vTop);
    }
    // For example, if only v_top is absent, the first two lookups pass, and id holds R.id.v_top
    // when the name is resolved here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
