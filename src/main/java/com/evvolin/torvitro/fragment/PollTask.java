/*
 * Fires on a Timer thread and, on each tick, posts a PollRunnable to the main looper, so retry
 * steps touch the fragment only on the UI thread.
 */
package com.evvolin.torvitro.fragment;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * Timer task that posts a retry step to the main thread while the fragment is not connected.
 */
public class PollTask extends TimerTask {
    public final MyServiceRequest2Fragment fragment; // the fragment which started the task
    public final int scanType;

    public PollTask(MyServiceRequest2Fragment fragment, int scanType) {
        this.fragment = fragment;
        this.scanType = scanType;
    }

    @Override
    public void run() {
        // run the retry step on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        // connected is read on the timer thread; once it is true, ticks post nothing and retries
        // stop.
        if (!fragment.connected) {
            handler.post(new PollRunnable(this));
        }
    }
}
