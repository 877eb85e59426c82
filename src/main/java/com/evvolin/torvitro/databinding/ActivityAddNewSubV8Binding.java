/*
 * Binds the activity_add_new_sub_v8 layout: a LinearLayout root with three EditTexts (ed_email,
 * ed_name, ed_number) and seven TextViews. Unlike ActivityAddNewSubBinding, it looks up no
 * ll_spinner, tv_direction or tv_way, and instead requires tv_email_type and tv_phone_type.
 * Inflation and bind work the same way: all ten children must be found in the order bind checks
 * them, or an exception names the first missing one.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityAddNewSubV8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edNumber;

  @NonNull
  public final TextView textTipInput;

  @NonNull
  public final TextView textTipName;

  @NonNull
  public final TextView tvEmailType;

  @NonNull
  public final TextView tvInputName;

  @NonNull
  public final TextView tvPhoneType;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the root and ten children in bind's order and stores them unchecked, so non-null values
   * depend on the caller.
   */
  public ActivityAddNewSubV8Binding(@NonNull LinearLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edName, @NonNull EditText edNumber, @NonNull TextView textTipInput,
      @NonNull TextView textTipName, @NonNull TextView tvEmailType, @NonNull TextView tvInputName,
      @NonNull TextView tvPhoneType, @NonNull TextView tvSend, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edNumber = edNumber;
    this.textTipInput = textTipInput;
    this.textTipName = textTipName;
    this.tvEmailType = tvEmailType;
    this.tvInputName = tvInputName;
    this.tvPhoneType = tvPhoneType;
    this.tvSend = tvSend;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewSubV8Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewSubV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though the inflater does not attach; with
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_new_sub_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewSubV8Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // The first failing lookup ends the search, so if ed_email and tv_submit are both missing,
      // only ed_email appears in the message.
      id = R.id.ed_email;
      // A view found with this id but of a different class fails at this assignment with
      // ClassCastException, not at the null check.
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

      id = R.id.tv_email_type;
      TextView tvEmailType = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailType == null) {
        break missingId;
      }

      id = R.id.tv_inputName;
      TextView tvInputName = ViewBindings.findChildViewById(rootView, id);
      if (tvInputName == null) {
        break missingId;
      }

      id = R.id.tv_phone_type;
      TextView tvPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneType == null) {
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

      // Only reached when every child was found; the layout's top element must be a LinearLayout
      // for this cast to succeed.
      return new ActivityAddNewSubV8Binding((LinearLayout) rootView, edEmail, edName, edNumber,
          textTipInput, textTipName, tvEmailType, tvInputName, tvPhoneType, tvSend, tvSubmit);
    }
    // Converting the id to its full resource name makes the exception message point at the exact
    // missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
