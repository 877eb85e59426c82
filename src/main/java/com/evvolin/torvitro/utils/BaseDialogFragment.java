/*
 * Base for the app's dialogs: a subclass supplies only a layout id. This class inflates it, makes
 * the dialog non-cancelable, sizes the window from the cached screen width with a transparent
 * background, and lets show and dismiss proceed after state has been saved.
 */
package com.evvolin.torvitro.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {


    public abstract int getLayoutId();

    @Override
    public void dismiss() {
        // Dismissing without the state-loss check means a call after onSaveInstanceState does not
        // throw.
        super.dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        // getDialog() is null before the dialog is created, which counts as not showing.
        if (null == getDialog()) {
            return false;
        }
        return getDialog().isShowing();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applied on every view creation, so back presses and outside taps do not dismiss the
        // dialog.
        setCancelable(false);
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is 84% of the cached screen width and height 92% of that width, so the height
        // depends on screen width, not screen height; both are 0 before AppUtils.init.
        int i = (int) (AppUtils.getScreenWidth() * 0.84F);
        int j = (int) (i * 0.92F);
        getDialog().getWindow().setLayout(i, j);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // An IllegalStateException, such as from showing after state is saved, is swallowed,
            // so the dialog simply does not appear.
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {

        }
    }
}
