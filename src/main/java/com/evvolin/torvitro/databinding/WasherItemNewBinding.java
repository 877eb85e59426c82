/*
 * Binds the washer_item_new row, a RelativeLayout with nested RelativeLayouts, three ImageViews
 * and three TextViews, to final fields. inflate creates the tree and passes its root to bind. bind
 * looks up every child but one by id in a fixed order and throws a NullPointerException naming the
 * first absent id. The one exception, rsRlBc, is taken directly from the root, so the rootView and
 * rsRlBc fields hold the same object, and changes made through either one show on the row itself.
 * Fields are set once in the constructor and never reassigned.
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

public final class WasherItemNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icNotiRsWs;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rsRlBc;

  @NonNull
  public final ImageView rsVdIcon;

  @NonNull
  public final ImageView rsWsIcon;

  @NonNull
  public final TextView rsWsLefttime;

  @NonNull
  public final TextView rsWsName;

  @NonNull
  public final TextView rsWsStatus;

  @NonNull
  public final RelativeLayout rsWsSub;

  public WasherItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icNotiRsWs,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rsRlBc, @NonNull ImageView rsVdIcon,
      @NonNull ImageView rsWsIcon, @NonNull TextView rsWsLefttime, @NonNull TextView rsWsName,
      @NonNull TextView rsWsStatus, @NonNull RelativeLayout rsWsSub) {
    this.rootView = rootView;
    this.icNotiRsWs = icNotiRsWs;
    this.rlIcon = rlIcon;
    this.rsRlBc = rsRlBc;
    this.rsVdIcon = rsVdIcon;
    this.rsWsIcon = rsWsIcon;
    this.rsWsLefttime = rsWsLefttime;
    this.rsWsName = rsWsName;
    this.rsWsStatus = rsWsStatus;
    this.rsWsSub = rsWsSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WasherItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WasherItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, and it requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.washer_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WasherItemNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id and then breaks on null, so after a break the error path knows
    // which view was missing. For example, if rs_ws_name is absent while the earlier views exist,
    // the message names rs_ws_name.
    missingId: {
      id = R.id.ic_noti_rs_ws;
      ImageView icNotiRsWs = ViewBindings.findChildViewById(rootView, id);
      if (icNotiRsWs == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      // The root layout doubles as the rs_rl_bc view
      RelativeLayout rsRlBc = (RelativeLayout) rootView;

      // rsRlBc is assigned without a lookup, so it can never trigger the missing-view error. Only
      // the other children can fail here.
      id = R.id.rs_vd_icon;
      ImageView rsVdIcon = ViewBindings.findChildViewById(rootView, id);
      if (rsVdIcon == null) {
        break missingId;
      }

      id = R.id.rs_ws_icon;
      ImageView rsWsIcon = ViewBindings.findChildViewById(rootView, id);
      if (rsWsIcon == null) {
        break missingId;
      }

      id = R.id.rs_ws_lefttime;
      TextView rsWsLefttime = ViewBindings.findChildViewById(rootView, id);
      if (rsWsLefttime == null) {
        break missingId;
      }

      id = R.id.rs_ws_name;
      TextView rsWsName = ViewBindings.findChildViewById(rootView, id);
      if (rsWsName == null) {
        break missingId;
      }

      id = R.id.rs_ws_status;
      TextView rsWsStatus = ViewBindings.findChildViewById(rootView, id);
      if (rsWsStatus == null) {
        break missingId;
      }

      id = R.id.rs_ws_sub;
      RelativeLayout rsWsSub = ViewBindings.findChildViewById(rootView, id);
      if (rsWsSub == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as rsRlBc. Both fields
      // share one RelativeLayout, and the cast throws a ClassCastException if the root is not a
      // RelativeLayout.
      return new WasherItemNewBinding((RelativeLayout) rootView, icNotiRsWs, rlIcon, rsRlBc,
          rsVdIcon, rsWsIcon, rsWsLefttime, rsWsName, rsWsStatus, rsWsSub);
    }
    // This is reached only through a break, so id is never left unset here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
