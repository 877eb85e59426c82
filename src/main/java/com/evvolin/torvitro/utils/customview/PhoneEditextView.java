package com.evvolin.torvitro.utils.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line phone number field. The screens reformat the number as it is typed, e.g. to
 * "(xxx) xxx-xxxx", by calling setText from their TextWatchers, so every setText leaves the cursor
 * at the end of the new text, where the user goes on typing.
 */
public class PhoneEditextView extends AppCompatEditText {

    public PhoneEditextView(Context context) {
        super(context);
        init();
    }

    public PhoneEditextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        Editable current = getText();
        if (current != null) {
            setSelection(current.length());
        }
    }
}
