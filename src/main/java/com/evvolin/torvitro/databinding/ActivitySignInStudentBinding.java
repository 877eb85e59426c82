/*
 * Binds the activity_sign_in_student layout to fourteen typed child fields plus its LinearLayout
 * root. The children include two EditTexts, two Buttons, several TextViews, ImageViews and
 * RelativeLayouts, and a TitleView. inflate creates the view tree and hands its root to bind. bind
 * resolves the children one by one in a fixed order and constructs the binding only if every one
 * is found; otherwise it throws naming the first absent id. No state exists beyond the final
 * references set in the constructor.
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
import com.evvolin.torvitro.widget.TitleView;

public final class ActivitySignInStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnStudentBack;

  @NonNull
  public final TextView btnStudentTitleForget;

  @NonNull
  public final RelativeLayout rlStudentTitle;

  @NonNull
  public final Button studentHomeBtn;

  @NonNull
  public final ImageView studentSignFailImg;

  @NonNull
  public final RelativeLayout studentSignFailRl;

  @NonNull
  public final TextView studentSignFailTv;

  @NonNull
  public final Button studentSignInBtn;

  @NonNull
  public final RelativeLayout studentSignInputRl;

  @NonNull
  public final EditText studentSignNameEt;

  @NonNull
  public final TextView studentSignNameTv;

  @NonNull
  public final EditText studentSignPasswordEt;

  @NonNull
  public final TextView studentSignPasswordTv;

  /**
   * Because this field uses a project view type, the layout must declare this id with TitleView or
   * a subclass, or the cast in bind fails.
   */
  @NonNull
  public final TitleView titleViewStudentSignIn;

  /**
   * Copies the references without checks. bind supplies them only after each lookup has returned a
   * non-null view.
   */
  public ActivitySignInStudentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnStudentBack, @NonNull TextView btnStudentTitleForget,
      @NonNull RelativeLayout rlStudentTitle, @NonNull Button studentHomeBtn,
      @NonNull ImageView studentSignFailImg, @NonNull RelativeLayout studentSignFailRl,
      @NonNull TextView studentSignFailTv, @NonNull Button studentSignInBtn,
      @NonNull RelativeLayout studentSignInputRl, @NonNull EditText studentSignNameEt,
      @NonNull TextView studentSignNameTv, @NonNull EditText studentSignPasswordEt,
      @NonNull TextView studentSignPasswordTv, @NonNull TitleView titleViewStudentSignIn) {
    this.rootView = rootView;
    this.btnStudentBack = btnStudentBack;
    this.btnStudentTitleForget = btnStudentTitleForget;
    this.rlStudentTitle = rlStudentTitle;
    this.studentHomeBtn = studentHomeBtn;
    this.studentSignFailImg = studentSignFailImg;
    this.studentSignFailRl = studentSignFailRl;
    this.studentSignFailTv = studentSignFailTv;
    this.studentSignInBtn = studentSignInBtn;
    this.studentSignInputRl = studentSignInputRl;
    this.studentSignNameEt = studentSignNameEt;
    this.studentSignNameTv = studentSignNameTv;
    this.studentSignPasswordEt = studentSignPasswordEt;
    this.studentSignPasswordTv = studentSignPasswordTv;
    this.titleViewStudentSignIn = titleViewStudentSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached, so it has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. The third
    // argument stays false and attaching is done by addView, so a null parent with attachToParent
    // true would throw there.
    View root = inflater.inflate(R.layout.activity_sign_in_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInStudentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // id is updated before each search. When a lookup returns null, the break leaves id holding
    // that view's id, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_student_back;
      // The assignment casts the found view to ImageView. A view of another class under this id
      // throws ClassCastException rather than reaching the null check below.
      ImageView btnStudentBack = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentBack == null) {
        break missingId;
      }

      id = R.id.btn_student_title_forget;
      TextView btnStudentTitleForget = ViewBindings.findChildViewById(rootView, id);
      if (btnStudentTitleForget == null) {
        break missingId;
      }

      id = R.id.rl_student_title;
      RelativeLayout rlStudentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentTitle == null) {
        break missingId;
      }

      id = R.id.student_home_btn;
      Button studentHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (studentHomeBtn == null) {
        break missingId;
      }

      id = R.id.student_sign_fail_img;
      ImageView studentSignFailImg = ViewBindings.findChildViewById(rootView, id);
      if (studentSignFailImg == null) {
        break missingId;
      }

      id = R.id.student_sign_fail_rl;
      RelativeLayout studentSignFailRl = ViewBindings.findChildViewById(rootView, id);
      if (studentSignFailRl == null) {
        break missingId;
      }

      id = R.id.student_sign_fail_tv;
      TextView studentSignFailTv = ViewBindings.findChildViewById(rootView, id);
      if (studentSignFailTv == null) {
        break missingId;
      }

      id = R.id.student_sign_in_btn;
      Button studentSignInBtn = ViewBindings.findChildViewById(rootView, id);
      if (studentSignInBtn == null) {
        break missingId;
      }

      id = R.id.student_sign_input_rl;
      RelativeLayout studentSignInputRl = ViewBindings.findChildViewById(rootView, id);
      if (studentSignInputRl == null) {
        break missingId;
      }

      id = R.id.student_sign_name_et;
      // Both text inputs are bound as EditText. A plain TextView with this id would fail the cast
      // here, not the null check.
      EditText studentSignNameEt = ViewBindings.findChildViewById(rootView, id);
      if (studentSignNameEt == null) {
        break missingId;
      }

      id = R.id.student_sign_name_tv;
      TextView studentSignNameTv = ViewBindings.findChildViewById(rootView, id);
      if (studentSignNameTv == null) {
        break missingId;
      }

      id = R.id.student_sign_password_et;
      EditText studentSignPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (studentSignPasswordEt == null) {
        break missingId;
      }

      id = R.id.student_sign_password_tv;
      TextView studentSignPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (studentSignPasswordTv == null) {
        break missingId;
      }

      id = R.id.title_view_student_sign_in;
      // This is the last lookup. Once it passes, every required child has been found.
      TitleView titleViewStudentSignIn = ViewBindings.findChildViewById(rootView, id);
      if (titleViewStudentSignIn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // even when every child was found.
      return new ActivitySignInStudentBinding((LinearLayout) rootView, btnStudentBack,
          btnStudentTitleForget, rlStudentTitle, studentHomeBtn, studentSignFailImg,
          studentSignFailRl, studentSignFailTv, studentSignInBtn, studentSignInputRl,
          studentSignNameEt, studentSignNameTv, studentSignPasswordEt, studentSignPasswordTv,
          titleViewStudentSignIn);
    }
    // For example, if student_sign_password_et is missing, the eleven lookups before it pass, id
    // keeps R.id.student_sign_password_et, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
