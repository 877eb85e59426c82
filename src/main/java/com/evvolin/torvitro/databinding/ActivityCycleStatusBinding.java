/*
 * Inflates or wraps the cycle status layout and binds the cycle_not_found TextView and an
 * ExpandableListView beneath a RelativeLayout root. bind looks up cycle_not_found first and
 * elv_cycleStatus second. It throws a NullPointerException with the resource name of the first one
 * missing.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityCycleStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cycleNotFound;

  @NonNull
  public final ExpandableListView elvCycleStatus;

  public ActivityCycleStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cycleNotFound, @NonNull ExpandableListView elvCycleStatus) {
    this.rootView = rootView;
    this.cycleNotFound = cycleNotFound;
    this.elvCycleStatus = elvCycleStatus;
  }

  /**
   * Returns the root given at construction, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCycleStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to inflate with attach false keeps its layout params; addView adds the root
   * only when attachToParent is true.
   */
  @NonNull
  public static ActivityCycleStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cycle_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCycleStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Failure skips the constructor call with id set to the missing view; e.g. a layout lacking
    // elv_cycleStatus gets past cycle_not_found and reports elv_cycleStatus.
    missingId: {
      id = R.id.cycle_not_found;
      TextView cycleNotFound = ViewBindings.findChildViewById(rootView, id);
      if (cycleNotFound == null) {
        break missingId;
      }

      id = R.id.elv_cycleStatus;
      ExpandableListView elvCycleStatus = ViewBindings.findChildViewById(rootView, id);
      if (elvCycleStatus == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityCycleStatusBinding((RelativeLayout) rootView, cycleNotFound,
          elvCycleStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
