/*
 * Wraps the item_input_vendorid layout, a RelativeLayout root holding one EditText with id
 * item_input_vendorid. inflate builds the tree, and bind checks that this EditText is present
 * before returning a binding that exposes both views.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

@SuppressWarnings("all")
public final class ItemInputVendoridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always set when an instance exists, because bind throws when the lookup comes back empty.
   */
  @NonNull
  public final EditText itemInputVendorid;

  public ItemInputVendoridBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText itemInputVendorid) {
    this.rootView = rootView;
    this.itemInputVendorid = itemInputVendorid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputVendoridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are ignored until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputVendoridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; if attachToParent is true, parent must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_input_vendorid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputVendoridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_input_vendorid;
      // The lookup searches under rootView; a null result sends control past the constructor call
      // to the exception.
      EditText itemInputVendorid = ViewBindings.findChildViewById(rootView, id);
      if (itemInputVendorid == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemInputVendoridBinding((RelativeLayout) rootView, itemInputVendorid);
    }
    // Turns the failing id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
