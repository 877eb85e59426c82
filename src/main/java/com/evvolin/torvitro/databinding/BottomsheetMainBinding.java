/*
 * Gives typed, non-null references to the views of the bottomsheet_main layout: four text views,
 * two buttons and an image view, plus the RelativeLayout root under two fields. inflate inflates
 * the layout and forwards the root to bind. bind finds each child by id, stops at the first that
 * is missing and reports it, and otherwise passes all views to the constructor, so every field is
 * set once and never changes.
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

public final class BottomsheetMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bottomsheetLabelid;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final RelativeLayout bottomsheetMain;

  @NonNull
  public final TextView bottomsheetMoney;

  @NonNull
  public final Button btnBottomsheetCancel;

  @NonNull
  public final Button btnBottomsheetOk;

  @NonNull
  public final ImageView ivTopBac;

  @NonNull
  public final TextView textBottomsheetInst;

  @NonNull
  public final TextView textBottomsheetTostart;

  public BottomsheetMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomsheetLabelid, @NonNull RelativeLayout bottomsheetMain,
      @NonNull TextView bottomsheetMoney, @NonNull Button btnBottomsheetCancel,
      @NonNull Button btnBottomsheetOk, @NonNull ImageView ivTopBac,
      @NonNull TextView textBottomsheetInst, @NonNull TextView textBottomsheetTostart) {
    this.rootView = rootView;
    this.bottomsheetLabelid = bottomsheetLabelid;
    this.bottomsheetMain = bottomsheetMain;
    this.bottomsheetMoney = bottomsheetMoney;
    this.btnBottomsheetCancel = btnBottomsheetCancel;
    this.btnBottomsheetOk = btnBottomsheetOk;
    this.ivTopBac = ivTopBac;
    this.textBottomsheetInst = textBottomsheetInst;
    this.textBottomsheetTostart = textBottomsheetTostart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout parameters; attaching is done by addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomsheet_labelid;
      TextView bottomsheetLabelid = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetLabelid == null) {
        break missingId;
      }

      // Taken by casting the root itself, not by lookup, so it cannot be reported missing; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bottomsheetMain = (RelativeLayout) rootView;

      id = R.id.bottomsheet_money;
      TextView bottomsheetMoney = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetMoney == null) {
        break missingId;
      }

      id = R.id.btn_bottomsheet_cancel;
      Button btnBottomsheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetCancel == null) {
        break missingId;
      }

      id = R.id.btn_bottomsheet_ok;
      Button btnBottomsheetOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetOk == null) {
        break missingId;
      }

      id = R.id.iv_top_bac;
      // The lookup's result is cast to the variable's type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of breaking out.
      ImageView ivTopBac = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBac == null) {
        break missingId;
      }

      id = R.id.text_bottomsheet_inst;
      TextView textBottomsheetInst = ViewBindings.findChildViewById(rootView, id);
      if (textBottomsheetInst == null) {
        break missingId;
      }

      id = R.id.text_bottomsheet_tostart;
      TextView textBottomsheetTostart = ViewBindings.findChildViewById(rootView, id);
      if (textBottomsheetTostart == null) {
        break missingId;
      }

      return new BottomsheetMainBinding((RelativeLayout) rootView, bottomsheetLabelid,
          bottomsheetMain, bottomsheetMoney, btnBottomsheetCancel, btnBottomsheetOk, ivTopBac,
          textBottomsheetInst, textBottomsheetTostart);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
