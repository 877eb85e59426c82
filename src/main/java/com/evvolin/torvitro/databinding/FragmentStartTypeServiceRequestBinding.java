/*
 * Binds the three views of the fragment_start_type_service_request layout, two image views and one
 * text view, under a LinearLayout root. inflate creates the tree and hands its root to bind. bind
 * looks up each child by ID and builds the instance only when all three exist, and otherwise
 * throws with the name of the first missing ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentStartTypeServiceRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView manualBtn;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final TextView tvOr;

  public FragmentStartTypeServiceRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView manualBtn, @NonNull ImageView startBtn, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.manualBtn = manualBtn;
    this.startBtn = startBtn;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTypeServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTypeServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater. The parent only shapes the root's layout
    // parameters, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_start_type_service_request, parent, false);
    // A null parent combined with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTypeServiceRequestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break reports the exact view that was not found. The
    // lookups run as manual_btn, then start_btn, then tv_or.
    missingId: {
      id = R.id.manual_btn;
      ImageView manualBtn = ViewBindings.findChildViewById(rootView, id);
      if (manualBtn == null) {
        break missingId;
      }

      id = R.id.start_btn;
      ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentStartTypeServiceRequestBinding((LinearLayout) rootView, manualBtn,
          startBtn, tvOr);
    }
    // The error path converts the remembered id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
