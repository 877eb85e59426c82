/*
 * A TimerTask that fires on the timer's own thread and, if the activity is still not connected,
 * posts a ScanTimeoutRunnable to the main looper so the retry or dialog runs on the UI thread.
 */
package com.evvolin.torvitro;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

public class ScanTimeoutTask extends TimerTask {
    public final SrcActivity srcActivity;
    public final int scanType;

    public ScanTimeoutTask(SrcActivity srcActivity, int scanType) {
        this.srcActivity = srcActivity;
        this.scanType = scanType;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (!srcActivity.connected)
            mainHandler.post(new ScanTimeoutRunnable(this));
    }
}
