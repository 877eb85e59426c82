/*
 * Holds typed references to the dialog_new_message layout: a LinearLayout root with a ScrollView,
 * four TextViews and two plain Views, all in final fields. Inflation always goes through bind,
 * which resolves the seven children in a fixed order and only then calls the constructor, so no
 * instance has a null field. A missing child aborts with a NullPointerException naming the first
 * id that failed.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class DialogNewMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageNumber;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public DialogNewMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTitle,
      @NonNull ScrollView scContent, @NonNull TextView tvContent, @NonNull TextView tvMessageNumber,
      @NonNull TextView tvOk, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.scContent = scContent;
    this.tvContent = tvContent;
    this.tvMessageNumber = tvMessageNumber;
    this.tvOk = tvOk;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params because attachment is passed as false. The
    // root is added by hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, so reaching the code after this block always
    // means a lookup returned null.
    missingId: {
      // Lookups run in this order, and the order decides which id is reported when several are
      // missing. If both item_title and tv_ok are absent, the message names item_title.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_message_number;
      TextView tvMessageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNumber == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new DialogNewMessageBinding((LinearLayout) rootView, itemTitle, scContent, tvContent,
          tvMessageNumber, tvOk, view1, view2);
    }
    // Reached only by a break. id holds the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
