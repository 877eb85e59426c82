/*
 * Binds the views of the confirm layout to typed final fields: a phone input, a country-selection
 * container, a spinner and two text views. inflate builds the tree and passes it to bind, which
 * looks up the five children in order and throws on the first missing one. The constructor only
 * stores what bind found, so the instance bind returns has no null field.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

public final class LayoutConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PhoneEditextView regPhone;

  @NonNull
  public final RelativeLayout rlSelectCountry;

  @NonNull
  public final Spinner spArea;

  @NonNull
  public final TextView textCountryCode;

  @NonNull
  public final TextView tvDefaultShow;

  public LayoutConfirmBinding(@NonNull LinearLayout rootView, @NonNull PhoneEditextView regPhone,
      @NonNull RelativeLayout rlSelectCountry, @NonNull Spinner spArea,
      @NonNull TextView textCountryCode, @NonNull TextView tvDefaultShow) {
    this.rootView = rootView;
    this.regPhone = regPhone;
    this.rlSelectCountry = rlSelectCountry;
    this.spArea = spArea;
    this.textCountryCode = textCountryCode;
    this.tvDefaultShow = tvDefaultShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build the root's layout params here; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.layout_confirm, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.reg_phone;
      // The lookup searches only within the root's children, so a root that is not a ViewGroup
      // makes this first lookup return null.
      PhoneEditextView regPhone = ViewBindings.findChildViewById(rootView, id);
      if (regPhone == null) {
        break missingId;
      }

      id = R.id.rl_select_country;
      RelativeLayout rlSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCountry == null) {
        break missingId;
      }

      id = R.id.sp_area;
      Spinner spArea = ViewBindings.findChildViewById(rootView, id);
      if (spArea == null) {
        break missingId;
      }

      id = R.id.text_countryCode;
      TextView textCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (textCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_default_show;
      TextView tvDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultShow == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new LayoutConfirmBinding((LinearLayout) rootView, regPhone, rlSelectCountry, spArea,
          textCountryCode, tvDefaultShow);
    }
    // id is left at the failed lookup; for example, a tree lacking only sp_area reports
    // R.id.sp_area, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
