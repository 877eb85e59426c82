/*
 * A transparent, cursorless EditText laid over a row of seven bordered TextViews takes the typing,
 * and its TextWatcher copies the field's text into the boxes after every change. Input filters
 * force upper case and cap the text at seven characters, so the boxes can hold all of it and
 * getInputContent returns exactly what they show. The field is added after the row, so it lies on
 * top and gets the taps and key input.
 */
package com.evvolin.torvitro.utils.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for a laundry room's seven-character SRC code, shown as a row of seven boxes with one
 * character each. The typing goes to one field laid over the boxes, with its own text hidden, so
 * deleting and pasting work as in any field; the boxes show what it holds, in upper case.
 */
public class VerificationCodeViewSrc extends FrameLayout {

    /**
     * One constant gives both the number of boxes and the LengthFilter limit, so the text can
     * never run past the last box.
     */
    private static final int CODE_LENGTH = 7;

    private final TextView[] cells = new TextView[CODE_LENGTH];
    private final EditText editText;

    public VerificationCodeViewSrc(Context context) {
        this(context, null);
    }

    public VerificationCodeViewSrc(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The boxes and the overlaid field share this height, so the field covers the row.
        int cellHeight = dp(44);
        int gap = dp(4);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.WHITE);
            box.setStroke(dp(1), Color.GRAY);
            box.setCornerRadius(dp(4));
            cell.setBackground(box);
            // Zero width with weight 1 shares the row equally among the seven boxes, each with a
            // 4dp margin on both sides.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, cellHeight, 1f);
            lp.setMargins(gap, 0, gap, 0);
            row.addView(cell, lp);
            cells[i] = cell;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        // Background, text colour, cursor and selection highlight are all hidden, so only the
        // boxes show what was typed.
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setHighlightColor(Color.TRANSPARENT);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // AllCaps upper-cases typed and pasted text before LengthFilter trims it; a pasted
        // "abc12345" becomes "ABC1234".
        editText.setFilters(new InputFilter[]{
                new InputFilter.AllCaps(), new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions and pastes included, and redraws all seven
                // boxes from the whole text, not just the changed character.
                showInCells(s);
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
    }

    /** The characters typed so far, at most seven; empty, never null, when nothing was typed. */
    public String getInputContent() {
        Editable text = editText.getText();
        return text == null ? "" : text.toString();
    }

    private void showInCells(CharSequence s) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Boxes past the end of the text are cleared; deleting "ABC1234" down to "ABC12"
            // empties boxes six and seven.
            cells[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
        }
    }

    /**
     * Converts dp to whole pixels, rounding to the nearest; 44dp at density 2 gives 88 pixels.
     */
    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
