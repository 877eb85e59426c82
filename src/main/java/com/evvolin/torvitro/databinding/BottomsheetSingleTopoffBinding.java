/*
 * Gives typed, non-null references to the views of the bottomsheet_single_topoff layout: two text
 * views, three image views, two buttons and two views held only as plain View. bind looks each one
 * up by id beneath the RelativeLayout root, stops at the first missing one and throws naming it,
 * and otherwise builds the binding. inflate is the path from a LayoutInflater to bind. No field
 * besides rootView refers to the root.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class BottomsheetSingleTopoffBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomsheetSingleLabelid;

  @NonNull
  public final TextView bottomsheetSingleMoney;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final Button btnSingleCancel;

  @NonNull
  public final Button btnSingleOk;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as View, so the lookup for it accepts any view class and cannot fail with
   * ClassCastException; only its absence is checked.
   */
  @NonNull
  public final View spaceMinusLeft;

  @NonNull
  public final View spaceMinusRight;

  public BottomsheetSingleTopoffBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomsheetSingleLabelid, @NonNull TextView bottomsheetSingleMoney,
      @NonNull ImageView btnAdd, @NonNull ImageView btnMinus, @NonNull Button btnSingleCancel,
      @NonNull Button btnSingleOk, @NonNull ImageView imageView, @NonNull View spaceMinusLeft,
      @NonNull View spaceMinusRight) {
    this.rootView = rootView;
    this.bottomsheetSingleLabelid = bottomsheetSingleLabelid;
    this.bottomsheetSingleMoney = bottomsheetSingleMoney;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.btnSingleCancel = btnSingleCancel;
    this.btnSingleOk = btnSingleOk;
    this.imageView = imageView;
    this.spaceMinusLeft = spaceMinusLeft;
    this.spaceMinusRight = spaceMinusRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSingleTopoffBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root's layout_ attributes from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSingleTopoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout
    // parameters; the addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_single_topoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSingleTopoffBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves id naming the missing view for the
      // message below.
      id = R.id.bottomsheet_single_labelid;
      TextView bottomsheetSingleLabelid = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSingleLabelid == null) {
        break missingId;
      }

      id = R.id.bottomsheet_single_money;
      TextView bottomsheetSingleMoney = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetSingleMoney == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // findChildViewById searches the root's descendants, so a matching view nested at any depth
      // satisfies this check.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_single_cancel;
      Button btnSingleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleCancel == null) {
        break missingId;
      }

      id = R.id.btn_single_ok;
      Button btnSingleOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.space_minus_left;
      View spaceMinusLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceMinusLeft == null) {
        break missingId;
      }

      id = R.id.space_minus_right;
      View spaceMinusRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceMinusRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all nine lookups, so a root of another
      // type passes every check and then throws ClassCastException.
      return new BottomsheetSingleTopoffBinding((RelativeLayout) rootView, bottomsheetSingleLabelid,
          bottomsheetSingleMoney, btnAdd, btnMinus, btnSingleCancel, btnSingleOk, imageView,
          spaceMinusLeft, spaceMinusRight);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the absent
    // view by its resource entry, such as space_minus_right if that was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
