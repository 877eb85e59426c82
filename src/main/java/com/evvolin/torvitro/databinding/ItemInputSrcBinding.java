/*
 * Wraps the item_input_src layout, a RelativeLayout root with one EditText whose id is
 * item_input_src, and exposes that EditText as itemInputSrc once bind has found it.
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
public final class ItemInputSrcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Non-null because bind throws instead of constructing the object when the lookup returns null.
   */
  @NonNull
  public final EditText itemInputSrc;

  public ItemInputSrcBinding(@NonNull RelativeLayout rootView, @NonNull EditText itemInputSrc) {
    this.rootView = rootView;
    this.itemInputSrc = itemInputSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputSrcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputSrcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new layout root, not the parent; bind
    // needs that root, and attachment is a separate addView.
    View root = inflater.inflate(R.layout.item_input_src, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSrcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_input_src;
      EditText itemInputSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemInputSrc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemInputSrcBinding((RelativeLayout) rootView, itemInputSrc);
    }
    // Builds the message from the resource name of the id that failed, which here can only be
    // item_input_src.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
