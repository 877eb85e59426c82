/*
 * Binds the content_terms layout to typed fields so callers reach its views without repeated
 * lookups. Callers either inflate the layout, optionally adding it to a parent, or pass an already
 * inflated root to bind. bind resolves each required child id and builds the binding only when all
 * of them are present.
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

public final class ContentTermsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebViewWithProgress mv;

  @NonNull
  public final ScrollView scTrems;

  public ContentTermsBinding(@NonNull LinearLayout rootView, @NonNull WebViewWithProgress mv,
      @NonNull ScrollView scTrems) {
    this.rootView = rootView;
    this.mv = mv;
    this.scTrems = scTrems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while attaching is
    // left to the next step, so the root keeps those params when it is added.
    View root = inflater.inflate(R.layout.content_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths check the same ids.
    return bind(root);
  }

  @NonNull
  public static ContentTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.mv;
      WebViewWithProgress mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.sc_trems;
      ScrollView scTrems = ViewBindings.findChildViewById(rootView, id);
      if (scTrems == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout fails
      // with a ClassCastException.
      return new ContentTermsBinding((LinearLayout) rootView, mv, scTrems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
