/*
 * Binds the item_sub_v8 layout, a LinearLayout root holding three images, a RelativeLayout and
 * three text views, to typed final fields. The inflate overloads inflate the layout and delegate
 * to bind, which resolves every child by id in a fixed order and fails on the first one absent, so
 * a binding returned by bind has all seven references non-null.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemSubV8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  /**
   * Found by id like the leaf views, so it is a descendant of the root rather than the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPending;

  public ItemSubV8Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvEmail, @NonNull TextView tvName, @NonNull TextView tvPending) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.rlContent = rlContent;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPending = tvPending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubV8Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating without a container: no LayoutParams from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the parent only supplies
    // LayoutParams, and addView below attaches the view, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.item_sub_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubV8Binding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw reports the view that broke out; with iv_logo
    // absent, for instance, the search stops after iv_del and iv_logo, the message names iv_logo,
    // and later ids are never searched.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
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

      // The cast throws ClassCastException, not the NullPointerException below, if the layout's
      // root is not a LinearLayout.
      return new ItemSubV8Binding((LinearLayout) rootView, ivDel, ivLogo, ivMore, rlContent,
          tvEmail, tvName, tvPending);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
