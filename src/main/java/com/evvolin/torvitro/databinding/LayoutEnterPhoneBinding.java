/*
 * Binds the phone entry layout's four children to typed final fields under a LinearLayout root: a
 * PhoneEditextView and three text views. inflate builds the tree and always passes its root to
 * bind, which looks up each child by ID in order and throws on the first one missing. Only after
 * all four are found does the constructor store them, so a binding returned by bind has no null
 * field.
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
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

/**
 * 输入手机号
 */
public final class LayoutEnterPhoneBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the root to LinearLayout without checking.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PhoneEditextView tvEdtSigninPhone;

  @NonNull
  public final TextView tvLoginLine;

  @NonNull
  public final TextView tvLoginPhoneArea;

  @NonNull
  public final TextView tvLoginPhoneCode;

  public LayoutEnterPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull PhoneEditextView tvEdtSigninPhone, @NonNull TextView tvLoginLine,
      @NonNull TextView tvLoginPhoneArea, @NonNull TextView tvLoginPhoneCode) {
    this.rootView = rootView;
    this.tvEdtSigninPhone = tvEdtSigninPhone;
    this.tvLoginLine = tvLoginLine;
    this.tvLoginPhoneArea = tvLoginPhoneArea;
    this.tvLoginPhoneCode = tvLoginPhoneCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView below attaches the root, and only when
    // requested.
    View root = inflater.inflate(R.layout.layout_enter_phone, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnterPhoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.tv_edt_signin_phone;
      // The lookup searches only inside the root's children, so a root that is not a ViewGroup
      // fails here and the error names tv_edt_signin_phone.
      PhoneEditextView tvEdtSigninPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvEdtSigninPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_line;
      TextView tvLoginLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLine == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_area;
      TextView tvLoginPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneArea == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_code;
      TextView tvLoginPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneCode == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new LayoutEnterPhoneBinding((LinearLayout) rootView, tvEdtSigninPhone, tvLoginLine,
          tvLoginPhoneArea, tvLoginPhoneCode);
    }
    // id is the ID that broke out of the block; if the edit field and tv_login_line are found but
    // tv_login_phone_area is not, that entry's package:type/entry name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
