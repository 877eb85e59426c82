/*
 * Periodic task that keeps one row's countdown text in step with ConfigManager's remaining time
 * for that item's type. It runs on a java.util.Timer thread and posts every view change to the
 * activity's UI thread. BankAdapter creates one task per qualifying row and passes in the Timer it
 * is scheduled on, so the task can stop both itself and that Timer.
 */
package com.evvolin.torvitro.refillUWash.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolin.torvitro.config.ConfigManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Updates the remaining time of a list item and hides its timer once the time is up.
 */
public class CountdownTask extends TimerTask {
    public final BankAdapter adapter;
    /**
     * The list index is fixed at creation, and each tick rereads whatever item sits at this index.
     */
    public final int position;
    public final RelativeLayout layout;
    public final Timer timer;
    public final TextView textView;

    public CountdownTask(BankAdapter bankAdapter, int position, RelativeLayout rl_timer, Timer timer, TextView item_bank_time_down) {
        adapter=bankAdapter;
        this.position = position;
        this.layout = rl_timer;
        this.timer = timer;
        textView = item_bank_time_down;

    }

    @Override
    public void run() {
        // The remaining time is fetched again on every tick rather than counted down locally, so
        // the text always follows ConfigManager.
        final long minusValueTime = ConfigManager.getMinusValueTime(BankAdapter.getItems(adapter).get(position).getType());
        if (minusValueTime <= 0) {
            // When time is up, the item's last operation time is cleared and the timer area is
            // hidden. The task and its Timer are then cancelled so no further ticks run.
            BankAdapter.getItems(adapter).get(position).setLastOperationTime("");
            if (!BankAdapter.getActivity(adapter).isFinishing())
                BankAdapter.getActivity(adapter).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layout.setVisibility(View.GONE);
                    }
                });
            this.cancel();
            timer.purge();
            timer.cancel();
        } else {
            // The task stops without updating when the activity is finishing or the item's status
            // has become "1".
            if (!BankAdapter.getActivity(adapter).isFinishing() && !"1".equals(BankAdapter.getItems(adapter).get(position).getStatus())) {
                BankAdapter.getActivity(adapter).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView.setText(BankAdapter.formatDurationFor(adapter,minusValueTime));
                    }
                });
            } else {
                this.cancel();
                timer.purge();
                timer.cancel();
            }
        }
    }
}
