/*
 * Inflates or wraps the guide_stratmachine_message3 layout and holds its RelativeLayout root plus
 * ten children: six TextViews and four ImageViews. inflate builds the tree and hands it to bind.
 * bind checks the ten ids in a fixed sequence and stops at the first one with no matching view.
 * The binding is built only when all ten are found; otherwise a NullPointerException names the
 * missing resource.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class GuideStratmachineMessage3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btMessageCancel1;

  @NonNull
  public final TextView btMessageOk1;

  @NonNull
  public final ImageView startmachineBarrowsImg;

  @NonNull
  public final ImageView startmachineGotImg;

  @NonNull
  public final ImageView startmachineMessageImg;

  @NonNull
  public final TextView startmachineMessageTv11;

  @NonNull
  public final TextView startmachineMessageTv21;

  @NonNull
  public final TextView startmachineMessageTv31;

  @NonNull
  public final TextView startmachineMessageTv41;

  @NonNull
  public final ImageView startmachineSarrowsImg;

  /**
   * Parameters alternate between TextView and ImageView in the same order as the fields. Since
   * several share a type, the compiler cannot catch two of them passed in swapped positions.
   */
  public GuideStratmachineMessage3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btMessageCancel1, @NonNull TextView btMessageOk1,
      @NonNull ImageView startmachineBarrowsImg, @NonNull ImageView startmachineGotImg,
      @NonNull ImageView startmachineMessageImg, @NonNull TextView startmachineMessageTv11,
      @NonNull TextView startmachineMessageTv21, @NonNull TextView startmachineMessageTv31,
      @NonNull TextView startmachineMessageTv41, @NonNull ImageView startmachineSarrowsImg) {
    this.rootView = rootView;
    this.btMessageCancel1 = btMessageCancel1;
    this.btMessageOk1 = btMessageOk1;
    this.startmachineBarrowsImg = startmachineBarrowsImg;
    this.startmachineGotImg = startmachineGotImg;
    this.startmachineMessageImg = startmachineMessageImg;
    this.startmachineMessageTv11 = startmachineMessageTv11;
    this.startmachineMessageTv21 = startmachineMessageTv21;
    this.startmachineMessageTv31 = startmachineMessageTv31;
    this.startmachineMessageTv41 = startmachineMessageTv41;
    this.startmachineSarrowsImg = startmachineSarrowsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideStratmachineMessage3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps only the layout params
    // written in its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStratmachineMessage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout's root, which bind
    // needs. The parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.guide_stratmachine_message3, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. Passing true with a null parent throws here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStratmachineMessage3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run top to bottom, and the first null ends the block. For example, if both
    // bt_message_ok1 and startmachine_sarrows_img are absent, only bt_message_ok1 appears in the
    // message, because its lookup is second and the other is tenth.
    missingId: {
      id = R.id.bt_message_cancel1;
      TextView btMessageCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btMessageCancel1 == null) {
        break missingId;
      }

      id = R.id.bt_message_ok1;
      TextView btMessageOk1 = ViewBindings.findChildViewById(rootView, id);
      if (btMessageOk1 == null) {
        break missingId;
      }

      // From here the ImageView and TextView lookups interleave. Each result is typed by its
      // assignment, so a view of the wrong class at an id would fail with ClassCastException
      // rather than return null.
      id = R.id.startmachine_barrows_img;
      ImageView startmachineBarrowsImg = ViewBindings.findChildViewById(rootView, id);
      if (startmachineBarrowsImg == null) {
        break missingId;
      }

      id = R.id.startmachine_got_img;
      ImageView startmachineGotImg = ViewBindings.findChildViewById(rootView, id);
      if (startmachineGotImg == null) {
        break missingId;
      }

      id = R.id.startmachine_message_img;
      ImageView startmachineMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageImg == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv11;
      TextView startmachineMessageTv11 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv11 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv21;
      TextView startmachineMessageTv21 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv21 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv31;
      TextView startmachineMessageTv31 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv31 == null) {
        break missingId;
      }

      id = R.id.startmachine_message_tv41;
      TextView startmachineMessageTv41 = ViewBindings.findChildViewById(rootView, id);
      if (startmachineMessageTv41 == null) {
        break missingId;
      }

      id = R.id.startmachine_sarrows_img;
      ImageView startmachineSarrowsImg = ViewBindings.findChildViewById(rootView, id);
      if (startmachineSarrowsImg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Two of the same type in
      // swapped positions would still compile, but the fields would then point at the wrong views.
      return new GuideStratmachineMessage3Binding((RelativeLayout) rootView, btMessageCancel1,
          btMessageOk1, startmachineBarrowsImg, startmachineGotImg, startmachineMessageImg,
          startmachineMessageTv11, startmachineMessageTv21, startmachineMessageTv31,
          startmachineMessageTv41, startmachineSarrowsImg);
    }
    // id holds the last assigned value, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
