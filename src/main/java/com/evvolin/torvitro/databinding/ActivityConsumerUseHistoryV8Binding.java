/*
 * Binds the activity_consumer_use_history_v8 layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds each required child by id and either returns a filled
 * instance or throws naming the first missing one. bind also accepts a tree inflated elsewhere,
 * provided its root is a RelativeLayout. Callers then read the public final fields directly.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvolin.torvitro.R;

public final class ActivityConsumerUseHistoryV8Binding implements ViewBinding {
    /**
     * When built by bind this is the same object as rlRootFrame, so both fields refer to the top
     * of the inflated tree.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView elUsage;

    @NonNull
    public final TextView historyNotFound;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final RelativeLayout rlRootFrame;

    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView tvTopTitle;

    public ActivityConsumerUseHistoryV8Binding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView elUsage, @NonNull TextView historyNotFound,
            @NonNull ImageView ivFilter, @NonNull LinearLayout llBottom,
            @NonNull RelativeLayout rlRootFrame, @NonNull SmartRefreshLayout swipeRefreshLayout,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.elUsage = elUsage;
        this.historyNotFound = historyNotFound;
        this.ivFilter = ivFilter;
        this.llBottom = llBottom;
        this.rlRootFrame = rlRootFrame;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not applied to any container
     * and the root is left unattached for the caller to place.
     */
    @NonNull
    public static ActivityConsumerUseHistoryV8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConsumerUseHistoryV8Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater derive the root's layout params from
        // parent without adding it. The addView below then attaches by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_consumer_use_history_v8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConsumerUseHistoryV8Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name and id is set before each one, so when
            // several views are absent the reported id is the alphabetically first of them.
            id = R.id.el_usage;
            RecyclerView elUsage = ViewBindings.findChildViewById(rootView, id);
            if (elUsage == null) {
                break missingId;
            }

            id = R.id.history_not_found;
            TextView historyNotFound = ViewBindings.findChildViewById(rootView, id);
            if (historyNotFound == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The root view itself is the rl_root_frame layout.
            RelativeLayout rlRootFrame = (RelativeLayout) rootView;

            id = R.id.swipeRefreshLayout;
            SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // The first cast of the root runs for rlRootFrame, after the ll_bottom lookup. A root
            // of any other type throws ClassCastException there instead of returning a binding.
            return new ActivityConsumerUseHistoryV8Binding((RelativeLayout) rootView, elUsage,
                    historyNotFound, ivFilter, llBottom, rlRootFrame, swipeRefreshLayout,
                    tvTopTitle);
        }
        // getResourceName yields the full package:id/entry name, so a missing tvTopTitle gives a
        // message ending in id/tvTopTitle.
        String missingId = rootView.getResources().getResourceName(id);
        // This is the only way out besides the return above, so a caller never receives an
        // instance with an unbound field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
