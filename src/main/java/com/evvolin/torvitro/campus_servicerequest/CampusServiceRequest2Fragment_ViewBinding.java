/*
 * Binds CampusServiceRequest2Fragment's annotated fields to views found in the inflated layout and
 * routes taps on the next button to onViewClicked. unbind undoes all of it. The constructor runs
 * on the UI thread after inflation, and unbind may run only once.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class CampusServiceRequest2Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks this binding as used.
     */
    public CampusServiceRequest2Fragment target;
    /**
     * Kept so that unbind can remove the click listener, which the fragment's own fields do not
     * hold.
     */
    public View nextView;

    @UiThread
    public CampusServiceRequest2Fragment_ViewBinding(final CampusServiceRequest2Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.request_service_sp = Utils.findRequiredViewAsType(source, R.id.request_service_sp, "field 'request_service_sp'", Spinner.class);
        target.request_service_machine_id = Utils.findRequiredViewAsType(source, R.id.request_service_machine_id, "field 'request_service_machine_id'", TextView.class);
        target.rs_email_tv = Utils.findRequiredViewAsType(source, R.id.rs_email_tv, "field 'rs_email_tv'", TextView.class);
        target.rs_email_line = Utils.findRequiredViewAsType(source, R.id.rs_email_line, "field 'rs_email_line'", LinearLayout.class);
        target.rs_fragment2_name = Utils.findRequiredViewAsType(source, R.id.rs_fragment2_name, "field 'rs_fragment2_name'", EditText.class);
        target.rs_fragment2_phone = Utils.findRequiredViewAsType(source, R.id.rs_fragment2_phone, "field 'rs_fragment2_phone'", EditText.class);
        target.rs_fragment2_eamil = Utils.findRequiredViewAsType(source, R.id.rs_fragment2_eamil, "field 'rs_fragment2_eamil'", EditText.class);
        target.rs_fragment2_comment = Utils.findRequiredViewAsType(source, R.id.rs_fragment2_comment, "field 'rs_fragment2_comment'", EditText.class);
        View view;
        // The next button is found once, stored as a TextView field and kept as nextView for the
        // listener.
        view = Utils.findRequiredView(source, R.id.campus_fr2_next, "field 'campus_fr2_next' and method 'onViewClicked'");
        target.campus_fr2_next = Utils.castView(view, R.id.campus_fr2_next, "field 'campus_fr2_next'", TextView.class);
        nextView = view;
        // DebouncingOnClickListener ignores taps that arrive in quick succession, so a single tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CampusServiceRequest2Fragment target = this.target;
        // A second unbind throws instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.request_service_sp = null;
        target.request_service_machine_id = null;
        target.rs_email_tv = null;
        target.rs_email_line = null;
        target.rs_fragment2_name = null;
        target.rs_fragment2_phone = null;
        target.rs_fragment2_eamil = null;
        target.rs_fragment2_comment = null;
        target.campus_fr2_next = null;

        // Removing the listener stops later taps from reaching a fragment whose view fields are
        // now null.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
