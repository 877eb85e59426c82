/*
 * Runs one retry step on the main thread, using the fragment's scanMode as an attempt counter
 * shared with the fragment and PollTask.
 */
package com.evvolin.torvitro.fragment;

/**
 * Runs one retry step on the main thread, retrying until the attempt counter reaches five.
 */
public class PollRunnable implements Runnable {
    public final PollTask pollTask;

    public PollRunnable(PollTask pollTask) {
        this.pollTask = pollTask;
    }

    @Override
    public void run() {
        // At 5 the counter resets to 1, the progress bar is hidden and the handler is notified;
        // otherwise, for example, 3 becomes 4 and another scan starts with the stored scanType.
        if (pollTask.fragment.scanCount == 5) { // attempt limit reached
            pollTask.fragment.scanCount = 1;
            pollTask.fragment.hideProgressBar();
            pollTask.fragment.sendHandlerMessage();
        } else { // try again
            pollTask.fragment.scanCount++;
            pollTask.fragment.startScanning(true, pollTask.scanType);
        }
    }
}
