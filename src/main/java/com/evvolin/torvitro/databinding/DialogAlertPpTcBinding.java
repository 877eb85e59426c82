/*
 * Binds the dialog_alert_pp_tc layout to typed fields: a LinearLayout, a WebViewWithProgress and
 * two text views under a RelativeLayout. The inflate overloads build the tree from the layout and
 * pass its root to bind. bind resolves the four children in the order ll_accept_btn, mv, tv_agree,
 * tv_disagree. It returns a binding only when all four are found; otherwise it throws with the
 * name of the first missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.WebViewWithProgress;

public final class DialogAlertPpTcBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAcceptBtn;

  @NonNull
  public final WebViewWithProgress mv;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  public DialogAlertPpTcBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAcceptBtn, @NonNull WebViewWithProgress mv,
      @NonNull TextView tvAgree, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.llAcceptBtn = llAcceptBtn;
    this.mv = mv;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertPpTcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertPpTcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; the root is added to it on the next line,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert_pp_tc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertPpTcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several ids are missing the earliest one, starting
      // with ll_accept_btn, is the one reported.
      id = R.id.ll_accept_btn;
      LinearLayout llAcceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptBtn == null) {
        break missingId;
      }

      id = R.id.mv;
      WebViewWithProgress mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      // All four children are non-null here; the cast requires the layout's root to be a
      // RelativeLayout.
      return new DialogAlertPpTcBinding((RelativeLayout) rootView, llAcceptBtn, mv, tvAgree,
          tvDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
