package com.evvolin.torvitro.utils;

import android.text.TextUtils;

/**
 * Phone-number and password helpers of the sign-in, registration and reset screens.
 */
public class StrUtils {

    private StrUtils() {
    }

    /**
     * The digits of a phone field as the screens format it, "(xxx) xxx-xxxx": trimmed, with the
     * dashes, brackets and spaces taken out. An empty field gives "".
     */
    public static String getPhoneNum(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        String num = phone.trim();
        if (num.isEmpty()) {
            return "";
        }
        return num.replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
    }

    /**
     * A Philippine (+63) mobile number without its trunk prefix: "09171234567" gives the ten
     * digits "9171234567" that the server takes with country code 63.
     */
    public static String getPhoneNumPH(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.startsWith("0")) {
            return phone.substring(1);
        }
        return phone;
    }

    /**
     * Writes a ten-digit US number the way the phone field shows it: "1234567890" gives
     * "(123) 456-7890". Anything else is returned as it is.
     */
    public static String formatUSAPhoneNumber(String phone) {
        String num = getPhoneNum(phone);
        if (num.length() != 10 || !TextUtils.isDigitsOnly(num)) {
            return phone;
        }
        return "(" + num.substring(0, 3) + ") " + num.substring(3, 6) + "-" + num.substring(6);
    }

    /**
     * True when the text holds at least one digit (register_tips_pass_digit).
     */
    public static boolean containsNumber(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the password holds at least one special character, that is one outside A-Z, a-z
     * and 0-9 (register_tips_pass_special). The length and digit rules are checked by the callers.
     */
    public static boolean isValidPassWord(String password) {
        if (password == null) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            boolean letter = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            boolean digit = c >= '0' && c <= '9';
            if (!letter && !digit) {
                return true;
            }
        }
        return false;
    }
}
