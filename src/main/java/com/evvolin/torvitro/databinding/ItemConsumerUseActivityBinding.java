/*
 * Binds the history row layout, a RelativeLayout root with date, number and type TextViews, an
 * icon, a tip image and a nested tip RelativeLayout. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks for all six children before it builds the instance, so every
 * field of a returned binding refers to a live view.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemConsumerUseActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyDate;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final TextView historyNum;

  @NonNull
  public final TextView historyType;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RelativeLayout rlTip;

  public ItemConsumerUseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyDate, @NonNull ImageView historyIcon, @NonNull TextView historyNum,
      @NonNull TextView historyType, @NonNull ImageView ivTip, @NonNull RelativeLayout rlTip) {
    this.rootView = rootView;
    this.historyDate = historyDate;
    this.historyIcon = historyIcon;
    this.historyNum = historyNum;
    this.historyType = historyType;
    this.ivTip = ivTip;
    this.rlTip = rlTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsumerUseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsumerUseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. If attachToParent is true it is added by hand,
    // and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_consumer_use_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsumerUseActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup fails and breaks out of this block, id
    // names the view that could not be found.
    missingId: {
      id = R.id.history_date;
      TextView historyDate = ViewBindings.findChildViewById(rootView, id);
      if (historyDate == null) {
        break missingId;
      }

      id = R.id.history_icon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.history_num;
      TextView historyNum = ViewBindings.findChildViewById(rootView, id);
      if (historyNum == null) {
        break missingId;
      }

      id = R.id.history_type;
      TextView historyType = ViewBindings.findChildViewById(rootView, id);
      if (historyType == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      // rlTip is a RelativeLayout found under the root and is a separate view from rootView. The
      // assignment throws ClassCastException if the layout declares rl_tip as some other type.
      RelativeLayout rlTip = ViewBindings.findChildViewById(rootView, id);
      if (rlTip == null) {
        break missingId;
      }

      return new ItemConsumerUseActivityBinding((RelativeLayout) rootView, historyDate, historyIcon,
          historyNum, historyType, ivTip, rlTip);
    }
    // For example, a layout without history_num leaves id at R.id.history_num, and the thrown
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
