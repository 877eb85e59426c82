/*
 * Binds the views of the activity_mange_sub_account_v8 layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass it to bind. bind looks up the five required children by id in a fixed order. It either
 * builds the binding or throws for the first child that is absent. The root must be a
 * RelativeLayout, because bind casts it to one.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityMangeSubAccountV8Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycleViewManage;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  public ActivityMangeSubAccountV8Binding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView recycleViewManage, @NonNull TextView textAdd,
      @NonNull TextView tvNodata, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.recycleViewManage = recycleViewManage;
    this.textAdd = textAdd;
    this.tvNodata = tvNodata;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangeSubAccountV8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityMangeSubAccountV8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. Attachment is done by hand below, so bind receives
    // the same root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.activity_mange_sub_account_v8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangeSubAccountV8Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. A break out of this labeled block therefore
    // leaves id naming the first missing view, and the views after it are never checked.
    missingId: {
      id = R.id.recycleView_manage;
      SwipeRecyclerView recycleViewManage = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewManage == null) {
        break missingId;
      }

      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new ActivityMangeSubAccountV8Binding((RelativeLayout) rootView, recycleViewManage,
          textAdd, tvNodata, tvTitle, tvTitleInfo);
    }
    // getResourceName returns the package:type/entry form. For example, if only text_add were
    // absent, the message would end in id/text_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
