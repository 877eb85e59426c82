/*
 * Binds the layout holding an account list, a tip text and a cancel text to typed fields, so
 * callers use views without lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an existing root to bind. Each path ends in bind, which resolves the
 * three child views by id and returns one immutable holder. A failed lookup throws instead of
 * returning a partly filled binding.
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

/**
 * Auto-generated binding class for the sub_account_switch_account.xml layout.
 */
public final class SubAccountSwitchAccountBinding implements ViewBinding {

    @NonNull
    public final RecyclerView rvAccount;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView tvCancel;

    /**
     * The layout's root view, which getRoot hands back; the three child fields are views found
     * inside it.
     */
    public final LinearLayout rootLayout;

    public SubAccountSwitchAccountBinding(@NonNull LinearLayout rootLayout,
                                          @NonNull RecyclerView rvAccount,
                                          @NonNull TextView tip,
                                          @NonNull TextView tvCancel) {
        this.rootLayout = rootLayout;
        this.rvAccount = rvAccount;
        this.tip = tip;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SubAccountSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubAccountSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflation never attaches directly; attaching happens in the next step, so a caller
        // passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.sub_account_switch_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubAccountSwitchAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a jump out of this labelled block
        // leaves id naming the view that was not found.
        missingId:
        {
            id = R.id.rv_account;
            RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
            if (rvAccount == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails this cast with a
            // ClassCastException.
            return new SubAccountSwitchAccountBinding((LinearLayout) rootView, rvAccount, tip, tvCancel);
        }
        // Turns the failing id into its resource name so the exception names the missing view
        // rather than a raw integer.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
