/*
 * Binds CampusServiceRequest3Fragment's message text and done button, routes button taps to
 * onViewClicked, and clears both on unbind.
 */
package com.evvolin.torvitro.campus_servicerequest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.torvitro.R;

public class CampusServiceRequest3Fragment_ViewBinding implements Unbinder {
    public CampusServiceRequest3Fragment target;
    /**
     * Holds the button so that unbind can detach its listener.
     */
    public View nextView;

    @UiThread
    public CampusServiceRequest3Fragment_ViewBinding(final CampusServiceRequest3Fragment target, View source) {
        this.target = target;

        target.sr_f3_tv1 = Utils.findRequiredViewAsType(source, R.id.sr_f3_tv1, "field 'sr_f3_tv1'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.campus_fr3_next, "field 'campus_fr3_next' and method 'onViewClicked'");
        target.campus_fr3_next = Utils.castView(view, R.id.campus_fr3_next, "field 'campus_fr3_next'", TextView.class);
        nextView = view;
        // Debounced so that a quick double tap calls onViewClicked only once.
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
        CampusServiceRequest3Fragment target = this.target;
        // Calling unbind a second time throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sr_f3_tv1 = null;
        target.campus_fr3_next = null;

        // Detaching the listener stops taps made after unbind from reaching the fragment.
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
