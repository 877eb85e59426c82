/*
 * Inflates R.layout.fragment_machien_starttips, or takes an inflated root, and exposes one
 * ImageView and two TextViews as typed final fields. Both inflate overloads end in bind. bind
 * builds the binding only when all three children exist, and otherwise raises an error naming the
 * first one missing.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMachienStarttipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  public FragmentMachienStarttipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgConnect, @NonNull TextView tvConfirm, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.imgConnect = imgConnect;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMachienStarttipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMachienStarttipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. With attachToParent true the root
    // is added to parent afterwards, which needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_machien_starttips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up img_connect, tv_confirm and tv_msg in that order under rootView; the root must be a
   * ConstraintLayout for the cast in the return.
   */
  @NonNull
  public static FragmentMachienStarttipsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.img_connect;
      ImageView imgConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new FragmentMachienStarttipsBinding((ConstraintLayout) rootView, imgConnect,
          tvConfirm, tvMsg);
    }
    // Example: a root missing tv_confirm stops there with id at R.id.tv_confirm, so tv_msg is
    // never looked up and the message names tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
