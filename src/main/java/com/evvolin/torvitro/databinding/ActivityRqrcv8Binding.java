/*
 * Binds the activity_rqrcv8 layout: a ConstraintLayout root, a CardView, an ImageView, a TextView
 * and three included sections that are each wrapped in their own IncludeSrcCardBinding. inflate
 * creates the tree and calls bind. bind walks the ids in order, and for each include it finds the
 * included root and immediately builds a nested binding from it. Any missing id at this level ends
 * the walk with a NullPointerException naming that id. The finished object keeps the views and
 * nested bindings, and getRoot returns the bound root.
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

public final class ActivityRqrcv8Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardSrcAuto;

  @NonNull
  public final ImageView imgSrcAuto;

  /**
   * This field and the two after it share one binding type. Each wraps a separate included section
   * and is told apart only by the include id it was found under.
   */
  @NonNull
  public final IncludeSrcCardBinding includeEnterNumber;

  @NonNull
  public final IncludeSrcCardBinding includeEnterSrc;

  @NonNull
  public final IncludeSrcCardBinding includeScanCode;

  @NonNull
  public final TextView tvSrcTitle;

  /**
   * Stores the given views and nested bindings without checking them; bind is what ensures they
   * come from one layout.
   */
  public ActivityRqrcv8Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardSrcAuto,
      @NonNull ImageView imgSrcAuto, @NonNull IncludeSrcCardBinding includeEnterNumber,
      @NonNull IncludeSrcCardBinding includeEnterSrc, @NonNull IncludeSrcCardBinding includeScanCode,
      @NonNull TextView tvSrcTitle) {
    this.rootView = rootView;
    this.cardSrcAuto = cardSrcAuto;
    this.imgSrcAuto = imgSrcAuto;
    this.includeEnterNumber = includeEnterNumber;
    this.includeEnterSrc = includeEnterSrc;
    this.includeScanCode = includeScanCode;
    this.tvSrcTitle = tvSrcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRqrcv8Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRqrcv8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only on request, so bind gets the
    // layout's own root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_rqrcv8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRqrcv8Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.card_src_auto;
      CardView cardSrcAuto = ViewBindings.findChildViewById(rootView, id);
      if (cardSrcAuto == null) {
        break missingId;
      }

      id = R.id.img_src_auto;
      ImageView imgSrcAuto = ViewBindings.findChildViewById(rootView, id);
      if (imgSrcAuto == null) {
        break missingId;
      }

      id = R.id.include_enter_number;
      // The include is looked up as a plain View because only its root is needed; the typed
      // children are resolved by the nested binding built from it.
      View includeEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterNumber == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so this call has already
      // run even if tv_src_title later turns out to be missing.
      IncludeSrcCardBinding binding_includeEnterNumber = IncludeSrcCardBinding.bind(includeEnterNumber);

      id = R.id.include_enter_src;
      View includeEnterSrc = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterSrc == null) {
        break missingId;
      }
      IncludeSrcCardBinding binding_includeEnterSrc = IncludeSrcCardBinding.bind(includeEnterSrc);

      id = R.id.include_scan_code;
      View includeScanCode = ViewBindings.findChildViewById(rootView, id);
      if (includeScanCode == null) {
        break missingId;
      }
      IncludeSrcCardBinding binding_includeScanCode = IncludeSrcCardBinding.bind(includeScanCode);

      id = R.id.tv_src_title;
      TextView tvSrcTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrcTitle == null) {
        break missingId;
      }

      // Reached only when every id at this level was found; the cast requires a ConstraintLayout
      // root.
      return new ActivityRqrcv8Binding((ConstraintLayout) rootView, cardSrcAuto, imgSrcAuto,
          binding_includeEnterNumber, binding_includeEnterSrc, binding_includeScanCode, tvSrcTitle);
    }
    // Example: if include_enter_src is missing, id holds R.id.include_enter_src, and
    // IncludeSrcCardBinding.bind is never called for it or for include_scan_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
