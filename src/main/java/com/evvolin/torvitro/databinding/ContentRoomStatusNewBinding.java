/*
 * Binds a room-status layout built around a RecyclerView instead of grids. inflate loads the
 * layout and passes its RelativeLayout root to bind, which finds nine required views by id and
 * stores them in final fields. The nine are an ImageView, a RelativeLayout, a Spinner, a
 * LinearLayout, three TextViews, a RecyclerView and a SwipeRefreshLayout. bind stops at the first
 * id it cannot find and throws a NullPointerException naming it. A view of the wrong class throws
 * a ClassCastException instead.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentRoomStatusNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView reRoomImg;

  /**
   * A RelativeLayout found by id under the root, held apart from rootView even though both have
   * the same class.
   */
  @NonNull
  public final RelativeLayout reRoomLy;

  /**
   * The view under re_room_sp must be a Spinner or a subclass of it, since the lookup result is
   * cast to this type on assignment.
   */
  @NonNull
  public final Spinner reRoomSp;

  @NonNull
  public final LinearLayout reRoomSpLine;

  @NonNull
  public final TextView reRoomTv;

  @NonNull
  public final TextView roomNotSelect;

  /**
   * Name used as it stands; it matches the room_satus_rv id, and renaming either side would break
   * the lookup.
   */
  @NonNull
  public final RecyclerView roomSatusRv;

  @NonNull
  public final SwipeRefreshLayout roomstatusContent;

  @NonNull
  public final TextView rsRoomName;

  /**
   * Stores the given references without checks. bind is what ensures each one was found in the
   * inflated layout.
   */
  public ContentRoomStatusNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView reRoomImg, @NonNull RelativeLayout reRoomLy, @NonNull Spinner reRoomSp,
      @NonNull LinearLayout reRoomSpLine, @NonNull TextView reRoomTv,
      @NonNull TextView roomNotSelect, @NonNull RecyclerView roomSatusRv,
      @NonNull SwipeRefreshLayout roomstatusContent, @NonNull TextView rsRoomName) {
    this.rootView = rootView;
    this.reRoomImg = reRoomImg;
    this.reRoomLy = reRoomLy;
    this.reRoomSp = reRoomSp;
    this.reRoomSpLine = reRoomSpLine;
    this.reRoomTv = reRoomTv;
    this.roomNotSelect = roomNotSelect;
    this.roomSatusRv = roomSatusRv;
    this.roomstatusContent = roomstatusContent;
    this.rsRoomName = rsRoomName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomStatusNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomStatusNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's root, which bind then
    // casts. The parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.content_room_status_new, parent, false);
    // parent.addView runs only in this branch, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomStatusNewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Each step records the id before looking it up, so a break leaves id pointing at the missing
    // view. If both re_room_tv and rs_room_name were absent, re_room_tv would be reported because
    // it comes first.
    missingId: {
      id = R.id.re_room_img;
      ImageView reRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (reRoomImg == null) {
        break missingId;
      }

      id = R.id.re_room_ly;
      RelativeLayout reRoomLy = ViewBindings.findChildViewById(rootView, id);
      if (reRoomLy == null) {
        break missingId;
      }

      id = R.id.re_room_sp;
      Spinner reRoomSp = ViewBindings.findChildViewById(rootView, id);
      if (reRoomSp == null) {
        break missingId;
      }

      id = R.id.re_room_sp_line;
      LinearLayout reRoomSpLine = ViewBindings.findChildViewById(rootView, id);
      if (reRoomSpLine == null) {
        break missingId;
      }

      id = R.id.re_room_tv;
      TextView reRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (reRoomTv == null) {
        break missingId;
      }

      id = R.id.room_not_select;
      TextView roomNotSelect = ViewBindings.findChildViewById(rootView, id);
      if (roomNotSelect == null) {
        break missingId;
      }

      id = R.id.room_satus_rv;
      RecyclerView roomSatusRv = ViewBindings.findChildViewById(rootView, id);
      if (roomSatusRv == null) {
        break missingId;
      }

      id = R.id.roomstatus_content;
      SwipeRefreshLayout roomstatusContent = ViewBindings.findChildViewById(rootView, id);
      if (roomstatusContent == null) {
        break missingId;
      }

      id = R.id.rs_room_name;
      TextView rsRoomName = ViewBindings.findChildViewById(rootView, id);
      if (rsRoomName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast needs rootView to be a
      // RelativeLayout.
      return new ContentRoomStatusNewBinding((RelativeLayout) rootView, reRoomImg, reRoomLy,
          reRoomSp, reRoomSpLine, reRoomTv, roomNotSelect, roomSatusRv, roomstatusContent,
          rsRoomName);
    }
    // getResourceName gives the full name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
