/*
 * Builds the typed view holder for the activity_forget layout. inflate creates the view tree from
 * that layout resource, and bind then finds five required views by ID under the root and passes
 * them to the constructor with the root. If any view is missing, bind throws a
 * NullPointerException that names its resource, so an instance always has every field filled. The
 * root must be a RelativeLayout because bind casts it.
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
import com.evvolin.torvitro.widget.TitleView;

public final class ActivityForgetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnTitleForget;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TitleView titleViewForget;

  @NonNull
  public final ProgressWebView webView2;

  public ActivityForgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnTitleForget, @NonNull RelativeLayout rlTitle,
      @NonNull TitleView titleViewForget, @NonNull ProgressWebView webView2) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnTitleForget = btnTitleForget;
    this.rlTitle = rlTitle;
    this.titleViewForget = titleViewForget;
    this.webView2 = webView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached to anything and no container supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately below. A given parent
    // only lets the inflater build layout params for the root. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, and the first null result breaks out to the throw
    // below. For example, if btn_title_forget is absent, id still holds that ID and the message
    // names it.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_forget;
      TextView btnTitleForget = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleForget == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.title_view_forget;
      TitleView titleViewForget = ViewBindings.findChildViewById(rootView, id);
      if (titleViewForget == null) {
        break missingId;
      }

      id = R.id.webView2;
      ProgressWebView webView2 = ViewBindings.findChildViewById(rootView, id);
      if (webView2 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityForgetBinding((RelativeLayout) rootView, btnBack, btnTitleForget, rlTitle,
          titleViewForget, webView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
