/*
 * Runs when the timer fires. If SrcActivityV8 has not set gattConnected, it posts work to the main
 * thread that either restarts the scan or gives up. SrcActivityV8.lastAction is the attempt
 * counter shared with the activity. Any value other than 5 is incremented and the scan is
 * restarted in the same mode. At 5 the counter is reset to 1, progress is dismissed and a
 * not-found dialog chosen by the mode appears.
 */
package com.evvolin.torvitro.activity;

import android.os.Handler;
import android.os.Looper;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.ProgressDialogLoading;

import java.util.TimerTask;

public class ScanTimeoutTask extends TimerTask {
    private final SrcActivityV8 srcActivity;
    private final int scanMode;

    public ScanTimeoutTask(SrcActivityV8 srcActivity, int mode) {
        super();
        this.srcActivity = srcActivity;
        scanMode = mode;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's own thread, so the UI work is handed to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        // If a connection exists by then, nothing is posted.
        if (!srcActivity.gattConnected) {
            handler.post(new ScanTimeoutRunnable(this));
        }
    }

    // Retries the scan until the fifth attempt, then shows the failure dialog for the scan mode.
    private class ScanTimeoutRunnable implements Runnable {
        private final ScanTimeoutTask task;

        private ScanTimeoutRunnable(ScanTimeoutTask scanTimeoutTask) {
            task = scanTimeoutTask;
        }

        @Override
        public void run() {
            // Example: starting from 1, four timeouts move lastAction to 2, 3, 4 and 5, with a
            // rescan each time. The next timeout, at 5, shows the dialog.
            if (task.srcActivity.lastAction != 5) {
                task.srcActivity.lastAction += 1;
                task.srcActivity.startScan(true, task.scanMode);
                return;
            }
            ProgressDialogLoading.dismiss();
            task.srcActivity.dismissProgress();
            // Reset to 1 so that a later scan starts a new count.
            task.srcActivity.lastAction = 1;
            // Modes 1, 2 and 3 each show different text. Any other mode dismisses progress without
            // a dialog.
            if (task.scanMode == 1) {
                task.srcActivity.showTipDialog(task.srcActivity.getString(R.string.machine_not_found)
                        , task.srcActivity.getString(R.string.please_scan_again)
                        , task.srcActivity.getString(R.string.dialog_ok));
            } else {
                if (task.scanMode == 2) {
                    task.srcActivity.showTipDialog(task.srcActivity.getString(R.string.machine_not_found)
                            , task.srcActivity.getString(R.string.check_machine_number)
                            , task.srcActivity.getString(R.string.dialog_ok));
                } else {
                    if (task.scanMode == 3) {
                        task.srcActivity.showTipDialog(task.srcActivity.getString(R.string.room_not_detected_title)
                                , task.srcActivity.getString(R.string.room_not_detected_content)
                                , task.srcActivity.getString(R.string.dialog_ok));
                    }
                }
            }
        }
    }
}
