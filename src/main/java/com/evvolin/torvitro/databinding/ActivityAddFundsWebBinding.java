/*
 * Binds the activity_add_funds_web layout: a RelativeLayout root holding a RelativeLayout with id
 * progress_bar and a WebView with id webView1. Inflation goes through bind, which throws if either
 * child is missing instead of returning a partly built object.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityAddFundsWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as a RelativeLayout, so the progress_bar element must be a RelativeLayout or a
   * subclass, not a ProgressBar widget.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final WebView webView1;

  public ActivityAddFundsWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBar, @NonNull WebView webView1) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached; the flag below attaches it, and that needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_funds_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundsWebBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // progress_bar is checked before webView1, so when both are missing the exception names
      // progress_bar.
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView1;
      WebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout.
      return new ActivityAddFundsWebBinding((RelativeLayout) rootView, progressBar, webView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
