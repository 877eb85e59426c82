/*
 * Wraps the fragment_main_hread layout in a holder that exposes its ConstraintLayout root and ten
 * child views as final fields. Both inflate overloads end in bind. bind looks up each child by
 * resource id in a fixed order and builds the holder only when every lookup succeeds. On the first
 * miss it throws a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvolin.torvitro.R;

public final class FragmentMainHreadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView balance;

    @NonNull
    public final Group g1;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final LinearLayout lyBonusPoint;

    @NonNull
    public final TextView txtAdd;

    @NonNull
    public final TextView txtAddCard;

    @NonNull
    public final TextView txtBonus;

    @NonNull
    public final TextView txtPoints;

    @NonNull
    public final View vLine;

    /**
     * Stores the references as given, with no checks; bind is the path that has confirmed each one
     * was found under the same root.
     */
    public FragmentMainHreadBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull TextView accountType, @NonNull TextView balance, @NonNull Group g1,
                                     @NonNull ImageView imgMore, @NonNull LinearLayout lyBonusPoint, @NonNull TextView txtAdd,
                                     @NonNull TextView txtAddCard, @NonNull TextView txtBonus, @NonNull TextView txtPoints,
                                     @NonNull View vLine) {
        this.rootView = rootView;
        this.accountType = accountType;
        this.balance = balance;
        this.g1 = g1;
        this.imgMore = imgMore;
        this.lyBonusPoint = lyBonusPoint;
        this.txtAdd = txtAdd;
        this.txtAddCard = txtAddCard;
        this.txtBonus = txtBonus;
        this.txtPoints = txtPoints;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainHreadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainHreadBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting LayoutParams for the root.
        // Attach is always false here, so the returned view is the layout's own root, and addView
        // below does the attaching. With attachToParent true, parent must not be null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_hread, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainHreadBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block holds every lookup. Any null breaks out to the throw after it, and
        // only reaching the end returns a holder, so no partly filled instance is built.
        missingId: {
            // id is set before each lookup so that, on a break, it still holds the id that failed;
            // the checks run in field order, so the first missing view is the one reported.
            id = R.id.account_type;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.balance;
            TextView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = R.id.g1;
            Group g1 = ViewBindings.findChildViewById(rootView, id);
            if (g1 == null) {
                break missingId;
            }

            id = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.ly_bonus_point;
            LinearLayout lyBonusPoint = ViewBindings.findChildViewById(rootView, id);
            if (lyBonusPoint == null) {
                break missingId;
            }

            id = R.id.txt_add;
            TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
            if (txtAdd == null) {
                break missingId;
            }

            id = R.id.txt_add_card;
            TextView txtAddCard = ViewBindings.findChildViewById(rootView, id);
            if (txtAddCard == null) {
                break missingId;
            }

            id = R.id.txt_bonus;
            TextView txtBonus = ViewBindings.findChildViewById(rootView, id);
            if (txtBonus == null) {
                break missingId;
            }

            id = R.id.txt_points;
            TextView txtPoints = ViewBindings.findChildViewById(rootView, id);
            if (txtPoints == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all children were found.
            return new FragmentMainHreadBinding((ConstraintLayout) rootView, accountType, balance, g1,
                    imgMore, lyBonusPoint, txtAdd, txtAddCard, txtBonus, txtPoints, vLine);
        }
        // For example, if balance is absent, id equals R.id.balance at the break, getResourceName
        // gives its full name in package:id/balance form, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
