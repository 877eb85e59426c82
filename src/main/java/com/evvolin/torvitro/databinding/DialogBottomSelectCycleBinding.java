/*
 * Binds the dialog_bottom_select_cycle layout, four text views under a LinearLayout, to typed
 * fields. Callers inflate the layout, optionally attaching it to a parent, or call bind with a
 * root that already exists. bind looks up tv_cancel, tv_normal_cycle, tv_select_cycle and
 * tv_super_cycle in that order. It builds the binding once all four resolve and otherwise throws,
 * naming the first id it could not find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogBottomSelectCycleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNormalCycle;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSuperCycle;

  public DialogBottomSelectCycleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvNormalCycle,
      @NonNull TextView tvSelectCycle, @NonNull TextView tvSuperCycle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNormalCycle = tvNormalCycle;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSuperCycle = tvSuperCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSelectCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSelectCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; when requested, that
    // root is added to the parent afterwards with the params the inflater derived from it.
    View root = inflater.inflate(R.layout.dialog_bottom_select_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSelectCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so at the break id holds exactly the failed one;
      // for example, a missing tv_select_cycle after two successes leaves id as
      // R.id.tv_select_cycle.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_normal_cycle;
      TextView tvNormalCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCycle == null) {
        break missingId;
      }

      id = R.id.tv_select_cycle;
      TextView tvSelectCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCycle == null) {
        break missingId;
      }

      id = R.id.tv_super_cycle;
      TextView tvSuperCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperCycle == null) {
        break missingId;
      }

      // Every child was found; the root must be a LinearLayout for this cast to succeed.
      return new DialogBottomSelectCycleBinding((LinearLayout) rootView, tvCancel, tvNormalCycle,
          tvSelectCycle, tvSuperCycle);
    }
    // The resource name gives a readable message in place of the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
