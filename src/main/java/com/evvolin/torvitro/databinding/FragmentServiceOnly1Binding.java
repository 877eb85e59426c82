/*
 * Binds the fragment_service_only1 layout, rooted in a RelativeLayout, to nine child views: an
 * edit text, a linear layout, two spinners and five text views. inflate builds the view tree from
 * the layout and passes it to bind. bind resolves each child by id under that root and returns a
 * holder only when all nine are present. Otherwise it throws, naming the first absent id. Several
 * ids here, such as et_content, submit and tv_number, also appear in fragment_service_only2. Each
 * lookup searches only under the root it was given, so the two holders do not pick up each other's
 * views.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentServiceOnly1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llOtherDesc;

  /**
   * spProblemType and spType are held as Spinner, so the layout must use Spinner or a subclass
   * under sp_problem_type and sp_type.
   */
  @NonNull
  public final Spinner spProblemType;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberOther;

  /**
   * Receives the nine views in the same order in which bind resolves them and stores each in a
   * final field, without checks.
   */
  public FragmentServiceOnly1Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull LinearLayout llOtherDesc,
      @NonNull Spinner spProblemType, @NonNull Spinner spType, @NonNull TextView submit,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberOther) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llOtherDesc = llOtherDesc;
    this.spProblemType = spProblemType;
    this.spType = spType;
    this.submit = submit;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvNumber = tvNumber;
    this.tvNumberOther = tvNumberOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceOnly1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceOnly1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets a non-null parent provide layout params while the attach
    // decision stays with the caller's flag.
    View root = inflater.inflate(R.layout.fragment_service_only1, parent, false);
    // With attachToParent true, a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceOnly1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_other_desc;
      LinearLayout llOtherDesc = ViewBindings.findChildViewById(rootView, id);
      if (llOtherDesc == null) {
        break missingId;
      }

      id = R.id.sp_problem_type;
      Spinner spProblemType = ViewBindings.findChildViewById(rootView, id);
      if (spProblemType == null) {
        break missingId;
      }

      id = R.id.sp_type;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      // R.id.submit is the same id constant that FragmentServiceOnly2Binding uses; here it
      // resolves within this layout's root only.
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_other;
      TextView tvNumberOther = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOther == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the root view to be a
      // RelativeLayout.
      return new FragmentServiceOnly1Binding((RelativeLayout) rootView, etContent, llOtherDesc,
          spProblemType, spType, submit, tv1, tv2, tvNumber, tvNumberOther);
    }
    // The resource name of the first failed id, in the order et_content through tv_number_other,
    // forms the exception message; for example, a missing sp_type yields its name even if views
    // after it are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
