/*
 * Wraps the fragment_main_menu layout, whose ConstraintLayout root is exposed twice, as rootView
 * and as clMenu, next to a tip image, a RecyclerView and two text views. The inflate overloads
 * hand the new root to bind, which checks the four children in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMainMenuBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes it from the root and not from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout clMenu;

    @NonNull
    public final ImageView imgTip;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView src;

    @NonNull
    public final TextView srcTip;

    public FragmentMainMenuBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout clMenu, @NonNull ImageView imgTip, @NonNull RecyclerView list,
                                    @NonNull TextView src, @NonNull TextView srcTip) {
        this.rootView = rootView;
        this.clMenu = clMenu;
        this.imgTip = imgTip;
        this.list = list;
        this.src = src;
        this.srcTip = srcTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflate call; attachToParent is honored through addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMenuBinding bind(@NonNull View rootView) {
        final String missingId;
        int id;
        // No lookup here: the root itself is cast, so clMenu can never be missing. A root that is
        // not a ConstraintLayout throws ClassCastException before any child is searched.
        ConstraintLayout clMenu = (ConstraintLayout) rootView;

        // Each check throws at once instead of breaking out of a block, so the message names the
        // id just searched, for example the full name of img_tip if the tip image is absent.
        id = R.id.img_tip;
        ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
        if (imgTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.src;
        TextView src = ViewBindings.findChildViewById(rootView, id);
        if (src == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.src_tip;
        TextView srcTip = ViewBindings.findChildViewById(rootView, id);
        if (srcTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new FragmentMainMenuBinding((ConstraintLayout) rootView, clMenu, imgTip, list, src,
                srcTip);
    }
}
