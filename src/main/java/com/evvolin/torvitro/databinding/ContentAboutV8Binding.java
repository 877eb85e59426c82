/*
 * Binds the content_about_v8 layout, whose root is a ConstraintLayout, to one ImageView and seven
 * TextViews. The factory methods inflate the tree and call bind. bind collects the eight children
 * by id, checks each one before moving on, and builds the holder only when all are present. It
 * uses the same about_version, privacy and terms id names as ContentAboutBinding, but the root
 * type differs and the two holders are unrelated classes.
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

public final class ContentAboutV8Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvBottomUrl;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root followed by the eight views in the same order bind looks them up. It only
   * assigns them, so constructing directly skips the presence checks.
   */
  public ContentAboutV8Binding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutVersion,
      @NonNull ImageView ivBg, @NonNull TextView privacy, @NonNull TextView terms,
      @NonNull TextView tvBottomText, @NonNull TextView tvBottomUrl, @NonNull TextView tvCompany,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.ivBg = ivBg;
    this.privacy = privacy;
    this.terms = terms;
    this.tvBottomText = tvBottomText;
    this.tvBottomUrl = tvBottomUrl;
    this.tvCompany = tvCompany;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutV8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking not to attach lets the inflater create layout params suited to
    // that parent for the ConstraintLayout root.
    View root = inflater.inflate(R.layout.content_about_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutV8Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in alphabetical order of their names, so iv_bg comes second and tv_title
    // comes last. A layout missing both iv_bg and tv_title therefore reports iv_bg.
    missingId: {
      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_url;
      TextView tvBottomUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomUrl == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the inflated root has that type. getRoot then returns
      // it without a further cast.
      return new ContentAboutV8Binding((ConstraintLayout) rootView, aboutVersion, ivBg, privacy,
          terms, tvBottomText, tvBottomUrl, tvCompany, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
