/*
 * Gives typed access to the views of the activity_rqrcv8_vertical layout: a ConstraintLayout root,
 * four CardViews, four ImageViews, a TextView and one plain View. inflate produces the tree and
 * passes its root to bind, and bind may also be used on a root inflated elsewhere. bind resolves
 * the ten child ids in a fixed order, and the first one it cannot find ends the search with a
 * NullPointerException carrying that id's resource name. After construction the references never
 * change, and getRoot hands back the bound root.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityRqrcv8VerticalBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; every other field is found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four CardView fields are declared in the same order in which bind looks them up: auto,
   * machine number, room code, scan code.
   */
  @NonNull
  public final CardView cardSrcAuto;

  @NonNull
  public final CardView cardSrcMachineNum;

  @NonNull
  public final CardView cardSrcRoomCode;

  @NonNull
  public final CardView cardSrcScanCode;

  /**
   * The four ImageView fields follow the cards in lookup order; each is found on its own under the
   * root, not inside a card field.
   */
  @NonNull
  public final ImageView imgSrcAuto;

  @NonNull
  public final ImageView imgSrcMachineNum;

  @NonNull
  public final ImageView imgSrcQrcode;

  @NonNull
  public final ImageView imgSrcRoomCode;

  @NonNull
  public final TextView tvSrcTitle;

  /**
   * Typed as plain View, so bind only checks that something exists at view1_src, whatever its
   * class.
   */
  @NonNull
  public final View view1Src;

  /**
   * Assigns all eleven references as given, without lookups or checks; bind is the path that
   * guarantees they belong together.
   */
  public ActivityRqrcv8VerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSrcAuto, @NonNull CardView cardSrcMachineNum,
      @NonNull CardView cardSrcRoomCode, @NonNull CardView cardSrcScanCode,
      @NonNull ImageView imgSrcAuto, @NonNull ImageView imgSrcMachineNum,
      @NonNull ImageView imgSrcQrcode, @NonNull ImageView imgSrcRoomCode,
      @NonNull TextView tvSrcTitle, @NonNull View view1Src) {
    this.rootView = rootView;
    this.cardSrcAuto = cardSrcAuto;
    this.cardSrcMachineNum = cardSrcMachineNum;
    this.cardSrcRoomCode = cardSrcRoomCode;
    this.cardSrcScanCode = cardSrcScanCode;
    this.imgSrcAuto = imgSrcAuto;
    this.imgSrcMachineNum = imgSrcMachineNum;
    this.imgSrcQrcode = imgSrcQrcode;
    this.imgSrcRoomCode = imgSrcRoomCode;
    this.tvSrcTitle = tvSrcTitle;
    this.view1Src = view1Src;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqrcv8VerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqrcv8VerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind requires;
    // parent is added to only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.activity_rqrcv8_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqrcv8VerticalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // The order runs through the four cards, then the four images, then tv_src_title and
    // view1_src. Only the first absent id in this order reaches the exception.
    missingId: {
      id = R.id.card_src_auto;
      CardView cardSrcAuto = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcAuto == null) {
        break missingId;
      }

      id = R.id.card_src_machine_num;
      CardView cardSrcMachineNum = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcMachineNum == null) {
        break missingId;
      }

      id = R.id.card_src_room_code;
      CardView cardSrcRoomCode = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcRoomCode == null) {
        break missingId;
      }

      id = R.id.card_src_scan_code;
      CardView cardSrcScanCode = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcScanCode == null) {
        break missingId;
      }

      id = R.id.img_src_auto;
      ImageView imgSrcAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcAuto == null) {
        break missingId;
      }

      id = R.id.img_src_machine_num;
      ImageView imgSrcMachineNum = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcMachineNum == null) {
        break missingId;
      }

      id = R.id.img_src_qrcode;
      ImageView imgSrcQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcQrcode == null) {
        break missingId;
      }

      id = R.id.img_src_room_code;
      ImageView imgSrcRoomCode = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcRoomCode == null) {
        break missingId;
      }

      id = R.id.tv_src_title;
      TextView tvSrcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcTitle == null) {
        break missingId;
      }

      id = R.id.view1_src;
      View view1Src = ViewBindings.findChildViewById(rootView, id);
      if (view1Src == null) {
        break missingId;
      }

      // Reached only after all ten views resolve; a root of another class fails the cast with
      // ClassCastException.
      return new ActivityRqrcv8VerticalBinding((ConstraintLayout) rootView, cardSrcAuto,
          cardSrcMachineNum, cardSrcRoomCode, cardSrcScanCode, imgSrcAuto, imgSrcMachineNum,
          imgSrcQrcode, imgSrcRoomCode, tvSrcTitle, view1Src);
    }
    // Example: with all four cards present but img_src_machine_num absent, id holds
    // R.id.img_src_machine_num, and the message ends with that name, even if later ids are missing
    // as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
