/*
 * Checks that a character sequence is non-null and fully matches the Android platform's email
 * address pattern.
 */
package com.evvolin.torvitro.utils;

import android.util.Patterns;

public class Validation {
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
