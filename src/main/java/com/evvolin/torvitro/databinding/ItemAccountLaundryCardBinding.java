/*
 * Wraps the account card layout, whose RelativeLayout root holds two EditText fields, two
 * ImageViews and two TextViews, and exposes each of them as a final field. Both inflate overloads
 * inflate the layout and pass its root to bind, or a caller can call bind on a view it already
 * has. bind finds every child before it calls the constructor, so a binding it returns holds no
 * null view.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ItemAccountLaundryCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtCvc;

  @NonNull
  public final EditText edtNum;

  @NonNull
  public final ImageView ivCvcTip;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvLast;

  public ItemAccountLaundryCardBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtCvc,
      @NonNull EditText edtNum, @NonNull ImageView ivCvcTip, @NonNull ImageView ivDelete,
      @NonNull TextView tvFirst, @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.edtCvc = edtCvc;
    this.edtNum = edtNum;
    this.ivCvcTip = ivCvcTip;
    this.ivDelete = ivDelete;
    this.tvFirst = tvFirst;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountLaundryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountLaundryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so parent only supplies layout params for
    // the root. Attaching is done by addView below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_account_laundry_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountLaundryCardBinding bind(@NonNull View rootView) {
    int id;
    // Each child is looked up in a fixed order, and id always holds the view being sought. The
    // first lookup that returns null breaks out of this labeled block with id still naming that
    // view, so the constructor is skipped.
    missingId: {
      id = R.id.edt_cvc;
      EditText edtCvc = ViewBindings.findChildViewById(rootView, id);
      if (edtCvc == null) {
        break missingId;
      }

      id = R.id.edt_num;
      EditText edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.ivCvcTip;
      ImageView ivCvcTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCvcTip == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new ItemAccountLaundryCardBinding((RelativeLayout) rootView, edtCvc, edtNum, ivCvcTip,
          ivDelete, tvFirst, tvLast);
    }
    // This is reached only when a child is missing. For example, if edt_num is absent, id is
    // R.id.edt_num and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
