/*
 * Gives typed access to the announcement_detail_v8 layout: a LinearLayout root and three text
 * views for date, title and content. The inflate overloads create the tree and pass it to bind.
 * bind finds the three children in order and throws on the first one that is missing.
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

public final class AnnouncementDetailV8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvContent;

  public AnnouncementDetailV8Binding(@NonNull LinearLayout rootView, @NonNull TextView itemDate, @NonNull TextView itemTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.itemDate = itemDate;
    this.itemTitle = itemTitle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementDetailV8Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementDetailV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params; attachment happens below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.announcement_detail_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementDetailV8Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in the order date, title, content; if several are absent, only the first one
      // is reported.
      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AnnouncementDetailV8Binding((LinearLayout) rootView, itemDate, itemTitle, tvContent);
    }
    // Example: with item_title absent, id equals R.id.item_title when the block is left, so the
    // NullPointerException names that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
