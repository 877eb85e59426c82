/*
 * Gives typed access to the views of the rating dialog layout: a RelativeLayout root, three
 * buttons, an icon and two text views. Both inflate methods end in bind, which resolves every
 * child by id and throws if one is absent, so a binding built that way has no null fields. The
 * fields are final, so the binding keeps pointing at the same views.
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

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnNoThanks;

  @NonNull
  public final Button btnRateNow;

  @NonNull
  public final Button btnRemindMeLater;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvDialogTitle;

  public DialogRatingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnNoThanks,
      @NonNull Button btnRateNow, @NonNull Button btnRemindMeLater, @NonNull ImageView ivIcon,
      @NonNull TextView textView2, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnRateNow = btnRateNow;
    this.btnRemindMeLater = btnRemindMeLater;
    this.ivIcon = ivIcon;
    this.textView2 = textView2;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped and the view comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false builds layout params from parent, and attachment
    // is then done by hand, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if btn_no_thanks
    // exists but btn_rate_now does not, the block exits there and the last four ids go unchecked.
    missingId: {
      id = R.id.btn_no_thanks;
      Button btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      Button btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.btn_remind_me_later;
      Button btnRemindMeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindMeLater == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogRatingBinding((RelativeLayout) rootView, btnNoThanks, btnRateNow,
          btnRemindMeLater, ivIcon, textView2, tvDialogTitle);
    }
    // Only the first missing id is reported, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
