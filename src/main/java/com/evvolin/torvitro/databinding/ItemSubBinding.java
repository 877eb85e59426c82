/*
 * Holds typed references to the four views of the item_sub layout under a LinearLayout root.
 * Either inflate overload builds the view tree and hands it to bind, which looks up each child by
 * id once, so callers read the icons and text views through fields instead of searching the tree
 * again.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemSubBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the inflated root to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPending;

  public ItemSubBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivMore, @NonNull TextView tvName, @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type while leaving attachment to the step below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when a break leaves the block the exception names the
    // first view not found, in the order iv_del, iv_more, tv_name, tv_pending; e.g. if only
    // tv_name is absent, id is R.id.tv_name at the throw.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pending;
      TextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ItemSubBinding((LinearLayout) rootView, ivDel, ivMore, tvName, tvPending);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
