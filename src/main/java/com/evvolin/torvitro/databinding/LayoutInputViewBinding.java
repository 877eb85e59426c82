/*
 * Binds the input view layout, a ConstraintLayout root with an EditText and a dropdown ImageView.
 * Inflation passes the root to bind, which finds the two children and exposes the root both as
 * rootView and as cl.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutInputViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView imDropdown;

  public LayoutInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etInput, @NonNull ImageView imDropdown) {
    this.rootView = rootView;
    this.cl = cl;
    this.etInput = etInput;
    this.imDropdown = imDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. A true attachToParent adds the root afterward
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl is not looked up by id but taken from rootView itself, so cl and rootView refer to the
      // same ConstraintLayout. If the root is another type, the cast throws ClassCastException
      // before any child is searched for.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.et_input;
      // A missing et_input or im_dropdown breaks out of this block with id naming it, and the
      // exception after the block reports that name.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.im_dropdown;
      ImageView imDropdown = ViewBindings.findChildViewById(rootView, id);
      if (imDropdown == null) {
        break missingId;
      }

      return new LayoutInputViewBinding((ConstraintLayout) rootView, cl, etInput, imDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
