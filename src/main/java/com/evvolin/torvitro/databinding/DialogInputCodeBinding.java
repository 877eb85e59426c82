/*
 * Holds typed references to the dialog_input_code layout: a RelativeLayout root holding two
 * TextViews and a FormatXEditText. Both inflate overloads end in bind, which looks up the three
 * children in order and returns a binding only when all of them exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.customview.FormatXEditText;

public final class DialogInputCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FormatXEditText vcvPhone;

  public DialogInputCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv1,
      @NonNull TextView tvTitle, @NonNull FormatXEditText vcvPhone) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
    this.vcvPhone = vcvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent only supplies layout params.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputCodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still holding that lookup's value. For
    // example, a missing tv_title leaves id at R.id.tv_title.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vcv_phone;
      FormatXEditText vcvPhone = ViewBindings.findChildViewById(rootView, id);
      if (vcvPhone == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type throws
      // ClassCastException only after all three child lookups pass.
      return new DialogInputCodeBinding((RelativeLayout) rootView, tv1, tvTitle, vcvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
