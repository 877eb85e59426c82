/*
 * Wraps the fragment_mycycles layout, exposing its LinearLayout root, a RecyclerView under the
 * list id and a tip text view. inflate builds the tree and hands it to bind. bind requires list
 * and then tip, and throws a NullPointerException naming the first one missing.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMycyclesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView tip;

    public FragmentMycyclesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
                                    @NonNull TextView tip) {
        this.rootView = rootView;
        this.list = list;
        this.tip = tip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMycyclesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMycyclesBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root fitting LayoutParams; attaching is left
        // to addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mycycles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMycyclesBinding bind(@NonNull View rootView) {
        final String missingId;
        int id;

        // Each failed lookup throws right away, so when both views are absent only list is named.
        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.tip;
        TextView tip = ViewBindings.findChildViewById(rootView, id);
        if (tip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when both children were found; a root that is not a LinearLayout throws
        // ClassCastException.
        return new FragmentMycyclesBinding((LinearLayout) rootView, list, tip);
    }
}
