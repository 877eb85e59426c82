/*
 * Binds the pop_sub_account layout: a LinearLayout root and seven required descendants (three
 * ImageViews, three RelativeLayouts and one plain View). The two inflate methods create the view
 * hierarchy and then pass the root to bind. bind looks up each id in declared order and returns a
 * fully filled instance. If a view is missing, it throws with that id's resource name instead.
 * Fields are final and set only in the constructor, so a binding always refers to the views it was
 * built from.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class PopSubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivSignOut;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final RelativeLayout rlSwitchAccount;

  /**
   * Typed as a plain View, so its lookup accepts any widget class carrying this id.
   */
  @NonNull
  public final View viewLine1;

  public PopSubAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAccount,
      @NonNull ImageView ivSignOut, @NonNull ImageView ivSwitchAccount,
      @NonNull RelativeLayout rlAccount, @NonNull RelativeLayout rlSignOut,
      @NonNull RelativeLayout rlSwitchAccount, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivAccount = ivAccount;
    this.ivSignOut = ivSignOut;
    this.ivSwitchAccount = ivSwitchAccount;
    this.rlAccount = rlAccount;
    this.rlSignOut = rlSignOut;
    this.rlSwitchAccount = rlSwitchAccount;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false so the call returns the layout root itself;
    // attaching happens separately below, after parent has supplied layout params.
    View root = inflater.inflate(R.layout.pop_sub_account, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSubAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run top to bottom. The first id that cannot be found below rootView ends the
      // block, so at most one missing id is ever reported.
      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_sign_out;
      ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
      if (ivSignOut == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_sign_out;
      RelativeLayout rlSignOut = ViewBindings.findChildViewById(rootView, id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.rl_switch_account;
      RelativeLayout rlSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchAccount == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout and throws ClassCastException otherwise.
      return new PopSubAccountBinding((LinearLayout) rootView, ivAccount, ivSignOut, ivSwitchAccount,
          rlAccount, rlSignOut, rlSwitchAccount, viewLine1);
    }
    // For example, if rl_sign_out is missing, the four earlier lookups pass, id holds
    // R.id.rl_sign_out, and its name of the form package:id/rl_sign_out goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
