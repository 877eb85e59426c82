/*
 * Binds the views of the content_room_status_new_v8 layout to typed final fields, so callers reach
 * each child without doing their own id lookups. The inflate overloads build the view tree and
 * pass it to bind, or a caller can call bind directly on a tree that already exists. bind checks
 * each required child in a fixed order. It either builds the object or throws an exception naming
 * the first absent id, so a returned instance never holds a null field. The root must be a
 * LinearLayout, because bind casts it to one.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.CustomListSelect;

public final class ContentRoomStatusNewV8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomListSelect customSelect;

  @NonNull
  public final Group gEmpty;

  @NonNull
  public final Group gError;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivError404;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvMachineList;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvRoomStatus;

  @NonNull
  public final View vTopContainer;

  /**
   * Stores each reference as given and checks none of them for null, so the non-null guarantee on
   * the fields holds only for instances that come from bind.
   */
  public ContentRoomStatusNewV8Binding(@NonNull LinearLayout rootView,
      @NonNull CustomListSelect customSelect, @NonNull Group gEmpty, @NonNull Group gError,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivError404, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rvMachineList, @NonNull SwipeRefreshLayout srlContent,
      @NonNull TextView tvEmptyTips, @NonNull TextView tvErrorTips, @NonNull TextView tvRoomStatus,
      @NonNull View vTopContainer) {
    this.rootView = rootView;
    this.customSelect = customSelect;
    this.gEmpty = gEmpty;
    this.gError = gError;
    this.ivEmpty = ivEmpty;
    this.ivError404 = ivError404;
    this.llBottom = llBottom;
    this.rvMachineList = rvMachineList;
    this.srlContent = srlContent;
    this.tvEmptyTips = tvEmptyTips;
    this.tvErrorTips = tvErrorTips;
    this.tvRoomStatus = tvRoomStatus;
    this.vTopContainer = vTopContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRoomStatusNewV8Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root element gets no layout params derived from a parent, and
    // the view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRoomStatusNewV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false and adds the view afterwards, because attaching
    // inside inflate would return parent instead of the inflated root that bind needs; parent is
    // still passed so layout params can be built from it.
    View root = inflater.inflate(R.layout.content_room_status_new_v8, parent, false);
    // A true attachToParent requires a non-null parent, since parent is used here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRoomStatusNewV8Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the message names the
      // earliest one; with both g_empty and tv_room_status missing, id still holds R.id.g_empty at
      // the break.
      id = R.id.custom_select;
      CustomListSelect customSelect = ViewBindings.findChildViewById(rootView, id);
      if (customSelect == null) {
        break missingId;
      }

      id = R.id.g_empty;
      Group gEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gEmpty == null) {
        break missingId;
      }

      id = R.id.g_error;
      Group gError = ViewBindings.findChildViewById(rootView, id);
      if (gError == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_error_404;
      ImageView ivError404 = ViewBindings.findChildViewById(rootView, id);
      if (ivError404 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_machine_list;
      RecyclerView rvMachineList = ViewBindings.findChildViewById(rootView, id);
      if (rvMachineList == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_error_tips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tv_room_status;
      TextView tvRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomStatus == null) {
        break missingId;
      }

      id = R.id.v_top_container;
      View vTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (vTopContainer == null) {
        break missingId;
      }

      // Every child has been found by this point, but the cast still throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ContentRoomStatusNewV8Binding((LinearLayout) rootView, customSelect, gEmpty,
          gError, ivEmpty, ivError404, llBottom, rvMachineList, srlContent, tvEmptyTips,
          tvErrorTips, tvRoomStatus, vTopContainer);
    }
    // Reached only through a break, with id holding the id whose lookup returned null; for a
    // missing ll_bottom the message ends with its full resource name in package:id/ll_bottom form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
