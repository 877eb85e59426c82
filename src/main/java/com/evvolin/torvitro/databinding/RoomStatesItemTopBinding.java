/*
 * Binds the room_states_item_top row layout, a LinearLayout holding three TextViews, to final
 * fields so callers do not have to look the views up again. Both inflate overloads build the view
 * tree and pass it to bind, and bind can also take a view that was inflated elsewhere. bind looks
 * up every child by id and throws on the first one it cannot find, so a returned instance always
 * holds all three views.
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

public final class RoomStatesItemTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTopIf;

  @NonNull
  public final TextView rsWsAvailable;

  @NonNull
  public final TextView rsWsForm;

  public RoomStatesItemTopBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTopIf,
      @NonNull TextView rsWsAvailable, @NonNull TextView rsWsForm) {
    this.rootView = rootView;
    this.itemTopIf = itemTopIf;
    this.rsWsAvailable = rsWsAvailable;
    this.rsWsForm = rsWsForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomStatesItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomStatesItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied to the root, and attaching is
    // done by the next step. If attachToParent is true, parent must be non-null, otherwise the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.room_states_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomStatesItemTopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that failed. For
    // example, if rs_ws_form is absent, the message names that id.
    missingId: {
      id = R.id.item_top_if;
      TextView itemTopIf = ViewBindings.findChildViewById(rootView, id);
      if (itemTopIf == null) {
        break missingId;
      }

      id = R.id.rs_ws_available;
      TextView rsWsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rsWsAvailable == null) {
        break missingId;
      }

      id = R.id.rs_ws_form;
      TextView rsWsForm = ViewBindings.findChildViewById(rootView, id);
      if (rsWsForm == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root view is not a LinearLayout.
      return new RoomStatesItemTopBinding((LinearLayout) rootView, itemTopIf, rsWsAvailable,
          rsWsForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
