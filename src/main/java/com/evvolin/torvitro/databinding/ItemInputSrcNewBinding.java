/*
 * Binds the item_input_src_new layout, whose RelativeLayout root holds one VerificationCodeViewSrc
 * with id vv_input_src. inflate produces the tree, and bind checks that this view is present
 * before building the object.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.VerificationCodeViewSrc;

@SuppressWarnings("all")
public final class ItemInputSrcNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the custom view class; if the view found under vv_input_src has another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final VerificationCodeViewSrc vvInputSrc;

  public ItemInputSrcNewBinding(@NonNull RelativeLayout rootView,
      @NonNull VerificationCodeViewSrc vvInputSrc) {
    this.rootView = rootView;
    this.vvInputSrc = vvInputSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputSrcNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputSrcNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent; the add
    // below happens separately and only when requested.
    View root = inflater.inflate(R.layout.item_input_src_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputSrcNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vv_input_src;
      // A null result means no view with this id exists under rootView, and control leaves the
      // block with id set for the message.
      VerificationCodeViewSrc vvInputSrc = ViewBindings.findChildViewById(rootView, id);
      if (vvInputSrc == null) {
        break missingId;
      }

      return new ItemInputSrcNewBinding((RelativeLayout) rootView, vvInputSrc);
    }
    // Reached only after the lookup broke out of the block with id set to R.id.vv_input_src.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
