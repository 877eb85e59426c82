/*
 * Binds the activity_location_info layout to typed fields, with the included top bar wrapped in
 * its own SelectLocationTopBinding. inflate builds the tree and passes the root to bind, which
 * resolves each required child by id in alphabetical order. bind either returns a filled instance
 * or throws naming the first id not found. The root must be a RelativeLayout for the final cast to
 * succeed.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class ActivityLocationInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds a nested binding, not a view; the top bar's own children are reached through its
     * fields.
     */
    @NonNull
    public final SelectLocationTopBinding includeTop;

    @NonNull
    public final TextView tvLocationAddress;

    @NonNull
    public final TextView tvLocationName;

    @NonNull
    public final TextView tvSelectCommit;

    @NonNull
    public final View vMapHide;

    @NonNull
    public final View vSearchBottom;

    public ActivityLocationInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull SelectLocationTopBinding includeTop,
            @NonNull TextView tvLocationAddress, @NonNull TextView tvLocationName,
            @NonNull TextView tvSelectCommit, @NonNull View vMapHide,
            @NonNull View vSearchBottom) {
        this.rootView = rootView;
        this.includeTop = includeTop;
        this.tvLocationAddress = tvLocationAddress;
        this.tvLocationName = tvLocationName;
        this.tvSelectCommit = tvSelectCommit;
        this.vMapHide = vMapHide;
        this.vSearchBottom = vSearchBottom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored and the root stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed here is always false. When attachToParent is true the root is
        // added by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_location_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationInfoBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.include_top;
            View includeTop = ViewBindings.findChildViewById(rootView, id);
            if (includeTop == null) {
                break missingId;
            }
            // The included view is wrapped immediately, so SelectLocationTopBinding.bind runs
            // before the five lookups that follow.
            SelectLocationTopBinding binding_includeTop = SelectLocationTopBinding.bind(includeTop);

            id = R.id.tv_location_address;
            TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationAddress == null) {
                break missingId;
            }

            id = R.id.tv_location_name;
            TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationName == null) {
                break missingId;
            }

            id = R.id.tv_select_commit;
            TextView tvSelectCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCommit == null) {
                break missingId;
            }

            id = R.id.v_map_hide;
            View vMapHide = ViewBindings.findChildViewById(rootView, id);
            if (vMapHide == null) {
                break missingId;
            }

            id = R.id.v_search_bottom;
            View vSearchBottom = ViewBindings.findChildViewById(rootView, id);
            if (vSearchBottom == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The root cast throws ClassCastException
            // here if the top of the tree is not a RelativeLayout.
            return new ActivityLocationInfoBinding((RelativeLayout) rootView, binding_includeTop,
                    tvLocationAddress, tvLocationName, tvSelectCommit, vMapHide, vSearchBottom);
        }
        // id still holds the value from the failed lookup, so the message carries that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
