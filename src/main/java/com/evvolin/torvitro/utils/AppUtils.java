/*
 * Keeps process-wide static state (the application context, the thread that ran init, a cached
 * screen size and a main-looper Handler) and offers helpers built on it: posting work to the UI
 * thread, reading resources and package info, device and language details, and sizing centred
 * dialog windows. init must run before the context-based getters, and getAppContext returns null
 * until then. updateScreenSize fills the size fields that AutoRefillErrorDialog and
 * BaseDialogFragment read when sizing their windows.
 */
package com.evvolin.torvitro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ArrayRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.config.AppConfig;

import java.util.Locale;

/**
 * 应用工具类
 */

public class AppUtils {
    /**
     * Set only by init; resource getters such as getString, getColor and getStringArray
     * dereference it directly.
     */
    public static Context appContext;
    /**
     * Records whatever thread calls init, so isUIThread is only accurate if init runs on the main
     * thread.
     */
    public static Thread mainThread;
    /**
     * A pixel snapshot from the last updateScreenSize call; it does not follow later rotations or
     * resizes unless that method is called again.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Bound to the main Looper when the class loads, so posting works even before init.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 初始化方法
     *
     * @param context
     */
    public static void init(Context context) {
        appContext = context;
        mainThread = Thread.currentThread();
        updateScreenSize(context);
    }

    /**
     * 更新屏幕宽高，init时会调用一次
     *
     * @param context
     */
    public static void updateScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
    }

    public static void runOnUI(Runnable r) {
        // Always posts, even when already on the UI thread, so r runs after the current message
        // finishes rather than inline.
        mainHandler.post(r);
    }

    public static void runOnUIDelayed(Runnable r, long delayMills) {
        // The delay is in milliseconds, and the runnable still runs on the main thread.
        mainHandler.postDelayed(r, delayMills);
    }

    public static boolean isUIThread() {
        return Thread.currentThread() == mainThread;
    }

    public static Resources getResource() {
        return appContext.getResources();
    }

    public static AssetManager getAssets() {
        return appContext.getAssets();
    }

    public static String getString(@StringRes int resId) {
        return appContext.getResources().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(appContext, resId);
    }

    /**
     * 获取应用程序名称
     */
    public static synchronized String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // labelRes is 0 when the label is a literal string rather than a resource;
            // getString(0) then throws, the catch logs it and the method returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * [获取应用程序版本名称信息]
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static synchronized String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            String[] split = versionName.split("\\.");
            String s = split[0] + "." + split[1] + "." + split[2];
            packageInfo.versionName = s;
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * [获取应用程序版本号信息]
     *
     * @param context
     * @return 当前应用的版本号
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Returns 0 when the lookup fails, so 0 doubles as the error value.
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static synchronized Bitmap getBitmap(Context context) {
        PackageManager packageManager = null;

        ApplicationInfo applicationInfo = null;

        try {

            packageManager = context.getApplicationContext()

                    .getPackageManager();

            applicationInfo = packageManager.getApplicationInfo(

                    context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {

            applicationInfo = null;

        }

        Drawable applicationIcon = packageManager
                .getApplicationIcon(applicationInfo);

        // A BitmapDrawable already holds a bitmap, which is returned as is.
        if (applicationIcon instanceof BitmapDrawable) {
            return ((BitmapDrawable) applicationIcon).getBitmap();
        }
        // Other drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size.
        // Intrinsic width or height is -1 when the drawable has none, and Math.max keeps each side
        // at least 1 pixel because createBitmap rejects non-positive sizes.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, applicationIcon.getIntrinsicWidth()),
                Math.max(1, applicationIcon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        applicationIcon.draw(canvas);

        return bitmap;

    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取packageName
     */
    public static synchronized String getPackageName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);

            // Any exception, including a NullPointerException from a null context before init, is
            // logged and turned into a null return; the AppDict checks rely on that null.
            return packageInfo.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取系统语言
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLanguage() {
        // Maps the app's chosen language code to a numeric string: "fr" gives "2", "es" gives "5",
        // and any code not listed, such as "de", falls back to English's "1". No case produces
        // "3".
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                return "1";
            case "fr":
                return "2";
            case "in":
                return "4";
            case "es":
                return "5";
            default:
                return "1";
        }
    }

    /**
     * 获取系统版本号
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取系统型号
     */
    public static String getSystemModel() {

        return Build.MODEL;
    }

    public static boolean isAboveAndroid12() {
        // Build.VERSION_CODES.S is API level 31.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(appContext, id);
    }

    public static float getDimension(int resId) {
        return getResource().getDimension(resId);
    }

    public static boolean hasPermission(Context context, String permission) {
        int permission1 = ContextCompat.checkSelfPermission(context, permission);
        // Only PERMISSION_GRANTED counts; a denied result gives false.
        return permission1 == PackageManager.PERMISSION_GRANTED;
    }

    public static String[] getStringArray(@ArrayRes int arrayRes) {
        return appContext.getResources().getStringArray(arrayRes);
    }

    public static void setCenterDialogWindowSize(Window window) {
        if (window != null) {
            // A fresh LayoutParams replaces the window's existing attributes, so anything not set
            // here takes its default.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // FLAG_LAYOUT_NO_LIMITS allows the window to extend beyond the screen edges.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.gravity = Gravity.CENTER;
            DisplayMetrics dm = new DisplayMetrics();
            Display d = window.getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高
            d.getMetrics(dm);
            // Overwrites the MATCH_PARENT width set above, so only height, flags and gravity keep
            // their earlier values. widthPixels comes from the live display metrics, not from the
            // cached screenWidth.
            layoutParams.width = (int) (dm.widthPixels - Utils.dp2px(80, window.getContext()));  // 宽度为屏幕宽度减去80dp
            window.setAttributes(layoutParams);
        }
    }
}
