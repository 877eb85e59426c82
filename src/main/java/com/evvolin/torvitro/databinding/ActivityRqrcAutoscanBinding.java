/*
 * Binds the activity_rqrc_autoscan layout to typed fields: a RelativeLayout root, an ImageView, a
 * nested RelativeLayout, five TextViews, a Button and one VerificationCodeViewSrc. inflate creates
 * the view tree and hands its root to bind. bind can also be called directly on a root inflated
 * elsewhere. bind resolves the nine child ids one after another and stops at the first one it
 * cannot find, turning that id into a readable resource name for the NullPointerException it
 * throws. Once built, the binding holds fixed references, and getRoot gives back the bound root.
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
import com.evvolin.torvitro.utils.customview.VerificationCodeViewSrc;

public final class ActivityRqrcAutoscanBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; every other field is found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final RelativeLayout progressBarRqrc;

  @NonNull
  public final TextView regBackManualBtn;

  @NonNull
  public final Button regStart;

  @NonNull
  public final TextView regTextInstruction;

  @NonNull
  public final TextView regTextTitle;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView tvHelpInfo;

  /**
   * The one field typed with a class from the app itself. findChildViewById returns a generic
   * type, so if a view of another class sits at vv_input_src, the assignment in bind throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final VerificationCodeViewSrc vvInputSrc;

  /**
   * Assigns the ten references as given and checks none of them; bind is the path that guarantees
   * they all come from one layout.
   */
  public ActivityRqrcAutoscanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNormal,
      @NonNull RelativeLayout progressBarRqrc, @NonNull TextView regBackManualBtn,
      @NonNull Button regStart, @NonNull TextView regTextInstruction,
      @NonNull TextView regTextTitle, @NonNull TextView textOr, @NonNull TextView tvHelpInfo,
      @NonNull VerificationCodeViewSrc vvInputSrc) {
    this.rootView = rootView;
    this.ivNormal = ivNormal;
    this.progressBarRqrc = progressBarRqrc;
    this.regBackManualBtn = regBackManualBtn;
    this.regStart = regStart;
    this.regTextInstruction = regTextInstruction;
    this.regTextTitle = regTextTitle;
    this.textOr = textOr;
    this.tvHelpInfo = tvHelpInfo;
    this.vvInputSrc = vvInputSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqrcAutoscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached, without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqrcAutoscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when asked, so bind always
    // receives the layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rqrc_autoscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqrcAutoscanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The lookups run in the same order as the fields, starting at iv_normal and ending at
    // vv_input_src. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.progress_bar_rqrc;
      RelativeLayout progressBarRqrc = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRqrc == null) {
        break missingId;
      }

      id = R.id.reg_back_manual_btn;
      TextView regBackManualBtn = ViewBindings.findChildViewById(rootView, id);
      if (regBackManualBtn == null) {
        break missingId;
      }

      id = R.id.reg_start;
      Button regStart = ViewBindings.findChildViewById(rootView, id);
      if (regStart == null) {
        break missingId;
      }

      id = R.id.reg_text_instruction;
      TextView regTextInstruction = ViewBindings.findChildViewById(rootView, id);
      if (regTextInstruction == null) {
        break missingId;
      }

      id = R.id.reg_text_title;
      TextView regTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (regTextTitle == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.tv_help_info;
      TextView tvHelpInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpInfo == null) {
        break missingId;
      }

      id = R.id.vv_input_src;
      VerificationCodeViewSrc vvInputSrc = ViewBindings.findChildViewById(rootView, id);
      if (vvInputSrc == null) {
        break missingId;
      }

      // Reached only if all nine views were found; the cast needs a RelativeLayout root.
      return new ActivityRqrcAutoscanBinding((RelativeLayout) rootView, ivNormal,
          progressBarRqrc, regBackManualBtn, regStart, regTextInstruction, regTextTitle, textOr,
          tvHelpInfo, vvInputSrc);
    }
    // Example: a layout without text_or, but with every earlier id present, leaves id at
    // R.id.text_or, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
