/*
 * Gives typed access to the views of the dialog_super_cycle layout. The inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by ID and stores it in a final field of a new instance. Callers that inflated the layout some
 * other way can call bind directly. Lookups stop at the first missing view, so an instance is only
 * ever built with every field filled.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogSuperCycleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNormalCycle;

  @NonNull
  public final TextView tvSelectCycle;

  @NonNull
  public final TextView tvSuperCycle;

  @NonNull
  public final View vCenter;

  public DialogSuperCycleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvNormalCycle, @NonNull TextView tvSelectCycle,
      @NonNull TextView tvSuperCycle, @NonNull View vCenter) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNormalCycle = tvNormalCycle;
    this.tvSelectCycle = tvSelectCycle;
    this.tvSuperCycle = tvSuperCycle;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuperCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuperCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and this returns
    // the inflated root rather than the parent. Any attaching is done by addView below.
    View root = inflater.inflate(R.layout.dialog_super_cycle, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuperCycleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. A break out of this block therefore
    // reports exactly the first view that was not found, and the later views are never looked up.
    missingId: {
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

      id = R.id.v_center;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new DialogSuperCycleBinding((ConstraintLayout) rootView, tvCancel, tvNormalCycle,
          tvSelectCycle, tvSuperCycle, vCenter);
    }
    // The numeric ID is turned into its resource name for the message. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
