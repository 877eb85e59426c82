/*
 * Binds the activity_refill_select layout, which exposes no child views by id, so the binding
 * carries only its LinearLayout root.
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

public final class ActivityRefillSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityRefillSelectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefillSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; the root is attached by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refill_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefillSelectBinding bind(@NonNull View rootView) {
    // With no children to look up, rootView itself is the only thing checked; the cast below then
    // requires the root to be a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityRefillSelectBinding((LinearLayout) rootView);
  }
}
