/*
 * Holds typed references to twenty child views of the activity_setttings layout plus its
 * LinearLayout root. inflate builds the layout and hands the root to bind, and callers that
 * already have the root call bind directly. bind searches for each child by id in a fixed order.
 * It then either builds the instance or throws for the first id it cannot find. All fields are
 * final and set once in the constructor, so the object carries no state beyond these references.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivitySetttingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnFollowSystem;

  @NonNull
  public final TextView btnSwitchEn;

  @NonNull
  public final TextView btnSwitchF;

  @NonNull
  public final TextView btnSwitchFr;

  @NonNull
  public final TextView btnSwitchIn;

  @NonNull
  public final TextView btnSwitchSp;

  @NonNull
  public final LinearLayout getLocals;

  @NonNull
  public final ImageView igEn;

  @NonNull
  public final ImageView igFr;

  @NonNull
  public final ImageView igIn;

  @NonNull
  public final ImageView igSp;

  @NonNull
  public final LinearLayout llEnLang;

  @NonNull
  public final LinearLayout llFrLang;

  @NonNull
  public final LinearLayout llInLang;

  @NonNull
  public final LinearLayout llSpLang;

  /**
   * This field is declared as a LinearLayout, and bind looks it up with that type. Among the rb
   * fields, only rbFollowSys is a RadioButton.
   */
  @NonNull
  public final LinearLayout rbEn;

  @NonNull
  public final RadioButton rbFollowSys;

  @NonNull
  public final LinearLayout rbFr;

  @NonNull
  public final LinearLayout rbIn;

  @NonNull
  public final LinearLayout rbSp;

  /**
   * Stores the views without any checks. bind is the path that verifies each one exists, and it
   * passes them here in its own lookup order.
   */
  public ActivitySetttingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnFollowSystem, @NonNull TextView btnSwitchEn, @NonNull TextView btnSwitchF,
      @NonNull TextView btnSwitchFr, @NonNull TextView btnSwitchIn, @NonNull TextView btnSwitchSp,
      @NonNull LinearLayout getLocals, @NonNull ImageView igEn, @NonNull ImageView igFr,
      @NonNull ImageView igIn, @NonNull ImageView igSp, @NonNull LinearLayout llEnLang,
      @NonNull LinearLayout llFrLang, @NonNull LinearLayout llInLang,
      @NonNull LinearLayout llSpLang, @NonNull LinearLayout rbEn, @NonNull RadioButton rbFollowSys,
      @NonNull LinearLayout rbFr, @NonNull LinearLayout rbIn, @NonNull LinearLayout rbSp) {
    this.rootView = rootView;
    this.btnFollowSystem = btnFollowSystem;
    this.btnSwitchEn = btnSwitchEn;
    this.btnSwitchF = btnSwitchF;
    this.btnSwitchFr = btnSwitchFr;
    this.btnSwitchIn = btnSwitchIn;
    this.btnSwitchSp = btnSwitchSp;
    this.getLocals = getLocals;
    this.igEn = igEn;
    this.igFr = igFr;
    this.igIn = igIn;
    this.igSp = igSp;
    this.llEnLang = llEnLang;
    this.llFrLang = llFrLang;
    this.llInLang = llInLang;
    this.llSpLang = llSpLang;
    this.rbEn = rbEn;
    this.rbFollowSys = rbFollowSys;
    this.rbFr = rbFr;
    this.rbIn = rbIn;
    this.rbSp = rbSp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate step below, and it
    // dereferences parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setttings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetttingsBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Every lookup writes its id into id before searching. A break out of this block therefore
    // leaves id set to the first view that was not found, and later views are never searched.
    missingId: {
      id = R.id.btn_follow_system;
      // The generic result is cast to the declared type on assignment. A view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      TextView btnFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowSystem == null) {
        break missingId;
      }

      id = R.id.btn_switch_en;
      TextView btnSwitchEn = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchEn == null) {
        break missingId;
      }

      id = R.id.btn_switch_f;
      TextView btnSwitchF = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchF == null) {
        break missingId;
      }

      id = R.id.btn_switch_fr;
      TextView btnSwitchFr = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchFr == null) {
        break missingId;
      }

      id = R.id.btn_switch_in;
      TextView btnSwitchIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchIn == null) {
        break missingId;
      }

      id = R.id.btn_switch_sp;
      TextView btnSwitchSp = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchSp == null) {
        break missingId;
      }

      id = R.id.get_locals;
      LinearLayout getLocals = ViewBindings.findChildViewById(rootView, id);
      if (getLocals == null) {
        break missingId;
      }

      id = R.id.ig_en;
      ImageView igEn = ViewBindings.findChildViewById(rootView, id);
      if (igEn == null) {
        break missingId;
      }

      id = R.id.ig_fr;
      ImageView igFr = ViewBindings.findChildViewById(rootView, id);
      if (igFr == null) {
        break missingId;
      }

      id = R.id.ig_in;
      ImageView igIn = ViewBindings.findChildViewById(rootView, id);
      if (igIn == null) {
        break missingId;
      }

      id = R.id.ig_sp;
      ImageView igSp = ViewBindings.findChildViewById(rootView, id);
      if (igSp == null) {
        break missingId;
      }

      id = R.id.ll_en_lang;
      LinearLayout llEnLang = ViewBindings.findChildViewById(rootView, id);
      if (llEnLang == null) {
        break missingId;
      }

      id = R.id.ll_fr_lang;
      LinearLayout llFrLang = ViewBindings.findChildViewById(rootView, id);
      if (llFrLang == null) {
        break missingId;
      }

      id = R.id.ll_in_lang;
      LinearLayout llInLang = ViewBindings.findChildViewById(rootView, id);
      if (llInLang == null) {
        break missingId;
      }

      id = R.id.ll_sp_lang;
      LinearLayout llSpLang = ViewBindings.findChildViewById(rootView, id);
      if (llSpLang == null) {
        break missingId;
      }

      id = R.id.rb_en;
      LinearLayout rbEn = ViewBindings.findChildViewById(rootView, id);
      if (rbEn == null) {
        break missingId;
      }

      id = R.id.rb_follow_sys;
      // This is the only RadioButton lookup. As with every other lookup, a view of a different
      // class under this id fails the implicit cast, not the null check.
      RadioButton rbFollowSys = ViewBindings.findChildViewById(rootView, id);
      if (rbFollowSys == null) {
        break missingId;
      }

      id = R.id.rb_fr;
      LinearLayout rbFr = ViewBindings.findChildViewById(rootView, id);
      if (rbFr == null) {
        break missingId;
      }

      id = R.id.rb_in;
      LinearLayout rbIn = ViewBindings.findChildViewById(rootView, id);
      if (rbIn == null) {
        break missingId;
      }

      id = R.id.rb_sp;
      LinearLayout rbSp = ViewBindings.findChildViewById(rootView, id);
      if (rbSp == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups succeed. The root cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new ActivitySetttingsBinding((LinearLayout) rootView, btnFollowSystem, btnSwitchEn,
          btnSwitchF, btnSwitchFr, btnSwitchIn, btnSwitchSp, getLocals, igEn, igFr, igIn, igSp,
          llEnLang, llFrLang, llInLang, llSpLang, rbEn, rbFollowSys, rbFr, rbIn, rbSp);
    }
    // For example, if ig_fr is absent, the eight lookups before it pass, id is left as R.id.ig_fr,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though rootView itself is present. Its message
    // names the absent child, not the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
