/*
 * Holds the RecyclerView of the item_wallet_pop layout, under a RelativeLayout root, so the list
 * can be reached through a field. inflate produces the tree and bind resolves the list by id or
 * throws.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemWalletPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleViewUser;

  public ItemWalletPopBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleViewUser) {
    this.rootView = rootView;
    this.recycleViewUser = recycleViewUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams at this point; attaching, when requested, is done
    // separately so bind gets the item's root and not the parent.
    View root = inflater.inflate(R.layout.item_wallet_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletPopBinding bind(@NonNull View rootView) {
    // Only recycleView_user is looked up, so a throw always names that id.
    int id;
    missingId: {
      id = R.id.recycleView_user;
      RecyclerView recycleViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewUser == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type fails this cast with ClassCastException.
      return new ItemWalletPopBinding((RelativeLayout) rootView, recycleViewUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
