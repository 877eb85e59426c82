/*
 * Binds the views of the delete layout to typed final fields: a title, a content text and two text
 * views. inflate builds the tree and hands it to bind, which looks up the four children by ID in
 * order and throws on the first missing one. The constructor stores whatever bind found.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutDelBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to LinearLayout without a check.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvCan;

  @NonNull
  public final TextView tvDel;

  public LayoutDelBinding(@NonNull LinearLayout rootView, @NonNull TextView textContent,
      @NonNull TextView textTitle, @NonNull TextView tvCan, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.textContent = textContent;
    this.textTitle = textTitle;
    this.tvCan = tvCan;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to the flag below.
    View root = inflater.inflate(R.layout.layout_del, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_can;
      TextView tvCan = ViewBindings.findChildViewById(rootView, id);
      if (tvCan == null) {
        break missingId;
      }

      // The ID is written tv_Del with a capital D, and resource IDs are case-sensitive, so the
      // layout must use exactly that spelling.
      id = R.id.tv_Del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      return new LayoutDelBinding((LinearLayout) rootView, textContent, textTitle, tvCan, tvDel);
    }
    // With text_content and text_title found but tv_can absent, id is R.id.tv_can when this runs,
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
