/*
 * Binds the content_about layout, a LinearLayout containing four TextViews, to typed final fields.
 * Inflating and binding are split, so a caller can create the tree through inflate or bind a view
 * it already has. Both paths end in bind, which resolves the four ids in a fixed order and throws
 * on the first one it cannot find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ContentAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvLocationName;

  public ContentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutVersion,
      @NonNull TextView privacy, @NonNull TextView terms, @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.aboutVersion = aboutVersion;
    this.privacy = privacy;
    this.terms = terms;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.about_version;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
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

      id = R.id.tv_location_name;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }

      return new ContentAboutBinding((LinearLayout) rootView, aboutVersion, privacy, terms,
          tvLocationName);
    }
    // getResourceName turns the integer id left by the failed lookup into a readable name of the
    // form package:id/entry. For example, it ends in id/privacy when privacy is the first missing
    // view. For an id with no resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
