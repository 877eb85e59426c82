/*
 * Binds the views of the campus_fragment_service_request1 layout. inflate builds the view tree and
 * hands its root to bind. bind looks up one EditText, one TextView and two ImageViews by id and
 * puts them, with the LinearLayout root, in a holder whose fields are all final. Callers can
 * either inflate a fresh tree or bind a tree they already have. Either way no field is left null
 * by bind, because it throws before construction if any required view is absent.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class CampusFragmentServiceRequest1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText campusFr1Edt;

  @NonNull
  public final TextView campusFr1Next;

  @NonNull
  public final ImageView campusFr1Q;

  @NonNull
  public final ImageView campusScanCode;

  public CampusFragmentServiceRequest1Binding(@NonNull LinearLayout rootView,
      @NonNull EditText campusFr1Edt, @NonNull TextView campusFr1Next,
      @NonNull ImageView campusFr1Q, @NonNull ImageView campusScanCode) {
    this.rootView = rootView;
    this.campusFr1Edt = campusFr1Edt;
    this.campusFr1Next = campusFr1Next;
    this.campusFr1Q = campusFr1Q;
    this.campusScanCode = campusScanCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusFragmentServiceRequest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusFragmentServiceRequest1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still uses parent to build layout params
    // for the root. The addView below does the attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.campus_fragment_service_request1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusFragmentServiceRequest1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.campus_fr1_edt;
      EditText campusFr1Edt = ViewBindings.findChildViewById(rootView, id);
      if (campusFr1Edt == null) {
        break missingId;
      }

      id = R.id.campus_fr1_next;
      TextView campusFr1Next = ViewBindings.findChildViewById(rootView, id);
      if (campusFr1Next == null) {
        break missingId;
      }

      id = R.id.campus_fr1_q;
      ImageView campusFr1Q = ViewBindings.findChildViewById(rootView, id);
      if (campusFr1Q == null) {
        break missingId;
      }

      id = R.id.campus_scan_code;
      ImageView campusScanCode = ViewBindings.findChildViewById(rootView, id);
      if (campusScanCode == null) {
        break missingId;
      }

      return new CampusFragmentServiceRequest1Binding((LinearLayout) rootView, campusFr1Edt,
          campusFr1Next, campusFr1Q, campusScanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
