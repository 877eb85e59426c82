package com.evvolin.torvitro.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evvolin.torvitro.R;

/**
 * Base of the dialog fragments that inflate their own view binding: their dialog has no title and
 * a transparent floating window, so the layout's own background shows; each subclass sizes and
 * places the window in its onStart.
 */
public abstract class BaseDialogFragment2 extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }
}
