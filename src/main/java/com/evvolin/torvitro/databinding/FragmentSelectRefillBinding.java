/*
 * Binds the views of the fragment_select_refill layout: two CardView fields, two ImageView fields
 * and one plain View under a ConstraintLayout root. Both inflate overloads finish by calling bind
 * on the inflated root. bind looks up each child by ID in declaration order and creates the
 * binding only when all five are found. The single error path reports which ID was missing, so a
 * binding never holds a null view.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentSelectRefillBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardRefillCash;

  /**
   * The field and ID spelling cardRefillCrefit is kept exactly as the layout declares it. Renaming
   * one side alone would break the R.id lookup in bind.
   */
  @NonNull
  public final CardView cardRefillCrefit;

  @NonNull
  public final ImageView imgRefillCash;

  @NonNull
  public final ImageView imgRefillCredit;

  @NonNull
  public final View view1Refill;

  public FragmentSelectRefillBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardRefillCash, @NonNull CardView cardRefillCrefit,
      @NonNull ImageView imgRefillCash, @NonNull ImageView imgRefillCredit,
      @NonNull View view1Refill) {
    this.rootView = rootView;
    this.cardRefillCash = cardRefillCash;
    this.cardRefillCrefit = cardRefillCrefit;
    this.imgRefillCash = imgRefillCash;
    this.imgRefillCredit = imgRefillCredit;
    this.view1Refill = view1Refill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectRefillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Passing the parent only lets the root take layout parameters from
    // it, and the return value is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_select_refill, parent, false);
    // With true here the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRefillBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When a lookup returns null and breaks out, id still names
    // that view, e.g. R.id.img_refill_cash if both cards were found but that image was not.
    missingId: {
      id = R.id.card_refill_cash;
      CardView cardRefillCash = ViewBindings.findChildViewById(rootView, id);
      if (cardRefillCash == null) {
        break missingId;
      }

      id = R.id.card_refill_crefit;
      CardView cardRefillCrefit = ViewBindings.findChildViewById(rootView, id);
      if (cardRefillCrefit == null) {
        break missingId;
      }

      id = R.id.img_refill_cash;
      ImageView imgRefillCash = ViewBindings.findChildViewById(rootView, id);
      if (imgRefillCash == null) {
        break missingId;
      }

      id = R.id.img_refill_credit;
      ImageView imgRefillCredit = ViewBindings.findChildViewById(rootView, id);
      if (imgRefillCredit == null) {
        break missingId;
      }

      id = R.id.view1_refill;
      View view1Refill = ViewBindings.findChildViewById(rootView, id);
      if (view1Refill == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentSelectRefillBinding((ConstraintLayout) rootView, cardRefillCash,
          cardRefillCrefit, imgRefillCash, imgRefillCredit, view1Refill);
    }
    // The missing view's resource name is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
