/*
 * Holds typed references to the views of the activity_my_accountv8 layout: a LinearLayout root, an
 * included phone-entry section wrapped in its own binding, and two text views. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * returns a filled binding, or throws naming the first id it could not find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityMyAccountv8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included layout rather than holding a plain View; bind builds it with
   * LayoutEnterPhoneBinding.bind on the view found under include_select_country.
   */
  @NonNull
  public final LayoutEnterPhoneBinding includeSelectCountry;

  @NonNull
  public final TextView tvMyAccountEmail;

  @NonNull
  public final TextView tvMyAccountResetPassword;

  public ActivityMyAccountv8Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutEnterPhoneBinding includeSelectCountry, @NonNull TextView tvMyAccountEmail,
      @NonNull TextView tvMyAccountResetPassword) {
    this.rootView = rootView;
    this.includeSelectCountry = includeSelectCountry;
    this.tvMyAccountEmail = tvMyAccountEmail;
    this.tvMyAccountResetPassword = tvMyAccountResetPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountv8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for that parent
    // without attaching it. Attachment is left to addView below, so bind always receives the
    // layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_accountv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountv8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.include_select_country;
      View includeSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (includeSelectCountry == null) {
        break missingId;
      }
      LayoutEnterPhoneBinding binding_includeSelectCountry = LayoutEnterPhoneBinding.bind(includeSelectCountry);

      id = R.id.tv_my_account_email;
      TextView tvMyAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccountEmail == null) {
        break missingId;
      }

      id = R.id.tv_my_account_reset_password;
      TextView tvMyAccountResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccountResetPassword == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, after all children were found.
      return new ActivityMyAccountv8Binding((LinearLayout) rootView, binding_includeSelectCountry,
          tvMyAccountEmail, tvMyAccountResetPassword);
    }
    // Example: if tv_my_account_email is absent, id still holds R.id.tv_my_account_email when the
    // block is left, so the message ends with a name of the form package:id/tv_my_account_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
