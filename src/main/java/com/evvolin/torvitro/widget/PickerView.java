package com.evvolin.torvitro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Scrolling wheel picker of the transaction filter pop-up, where one filter option is picked
 * and confirmed.
 */
public class PickerView extends NumberPicker {

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
