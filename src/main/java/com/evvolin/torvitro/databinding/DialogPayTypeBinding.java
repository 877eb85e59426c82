/*
 * Holds typed references to the dialog_pay_type layout: a ConstraintLayout root with three
 * Buttons, two TextViews and three plain Views, with the root also kept as main. Both inflate
 * overloads hand the inflated root to bind, which resolves the children in a fixed order and
 * constructs the binding only after every lookup succeeds. A missing child makes bind throw a
 * NullPointerException whose message carries the readable resource name of the first id that
 * failed.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnBalance;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPoint;

  /**
   * This is the same instance as rootView: bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vBalance;

  @NonNull
  public final View vCancel;

  @NonNull
  public final View vPoint;

  /**
   * Stores the views exactly as given. bind is the path that guarantees they are non-null.
   */
  public DialogPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBalance,
      @NonNull Button btnCancel, @NonNull Button btnPoint, @NonNull ConstraintLayout main,
      @NonNull TextView tip, @NonNull TextView title, @NonNull View vBalance, @NonNull View vCancel,
      @NonNull View vPoint) {
    this.rootView = rootView;
    this.btnBalance = btnBalance;
    this.btnCancel = btnCancel;
    this.btnPoint = btnPoint;
    this.main = main;
    this.tip = tip;
    this.title = title;
    this.vBalance = vBalance;
    this.vCancel = vCancel;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches. When attachToParent is true, addView does it
    // instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after any break it names the view that was not found.
    missingId: {
      id = R.id.btn_balance;
      Button btnBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnBalance == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_point;
      Button btnPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPoint == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, but only
      // once the first three buttons were found.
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

      id = R.id.v_balance;
      View vBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBalance == null) {
        break missingId;
      }

      id = R.id.v_cancel;
      View vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      return new DialogPayTypeBinding((ConstraintLayout) rootView, btnBalance, btnCancel, btnPoint,
          main, tip, title, vBalance, vCancel, vPoint);
    }
    // The numeric id is converted to its resource name so the exception shows which layout entry
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
