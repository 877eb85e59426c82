/*
 * Inflates or wraps the include_src_card layout, whose CardView root holds one ImageView and one
 * TextView. inflate creates the tree and calls bind. bind checks image_src and then tv_src, and
 * either returns the binding or throws, naming the first id with no matching view.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class IncludeSrcCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageSrc;

  @NonNull
  public final TextView tvSrc;

  public IncludeSrcCardBinding(@NonNull CardView rootView, @NonNull ImageView imageSrc,
      @NonNull TextView tvSrc) {
    this.rootView = rootView;
    this.imageSrc = imageSrc;
    this.tvSrc = tvSrc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSrcCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSrcCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the CardView itself is returned. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.include_src_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSrcCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // image_src is looked up before tv_src, so if both are absent the message names image_src.
    missingId: {
      id = R.id.image_src;
      ImageView imageSrc = ViewBindings.findChildViewById(rootView, id);
      if (imageSrc == null) {
        break missingId;
      }

      id = R.id.tv_src;
      TextView tvSrc = ViewBindings.findChildViewById(rootView, id);
      if (tvSrc == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new IncludeSrcCardBinding((CardView) rootView, imageSrc, tvSrc);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
