/*
 * Wraps a layout whose root is a single TextView, exposing it both as the root and as text1. The
 * inflate methods build the view and then defer to bind, which casts the root and needs no child
 * lookups.
 */
package com.evvolin.torvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evvolin.torvitro.R;

/**
 * Auto-generated binding class for the support_simple_spinner_dropdown_item.xml layout.
 */
public final class SupportSimpleSpinnerDropdownItemBinding implements ViewBinding {

    @NonNull
    public final TextView text1;

    /**
     * Holds the same object as text1, because the layout has no children.
     */
    public final TextView rootView;

    public SupportSimpleSpinnerDropdownItemBinding(@NonNull TextView rootView,
                                                   @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static SupportSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportSimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {
        // With attachToParent true, the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.support_simple_spinner_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
        // Rejects a null root up front rather than failing later inside the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup is done; the root itself is the text view, so a root of any other type
        // throws ClassCastException.
        TextView text1 = (TextView) rootView;
        return new SupportSimpleSpinnerDropdownItemBinding((TextView) rootView, text1);
    }
}
