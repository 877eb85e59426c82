/*
 * Binds the item_start_type layout: a nested ConstraintLayout, an image and a text tip under a
 * ConstraintLayout root. bind finds the three children in order and throws naming the first
 * missing id. The root is also exposed as item.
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

public final class ItemStartTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by id, a different object from rootView; unlike item, it is not
   * the root.
   */
  @NonNull
  public final ConstraintLayout ctl;

  @NonNull
  public final ImageView img;

  /**
   * Same object as rootView, set by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tip;

  public ItemStartTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctl, @NonNull ImageView img, @NonNull ConstraintLayout item, @NonNull TextView tip) {
    this.rootView = rootView;
    this.ctl = ctl;
    this.img = img;
    this.item = item;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStartTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_start_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // ctl is checked first, then img, then tip; the exception reports only the earliest one that
      // is absent.
      id = R.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException at this cast, after
      // all three children were found.
      ConstraintLayout item = (ConstraintLayout) rootView;

      return new ItemStartTypeBinding((ConstraintLayout) rootView, ctl, img, item, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
