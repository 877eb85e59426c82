/*
 * Gives typed access to the campus_fragment_service_request3 layout, a LinearLayout root with two
 * TextViews. inflate builds the tree and passes it to bind. bind can also be used on a tree
 * inflated elsewhere: it finds both TextViews among the root's descendants and throws a
 * NullPointerException naming the first absent id instead of returning a partial holder.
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

public final class CampusFragmentServiceRequest3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView campusFr3Next;

  @NonNull
  public final TextView srF3Tv1;

  public CampusFragmentServiceRequest3Binding(@NonNull LinearLayout rootView,
      @NonNull TextView campusFr3Next, @NonNull TextView srF3Tv1) {
    this.rootView = rootView;
    this.campusFr3Next = campusFr3Next;
    this.srF3Tv1 = srF3Tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusFragmentServiceRequest3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusFragmentServiceRequest3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. If attachToParent is set, the root is added afterwards
    // with addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.campus_fragment_service_request3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusFragmentServiceRequest3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order only affects the error. With both views absent, id still holds
    // R.id.campus_fr3_next when the break fires, so only that name is reported.
    missingId: {
      id = R.id.campus_fr3_next;
      TextView campusFr3Next = ViewBindings.findChildViewById(rootView, id);
      if (campusFr3Next == null) {
        break missingId;
      }

      id = R.id.sr_f3_tv1;
      TextView srF3Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (srF3Tv1 == null) {
        break missingId;
      }

      return new CampusFragmentServiceRequest3Binding((LinearLayout) rootView, campusFr3Next,
          srF3Tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
