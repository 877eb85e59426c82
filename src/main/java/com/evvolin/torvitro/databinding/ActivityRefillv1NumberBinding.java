/*
 * Binds the activity_refillv1_number layout, which holds a ListView under refill_number_list_view
 * and a TextView under tv_sub_title, inside a LinearLayout root. inflate builds the tree and
 * passes it to bind. bind either returns both views in a binding or throws naming the first
 * missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityRefillv1NumberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView refillNumberListView;

  @NonNull
  public final TextView tvSubTitle;

  public ActivityRefillv1NumberBinding(@NonNull LinearLayout rootView,
      @NonNull ListView refillNumberListView, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.refillNumberListView = refillNumberListView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillv1NumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView below, so the inflated root is the same object whether attached
   * or not. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRefillv1NumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refillv1_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefillv1NumberBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order, list first and then subtitle. Only the first missing one
    // is reported.
    missingId: {
      id = R.id.refill_number_list_view;
      ListView refillNumberListView = ViewBindings.findChildViewById(rootView, id);
      if (refillNumberListView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityRefillv1NumberBinding((LinearLayout) rootView, refillNumberListView,
          tvSubTitle);
    }
    // The message ends in the missing resource's type/entry name, such as id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
