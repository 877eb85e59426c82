package com.evvolin.torvitro.activity;

import com.evvolin.torvitro.utils.Logger;

/**
 * Verbose logging of the web and empty screens, through the app's Logger.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void v(String message) {
        Logger.v(TAG, message);
    }
}
