/*
 * Binds the children of the content_settings_v8 layout to typed fields on an object whose root is
 * a ConstraintLayout. The inflate overloads create the tree and delegate to bind, and bind can
 * also wrap a tree inflated elsewhere. bind finds the ten required children one by one in a fixed
 * order. It returns a fully populated instance only when all are present, and otherwise throws
 * with the first missing id. Holding the fields final means a binding always points at the same
 * views it was built with.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentSettingsV8Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group gLanguage;

  @NonNull
  public final ImageView ivBiometricIcon;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final SwitchCompat swBiometric;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBiometric;

  @NonNull
  public final View vLanguage;

  @NonNull
  public final View vLanguageLine;

  /**
   * Assigns every argument directly without checks; only bind verifies that each view exists
   * before calling this.
   */
  public ContentSettingsV8Binding(@NonNull ConstraintLayout rootView, @NonNull Group gLanguage,
      @NonNull ImageView ivBiometricIcon, @NonNull ImageView ivLanguageIcon,
      @NonNull SwitchCompat swBiometric, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageTips, @NonNull TextView tvTitle, @NonNull View vBiometric,
      @NonNull View vLanguage, @NonNull View vLanguageLine) {
    this.rootView = rootView;
    this.gLanguage = gLanguage;
    this.ivBiometricIcon = ivBiometricIcon;
    this.ivLanguageIcon = ivLanguageIcon;
    this.swBiometric = swBiometric;
    this.tvLanguage = tvLanguage;
    this.tvLanguageTips = tvLanguageTips;
    this.tvTitle = tvTitle;
    this.vBiometric = vBiometric;
    this.vLanguage = vLanguage;
    this.vLanguageLine = vLanguageLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsV8Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and skips layout params that a parent would have
    // supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so that root is the inflated view itself and
    // not parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.content_settings_v8, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsV8Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Because the checks run in this order, a tree missing both g_language and v_language_line
      // reports g_language, since the block exits at the first null.
      id = R.id.g_language;
      Group gLanguage = ViewBindings.findChildViewById(rootView, id);
      if (gLanguage == null) {
        break missingId;
      }

      id = R.id.iv_biometric_icon;
      ImageView ivBiometricIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometricIcon == null) {
        break missingId;
      }

      id = R.id.iv_language_icon;
      ImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.sw_biometric;
      // The type comes from the target variable, so a view with this id that is not a SwitchCompat
      // fails with ClassCastException rather than returning null.
      SwitchCompat swBiometric = ViewBindings.findChildViewById(rootView, id);
      if (swBiometric == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_tips;
      TextView tvLanguageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_biometric;
      View vBiometric = ViewBindings.findChildViewById(rootView, id);
      if (vBiometric == null) {
        break missingId;
      }

      id = R.id.v_language;
      View vLanguage = ViewBindings.findChildViewById(rootView, id);
      if (vLanguage == null) {
        break missingId;
      }

      id = R.id.v_language_line;
      View vLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (vLanguageLine == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type shows up as
      // ClassCastException and not as a missing-view message.
      return new ContentSettingsV8Binding((ConstraintLayout) rootView, gLanguage, ivBiometricIcon,
          ivLanguageIcon, swBiometric, tvLanguage, tvLanguageTips, tvTitle, vBiometric, vLanguage,
          vLanguageLine);
    }
    // Only reachable by breaking out of the block; id is the last one assigned, and
    // getResourceName turns it into a readable name, for example package:id/v_biometric when
    // v_biometric was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
