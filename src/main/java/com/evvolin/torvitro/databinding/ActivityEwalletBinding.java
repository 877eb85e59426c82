/*
 * Binds the four views of R.layout.activity_ewallet, including a web view of the app's
 * ProgressWebView type. inflate builds the tree and calls bind, which looks each view up by id,
 * throws naming the first missing one, and otherwise passes them to the constructor.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.ProgressWebView;

public final class ActivityEwalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvWebpageTitle;

  @NonNull
  public final ProgressWebView webView2;

  public ActivityEwalletBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvWebpageTitle,
      @NonNull ProgressWebView webView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rlTitle = rlTitle;
    this.tvWebpageTitle = tvWebpageTitle;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEwalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEwalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ewallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEwalletBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported in the error if that view is missing.
    int id;
    // If btn_back is absent, id stays R.id.btn_back and none of the other three views are
    // searched.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_webpage_title;
      TextView tvWebpageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebpageTitle == null) {
        break missingId;
      }

      id = R.id.webView2;
      // The lookup's generic result takes the declared type, so a view of another class under this
      // id throws ClassCastException here rather than returning null.
      ProgressWebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout.
      return new ActivityEwalletBinding((RelativeLayout) rootView, btnBack, rlTitle, tvWebpageTitle,
          webView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
