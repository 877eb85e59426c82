/*
 * Binds the views of the fragment_start_type_servicev8 layout to typed final fields. The layout
 * has a LinearLayout root, a nested NestedScrollView, a CardView, text views, a bottom
 * LinearLayout and a StartTypeView. inflate creates the tree and calls bind, which looks up each
 * required child by ID in order and stops at the first one missing. rlContentMain is not looked
 * up: it is the root itself, so rootView and rlContentMain hold the same object. By contrast,
 * svRootScrollView here is a real child found by ID.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.widget.StartTypeView;

public final class FragmentStartTypeServicev8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView manualCd;

  @NonNull
  public final TextView manualEntry;

  @NonNull
  public final TextView manualEntryTip;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Same reference as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout rlContentMain;

  @NonNull
  public final StartTypeView startType;

  /**
   * A child of the root, found by its sv_root_scroll_view ID. It is not the root, unlike
   * same-named fields in other bindings.
   */
  @NonNull
  public final NestedScrollView svRootScrollView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  /**
   * bind only reaches this constructor after every lookup has succeeded, so none of the ten
   * arguments is null there.
   */
  public FragmentStartTypeServicev8Binding(@NonNull LinearLayout rootView,
      @NonNull CardView manualCd, @NonNull TextView manualEntry, @NonNull TextView manualEntryTip,
      @NonNull LinearLayout rlBottom, @NonNull LinearLayout rlContentMain,
      @NonNull StartTypeView startType, @NonNull NestedScrollView svRootScrollView,
      @NonNull TextView txt1, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.manualCd = manualCd;
    this.manualEntry = manualEntry;
    this.manualEntryTip = manualEntryTip;
    this.rlBottom = rlBottom;
    this.rlContentMain = rlContentMain;
    this.startType = startType;
    this.svRootScrollView = svRootScrollView;
    this.txt1 = txt1;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTypeServicev8Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTypeServicev8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_start_type_servicev8, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTypeServicev8Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. On a break it still holds the failing ID, and the views after
    // it are not looked up.
    missingId: {
      id = R.id.manual_cd;
      CardView manualCd = ViewBindings.findChildViewById(rootView, id);
      if (manualCd == null) {
        break missingId;
      }

      id = R.id.manual_entry;
      TextView manualEntry = ViewBindings.findChildViewById(rootView, id);
      if (manualEntry == null) {
        break missingId;
      }

      id = R.id.manual_entry_tip;
      TextView manualEntryTip = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryTip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root layout itself serves as rl_content_main.
      LinearLayout rlContentMain = (LinearLayout) rootView;

      // Lookups by ID resume here. The root cast above changes nothing in id and cannot fail with
      // null.
      id = R.id.start_type;
      StartTypeView startType = ViewBindings.findChildViewById(rootView, id);
      if (startType == null) {
        break missingId;
      }

      id = R.id.sv_root_scroll_view;
      NestedScrollView svRootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (svRootScrollView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rlContentMain appears twice because it is the root: once as rootView and once as its own
      // field.
      return new FragmentStartTypeServicev8Binding(rlContentMain, manualCd, manualEntry,
          manualEntryTip, rlBottom, rlContentMain, startType, svRootScrollView, txt1, txt2);
    }
    // Turns the remembered id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
