/*
 * Binds the account switch row layout, a RelativeLayout root with one account TextView. Both
 * inflate overloads end in bind, which finds the TextView under the root and wraps both, or throws
 * if it is missing.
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

public final class ItemSwitchAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAccount;

  public ItemSwitchAccountBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false uses parent only for layout params. addView attaches the root
    // afterward, and only when asked.
    View root = inflater.inflate(R.layout.item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    // tv_account is the sole required child, so reaching the code after this block means it was
    // not found.
    missingId: {
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied view is not a RelativeLayout.
      return new ItemSwitchAccountBinding((RelativeLayout) rootView, tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
