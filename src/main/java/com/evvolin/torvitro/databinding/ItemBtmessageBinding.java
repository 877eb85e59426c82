/*
 * Binds the item_btmessage layout to typed fields, looking up the same two IDs as
 * ItemBtmessage2Binding. inflate produces the tree and passes its root to bind, which resolves the
 * star image before the text view. If either is absent, a NullPointerException names the first
 * missing ID. Successful binding yields non-null references for both children and the root.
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

public final class ItemBtmessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView itemBtmessageStar;

  @NonNull
  public final TextView itemBtmessageTv;

  public ItemBtmessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemBtmessageStar, @NonNull TextView itemBtmessageTv) {
    this.rootView = rootView;
    this.itemBtmessageStar = itemBtmessageStar;
    this.itemBtmessageTv = itemBtmessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtmessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is a separate addView call,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_btmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtmessageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_btmessage_star;
      ImageView itemBtmessageStar = ViewBindings.findChildViewById(rootView, id);
      if (itemBtmessageStar == null) {
        break missingId;
      }

      id = R.id.item_btmessage_tv;
      TextView itemBtmessageTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBtmessageTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if bind receives a view
      // of another type, even when both lookups succeeded.
      return new ItemBtmessageBinding((LinearLayout) rootView, itemBtmessageStar, itemBtmessageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
