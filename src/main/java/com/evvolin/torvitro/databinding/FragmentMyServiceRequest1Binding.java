/*
 * Wraps the fragment_my_service_request1 layout, exposing its LinearLayout root, a machine_info
 * image and an other text view. inflate creates the tree and passes it to bind, which requires
 * both children and throws a NullPointerException naming the first one not found.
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

public final class FragmentMyServiceRequest1Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView machineInfo;

    @NonNull
    public final TextView other;

    public FragmentMyServiceRequest1Binding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView machineInfo, @NonNull TextView other) {
        this.rootView = rootView;
        this.machineInfo = machineInfo;
        this.other = other;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyServiceRequest1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyServiceRequest1Binding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams during inflation; attaching, when asked for,
        // happens through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_service_request1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyServiceRequest1Binding bind(@NonNull View rootView) {
        final String missingId;
        int id;

        // machine_info is checked before other, so if both are missing the message names
        // machine_info.
        id = R.id.machine_info;
        ImageView machineInfo = ViewBindings.findChildViewById(rootView, id);
        if (machineInfo == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.other;
        TextView other = ViewBindings.findChildViewById(rootView, id);
        if (other == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast means bind accepts only a LinearLayout root; any other root type throws
        // ClassCastException once both children are found.
        return new FragmentMyServiceRequest1Binding((LinearLayout) rootView, machineInfo, other);
    }
}
