/*
 * Inflates or wraps the biometric sign-in layout and exposes a device-settings button and a title
 * view as final fields. bind finds btn_device_settings, then tv_biometric_top_title, beneath the
 * given root and throws naming the first one missing. Both inflate overloads end in bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityBiometricSignInBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDeviceSettings;

  @NonNull
  public final TextView tvBiometricTopTitle;

  public ActivityBiometricSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeviceSettings, @NonNull TextView tvBiometricTopTitle) {
    this.rootView = rootView;
    this.btnDeviceSettings = btnDeviceSettings;
    this.tvBiometricTopTitle = tvBiometricTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; it must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityBiometricSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_biometric_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricSignInBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking from this block skips construction, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_device_settings;
      Button btnDeviceSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSettings == null) {
        break missingId;
      }

      // The same id name appears in the biometric layout; the lookup stays within this rootView,
      // so only this layout's view is returned.
      id = R.id.tv_biometric_top_title;
      TextView tvBiometricTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricTopTitle == null) {
        break missingId;
      }

      return new ActivityBiometricSignInBinding((RelativeLayout) rootView, btnDeviceSettings,
          tvBiometricTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
