/*
 * Shows AlertDialogs of several fixed shapes while keeping only the latest in the shared static
 * currentDialog. Most open methods first close whatever currentDialog holds, falling back to an
 * Activity from ActivityCallcycleManager when no Context is given. They then build, show and store
 * the new dialog and tint its buttons. Errors from showing or tinting are caught, so a failure
 * never reaches the caller.
 */
package com.evvolin.torvitro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.managers.ActivityCallcycleManager;

/**
 * 通用的dialog的显示,点击事件的通用处理类.
 */
public class CommonDialog {

    /**
     * The last dialog opened here. It is dismissed and cleared before the next one is built, and
     * callers can close it through dismissDialog.
     */
    public static AlertDialog currentDialog;

    public static Context dismissCurrentAndGetContext(@Nullable Context context) {
        try {
            if (context == null) {
                // A null context is replaced by whatever the activity manager offers for dialogs.
                // If that is null too, the builder receives null.
                context = ActivityCallcycleManager.getInstance().getActivityForDialog();
            }

            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so a stale reference is dropped.
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();

        }

        return context;
    }

    /**
     * Must run after show(), because an AlertDialog creates its buttons only when it is shown.
     */
    public static void tintDialogButtons(Context context, AlertDialog dialog) {
        Button mPosBn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        mPosBn.setTextColor(ContextCompat.getColor(context,R.color.color_button_back));
        Button mNegBn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        mNegBn.setTextColor(ContextCompat.getColor(context,R.color.color_button_back));
        Button mNotBn = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        mNotBn.setTextColor(ContextCompat.getColor(context,R.color.color_button_back));

    }

    /**
     * 关闭当前显示的dialog
     *
     * @param context
     */
    public static void dismissDialog(@Nullable Context context) {

        // With a null context nothing is closed, and currentDialog keeps its value.
        if (null == context) {
            return;
        }

        try {
            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();

        }
    }

    public static void openDialog(@Nullable Context context, String positiveBn, String neutralBn, String negativeBn, String title,
                                  String message, int iconId, boolean canceled, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener settingListener, DialogInterface.OnClickListener cancelListener, @Nullable View view) {

        context = dismissCurrentAndGetContext(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // Pass -1 for no icon; any other value is used as a drawable resource id.
        if (iconId != -1) {
            builder.setIcon(iconId);
        }

        builder.setCancelable(canceled);
        if (view != null) {
            builder.setView(view);
        }

        // Each button appears only if its listener is non-null, so a label without a listener is
        // ignored.
        if (okListener != null) {
            builder.setPositiveButton(positiveBn, okListener);
        }

        if (settingListener != null) {

            builder.setNeutralButton(neutralBn, settingListener);
        }

        if (cancelListener != null) {
            builder.setNegativeButton(negativeBn, cancelListener);

        }
        currentDialog = builder.create();
        try {
            currentDialog.show();
            tintDialogButtons(context,currentDialog);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void openDoubleDialog(@Nullable Context context, String okBn, String cancelBn, String title,
                                        String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, @Nullable View view) {

        context = dismissCurrentAndGetContext(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // Never cancelable, so the user must pick one of the two buttons.
        builder.setCancelable(false);
        if (view != null) {
            builder.setView(view);
        }

        builder.setPositiveButton(okBn, okListener);
        builder.setNegativeButton(cancelBn, cancelListener);
        currentDialog = builder.create();
        try {
            currentDialog.show();
            tintDialogButtons(context,currentDialog);
            // All-caps is turned off after show() because the buttons exist only from then on.
            currentDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
            currentDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        } catch (Exception e) {
            e.getMessage();
        }

    }


    /**
     * 无按钮的提示框的显示.
     * @param title
     * @param message
     */
    public static void openNobuttonDialog(@Nullable Context context, String title, String message) {
        context = dismissCurrentAndGetContext(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // No buttons and not cancelable, so it stays until dismissDialog or another open method
        // closes it.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);

        currentDialog = builder.create();
        try {
            currentDialog.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * 带有确认按钮的提示框的显示.
     * @param title
     * @param message
     */
    public static void openSingleDialog(@Nullable Context context, String title, String message) {
        openSingleDialog(context, title, message, null);

    }
    public static void openSingleDialogOVO(@Nullable Activity context, String title, String message) {
        openSingleDialogOVO(context, title, message, null);

    }

    /**
     * 带有确认按钮的提示框的显示.
     * @param title
     * @param message
     */
    public static void openSingleDialog(@Nullable Context context, String title, String message, @Nullable DialogInterface.OnClickListener onClickListener) {
        context = dismissCurrentAndGetContext(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        // Both branches add the OK button; with no listener it only closes the dialog.
        if (onClickListener != null) {
            builder.setPositiveButton(R.string.dialog_ok, onClickListener);
        } else {
            builder.setPositiveButton(R.string.dialog_ok, null);
        }

        currentDialog = builder.create();
        try {
            currentDialog.show();
            tintDialogButtons(context,currentDialog);
        } catch (Exception e) {
            e.getMessage();
        }
    }
    public static void openSingleDialogOVO(@Nullable Activity activity, String title, String message, @Nullable DialogInterface.OnDismissListener onDismissListener) {

        // Unlike the other methods, there is no fallback for a null activity; the call does
        // nothing.
        if (activity !=null){
            try {
                // The old dialog is dismissed but not cleared here; the assignment below replaces
                // it.
                if (currentDialog!=null&&currentDialog.isShowing()){
                    Window window = currentDialog.getWindow();
                    if (window!=null){
                        currentDialog.dismiss();
                    }
                }else if (currentDialog!=null){
                    currentDialog.dismiss();
                }
            } catch (Exception e) {
                new StringBuilder().append("context==").append(activity.getClass().getSimpleName());

                e.printStackTrace();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message);

            if (onDismissListener!=null){
                builder.setOnDismissListener(onDismissListener);
            }
            try {
                // The builder's show() creates and shows the dialog in one step. Nothing is tinted
                // because there are no buttons, and the activity is recorded as the dialog's
                // owner.
                currentDialog = builder.show();
                currentDialog.setOwnerActivity(activity);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

}
