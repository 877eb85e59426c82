/*
 * Binds the dialog_search_bt layout: a RelativeLayout root with an image view, a text view and a
 * button, all required. bind resolves them in that order and throws if one is missing; inflate
 * builds the tree first and then calls bind.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogSearchBtBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogScabImg;

  @NonNull
  public final TextView dialogScabTv;

  @NonNull
  public final Button dialogSearchCancel;

  public DialogSearchBtBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogScabImg,
      @NonNull TextView dialogScabTv, @NonNull Button dialogSearchCancel) {
    this.rootView = rootView;
    this.dialogScabImg = dialogScabImg;
    this.dialogScabTv = dialogScabTv;
    this.dialogSearchCancel = dialogSearchCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchBtBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens through addView, which throws on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_search_bt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBtBinding bind(@NonNull View rootView) {
    int id;
    // With dialog_scab_img and dialog_scab_tv present and dialog_search_cancel missing, the block
    // breaks with id equal to R.id.dialog_search_cancel and no binding is built.
    missingId: {
      id = R.id.dialog_scab_img;
      ImageView dialogScabImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogScabImg == null) {
        break missingId;
      }

      id = R.id.dialog_scab_tv;
      TextView dialogScabTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogScabTv == null) {
        break missingId;
      }

      id = R.id.dialog_search_cancel;
      Button dialogSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new DialogSearchBtBinding((RelativeLayout) rootView, dialogScabImg, dialogScabTv,
          dialogSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
