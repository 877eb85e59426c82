/*
 * Binds the content_main3 layout: a LinearLayout root containing a NestedScrollView, three
 * FrameLayouts, two further LinearLayouts and a custom ArcView. inflate builds the tree and hands
 * it to bind. bind looks up seven descendants by id and takes the eighth reference, rlContentMain,
 * directly from the root. The result therefore holds the root twice, as rootView and as
 * rlContentMain, and every other field points to a descendant of it.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.ArcView;

public final class ContentMain3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHread;

  /**
   * Typed as ArcView, so the view at this id must be an ArcView. Otherwise the generic lookup's
   * implicit cast throws ClassCastException.
   */
  @NonNull
  public final ArcView hread;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final FrameLayout myCycles;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final LinearLayout rlContentMain;

  @NonNull
  public final FrameLayout startType;

  @NonNull
  public final NestedScrollView svRootScrollView;

  public ContentMain3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHread,
      @NonNull ArcView hread, @NonNull LinearLayout ly, @NonNull FrameLayout myCycles,
      @NonNull LinearLayout rlBottom, @NonNull LinearLayout rlContentMain,
      @NonNull FrameLayout startType, @NonNull NestedScrollView svRootScrollView) {
    this.rootView = rootView;
    this.flHread = flHread;
    this.hread = hread;
    this.ly = ly;
    this.myCycles = myCycles;
    this.rlBottom = rlBottom;
    this.rlContentMain = rlContentMain;
    this.startType = startType;
    this.svRootScrollView = svRootScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call below reaches parent.addView and
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.content_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMain3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_hread;
      FrameLayout flHread = ViewBindings.findChildViewById(rootView, id);
      if (flHread == null) {
        break missingId;
      }

      id = R.id.hread;
      ArcView hread = ViewBindings.findChildViewById(rootView, id);
      if (hread == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.my_cycles;
      FrameLayout myCycles = ViewBindings.findChildViewById(rootView, id);
      if (myCycles == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // This reference is the root itself rather than a looked-up child, so no missing-view check
      // applies to it. binding.rlContentMain == binding.getRoot() holds for every instance built
      // by bind.
      LinearLayout rlContentMain = (LinearLayout) rootView;

      id = R.id.start_type;
      FrameLayout startType = ViewBindings.findChildViewById(rootView, id);
      if (startType == null) {
        break missingId;
      }

      id = R.id.sv_root_scroll_view;
      NestedScrollView svRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svRootScrollView == null) {
        break missingId;
      }

      // The same cast of rootView is repeated for the root field, and both casts fail the same way
      // if the root is not a LinearLayout.
      return new ContentMain3Binding((LinearLayout) rootView, flHread, hread, ly, myCycles, rlBottom,
          rlContentMain, startType, svRootScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
