/*
 * Binds the content_privacy layout's LinearLayout root and its two required child views, mv and
 * scPrivacy, to final fields. inflate creates the tree and passes its root to bind, which looks up
 * each ID in turn and throws an error naming the first one that is absent.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.WebViewWithProgress;

public final class ContentPrivacyBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the given view to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebViewWithProgress mv;

  @NonNull
  public final ScrollView scPrivacy;

  public ContentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull WebViewWithProgress mv, @NonNull ScrollView scPrivacy) {
    this.rootView = rootView;
    this.mv = mv;
    this.scPrivacy = scPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: a given parent only provides layout params, and attaching
    // happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // mv is checked before sc_privacy, so when both are missing, the error names mv only.
    missingId: {
      id = R.id.mv;
      WebViewWithProgress mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.sc_privacy;
      ScrollView scPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (scPrivacy == null) {
        break missingId;
      }

      return new ContentPrivacyBinding((LinearLayout) rootView, mv, scPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
