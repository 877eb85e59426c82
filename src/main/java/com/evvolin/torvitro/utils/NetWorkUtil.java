package com.evvolin.torvitro.utils;

import android.content.Context;

/**
 * Whether the device has a usable network connection, by the same rule as the rest of the app
 * ({@link Utils#isNetworkAvailable}).
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }
}
