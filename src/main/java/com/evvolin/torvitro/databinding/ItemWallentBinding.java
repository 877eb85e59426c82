/*
 * Wraps the item_wallent layout, a RelativeLayout root with three text views, in typed fields.
 * inflate creates the tree and calls bind, which looks up the text views by id; the root is stored
 * twice, as rootView and as itemWallentRoot, both pointing to the same object.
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

public final class ItemWallentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemWallentIcon;

  @NonNull
  public final TextView itemWallentName;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is identical to rootView and
   * to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemWallentRoot;

  @NonNull
  public final TextView itemWallentbalance;

  public ItemWallentBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemWallentIcon,
      @NonNull TextView itemWallentName, @NonNull RelativeLayout itemWallentRoot,
      @NonNull TextView itemWallentbalance) {
    this.rootView = rootView;
    this.itemWallentIcon = itemWallentIcon;
    this.itemWallentName = itemWallentName;
    this.itemWallentRoot = itemWallentRoot;
    this.itemWallentbalance = itemWallentbalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_wallent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallentBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id; if item_wallentbalance is missing, id is
    // R.id.item_wallentbalance at the throw, since the root step just before it leaves id
    // unchanged.
    int id;
    missingId: {
      id = R.id.item_wallentIcon;
      TextView itemWallentIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWallentIcon == null) {
        break missingId;
      }

      id = R.id.item_wallentName;
      TextView itemWallentName = ViewBindings.findChildViewById(rootView, id);
      if (itemWallentName == null) {
        break missingId;
      }

      // Taken from rootView directly because findChildViewById searches only the root's
      // descendants; this step sets no id and cannot break out, though a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout itemWallentRoot = (RelativeLayout) rootView;

      id = R.id.item_wallentbalance;
      TextView itemWallentbalance = ViewBindings.findChildViewById(rootView, id);
      if (itemWallentbalance == null) {
        break missingId;
      }

      return new ItemWallentBinding((RelativeLayout) rootView, itemWallentIcon, itemWallentName,
          itemWallentRoot, itemWallentbalance);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
