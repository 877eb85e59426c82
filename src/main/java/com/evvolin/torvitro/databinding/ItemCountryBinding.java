/*
 * Binds the item_country layout's name text view and its root to typed fields. inflate builds the
 * tree and passes it to bind. bind needs only one lookup by ID, so it checks it inline, and a
 * missing view throws a NullPointerException naming item_country_name.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemCountryName;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * finding a child.
   */
  @NonNull
  public final RelativeLayout itemWallentRoot;

  public ItemCountryBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemCountryName,
      @NonNull RelativeLayout itemWallentRoot) {
    this.rootView = rootView;
    this.itemCountryName = itemCountryName;
    this.itemWallentRoot = itemWallentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view, so the addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    TextView itemCountryName = ViewBindings.findChildViewById(rootView, R.id.item_country_name);
    if (itemCountryName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_country_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // This cast and the one below throw a ClassCastException if the root passed in is not a
    // RelativeLayout.
    RelativeLayout itemWallentRoot = (RelativeLayout) rootView;

    return new ItemCountryBinding((RelativeLayout) rootView, itemCountryName, itemWallentRoot);
  }
}
