/*
 * Wraps the about_terms_weblayout layout, giving typed access to its RelativeLayout root and the
 * one WebView inside it. Both inflate overloads end in bind, and callers can also pass bind a view
 * that is already inflated. bind either returns a complete instance or throws when the WebView is
 * absent.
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

public final class AboutTermsWeblayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WebView webViewAbout;

  public AboutTermsWeblayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView webViewAbout) {
    this.rootView = rootView;
    this.webViewAbout = webViewAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutTermsWeblayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutTermsWeblayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, but a non-null parent still supplies layout
    // params; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.about_terms_weblayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutTermsWeblayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.webView_about;
      WebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      // The inflated root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new AboutTermsWeblayoutBinding((RelativeLayout) rootView, webViewAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
