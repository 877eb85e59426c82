/*
 * Holds typed references to the views of the activity_reset_password layout: a LinearLayout root,
 * an ImageView, a Button, two EditText fields, a RelativeLayout and a TextView. Callers either
 * inflate the layout through inflate, which passes the new root on to bind, or hand an already
 * inflated root straight to bind. bind looks up all six child ids in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The resulting object only stores the
 * views, and getRoot returns the same root that was bound.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to LinearLayout; getRoot returns this object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView rpaBtnBack;

  @NonNull
  public final Button rpaBtnSubmit;

  @NonNull
  public final EditText rpaEtConfirmPassword;

  @NonNull
  public final EditText rpaEtPassword;

  @NonNull
  public final RelativeLayout rpaRlTitle;

  @NonNull
  public final TextView rpaTvTitle;

  /**
   * Only stores the given views and checks nothing, so any caller other than bind must pass views
   * taken from one inflated layout.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView rpaBtnBack, @NonNull Button rpaBtnSubmit,
      @NonNull EditText rpaEtConfirmPassword, @NonNull EditText rpaEtPassword,
      @NonNull RelativeLayout rpaRlTitle, @NonNull TextView rpaTvTitle) {
    this.rootView = rootView;
    this.rpaBtnBack = rpaBtnBack;
    this.rpaBtnSubmit = rpaBtnSubmit;
    this.rpaEtConfirmPassword = rpaEtConfirmPassword;
    this.rpaEtPassword = rpaEtPassword;
    this.rpaRlTitle = rpaRlTitle;
    this.rpaTvTitle = rpaTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so inflate returns the layout's
    // own root rather than parent, and that root is what bind needs; parent still supplies layout
    // params. With attachToParent true, parent must not be null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.rpa_btn_back;
      ImageView rpaBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (rpaBtnBack == null) {
        break missingId;
      }

      id = R.id.rpa_btn_submit;
      Button rpaBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rpaBtnSubmit == null) {
        break missingId;
      }

      id = R.id.rpa_et_confirm_password;
      EditText rpaEtConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (rpaEtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.rpa_et_password;
      EditText rpaEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (rpaEtPassword == null) {
        break missingId;
      }

      id = R.id.rpa_rl_title;
      RelativeLayout rpaRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpaRlTitle == null) {
        break missingId;
      }

      id = R.id.rpa_tv_title;
      TextView rpaTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rpaTvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, rpaBtnBack, rpaBtnSubmit,
          rpaEtConfirmPassword, rpaEtPassword, rpaRlTitle, rpaTvTitle);
    }
    // Example: if rpa_btn_back and rpa_btn_submit are found but rpa_et_confirm_password is not, id
    // still holds R.id.rpa_et_confirm_password, and the message ends with that id's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
