/*
 * A SpannableStringBuilder whose two append overrides treat a null argument as a no-op that
 * returns the builder unchanged. Non-null text is appended at the end through replace, and the
 * three-argument form covers the appended range with one span.
 */
package com.evvolin.torvitro.utils;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderForAllvers extends SpannableStringBuilder {

    public SpannableStringBuilderForAllvers() {
        // Starts empty; the one-argument constructor copies the whole of the given text by passing
        // 0 and its length.
        super("");
    }

    public SpannableStringBuilderForAllvers(CharSequence charSequence) {
        this(charSequence, 0, charSequence.length());
    }

    public SpannableStringBuilderForAllvers(CharSequence charSequence, int start, int end) {
        super(charSequence, start, end);
    }

    @Override
    public SpannableStringBuilder append(CharSequence charSequence) {
        final SpannableStringBuilderForAllvers result;
        if (charSequence == null) {
            result = this;
        }
        else {
            int len = length();
            // Inserting at len..len appends without removing anything; replace returns this
            // builder, so the cast holds.
            result = (SpannableStringBuilderForAllvers) replace(len, len, charSequence, 0, charSequence.length());
        }
        return result;
    }

    @Override
    public SpannableStringBuilderForAllvers append(CharSequence charSequence, Object o, int flags) {
        final SpannableStringBuilderForAllvers result;
        if (charSequence == null) {
            result = this;
        }
        else {
            // The old length is the first index of the new text, e.g. "ab" plus "cd" gives a span
            // from 2 to 4.
            int start = length();
            append(charSequence);
            setSpan(o, start, length(), flags);
            result = this;
        }
        return result;
    }
}
