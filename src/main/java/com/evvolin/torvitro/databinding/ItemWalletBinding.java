/*
 * Binds the item_wallet layout, whose root is a ConstraintLayout, to its two text views and to the
 * root itself under the field item. inflate passes the new tree to bind, which fills item from the
 * root and looks up the two text views by id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtName;

  public ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout item,
      @NonNull TextView txtBalance, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.item = item;
    this.txtBalance = txtBalance;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // On a failed lookup holds txt_balance or txt_name, whichever was searched last, for the
    // message below.
    int id;
    missingId: {
      // Runs before any id is set, which compiles because this step has no break; a root that is
      // not a ConstraintLayout throws ClassCastException here instead of reaching the named-id
      // exception.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemWalletBinding((ConstraintLayout) rootView, item, txtBalance, txtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
