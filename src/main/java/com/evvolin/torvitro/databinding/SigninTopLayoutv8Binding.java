/*
 * Binds the sign-in header layout, a ConstraintLayout holding two ImageViews, two TextViews and a
 * plain View, to final fields. inflate builds the tree from signin_top_layoutv8 and passes its
 * root to bind. bind resolves the five children in a fixed order and returns an instance only if
 * every one of them is present, otherwise it throws. All access goes through the static factories
 * or the constructor, and the fields never change after construction.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class SigninTopLayoutv8Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSigninBack;

  @NonNull
  public final ImageView imgSigninTop;

  @NonNull
  public final TextView tvSigninWel;

  @NonNull
  public final TextView tvSigninWelConent;

  @NonNull
  public final View vTop;

  public SigninTopLayoutv8Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSigninBack, @NonNull ImageView imgSigninTop,
      @NonNull TextView tvSigninWel, @NonNull TextView tvSigninWelConent, @NonNull View vTop) {
    this.rootView = rootView;
    this.imgSigninBack = imgSigninBack;
    this.imgSigninTop = imgSigninTop;
    this.tvSigninWel = tvSigninWel;
    this.tvSigninWelConent = tvSigninWelConent;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigninTopLayoutv8Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload never attaches the root. The caller has to add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigninTopLayoutv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent.
    // That root is the view bind expects, and it is attached by hand only when asked.
    View root = inflater.inflate(R.layout.signin_top_layoutv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigninTopLayoutv8Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to a single error path. The lookups run from
    // img_signin_back to v_top. If both img_signin_back and tv_signin_wel were absent, only
    // img_signin_back would be reported, because id stops changing at the first break.
    missingId: {
      id = R.id.img_signin_back;
      ImageView imgSigninBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninBack == null) {
        break missingId;
      }

      id = R.id.img_signin_top;
      ImageView imgSigninTop = ViewBindings.findChildViewById(rootView, id);
      if (imgSigninTop == null) {
        break missingId;
      }

      id = R.id.tv_signin_wel;
      TextView tvSigninWel = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninWel == null) {
        break missingId;
      }

      id = R.id.tv_signin_wel_conent;
      TextView tvSigninWelConent = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninWelConent == null) {
        break missingId;
      }

      id = R.id.v_top;
      // vTop is typed as a plain View, so any widget with the v_top id satisfies this lookup.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException.
      return new SigninTopLayoutv8Binding((ConstraintLayout) rootView, imgSigninBack, imgSigninTop,
          tvSigninWel, tvSigninWelConent, vTop);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the exception
    // text is readable. It throws a NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
