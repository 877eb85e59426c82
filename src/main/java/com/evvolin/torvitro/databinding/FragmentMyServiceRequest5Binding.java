/*
 * Wraps the fragment_my_service_request5 layout: a LinearLayout root with an EditText, the
 * rs_torefund, submit and tv_number text views, and a nested rs_torefund_line LinearLayout. Both
 * inflate overloads pass the tree to bind. bind looks up the five children in a fixed order and
 * throws a NullPointerException naming the first absent id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMyServiceRequest5Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView rsTorefund;

    @NonNull
    public final LinearLayout rsTorefundLine;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tvNumber;

    /**
     * Stores the references unchecked; bind is the path that has confirmed every argument was
     * found under the given root.
     */
    public FragmentMyServiceRequest5Binding(@NonNull LinearLayout rootView,
                                             @NonNull EditText etContent, @NonNull TextView rsTorefund,
                                             @NonNull LinearLayout rsTorefundLine, @NonNull TextView submit,
                                             @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.rsTorefund = rsTorefund;
        this.rsTorefundLine = rsTorefundLine;
        this.submit = submit;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyServiceRequest5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyServiceRequest5Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here; attachToParent is carried out by addView, so a true value with
        // a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_my_service_request5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyServiceRequest5Binding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks to the throw after this block, with id still set to the
        // failed lookup; the return inside the block runs only when all five were found.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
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

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new FragmentMyServiceRequest5Binding((LinearLayout) rootView, etContent, rsTorefund,
                    rsTorefundLine, submit, tvNumber);
        }
        // Example: if only tv_number is missing, the first four checks pass, id is R.id.tv_number
        // at the break, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
