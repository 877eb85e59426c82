package com.evvolin.torvitro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags and remembered sign-in values (e-mail, phone, password, biometric and third-party
 * login switches, "from_sign_out", "main_account") kept in one private preferences file.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored text, or "" when nothing is stored under the key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }
}
