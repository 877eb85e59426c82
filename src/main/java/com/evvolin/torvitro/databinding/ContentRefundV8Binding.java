/*
 * Binds the refund form layout, rooted at a NestedScrollView. It exposes four EditTexts with their
 * tip TextViews and container Views, a FrameLayout, a currency TextView, a submit TextView, a
 * title, a background View and two nested bindings for included sub-layouts. bind resolves each id
 * in a fixed order, stops at the first missing one and throws with its resource name. For each of
 * the two includes it finds the include's root View and hands it to that layout's own bind method,
 * so their children are reached through iRefundOnly and iRefundSelect. Both inflate overloads feed
 * R.layout.content_refund_v8 into bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentRefundV8Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final FrameLayout flInterchangeable;

  /**
   * This is a binding object, not a view. bind builds it by passing the view found under id
   * i_refund_only to LayoutRefundOnlyBinding.bind.
   */
  @NonNull
  public final LayoutRefundOnlyBinding iRefundOnly;

  @NonNull
  public final LayoutRefundSelectBinding iRefundSelect;

  @NonNull
  public final TextView tvAmountTip;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvDescriptionTip;

  @NonNull
  public final TextView tvLengthTip;

  @NonNull
  public final TextView tvNumberTip;

  @NonNull
  public final TextView tvReasonTip;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vAmountContainer;

  @NonNull
  public final View vBackground;

  @NonNull
  public final View vDescriptionContainer;

  @NonNull
  public final View vNumberContainer;

  @NonNull
  public final View vReasonContainer;

  /**
   * Stores each argument unchecked, in the order bind collects them. Calling this directly skips
   * every missing-view check, including the lookups for the two included layouts.
   */
  public ContentRefundV8Binding(@NonNull NestedScrollView rootView, @NonNull EditText etAmount,
      @NonNull EditText etDescription, @NonNull EditText etNumber, @NonNull EditText etReason,
      @NonNull FrameLayout flInterchangeable, @NonNull LayoutRefundOnlyBinding iRefundOnly,
      @NonNull LayoutRefundSelectBinding iRefundSelect, @NonNull TextView tvAmountTip,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvDescriptionTip,
      @NonNull TextView tvLengthTip, @NonNull TextView tvNumberTip, @NonNull TextView tvReasonTip,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle, @NonNull View vAmountContainer,
      @NonNull View vBackground, @NonNull View vDescriptionContainer,
      @NonNull View vNumberContainer, @NonNull View vReasonContainer) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etDescription = etDescription;
    this.etNumber = etNumber;
    this.etReason = etReason;
    this.flInterchangeable = flInterchangeable;
    this.iRefundOnly = iRefundOnly;
    this.iRefundSelect = iRefundSelect;
    this.tvAmountTip = tvAmountTip;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDescriptionTip = tvDescriptionTip;
    this.tvLengthTip = tvLengthTip;
    this.tvNumberTip = tvNumberTip;
    this.tvReasonTip = tvReasonTip;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.vAmountContainer = vAmountContainer;
    this.vBackground = vBackground;
    this.vDescriptionContainer = vDescriptionContainer;
    this.vNumberContainer = vNumberContainer;
    this.vReasonContainer = vReasonContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRefundV8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no container supplies layout params and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRefundV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens by hand below, so a true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_refund_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRefundV8Binding bind(@NonNull View rootView) {
    int id;
    // Every step writes its id to id before testing for null. A break out of this block therefore
    // leaves id naming the first view not found, which the code after the block reports.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.fl_interchangeable;
      FrameLayout flInterchangeable = ViewBindings.findChildViewById(rootView, id);
      if (flInterchangeable == null) {
        break missingId;
      }

      id = R.id.i_refund_only;
      // The include is looked up as a plain View, since only its id is known at this level. The
      // typed children inside it are resolved by the nested bind on the next step.
      View iRefundOnly = ViewBindings.findChildViewById(rootView, id);
      if (iRefundOnly == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is called even when a later id
      // turns out to be missing. Anything it throws comes from that class, not through the
      // missingId path here, so id is not used for its message.
      LayoutRefundOnlyBinding binditRefundOnly = LayoutRefundOnlyBinding.bind(iRefundOnly);

      id = R.id.i_refund_select;
      View iRefundSelect = ViewBindings.findChildViewById(rootView, id);
      if (iRefundSelect == null) {
        break missingId;
      }
      // Same pattern as the other include: the found view is handed to
      // LayoutRefundSelectBinding.bind before the TextView lookups that follow.
      LayoutRefundSelectBinding binditRefundSelect = LayoutRefundSelectBinding.bind(iRefundSelect);

      id = R.id.tv_amount_tip;
      TextView tvAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTip == null) {
        break missingId;
      }

      id = R.id.tv_currency_symbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_description_tip;
      TextView tvDescriptionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTip == null) {
        break missingId;
      }

      id = R.id.tv_length_tip;
      TextView tvLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTip == null) {
        break missingId;
      }

      id = R.id.tv_number_tip;
      TextView tvNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_reason_tip;
      TextView tvReasonTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTip == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The five container lookups below are typed only as View, so any view type carrying these
      // ids passes.
      id = R.id.v_amount_container;
      View vAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (vAmountContainer == null) {
        break missingId;
      }

      id = R.id.v_background;
      View vBackground = ViewBindings.findChildViewById(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      id = R.id.v_description_container;
      View vDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (vDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.v_number_container;
      View vNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (vNumberContainer == null) {
        break missingId;
      }

      id = R.id.v_reason_container;
      View vReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (vReasonContainer == null) {
        break missingId;
      }

      // Runs only after all lookups and both nested binds succeed. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new ContentRefundV8Binding((NestedScrollView) rootView, etAmount, etDescription,
          etNumber, etReason, flInterchangeable, binditRefundOnly, binditRefundSelect, tvAmountTip,
          tvCurrencySymbol, tvDescriptionTip, tvLengthTip, tvNumberTip, tvReasonTip, tvSubmit,
          tvTitle, vAmountContainer, vBackground, vDescriptionContainer, vNumberContainer,
          vReasonContainer);
    }
    // Turns the failed id into its qualified resource name, for example one ending in
    // ":id/tv_submit", and appends it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
