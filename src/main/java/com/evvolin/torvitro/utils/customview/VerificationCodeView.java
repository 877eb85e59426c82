package com.evvolin.torvitro.utils.customview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Entry for a code the user types: an SMS verification code, a room's SRC code or a phone number
 * for a bonus. It holds one single-line, centered field it creates itself; the screens check the
 * length of what getInputContent returns (4 for an SMS code, 7 for an SRC code), so the field
 * itself does not limit it.
 */
public class VerificationCodeView extends LinearLayout {

    private final EditText editText;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        editText.setLetterSpacing(0.3f);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The typed code without any white space; empty, never null, when nothing was typed. */
    public String getInputContent() {
        Editable text = editText.getText();
        if (text == null) {
            return "";
        }
        return text.toString().replaceAll("\\s", "");
    }
}
