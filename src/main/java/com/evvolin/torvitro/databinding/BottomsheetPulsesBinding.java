/*
 * Gives typed, non-null references to the views of the bottomsheet_pulses layout: four text views,
 * three image views, two buttons, and the RelativeLayout root under two fields. bind resolves each
 * child by id in a fixed order and throws on the first missing one. Only when all are found does
 * it call the constructor, so every field of a returned binding is non-null and final.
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

public final class BottomsheetPulsesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it by casting the root, so it needs no id lookup and
   * cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout bottomsheetMain;

  @NonNull
  public final TextView bottomsheetPulseLabelid;

  @NonNull
  public final TextView bottomsheetPulseMoney;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final Button btnPulseCancel;

  @NonNull
  public final Button btnPulseOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textBottomsheetInst;

  @NonNull
  public final TextView textBottomsheetTostart;

  public BottomsheetPulsesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomsheetMain, @NonNull TextView bottomsheetPulseLabelid,
      @NonNull TextView bottomsheetPulseMoney, @NonNull ImageView btnAdd,
      @NonNull ImageView btnMinus, @NonNull Button btnPulseCancel, @NonNull Button btnPulseOk,
      @NonNull ImageView imageView, @NonNull TextView textBottomsheetInst,
      @NonNull TextView textBottomsheetTostart) {
    this.rootView = rootView;
    this.bottomsheetMain = bottomsheetMain;
    this.bottomsheetPulseLabelid = bottomsheetPulseLabelid;
    this.bottomsheetPulseMoney = bottomsheetPulseMoney;
    this.btnAdd = btnAdd;
    this.btnMinus = btnMinus;
    this.btnPulseCancel = btnPulseCancel;
    this.btnPulseOk = btnPulseOk;
    this.imageView = imageView;
    this.textBottomsheetInst = textBottomsheetInst;
    this.textBottomsheetTostart = textBottomsheetTostart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPulsesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPulsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachment happens through addView, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bottomsheet_pulses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPulsesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before the child checks run.
      RelativeLayout bottomsheetMain = (RelativeLayout) rootView;

      id = R.id.bottomsheet_pulse_labelid;
      TextView bottomsheetPulseLabelid = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetPulseLabelid == null) {
        break missingId;
      }

      id = R.id.bottomsheet_pulse_money;
      TextView bottomsheetPulseMoney = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetPulseMoney == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // btn_add, btn_minus and imageView are also looked up by BottomsheetSingleTopoffBinding;
      // each binding searches only under its own root, so the shared ids do not clash.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_pulse_cancel;
      Button btnPulseCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPulseCancel == null) {
        break missingId;
      }

      id = R.id.btn_pulse_ok;
      Button btnPulseOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPulseOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view with this id that is not an ImageView makes the typed assignment throw
      // ClassCastException rather than taking the missing-view path.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Reached only when all nine lookups succeed; the root is passed twice, as rootView and as
      // bottomsheetMain.
      return new BottomsheetPulsesBinding((RelativeLayout) rootView, bottomsheetMain,
          bottomsheetPulseLabelid, bottomsheetPulseMoney, btnAdd, btnMinus, btnPulseCancel,
          btnPulseOk, imageView, textBottomsheetInst, textBottomsheetTostart);
    }
    // If several views are missing, only the first in lookup order is named; for example, with
    // btn_minus and text_bottomsheet_inst both absent, the message names btn_minus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
