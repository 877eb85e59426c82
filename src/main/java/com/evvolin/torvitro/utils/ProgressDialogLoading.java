package com.evvolin.torvitro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.evvolin.torvitro.R;

/**
 * The one modal "loading" spinner that screens put up while a request runs and take down when
 * it answers. A new show replaces the spinner of an earlier one; dismiss takes it down and may be
 * called any number of times.
 */
public class ProgressDialogLoading {

    private static Dialog dialog;

    private ProgressDialogLoading() {
    }

    public static void show(Activity activity) {
        dismiss();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Dialog loading = new Dialog(activity, R.style.dialog_alert_loading);
        FrameLayout root = new FrameLayout(activity);
        ProgressBar progressBar = new ProgressBar(activity);
        root.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading.setContentView(root);
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);
        dialog = loading;
        loading.show();
    }

    public static void dismiss() {
        Dialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            try {
                current.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window of a destroyed activity is already gone
            }
        }
    }
}
