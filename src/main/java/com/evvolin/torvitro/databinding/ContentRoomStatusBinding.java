/*
 * Binds the room-status layout: inflate loads it and passes the root to bind, which finds eight
 * required views under a RelativeLayout root and keeps them in final fields. The eight are five
 * TextViews, two ExpandableHeightGridView instances and one SwipeRefreshLayout. The lookups run in
 * a fixed order, and the first missing id stops binding with a NullPointerException that names it.
 * The constructor stores whatever it is given, so bind is the only path shown that checks the
 * views exist.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.ExpandableHeightGridView;

public final class ContentRoomStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView drNotFound;

  /**
   * The view under roomstatus_content must be a SwipeRefreshLayout. ContentRoomStatusNewBinding
   * binds the same id name, but each class looks it up only in its own inflated layout.
   */
  @NonNull
  public final SwipeRefreshLayout roomstatusContent;

  @NonNull
  public final TextView rsDrAvailable;

  /**
   * Declared as the project's ExpandableHeightGridView, so the view under rs_dr_grid must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException. The same rule
   * applies to rsWsGrid.
   */
  @NonNull
  public final ExpandableHeightGridView rsDrGrid;

  @NonNull
  public final TextView rsRoomName;

  @NonNull
  public final TextView rsWsAvailable;

  @NonNull
  public final ExpandableHeightGridView rsWsGrid;

  @NonNull
  public final TextView wsNotFound;

  public ContentRoomStatusBinding(@NonNull RelativeLayout rootView, @NonNull TextView drNotFound,
      @NonNull SwipeRefreshLayout roomstatusContent, @NonNull TextView rsDrAvailable,
      @NonNull ExpandableHeightGridView rsDrGrid, @NonNull TextView rsRoomName,
      @NonNull TextView rsWsAvailable, @NonNull ExpandableHeightGridView rsWsGrid,
      @NonNull TextView wsNotFound) {
    this.rootView = rootView;
    this.drNotFound = drNotFound;
    this.roomstatusContent = roomstatusContent;
    this.rsDrAvailable = rsDrAvailable;
    this.rsDrGrid = rsDrGrid;
    this.rsRoomName = rsRoomName;
    this.rsWsAvailable = rsWsAvailable;
    this.rsWsGrid = rsWsGrid;
    this.wsNotFound = wsNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind to cast. The parent,
    // when given, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.content_room_status, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomStatusBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed. The first
    // absent view in this order is the one reported, for example dr_not_found before ws_not_found.
    missingId: {
      id = R.id.dr_not_found;
      TextView drNotFound = ViewBindings.findChildViewById(rootView, id);
      if (drNotFound == null) {
        break missingId;
      }

      id = R.id.roomstatus_content;
      SwipeRefreshLayout roomstatusContent = ViewBindings.findChildViewById(rootView, id);
      if (roomstatusContent == null) {
        break missingId;
      }

      id = R.id.rs_dr_available;
      TextView rsDrAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rsDrAvailable == null) {
        break missingId;
      }

      id = R.id.rs_dr_grid;
      ExpandableHeightGridView rsDrGrid = ViewBindings.findChildViewById(rootView, id);
      if (rsDrGrid == null) {
        break missingId;
      }

      id = R.id.rs_room_name;
      TextView rsRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rsRoomName == null) {
        break missingId;
      }

      id = R.id.rs_ws_available;
      TextView rsWsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rsWsAvailable == null) {
        break missingId;
      }

      id = R.id.rs_ws_grid;
      ExpandableHeightGridView rsWsGrid = ViewBindings.findChildViewById(rootView, id);
      if (rsWsGrid == null) {
        break missingId;
      }

      id = R.id.ws_not_found;
      TextView wsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (wsNotFound == null) {
        break missingId;
      }

      // Runs only when all eight views were found. rootView must itself be a RelativeLayout, or
      // the cast throws a ClassCastException.
      return new ContentRoomStatusBinding((RelativeLayout) rootView, drNotFound, roomstatusContent,
          rsDrAvailable, rsDrGrid, rsRoomName, rsWsAvailable, rsWsGrid, wsNotFound);
    }
    // Converts the saved id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
