/*
 * Binds the service-request layout, whose root is a single FrameLayout. bind does no child lookups
 * and stores that root twice, as rootView and as frame, so both fields always point at the same
 * view.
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

public final class ActivityServiceRequestV8Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  public ActivityServiceRequestV8Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceRequestV8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceRequestV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_request_v8, parent, false);
    // Adding only after inflation means the layout params came from parent while the view was
    // still detached, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceRequestV8Binding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView". A root that is not a
    // FrameLayout instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frame = (FrameLayout) rootView;

    return new ActivityServiceRequestV8Binding((FrameLayout) rootView, frame);
  }
}
