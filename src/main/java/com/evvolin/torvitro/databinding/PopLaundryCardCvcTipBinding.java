/*
 * Gives typed access to pop_laundry_card_cvc_tip, whose LinearLayout root must contain one
 * TextView with ID tv_pass_rule. The inflate overloads create the layout and hand its root to
 * bind, and bind can also be called with a root inflated elsewhere. bind returns a holder with
 * both references set, or it throws when that child is absent.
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

public final class PopLaundryCardCvcTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPassRule;

  public PopLaundryCardCvcTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPassRule) {
    this.rootView = rootView;
    this.tvPassRule = tvPassRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLaundryCardCvcTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLaundryCardCvcTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; a requested attach follows via
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_laundry_card_cvc_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLaundryCardCvcTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pass_rule;
      // The single lookup means a failure can only name tv_pass_rule.
      TextView tvPassRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPassRule == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PopLaundryCardCvcTipBinding((LinearLayout) rootView, tvPassRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
