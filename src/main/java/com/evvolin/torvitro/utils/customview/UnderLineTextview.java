/*
 * Both constructors call init, so the underline applies to text set in code and to text from
 * layout XML.
 */
package com.evvolin.torvitro.utils.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView whose text is always drawn underlined. */
public class UnderLineTextview extends AppCompatTextView {

    public UnderLineTextview(Context context) {
        super(context);
        init();
    }

    public UnderLineTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The flags are OR-ed onto the current ones, so paint flags the base class already set
        // stay on.
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
