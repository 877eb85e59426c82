/*
 * Wraps the fragment_my_service_request2 layout, exposing its LinearLayout root, the manual_btn
 * and start_btn image views and a tv_or text view. inflate builds the tree and hands it to bind.
 * bind looks up the three children in that order and stops with a NullPointerException at the
 * first one missing, naming its resource id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMyServiceRequest2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView manualBtn;

    @NonNull
    public final ImageView startBtn;

    @NonNull
    public final TextView tvOr;

    public FragmentMyServiceRequest2Binding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView manualBtn, @NonNull ImageView startBtn, @NonNull TextView tvOr) {
        this.rootView = rootView;
        this.manualBtn = manualBtn;
        this.startBtn = startBtn;
        this.tvOr = tvOr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyServiceRequest2Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyServiceRequest2Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation; when attachToParent is true the root is added
        // through addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_service_request2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyServiceRequest2Binding bind(@NonNull View rootView) {
        final String missingId;
        int id;

        // id tracks the current lookup so the error path can turn it into a readable name with
        // getResourceName; with manual_btn missing, the message ends with the full name of
        // manual_btn.
        id = R.id.manual_btn;
        ImageView manualBtn = ViewBindings.findChildViewById(rootView, id);
        if (manualBtn == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.start_btn;
        ImageView startBtn = ViewBindings.findChildViewById(rootView, id);
        if (startBtn == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tv_or;
        TextView tvOr = ViewBindings.findChildViewById(rootView, id);
        if (tvOr == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
        // the root is not a LinearLayout.
        return new FragmentMyServiceRequest2Binding((LinearLayout) rootView, manualBtn, startBtn,
                tvOr);
    }
}
