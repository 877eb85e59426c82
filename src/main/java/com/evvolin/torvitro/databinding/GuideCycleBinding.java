/*
 * Inflates or wraps the guide_cycle layout, whose RelativeLayout root holds three ImageViews that
 * are exposed as final fields. The inflate overloads create the view tree and pass it to bind.
 * bind resolves each child by id and throws, naming the first missing id, if any child is absent.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class GuideCycleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView guideAdddoundsGot;

  @NonNull
  public final ImageView guideAdddoundsHint;

  @NonNull
  public final ImageView guideAdddoundsId;

  /**
   * Takes the views without checks. Callers other than bind must make sure none of them is null.
   */
  public GuideCycleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView guideAdddoundsGot, @NonNull ImageView guideAdddoundsHint,
      @NonNull ImageView guideAdddoundsId) {
    this.rootView = rootView;
    this.guideAdddoundsGot = guideAdddoundsGot;
    this.guideAdddoundsHint = guideAdddoundsHint;
    this.guideAdddoundsId = guideAdddoundsId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are generated for the root, and the result is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root itself. A true flag is
    // honoured afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideCycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order got, hint, id. If both hint and id are missing, the exception names
    // guide_adddounds_hint because its lookup runs first.
    missingId: {
      id = R.id.guide_adddounds_got;
      ImageView guideAdddoundsGot = ViewBindings.findChildViewById(rootView, id);
      if (guideAdddoundsGot == null) {
        break missingId;
      }

      id = R.id.guide_adddounds_hint;
      ImageView guideAdddoundsHint = ViewBindings.findChildViewById(rootView, id);
      if (guideAdddoundsHint == null) {
        break missingId;
      }

      id = R.id.guide_adddounds_id;
      ImageView guideAdddoundsId = ViewBindings.findChildViewById(rootView, id);
      if (guideAdddoundsId == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new GuideCycleBinding((RelativeLayout) rootView, guideAdddoundsGot, guideAdddoundsHint,
          guideAdddoundsId);
    }
    // Reached only by a break, so id is the failed lookup's id, not a leftover from a successful
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
