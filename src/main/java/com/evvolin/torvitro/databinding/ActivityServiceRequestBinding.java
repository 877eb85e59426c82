/*
 * Gives typed access to the activity_service_request layout, whose root FrameLayout is also the
 * fragment container. The binding therefore holds two fields for the same view, and bind needs no
 * child lookup.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

import java.util.Objects;

public final class ActivityServiceRequestBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout serviceRequestFragmentContainer;

  public ActivityServiceRequestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout serviceRequestFragmentContainer) {
    this.rootView = rootView;
    this.serviceRequestFragmentContainer = serviceRequestFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_service_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException whose message is rootView, before
    // either cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the fragment container.
    FrameLayout serviceRequestFragmentContainer = (FrameLayout) rootView;

    // Both fields receive the same object. The cast throws ClassCastException if the root is not a
    // FrameLayout.
    return new ActivityServiceRequestBinding((FrameLayout) rootView,
        serviceRequestFragmentContainer);
  }
}
