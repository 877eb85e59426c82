/*
 * Binds the item_user layout, a RelativeLayout with a single text view, so the text can be set
 * through a field. inflate builds the tree and passes it to bind, which performs the one id
 * lookup.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemUerName;

  public ItemUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemUerName) {
    this.rootView = rootView;
    this.itemUerName = itemUerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; attachment happens in the next step,
    // so bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // With a single lookup, the throw is reached only when item_uerName is not among the root's
    // descendants, and the message then names that id.
    int id;
    missingId: {
      id = R.id.item_uerName;
      TextView itemUerName = ViewBindings.findChildViewById(rootView, id);
      if (itemUerName == null) {
        break missingId;
      }

      return new ItemUserBinding((RelativeLayout) rootView, itemUerName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
