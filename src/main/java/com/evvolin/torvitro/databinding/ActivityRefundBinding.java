/*
 * Binds the activity_refund layout, which holds a RelativeLayout under progress_bar and a WebView
 * under webView2, inside a RelativeLayout root. inflate creates the tree and passes it to bind.
 * bind looks up both ids in turn and throws a NullPointerException naming the first one absent.
 * Otherwise it returns the binding with the root cast to RelativeLayout.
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

public final class ActivityRefundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final WebView webView2;

  public ActivityRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBar, @NonNull WebView webView2) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout parameters. Attaching is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    int id;
    // The progress_bar lookup runs first. If that view is absent, webView2 is not searched and id
    // still names progress_bar.
    missingId: {
      id = R.id.progress_bar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView2;
      WebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // Both views were found. The root must be a RelativeLayout for this cast to succeed.
      return new ActivityRefundBinding((RelativeLayout) rootView, progressBar, webView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
