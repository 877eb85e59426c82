/*
 * Wraps a layout whose root is a LinearLayout and which exposes no child views, so bind only
 * checks and casts the root.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

import java.util.Objects;

public final class ActivityBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added via addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; no child ids are checked,
    // so any LinearLayout root is accepted.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityBottomBinding((LinearLayout) rootView);
  }
}
