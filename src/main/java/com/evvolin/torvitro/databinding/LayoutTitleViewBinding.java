/*
 * Binds a title bar layout whose ConstraintLayout root holds two icons and three TextViews,
 * exposing them as final fields. The inflate overloads create the root and pass it to bind, which
 * can also take a root inflated elsewhere. bind looks up five children by ID and builds the holder
 * only if all are found, throwing with the first missing ID otherwise. The title field is not a
 * child at all: it is the root itself, so title and rootView refer to the same view.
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

public final class LayoutTitleViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView topText;

  /**
   * Arguments follow field order; bottomText, titleTxt and topText are all TextViews, so swapping
   * them compiles but misbinds.
   */
  public LayoutTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull ConstraintLayout title, @NonNull TextView titleTxt, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
    this.titleTxt = titleTxt;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.layout_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookups run bottom_text, left_icon, right_icon, title_txt, top_text; the first not found
    // breaks out with id set to it.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // title needs no lookup because it is the root; the cast runs before title_txt is checked,
      // so a root that is not a ConstraintLayout throws ClassCastException even if later views are
      // missing.
      ConstraintLayout title = (ConstraintLayout) rootView;

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and title are passed as the same
      // view.
      return new LayoutTitleViewBinding((ConstraintLayout) rootView, bottomText, leftIcon,
          rightIcon, title, titleTxt, topText);
    }
    // For example, if every view but top_text is present, id holds top_text and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
