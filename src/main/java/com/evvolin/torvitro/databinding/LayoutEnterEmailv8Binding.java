/*
 * Binds the two views of the email entry layout, an EditText and a TextView, to typed final fields
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves
 * both children and throws, naming the missing ID, if either is absent.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutEnterEmailv8Binding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to ConstraintLayout, so another root type gives a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView tvEmail;

  public LayoutEnterEmailv8Binding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtEmail, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.edtEmail = edtEmail;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterEmailv8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterEmailv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_enter_emailv8, parent, false);
    if (attachToParent) {
      // A null parent fails here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterEmailv8Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new LayoutEnterEmailv8Binding((ConstraintLayout) rootView, edtEmail, tvEmail);
    }
    // id is edt_email if the first lookup failed, otherwise tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
