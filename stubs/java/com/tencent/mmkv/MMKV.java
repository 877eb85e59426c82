/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR's native library is built against Android's
 * bionic and liblog.so and cannot load on this host, so MMKV.initialize fails outside a device.
 * Only what the app calls. The default instance keeps its values in the app's SharedPreferences
 * file "mmkv.default", so they survive restarts as MMKV's files do.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static Context appContext;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Remembers the application context; returns the root directory MMKV would use. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() throws RuntimeException {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(DEFAULT_MMAP_ID, Context.MODE_PRIVATE));
    }

    /** Stores the value at once; a null value removes the key. */
    public boolean encode(String key, @Nullable String value) {
        if (value == null) {
            return store.edit().remove(key).commit();
        }
        return store.edit().putString(key, value).commit();
    }

    @Nullable
    public String decodeString(String key) {
        return store.getString(key, null);
    }

    @Nullable
    public String decodeString(String key, @Nullable String defaultValue) {
        return store.getString(key, defaultValue);
    }
}
