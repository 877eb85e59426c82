package com.evvolin.torvitro.ble.uitl;

import com.evvolin.torvitro.utils.ByteUtils;

/**
 * String helpers of the BLE and request-header code: reading a command name out of the hex form
 * of a reader packet, and checking that a code holds only letters and digits.
 */
public class StrUtils {

    private StrUtils() {
    }

    /**
     * The text whose UTF-8 bytes the hex string spells: "4749" gives "GI". Null for null or "".
     */
    public static String hex2String(String hex) {
        return ByteUtils.hexStringToString(hex);
    }

    /**
     * True when the text is non-empty and every character is an ASCII letter or digit.
     */
    public static boolean isAlphanumeric(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            boolean digit = c >= '0' && c <= '9';
            if (!letter && !digit) {
                return false;
            }
        }
        return true;
    }
}
