/*
 * Binds the register_top_layoutv8 layout, a ConstraintLayout root with one text view. inflate
 * creates the tree and passes it to bind, which finds that text view by id or throws with its
 * resource name.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class RegisterTopLayoutv8Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRegisterWelConent;

  public RegisterTopLayoutv8Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRegisterWelConent) {
    this.rootView = rootView;
    this.tvRegisterWelConent = tvRegisterWelConent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterTopLayoutv8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTopLayoutv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. attachToParent true calls addView on
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.register_top_layoutv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTopLayoutv8Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If this child is absent, id holds R.id.tv_register_wel_conent and the message reads
      // "Missing required view with ID: " followed by its resource name, of the form
      // package:id/tv_register_wel_conent.
      id = R.id.tv_register_wel_conent;
      TextView tvRegisterWelConent = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWelConent == null) {
        break missingId;
      }

      return new RegisterTopLayoutv8Binding((ConstraintLayout) rootView, tvRegisterWelConent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
