package com.evvolin.torvitro.utils;

import java.util.regex.Pattern;

/**
 * Checks on amounts held as text.
 */
public class NumericUtil {

    private static final Pattern INTEGER = Pattern.compile("-?[0-9]+");

    private NumericUtil() {
    }

    /**
     * True when the text is a whole number (optionally negative) that fits an int, so that
     * Integer.parseInt / toInt() can read it: "250" and "-3" are numeric, "", "2.5" and "1,000"
     * are not.
     */
    public static boolean isNumeric(String text) {
        if (text == null || !INTEGER.matcher(text).matches()) {
            return false;
        }
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
