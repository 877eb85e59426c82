/*
 * Binds the activity_refillv1_band_detail layout, which holds an icon, a copy button, a list, and
 * three texts for subtitle, total payment and virtual account number, inside a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind resolves six ids one after another and
 * stops at the first missing view with a NullPointerException. If all are present, it returns a
 * binding with the root cast to LinearLayout.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityRefillv1BandDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  /**
   * This field is a Button, not a LinearLayout, despite the ll prefix. A view of another type
   * under ll_copy_btn would throw ClassCastException in bind.
   */
  @NonNull
  public final Button llCopyBtn;

  @NonNull
  public final ListView refillNumberListView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTotalPayment;

  @NonNull
  public final TextView tvVirtualAccountNum;

  public ActivityRefillv1BandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull Button llCopyBtn,
      @NonNull ListView refillNumberListView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTotalPayment, @NonNull TextView tvVirtualAccountNum) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.llCopyBtn = llCopyBtn;
    this.refillNumberListView = refillNumberListView;
    this.tvSubTitle = tvSubTitle;
    this.tvTotalPayment = tvTotalPayment;
    this.tvVirtualAccountNum = tvVirtualAccountNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefillv1BandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null unless attachToParent is true, because attaching calls addView on it.
   */
  @NonNull
  public static ActivityRefillv1BandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_refillv1_band_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefillv1BandDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it holds the failing id. For
    // example, if tv_total_payment is missing, the four views before it were found,
    // tv_virtual_account_num is never checked, and the message names tv_total_payment.
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.ll_copy_btn;
      Button llCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCopyBtn == null) {
        break missingId;
      }

      id = R.id.refill_number_list_view;
      ListView refillNumberListView = ViewBindings.findChildViewById(rootView, id);
      if (refillNumberListView == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_payment;
      TextView tvTotalPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayment == null) {
        break missingId;
      }

      id = R.id.tv_virtual_account_num;
      TextView tvVirtualAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualAccountNum == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result left the block early.
      return new ActivityRefillv1BandDetailBinding((LinearLayout) rootView, ivItemIcon, llCopyBtn,
          refillNumberListView, tvSubTitle, tvTotalPayment, tvVirtualAccountNum);
    }
    // getResourceName turns the numeric id into package:type/entry form. It throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
