/*
 * Inflates or wraps the biometric layout and exposes its switch and two title views as final
 * fields. inflate builds the tree and defers to bind. bind checks sw_biometric,
 * tv_biometric_switch_title and tv_biometric_top_title in that order and throws a
 * NullPointerException naming the first id not found.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityBiometricBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Switch swBiometric;

  @NonNull
  public final TextView tvBiometricSwitchTitle;

  @NonNull
  public final TextView tvBiometricTopTitle;

  public ActivityBiometricBinding(@NonNull RelativeLayout rootView, @NonNull Switch swBiometric,
      @NonNull TextView tvBiometricSwitchTitle, @NonNull TextView tvBiometricTopTitle) {
    this.rootView = rootView;
    this.swBiometric = swBiometric;
    this.tvBiometricSwitchTitle = tvBiometricSwitchTitle;
    this.tvBiometricTopTitle = tvBiometricTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root take the parent's layout params;
   * attachment then happens only through addView when requested.
   */
  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so breaking here leaves id as the first missing view;
    // e.g. a layout lacking only tv_biometric_top_title reports that name.
    missingId: {
      id = R.id.sw_biometric;
      Switch swBiometric = ViewBindings.findChildViewById(rootView, id);
      if (swBiometric == null) {
        break missingId;
      }

      id = R.id.tv_biometric_switch_title;
      TextView tvBiometricSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricSwitchTitle == null) {
        break missingId;
      }

      id = R.id.tv_biometric_top_title;
      TextView tvBiometricTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricTopTitle == null) {
        break missingId;
      }

      // Succeeds only when the root is a RelativeLayout; another root type throws
      // ClassCastException.
      return new ActivityBiometricBinding((RelativeLayout) rootView, swBiometric,
          tvBiometricSwitchTitle, tvBiometricTopTitle);
    }
    // getResourceName gives the package-qualified name for the id, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
