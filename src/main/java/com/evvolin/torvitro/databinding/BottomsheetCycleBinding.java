/*
 * Binds the bottomsheet_cycle layout, a RelativeLayout root holding a cancel Button and a
 * TextView, to typed fields. inflate builds the layout, can attach it to a parent, and passes it
 * to bind. bind finds both children by id in order and throws a NullPointerException naming the
 * first missing one.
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

public final class BottomsheetCycleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCycleCancel;

  @NonNull
  public final TextView textBottomsheetInst;

  public BottomsheetCycleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCycleCancel,
      @NonNull TextView textBottomsheetInst) {
    this.rootView = rootView;
    this.btnCycleCancel = btnCycleCancel;
    this.textBottomsheetInst = textBottomsheetInst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root, which bind casts to
    // RelativeLayout; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out to the exception below.
    int id;
    // Both lookups share one exit, so a missing btn_cycle_cancel is reported even if the text view
    // is also absent.
    missingId: {
      id = R.id.btn_cycle_cancel;
      Button btnCycleCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCycleCancel == null) {
        break missingId;
      }

      id = R.id.text_bottomsheet_inst;
      TextView textBottomsheetInst = ViewBindings.findChildViewById(rootView, id);
      if (textBottomsheetInst == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BottomsheetCycleBinding((RelativeLayout) rootView, btnCycleCancel,
          textBottomsheetInst);
    }
    // Reached only through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
