/*
 * Binds the dialog_select_stack layout's buttons, the btn_low and btn_up text views, the menu
 * container, the tip and title text and two plain views to final fields on a
 * ConstraintLayout-rooted object. Instances come from inflate, which builds the tree and calls
 * bind, or from bind on an existing tree. bind checks each required child in a fixed order and
 * throws naming the first missing id. The main field is not looked up but is the root itself.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogSelectStackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnLow;

  @NonNull
  public final TextView btnUp;

  @NonNull
  public final LinearLayout lyMenu;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vCancel;

  @NonNull
  public final View vLine2;

  /**
   * Stores the views without checks; only bind ensures none is null and that main is the root.
   */
  public DialogSelectStackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView btnLow, @NonNull TextView btnUp,
      @NonNull LinearLayout lyMenu, @NonNull ConstraintLayout main, @NonNull TextView tip,
      @NonNull TextView title, @NonNull View vCancel, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnLow = btnLow;
    this.btnUp = btnUp;
    this.lyMenu = lyMenu;
    this.main = main;
    this.tip = tip;
    this.title = title;
    this.vCancel = vCancel;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added afterwards instead of through inflate so that bind receives the inflated
    // root rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStackBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // btn_low and btn_up are bound as TextView, so a TextView subclass such as Button also
      // satisfies the cast, while any other view type with these ids throws ClassCastException.
      id = R.id.btn_low;
      TextView btnLow = ViewBindings.findChildViewById(rootView, id);
      if (btnLow == null) {
        break missingId;
      }

      id = R.id.btn_up;
      TextView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.ly_menu;
      LinearLayout lyMenu = ViewBindings.findChildViewById(rootView, id);
      if (lyMenu == null) {
        break missingId;
      }

      // Casting the root instead of searching for a child means main cannot be missing and is the
      // same object as rootView; the cast comes after five successful lookups, so a wrong root
      // type only surfaces if those children exist.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new DialogSelectStackBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnLow, btnUp, lyMenu, main, tip, title, vCancel, vLine2);
    }
    // Only reached via break, with id naming the first absent child in lookup order; if v_cancel
    // and v_line2 are both missing, the message names v_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
