/*
 * Inflates R.layout.dialog_tip_message, or takes an already inflated root, and exposes its child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when every one is found. The first
 * missing view stops the search and raises an error naming it. The resulting object holds
 * references only, set once in the constructor, so callers read and change the views through its
 * fields for as long as they keep it.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

/**
 * Holds 19 view references: the root, the root again under the name rlBtMessage, and 17 children
 * that bind found by id.
 */
public final class DialogTipMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that inflate adds to a parent when asked to attach.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btMessageCancel;

  @NonNull
  public final TextView btMessageOk;

  @NonNull
  public final LinearLayout btMessageTvline;

  /**
   * Not a separate child: bind casts the root itself into this field, so it and rootView are the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlBtMessage;

  @NonNull
  public final LinearLayout startmachineMessageLine1;

  @NonNull
  public final LinearLayout startmachineMessageLine2;

  @NonNull
  public final LinearLayout startmachineMessageLine3;

  @NonNull
  public final LinearLayout startmachineMessageLine4;

  @NonNull
  public final ImageView startmachineMessageShow;

  @NonNull
  public final TextView startmachineMessageTv1;

  @NonNull
  public final TextView startmachineMessageTv1Left;

  @NonNull
  public final TextView startmachineMessageTv2;

  @NonNull
  public final TextView startmachineMessageTv2Left;

  @NonNull
  public final TextView startmachineMessageTv3;

  @NonNull
  public final TextView startmachineMessageTv3Left;

  @NonNull
  public final TextView startmachineMessageTv4;

  @NonNull
  public final TextView startmachineMessageTv4Left;

  @NonNull
  public final TextView startmachineMessageTv5;

  /**
   * Stores the given references as they are, with no lookup or check of its own; bind is the path
   * that guarantees each one came from the layout.
   */
  public DialogTipMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btMessageCancel, @NonNull TextView btMessageOk,
      @NonNull LinearLayout btMessageTvline, @NonNull RelativeLayout rlBtMessage,
      @NonNull LinearLayout startmachineMessageLine1,
      @NonNull LinearLayout startmachineMessageLine2,
      @NonNull LinearLayout startmachineMessageLine3,
      @NonNull LinearLayout startmachineMessageLine4, @NonNull ImageView startmachineMessageShow,
      @NonNull TextView startmachineMessageTv1, @NonNull TextView startmachineMessageTv1Left,
      @NonNull TextView startmachineMessageTv2, @NonNull TextView startmachineMessageTv2Left,
      @NonNull TextView startmachineMessageTv3, @NonNull TextView startmachineMessageTv3Left,
      @NonNull TextView startmachineMessageTv4, @NonNull TextView startmachineMessageTv4Left,
      @NonNull TextView startmachineMessageTv5) {
    this.rootView = rootView;
    this.btMessageCancel = btMessageCancel;
    this.btMessageOk = btMessageOk;
    this.btMessageTvline = btMessageTvline;
    this.rlBtMessage = rlBtMessage;
    this.startmachineMessageLine1 = startmachineMessageLine1;
    this.startmachineMessageLine2 = startmachineMessageLine2;
    this.startmachineMessageLine3 = startmachineMessageLine3;
    this.startmachineMessageLine4 = startmachineMessageLine4;
    this.startmachineMessageShow = startmachineMessageShow;
    this.startmachineMessageTv1 = startmachineMessageTv1;
    this.startmachineMessageTv1Left = startmachineMessageTv1Left;
    this.startmachineMessageTv2 = startmachineMessageTv2;
    this.startmachineMessageTv2Left = startmachineMessageTv2Left;
    this.startmachineMessageTv3 = startmachineMessageTv3;
    this.startmachineMessageTv3Left = startmachineMessageTv3Left;
    this.startmachineMessageTv4 = startmachineMessageTv4;
    this.startmachineMessageTv4Left = startmachineMessageTv4Left;
    this.startmachineMessageTv5 = startmachineMessageTv5;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the layout's root has no parent to resolve its layout_
   * attributes against.
   */
  @NonNull
  public static DialogTipMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the root should be sized against a parent. attachToParent true requires
   * a non-null parent, since a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static DialogTipMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done below so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_tip_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 17 children in field order and throws NullPointerException on the first one
   * missing, so a returned binding never has a null field. rootView must be a RelativeLayout, or
   * the casts below fail with ClassCastException.
   */
  @NonNull
  public static DialogTipMessageBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bt_message_cancel;
      TextView btMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (btMessageCancel == null) {
        break missingId;
      }

      id = R.id.bt_message_ok;
      TextView btMessageOk = ViewBindings.findChildViewById(rootView, id);
      if (btMessageOk == null) {
        break missingId;
      }

      id = R.id.bt_message_tvline;
      LinearLayout btMessageTvline = ViewBindings.findChildViewById(rootView, id);
      if (btMessageTvline == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup, so no missing-view check applies to it.
      RelativeLayout rlBtMessage = (RelativeLayout) rootView;

      id = R.id.startmachine_message_line1;
      LinearLayout startmachineMessageLine1 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine1 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line2;
      LinearLayout startmachineMessageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine2 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line3;
      LinearLayout startmachineMessageLine3 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine3 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_line4;
      LinearLayout startmachineMessageLine4 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageLine4 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_show;
      ImageView startmachineMessageShow = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageShow == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv1;
      TextView startmachineMessageTv1 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv1 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv1_left;
      TextView startmachineMessageTv1Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv1Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv2;
      TextView startmachineMessageTv2 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv2 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv2_left;
      TextView startmachineMessageTv2Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv2Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv3;
      TextView startmachineMessageTv3 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv3 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv3_left;
      TextView startmachineMessageTv3Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv3Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv4;
      TextView startmachineMessageTv4 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv4 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv4_left;
      TextView startmachineMessageTv4Left = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv4Left == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv5;
      TextView startmachineMessageTv5 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv5 == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the root is passed twice, as rootView and as
      // rlBtMessage.
      return new DialogTipMessageBinding((RelativeLayout) rootView, btMessageCancel, btMessageOk,
          btMessageTvline, rlBtMessage, startmachineMessageLine1, startmachineMessageLine2,
          startmachineMessageLine3, startmachineMessageLine4, startmachineMessageShow,
          startmachineMessageTv1, startmachineMessageTv1Left, startmachineMessageTv2,
          startmachineMessageTv2Left, startmachineMessageTv3, startmachineMessageTv3Left,
          startmachineMessageTv4, startmachineMessageTv4Left, startmachineMessageTv5);
    }
    // Example: bt_message_cancel and bt_message_ok are found but bt_message_tvline is not. The
    // block breaks with id set to R.id.bt_message_tvline, and that resource name goes into the
    // message, so the error points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
