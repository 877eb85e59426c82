/*
 * Gives typed access to the views of R.layout.activity_email. Either inflate method builds the
 * tree and passes its root to bind, which looks up each required child by id and either throws on
 * the first one absent or hands all of them to the constructor. The instance only holds these
 * final references, and getRoot returns the top RelativeLayout for the caller to show or attach.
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

public final class ActivityEmailBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind fills it by casting the view it received, not by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout llNewPhone;

  @NonNull
  public final RelativeLayout progressBarSignin;

  @NonNull
  public final TextView tvTitle;

  public ActivityEmailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSubmit, @NonNull EditText etEmail, @NonNull EditText etFirstname,
      @NonNull EditText etLastname, @NonNull EditText etMobile, @NonNull LinearLayout llNewPhone,
      @NonNull RelativeLayout progressBarSignin, @NonNull TextView tvTitle) {
    // No checks here: only bind ensures each argument was actually found, so calling this
    // constructor directly skips that step.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMobile = etMobile;
    this.llNewPhone = llNewPhone;
    this.progressBarSignin = progressBarSignin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported in the error if that view is missing.
    int id;
    // A break leaves id at the first view not found: if et_email is absent, btn_back and
    // btn_submit pass, id becomes R.id.et_email, and the six views after it are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_lastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ll_new_phone;
      LinearLayout llNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (llNewPhone == null) {
        break missingId;
      }

      id = R.id.progress_bar_signin;
      RelativeLayout progressBarSignin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSignin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a RelativeLayout.
      return new ActivityEmailBinding((RelativeLayout) rootView, btnBack, btnSubmit, etEmail,
          etFirstname, etLastname, etMobile, llNewPhone, progressBarSignin, tvTitle);
    }
    // Converts the numeric id to its resource name so the error names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
