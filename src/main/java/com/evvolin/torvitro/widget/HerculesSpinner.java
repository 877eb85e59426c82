package com.evvolin.torvitro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** Spinner of the phone confirmation row, where the country (and its calling code) is picked. */
public class HerculesSpinner extends AppCompatSpinner {

    public HerculesSpinner(Context context) {
        super(context);
    }

    public HerculesSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
