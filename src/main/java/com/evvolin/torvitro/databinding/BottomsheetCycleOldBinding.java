/*
 * Gives typed, non-null references to the two buttons and the text view of the
 * bottomsheet_cycle_old layout, whose root must be a RelativeLayout. inflate builds the view tree
 * and passes its root to bind. bind looks up each child by id and only then calls the constructor,
 * so a binding is never made with a view missing.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class BottomsheetCycleOldBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBottomsheetcycleCancel;

  @NonNull
  public final Button btnBottomsheetcycleOk;

  @NonNull
  public final TextView textBottomsheetInst;

  public BottomsheetCycleOldBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBottomsheetcycleCancel, @NonNull Button btnBottomsheetcycleOk,
      @NonNull TextView textBottomsheetInst) {
    this.rootView = rootView;
    this.btnBottomsheetcycleCancel = btnBottomsheetcycleCancel;
    this.btnBottomsheetcycleOk = btnBottomsheetcycleOk;
    this.textBottomsheetInst = textBottomsheetInst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCycleOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCycleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root; attaching
    // happens below, so with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_cycle_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCycleOldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order and id is set before each lookup, so if both buttons are missing
      // the exception names btn_bottomsheetcycle_cancel, the first one checked.
      id = R.id.btn_bottomsheetcycle_cancel;
      Button btnBottomsheetcycleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetcycleCancel == null) {
        break missingId;
      }

      id = R.id.btn_bottomsheetcycle_ok;
      Button btnBottomsheetcycleOk = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomsheetcycleOk == null) {
        break missingId;
      }

      id = R.id.text_bottomsheet_inst;
      TextView textBottomsheetInst = ViewBindings.findChildViewById(rootView, id);
      if (textBottomsheetInst == null) {
        break missingId;
      }

      // This cast comes after all three lookups, and it throws ClassCastException when the bound
      // view is not a RelativeLayout.
      return new BottomsheetCycleOldBinding((RelativeLayout) rootView, btnBottomsheetcycleCancel,
          btnBottomsheetcycleOk, textBottomsheetInst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
