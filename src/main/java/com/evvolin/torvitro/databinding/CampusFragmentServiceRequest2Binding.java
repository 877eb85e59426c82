/*
 * Wraps the campus_fragment_service_request2 layout, whose LinearLayout root holds a Spinner, a
 * nested LinearLayout, three TextViews and four EditTexts. Both inflate methods produce the view
 * tree and then defer to bind. bind resolves the nine children by id in a fixed order and either
 * returns a holder with all of them or throws, naming the first one that is absent. Each holder
 * keeps only these final references and shares no state with other instances.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class CampusFragmentServiceRequest2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView campusFr2Next;

  @NonNull
  public final TextView requestServiceMachineId;

  @NonNull
  public final Spinner requestServiceSp;

  /**
   * A container rather than a leaf view; it is looked up by id the same way as the inputs, so code
   * can reach the container itself.
   */
  @NonNull
  public final LinearLayout rsEmailLine;

  @NonNull
  public final TextView rsEmailTv;

  @NonNull
  public final EditText rsFragment2Comment;

  @NonNull
  public final EditText rsFragment2Eamil;

  @NonNull
  public final EditText rsFragment2Name;

  @NonNull
  public final EditText rsFragment2Phone;

  public CampusFragmentServiceRequest2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView campusFr2Next, @NonNull TextView requestServiceMachineId,
      @NonNull Spinner requestServiceSp, @NonNull LinearLayout rsEmailLine,
      @NonNull TextView rsEmailTv, @NonNull EditText rsFragment2Comment,
      @NonNull EditText rsFragment2Eamil, @NonNull EditText rsFragment2Name,
      @NonNull EditText rsFragment2Phone) {
    this.rootView = rootView;
    this.campusFr2Next = campusFr2Next;
    this.requestServiceMachineId = requestServiceMachineId;
    this.requestServiceSp = requestServiceSp;
    this.rsEmailLine = rsEmailLine;
    this.rsEmailTv = rsEmailTv;
    this.rsFragment2Comment = rsFragment2Comment;
    this.rsFragment2Eamil = rsFragment2Eamil;
    this.rsFragment2Name = rsFragment2Name;
    this.rsFragment2Phone = rsFragment2Phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusFragmentServiceRequest2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusFragmentServiceRequest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campus_fragment_service_request2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusFragmentServiceRequest2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block stands in for nested ifs. Each lookup first writes its id into id, so when
    // a break jumps past the return, id still names the view that failed. For example, if
    // rs_email_tv is missing, the first four lookups succeed, id holds R.id.rs_email_tv, and the
    // message ends with id/rs_email_tv.
    missingId: {
      id = R.id.campus_fr2_next;
      TextView campusFr2Next = ViewBindings.findChildViewById(rootView, id);
      if (campusFr2Next == null) {
        break missingId;
      }

      id = R.id.request_service_machine_id;
      TextView requestServiceMachineId = ViewBindings.findChildViewById(rootView, id);
      if (requestServiceMachineId == null) {
        break missingId;
      }

      id = R.id.request_service_sp;
      Spinner requestServiceSp = ViewBindings.findChildViewById(rootView, id);
      if (requestServiceSp == null) {
        break missingId;
      }

      id = R.id.rs_email_line;
      LinearLayout rsEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (rsEmailLine == null) {
        break missingId;
      }

      id = R.id.rs_email_tv;
      TextView rsEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (rsEmailTv == null) {
        break missingId;
      }

      id = R.id.rs_fragment2_comment;
      EditText rsFragment2Comment = ViewBindings.findChildViewById(rootView, id);
      if (rsFragment2Comment == null) {
        break missingId;
      }

      id = R.id.rs_fragment2_eamil;
      EditText rsFragment2Eamil = ViewBindings.findChildViewById(rootView, id);
      if (rsFragment2Eamil == null) {
        break missingId;
      }

      id = R.id.rs_fragment2_name;
      EditText rsFragment2Name = ViewBindings.findChildViewById(rootView, id);
      if (rsFragment2Name == null) {
        break missingId;
      }

      id = R.id.rs_fragment2_phone;
      EditText rsFragment2Phone = ViewBindings.findChildViewById(rootView, id);
      if (rsFragment2Phone == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new CampusFragmentServiceRequest2Binding((LinearLayout) rootView, campusFr2Next,
          requestServiceMachineId, requestServiceSp, rsEmailLine, rsEmailTv, rsFragment2Comment,
          rsFragment2Eamil, rsFragment2Name, rsFragment2Phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
