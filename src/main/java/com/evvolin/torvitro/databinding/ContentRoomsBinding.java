/*
 * Binds the room list layout: inflate loads it and passes its LinearLayout root to bind, which
 * finds a ListView and a TextView by id and stores them with the root. If either is missing, bind
 * stops before the constructor and throws a NullPointerException naming the first absent id.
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

public final class ContentRoomsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView roomList;

  @NonNull
  public final TextView roomNotFound;

  public ContentRoomsBinding(@NonNull LinearLayout rootView, @NonNull ListView roomList,
      @NonNull TextView roomNotFound) {
    this.rootView = rootView;
    this.roomList = roomList;
    this.roomNotFound = roomNotFound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root and not the parent,
    // which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.content_rooms, parent, false);
    // Manual attachment means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomsBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, and the id recorded just before it names the view in
    // the exception. With both views absent, room_list is reported because it is checked first.
    missingId: {
      id = R.id.room_list;
      ListView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.room_not_found;
      TextView roomNotFound = ViewBindings.findChildViewById(rootView, id);
      if (roomNotFound == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, or a ClassCastException is thrown.
      return new ContentRoomsBinding((LinearLayout) rootView, roomList, roomNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
