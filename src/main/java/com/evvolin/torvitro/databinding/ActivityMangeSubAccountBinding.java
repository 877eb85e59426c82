/*
 * Builds the typed view holder for the activity_mange_sub_account layout, whose root is a
 * LinearLayout. bind finds recycleView_manage, text_add and tv_nodata in that order under the root
 * and passes them to the constructor. The first one not found causes a NullPointerException naming
 * its resource ID, so the constructor only ever receives found views from this path.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityMangeSubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleViewManage;

  /**
   * Is a LinearLayout, not a TextView. Since bind assigns the found view to a LinearLayout
   * variable, the element with ID text_add must be a LinearLayout or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout textAdd;

  @NonNull
  public final TextView tvNodata;

  public ActivityMangeSubAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleViewManage, @NonNull LinearLayout textAdd,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.recycleViewManage = recycleViewManage;
    this.textAdd = textAdd;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMangeSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMangeSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the view is added below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mange_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMangeSubAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that was not found. For
      // example, a missing tv_nodata yields a message naming tv_nodata.
      id = R.id.recycleView_manage;
      RecyclerView recycleViewManage = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewManage == null) {
        break missingId;
      }

      id = R.id.text_add;
      LinearLayout textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMangeSubAccountBinding((LinearLayout) rootView, recycleViewManage,
          textAdd, tvNodata);
    }
    // Only reached through a break; getResourceName converts id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
