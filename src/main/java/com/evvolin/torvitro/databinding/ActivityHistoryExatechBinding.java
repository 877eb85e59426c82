/*
 * Wraps the activity_history_exatech layout. Its binding exposes only the ConstraintLayout root:
 * inflate creates the tree and bind wraps it without looking up any child.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

public final class ActivityHistoryExatechBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityHistoryExatechBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryExatechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryExatechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; when attachToParent is true, the view is added to
    // parent afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_history_exatech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryExatechBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ActivityHistoryExatechBinding((ConstraintLayout) rootView);
  }
}
