/*
 * Binds the item_login_mode layout, whose root is a ConstraintLayout holding a CardView with id
 * card_src_machine_num and a TextView with id item_tv_login_name. inflate creates the tree and
 * calls bind. bind looks up the CardView first and then the TextView, and it throws naming the
 * first id that is not found, so a returned binding always has both fields set.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

/**
 * loginmode
 */
@SuppressWarnings("all")
public final class ItemLoginModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so the layout root must
   * keep that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Non-null, like itemTvLoginName, because bind constructs the object only after both lookups
   * succeed.
   */
  @NonNull
  public final CardView cardSrcMachineNum;

  @NonNull
  public final TextView itemTvLoginName;

  public ItemLoginModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSrcMachineNum, @NonNull TextView itemTvLoginName) {
    this.rootView = rootView;
    this.cardSrcMachineNum = cardSrcMachineNum;
    this.itemTvLoginName = itemTvLoginName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root; when attachToParent is true, the
    // add below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_login_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoginModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing, the error names card_src_machine_num.
      id = R.id.card_src_machine_num;
      CardView cardSrcMachineNum = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcMachineNum == null) {
        break missingId;
      }

      // Reached only if the CardView was found; id is updated before this lookup so that a failure
      // here reports item_tv_login_name.
      id = R.id.item_tv_login_name;
      TextView itemTvLoginName = ViewBindings.findChildViewById(rootView, id);
      if (itemTvLoginName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemLoginModeBinding((ConstraintLayout) rootView, cardSrcMachineNum,
          itemTvLoginName);
    }
    // getResourceName turns the id that failed into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
