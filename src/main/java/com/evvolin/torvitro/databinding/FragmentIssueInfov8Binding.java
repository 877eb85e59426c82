/*
 * Binds the views of the fragment_issue_infov8 layout, whose root is a NestedScrollView, to typed
 * final fields. The layout holds three InputView fields, a description EditText, three images, a
 * row of tip and title text views, a LinearLayout line and a submit text view. inflate creates the
 * tree and calls bind, which fetches every required child by ID in a fixed order. The first absent
 * view aborts the whole bind with an exception that names it. svRootScrollView is not looked up:
 * bind takes it from the root itself, so it and rootView are one object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.InputView;

public final class FragmentIssueInfov8Binding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TextView descriptionTip;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView lengthTip;

  @NonNull
  public final InputView machineInput;

  @NonNull
  public final TextView machineTip;

  @NonNull
  public final InputView roomInput;

  @NonNull
  public final TextView roomTip;

  @NonNull
  public final TextView rsTorefund;

  @NonNull
  public final LinearLayout rsTorefundLine;

  @NonNull
  public final TextView submit;

  /**
   * Not a child of the root but the root itself, cast in bind. Code may use either this field or
   * rootView to reach the scroll container.
   */
  @NonNull
  public final NestedScrollView svRootScrollView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final InputView typeInput;

  @NonNull
  public final TextView typeTip;

  /**
   * All nineteen views must be non-null. bind only calls this after every lookup has succeeded,
   * and it passes the root twice, as rootView and as svRootScrollView.
   */
  public FragmentIssueInfov8Binding(@NonNull NestedScrollView rootView,
      @NonNull EditText descriptionInput, @NonNull TextView descriptionTip, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull TextView lengthTip,
      @NonNull InputView machineInput, @NonNull TextView machineTip, @NonNull InputView roomInput,
      @NonNull TextView roomTip, @NonNull TextView rsTorefund,
      @NonNull LinearLayout rsTorefundLine, @NonNull TextView submit,
      @NonNull NestedScrollView svRootScrollView, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull InputView typeInput, @NonNull TextView typeTip) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
    this.descriptionTip = descriptionTip;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.lengthTip = lengthTip;
    this.machineInput = machineInput;
    this.machineTip = machineTip;
    this.roomInput = roomInput;
    this.roomTip = roomTip;
    this.rsTorefund = rsTorefund;
    this.rsTorefundLine = rsTorefundLine;
    this.submit = submit;
    this.svRootScrollView = svRootScrollView;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.typeInput = typeInput;
    this.typeTip = typeTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueInfov8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's layout parameters from XML are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueInfov8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent is used only to build the root's layout
    // parameters, and the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_issue_infov8, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueInfov8Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so it identifies the view that was not found when the break happens.
    missingId: {
      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.description_tip;
      TextView descriptionTip = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTip == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.length_tip;
      TextView lengthTip = ViewBindings.findChildViewById(rootView, id);
      if (lengthTip == null) {
        break missingId;
      }

      id = R.id.machine_input;
      InputView machineInput = ViewBindings.findChildViewById(rootView, id);
      if (machineInput == null) {
        break missingId;
      }

      id = R.id.machine_tip;
      TextView machineTip = ViewBindings.findChildViewById(rootView, id);
      if (machineTip == null) {
        break missingId;
      }

      id = R.id.room_input;
      InputView roomInput = ViewBindings.findChildViewById(rootView, id);
      if (roomInput == null) {
        break missingId;
      }

      id = R.id.room_tip;
      TextView roomTip = ViewBindings.findChildViewById(rootView, id);
      if (roomTip == null) {
        break missingId;
      }

      id = R.id.rs_torefund;
      TextView rsTorefund = ViewBindings.findChildViewById(rootView, id);
      if (rsTorefund == null) {
        break missingId;
      }

      id = R.id.rs_torefund_line;
      LinearLayout rsTorefundLine = ViewBindings.findChildViewById(rootView, id);
      if (rsTorefundLine == null) {
        break missingId;
      }

      // submit is the last child looked up before the root is reused for the scroll view.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. The cast throws ClassCastException if the root
      // is not a NestedScrollView, and no null check is needed because the root is a parameter.
      NestedScrollView svRootScrollView = (NestedScrollView) rootView;

      // Lookups resume after the root cast. The remaining four children must still be present, or
      // bind fails on the first one missing.
      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.type_input;
      InputView typeInput = ViewBindings.findChildViewById(rootView, id);
      if (typeInput == null) {
        break missingId;
      }

      id = R.id.type_tip;
      TextView typeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. This yields the same object already
      // passed as svRootScrollView.
      return new FragmentIssueInfov8Binding((NestedScrollView) rootView, descriptionInput,
          descriptionTip, img1, img2, img3, lengthTip, machineInput, machineTip, roomInput, roomTip,
          rsTorefund, rsTorefundLine, submit, svRootScrollView, txt1, txt2, typeInput, typeTip);
    }
    // The numeric id is turned into a readable resource name, so the exception says which view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
