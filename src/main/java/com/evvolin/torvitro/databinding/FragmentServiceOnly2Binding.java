/*
 * Binds the fragment_service_only2 layout, rooted in a LinearLayout, to an edit text, an image
 * view and four text views. inflate builds the tree and hands it to bind. bind resolves each child
 * by id and returns a holder only when all six are found, and throws otherwise. Ids shared with
 * fragment_service_only1, such as et_content, submit and tv_number, are looked up only under this
 * root.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentServiceOnly2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView manualBtn;

  /**
   * startBtn is the one ImageView in this holder; the element under start_btn must be an ImageView
   * for the assignment to succeed.
   */
  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores the six views in the order bind resolves them; no checks run here.
   */
  public FragmentServiceOnly2Binding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView manualBtn, @NonNull ImageView startBtn, @NonNull TextView submit,
      @NonNull TextView tvIntro, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.manualBtn = manualBtn;
    this.startBtn = startBtn;
    this.submit = submit;
    this.tvIntro = tvIntro;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOnly2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOnly2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; the root is added to it below, and
    // only if requested.
    View root = inflater.inflate(R.layout.fragment_service_only2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOnly2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before the search, so a null result leaves id naming the view that is
      // missing.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.manual_btn;
      TextView manualBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a LinearLayout.
      return new FragmentServiceOnly2Binding((LinearLayout) rootView, etContent, manualBtn,
          startBtn, submit, tvIntro, tvNumber);
    }
    // Names only the first missing id in lookup order; for example, if manual_btn is absent,
    // start_btn and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
