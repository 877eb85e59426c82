/*
 * Binds a CampusServiceRequest1Fragment to its inflated view. The constructor looks up each
 * required view by ID, casts it into the fragment's public field, and routes clicks on the scan,
 * next and help views to onViewClicked. unbind reverses this and may run only once per instance.
 * IDs and field types here must match the fragment's @BindView and @OnClick declarations.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class CampusServiceRequest1Fragment_ViewBinding implements Unbinder {
  private CampusServiceRequest1Fragment target;

  private View scanCodeView;

  private View nextView;

  private View questionView;

  @UiThread
  public CampusServiceRequest1Fragment_ViewBinding(CampusServiceRequest1Fragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks the
    // ID.
    view = Utils.findRequiredView(source, R.id.campus_scan_code, "field 'campus_scan_code' and method 'onViewClicked'");
    target.campus_scan_code = Utils.castView(view, R.id.campus_scan_code, "field 'campus_scan_code'", ImageView.class);
    scanCodeView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on any
    // bound view reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.campus_fr1_next, "field 'campus_fr1_next' and method 'onViewClicked'");
    target.campus_fr1_next = Utils.castView(view, R.id.campus_fr1_next, "field 'campus_fr1_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text field has no click handler, so it is only cast and stored, not kept in a view
    // field.
    target.campus_fr1_edt = Utils.findRequiredViewAsType(source, R.id.campus_fr1_edt, "field 'campus_fr1_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.campus_fr1_q, "field 'campus_fr1_q' and method 'onViewClicked'");
    target.campus_fr1_q = Utils.castView(view, R.id.campus_fr1_q, "field 'campus_fr1_q'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusServiceRequest1Fragment target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.campus_scan_code = null;
    target.campus_fr1_next = null;
    target.campus_fr1_edt = null;
    target.campus_fr1_q = null;

    // Removing the listeners stops the views from holding the fragment through their anonymous
    // click handlers.
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    questionView.setOnClickListener(null);
    questionView = null;
  }
}
