/*
 * Binds the activity_add_new_sub layout: a LinearLayout root with three EditTexts, a LinearLayout
 * with id ll_spinner, an ImageView and six TextViews. Both inflate overloads hand the inflated
 * tree to bind. bind looks up all eleven children in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find.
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

public final class ActivityAddNewSubBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView textTipInput;

  @NonNull
  public final TextView textTipName;

  /**
   * Typed as an ImageView, so the tv_direction element must be an ImageView or a subclass; bind's
   * lookup is cast to that type.
   */
  @NonNull
  public final ImageView tvDirection;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvWay;

  /**
   * Parameters follow the order bind passes them; nothing is validated here, so this constructor
   * relies on the caller having found every view.
   */
  public ActivityAddNewSubBinding(@NonNull LinearLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edName, @NonNull EditText edNumber, @NonNull LinearLayout llSpinner,
      @NonNull TextView textTipInput, @NonNull TextView textTipName,
      @NonNull ImageView tvDirection, @NonNull TextView tvInputName, @NonNull TextView tvSend,
      @NonNull TextView tvSubmit, @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edNumber = edNumber;
    this.llSpinner = llSpinner;
    this.textTipInput = textTipInput;
    this.textTipName = textTipName;
    this.tvDirection = tvDirection;
    this.tvInputName = tvInputName;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewSubBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, and attachment follows the flag alone; attachToParent
    // set to true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_new_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewSubBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports; if both ed_email and tv_way are
      // absent, the message names ed_email.
      id = R.id.ed_email;
      // An element with this id but of another view class throws ClassCastException at this
      // assignment rather than breaking out.
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = ViewBindings.findChildViewById(rootView, id);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.ll_spinner;
      LinearLayout llSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llSpinner == null) {
        break missingId;
      }

      id = R.id.text_tip_input;
      TextView textTipInput = ViewBindings.findChildViewById(rootView, id);
      if (textTipInput == null) {
        break missingId;
      }

      id = R.id.text_tip_name;
      TextView textTipName = ViewBindings.findChildViewById(rootView, id);
      if (textTipName == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      ImageView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_inputName;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the top element of the layout must be a
      // LinearLayout for this cast.
      return new ActivityAddNewSubBinding((LinearLayout) rootView, edEmail, edName, edNumber,
          llSpinner, textTipInput, textTipName, tvDirection, tvInputName, tvSend, tvSubmit, tvWay);
    }
    // The resource name gives package, type and entry, which pins the missing view to its layout
    // entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
