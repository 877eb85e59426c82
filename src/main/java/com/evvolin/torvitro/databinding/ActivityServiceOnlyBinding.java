/*
 * Wraps the activity_service_only layout in one object so callers use typed final fields instead
 * of repeated lookups. The inflate methods build the view tree and pass its root to bind. Callers
 * that already hold a root call bind directly. bind finds each required child by id and builds the
 * instance, or throws naming the first id it could not find.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityServiceOnlyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSignOut;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FrameLayout serviceOnlyFragmentContainer;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvMessage;

  public ActivityServiceOnlyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSignOut, @NonNull ScrollView scrollView,
      @NonNull FrameLayout serviceOnlyFragmentContainer, @NonNull TextView tv2,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.rlSignOut = rlSignOut;
    this.scrollView = scrollView;
    this.serviceOnlyFragmentContainer = serviceOnlyFragmentContainer;
    this.tv2 = tv2;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for it, while false keeps the view
    // detached. Attaching happens only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_service_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceOnlyBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before it searches, so a break leaves id naming exactly the view that
    // failed. Lookups run in a fixed order, and only the first missing view is reported.
    missingId: {
      id = R.id.rl_sign_out;
      RelativeLayout rlSignOut = ViewBindings.findChildViewById(rootView, id);
      if (rlSignOut == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_only_fragment_container;
      FrameLayout serviceOnlyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceOnlyFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The cast throws
      // ClassCastException unless the root is a RelativeLayout.
      return new ActivityServiceOnlyBinding((RelativeLayout) rootView, rlSignOut, scrollView,
          serviceOnlyFragmentContainer, tv2, tvMessage);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // layout lacking tv_message passes the first four lookups and fails here with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
