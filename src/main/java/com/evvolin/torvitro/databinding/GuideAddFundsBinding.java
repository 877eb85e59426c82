/*
 * Inflates or wraps the guide_add_funds layout and keeps its ConstraintLayout root and four child
 * views in final fields, so callers reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class GuideAddFundsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView guideAdddoundsRemove;

  @NonNull
  public final View vStatusPlaceholder;

  @NonNull
  public final View vTopFrame;

  @NonNull
  public final View vTopPlaceholder;

  /**
   * Stores the views as given without checking them. bind is the path that confirms each view
   * exists before it calls this constructor.
   */
  public GuideAddFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideAdddoundsRemove, @NonNull View vStatusPlaceholder,
      @NonNull View vTopFrame, @NonNull View vTopPlaceholder) {
    this.rootView = rootView;
    this.guideAdddoundsRemove = guideAdddoundsRemove;
    this.vStatusPlaceholder = vStatusPlaceholder;
    this.vTopFrame = vTopFrame;
    this.vTopPlaceholder = vTopPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAddFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAddFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching through
    // addView below keeps bind working on the inflated root rather than on the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.guide_add_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAddFundsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // Lookups run in field order, so when several views are absent only the earliest is reported.
    missingId: {
      id = R.id.guide_adddounds_remove;
      ImageView guideAdddoundsRemove = ViewBindings.findChildViewById(rootView, id);
      if (guideAdddoundsRemove == null) {
        break missingId;
      }

      id = R.id.v_status_placeholder;
      View vStatusPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vStatusPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_top_frame;
      View vTopFrame = ViewBindings.findChildViewById(rootView, id);
      if (vTopFrame == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException.
      return new GuideAddFundsBinding((ConstraintLayout) rootView, guideAdddoundsRemove,
          vStatusPlaceholder, vTopFrame, vTopPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
