/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    /**
     * Waits for the task and delivers its outcome to the activity's onActivityResult(requestCode, ...):
     * RESULT_CANCELED when it failed as cancelled, RESULT_ERROR for any other failure. A task that
     * succeeded would give RESULT_OK, but no payment task of this stand-in succeeds.
     */
    public static <TResult> void resolveTask(@NonNull Task<TResult> task, @NonNull Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            int resultCode;
            if (done.isSuccessful()) {
                resultCode = Activity.RESULT_OK;
            } else if (done.getException() instanceof ApiException
                    && ((ApiException) done.getException()).getStatusCode() == CommonStatusCodes.CANCELED) {
                resultCode = Activity.RESULT_CANCELED;
            } else {
                resultCode = RESULT_ERROR;
            }
            deliver(activity, requestCode, resultCode, new Intent());
        });
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            PendingIntent pending = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            if (pending != null) {
                pending.send(resultCode);
                return;
            }
        } catch (RuntimeException | PendingIntent.CanceledException ignored) {
            // no activity manager to route the result (e.g. under Robolectric): hand it over directly
        }
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the result to " + activity, e);
        }
    }
}
