/*
 * Wraps the fragment_my_service_request3 layout, whose root is a ScrollView. It exposes seven
 * views beneath that root: an EditText, a Spinner, two LinearLayouts and three text views. inflate
 * builds the tree and passes it to bind, which searches for each view by resource id in a fixed
 * order. bind throws a NullPointerException naming the first id it cannot find. All fields are
 * final, so a holder keeps referring to the views of the tree it was bound to.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMyServiceRequest3Binding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final Spinner problemSpinner;

    /**
     * A LinearLayout found by the root_linear id under the ScrollView; it is a different object
     * from rootView, which is the ScrollView itself.
     */
    @NonNull
    public final LinearLayout rootLinear;

    @NonNull
    public final TextView rsTorefund;

    @NonNull
    public final LinearLayout rsTorefundLine;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tvNumber;

    public FragmentMyServiceRequest3Binding(@NonNull ScrollView rootView,
                                             @NonNull EditText etContent, @NonNull Spinner problemSpinner,
                                             @NonNull LinearLayout rootLinear, @NonNull TextView rsTorefund,
                                             @NonNull LinearLayout rsTorefundLine, @NonNull TextView submit,
                                             @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.problemSpinner = problemSpinner;
        this.rootLinear = rootLinear;
        this.rsTorefund = rsTorefund;
        this.rsTorefundLine = rsTorefundLine;
        this.submit = submit;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyServiceRequest3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyServiceRequest3Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation, with any attaching done by addView below, so bind
        // receives the ScrollView root and not the parent.
        View root = inflater.inflate(R.layout.fragment_my_service_request3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyServiceRequest3Binding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks to the throw after this block; the return at its end is reached
        // only when all seven views were found.
        missingId: {
            // id is assigned before each search so the error path can report it. If
            // problem_spinner and submit are both absent, the break happens at problem_spinner and
            // only that id is named.
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.problem_spinner;
            Spinner problemSpinner = ViewBindings.findChildViewById(rootView, id);
            if (problemSpinner == null) {
                break missingId;
            }

            id = R.id.root_linear;
            LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
            if (rootLinear == null) {
                break missingId;
            }

            id = R.id.rs_torefund;
            TextView rsTorefund = ViewBindings.findChildViewById(rootView, id);
            if (rsTorefund == null) {
                break missingId;
            }

            id = R.id.rs_torefund_line;
            LinearLayout rsTorefundLine = ViewBindings.findChildViewById(rootView, id);
            if (rsTorefundLine == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The root is cast to ScrollView; any other root type throws ClassCastException here.
            return new FragmentMyServiceRequest3Binding((ScrollView) rootView, etContent, problemSpinner,
                    rootLinear, rsTorefund, rsTorefundLine, submit, tvNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
