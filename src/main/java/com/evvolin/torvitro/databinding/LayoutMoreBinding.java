/*
 * Binds a layout with a LinearLayout root holding a Button, an EditText and a TextView, each kept
 * in a final field. The inflate methods create the root from the layout resource and pass it to
 * bind, which may also receive a root inflated elsewhere. bind finds the three children by ID in
 * field order and returns a binding only if all exist, otherwise throwing with the first missing
 * ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class LayoutMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final EditText edName;

  @NonNull
  public final TextView tvPhone;

  public LayoutMoreBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull EditText edName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.edName = edName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only when attachToParent is true;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Each step records its ID before the lookup, so a break leaves id pointing at the absent
    // view; later lookups are skipped.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      // The view under tv_phone must be a TextView or subclass; a view of another class throws
      // ClassCastException here.
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException at this
      // cast.
      return new LayoutMoreBinding((LinearLayout) rootView, btOk, edName, tvPhone);
    }
    // For example, with bt_ok present but ed_name absent, id holds ed_name and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
