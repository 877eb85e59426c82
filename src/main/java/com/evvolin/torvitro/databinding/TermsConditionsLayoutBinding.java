/*
 * Binds the terms-and-conditions layout: a RelativeLayout holding an OK TextView and a WebView.
 * inflate creates the tree from terms_conditions_layout and passes its root to bind. bind checks
 * for tv_ok first and webView_dialog second, and throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class TermsConditionsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WebView webViewDialog;

  public TermsConditionsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvOk,
      @NonNull WebView webViewDialog) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.webViewDialog = webViewDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The WebView is created during this inflation, which happens before bind runs. A failed bind
    // therefore still leaves a WebView instance behind, just unreferenced.
    View root = inflater.inflate(R.layout.terms_conditions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress. For example, if tv_ok is found but webView_dialog is
    // not, the exception reports webView_dialog.
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.webView_dialog;
      WebView webViewDialog = ViewBindings.findChildViewById(rootView, id);
      if (webViewDialog == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new TermsConditionsLayoutBinding((RelativeLayout) rootView, tvOk, webViewDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is reported as a NullPointerException rather than a resource exception, matching
    // the @NonNull contract on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
