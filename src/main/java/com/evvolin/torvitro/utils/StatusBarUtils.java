package com.evvolin.torvitro.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of a screen. Each call takes two colour resources: the first for
 * Android 6 (M) and later, where the icon colour can be switched, the second for older systems,
 * whose status bar icons are always white and so need a darker bar.
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Light screens (main colours): the bar takes {@code colorM} with dark icons on M and later,
     * {@code colorLow} below M.
     */
    public static void adapterStatusBar(Activity activity, int colorM, int colorLow) {
        apply(activity, colorM, colorLow, true);
    }

    /**
     * The sign-in screen's coloured header: the bar takes {@code colorM} with light icons on M
     * and later, {@code colorLow} below M.
     */
    public static void adapterStatusBarSignIn(Activity activity, int colorM, int colorLow) {
        apply(activity, colorM, colorLow, false);
    }

    private static void apply(Activity activity, int colorM, int colorLow, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorM));
            int flags = decor.getSystemUiVisibility();
            if (darkIcons) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        } else {
            window.setStatusBarColor(ContextCompat.getColor(activity, colorLow));
        }
    }
}
