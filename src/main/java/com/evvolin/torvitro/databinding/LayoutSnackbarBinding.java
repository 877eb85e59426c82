/*
 * Binds a layout that is a single TextView, so the root and the content field refer to the same
 * view. inflate builds the view from the layout resource and passes it to bind, which needs no ID
 * lookups.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

public final class LayoutSnackbarBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvSnackbarContent;

  public LayoutSnackbarBinding(@NonNull TextView rootView, @NonNull TextView tvSnackbarContent) {
    this.rootView = rootView;
    this.tvSnackbarContent = tvSnackbarContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is true; a null parent with true throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSnackbarBinding bind(@NonNull View rootView) {
    // With no ID lookup to fail first, a null root is rejected here with a NullPointerException
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, so both fields point to one object; a root that is not
    // a TextView throws ClassCastException.
    TextView tvSnackbarContent = (TextView) rootView;

    return new LayoutSnackbarBinding((TextView) rootView, tvSnackbarContent);
  }
}
