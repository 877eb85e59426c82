/*
 * Runs on the main thread when a scan timer fires with no connection: it retries the scan with the
 * next scanMode until the mode reaches 5, then stops and tells the user the machine was not found.
 */
package com.evvolin.torvitro;

import com.evvolin.torvitro.utils.CommonDialog;

public class ScanTimeoutRunnable implements Runnable {
    public final ScanTimeoutTask task;

    public ScanTimeoutRunnable(ScanTimeoutTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // When a round starts at mode 1, the first four timeouts raise it to 2, 3, 4 and 5 and
        // rescan with the same scanType. The fifth timeout shows the dialog.
        if (task.srcActivity.scanMode != 5) {
            task.srcActivity.scanMode++;
            task.srcActivity.startScan(true, task.scanType);
        } else {
            task.srcActivity.dismissProgress();
            // Resetting to 1 lets the next manual scan get a full round of retries.
            task.srcActivity.scanMode = 1;
            // Type 1 asks the user to scan again. Any other type asks them to check the machine
            // number.
            if (task.scanType == 1) {
                CommonDialog.openSingleDialog(task.srcActivity, task.srcActivity.getString(R.string.machine_not_found), task.srcActivity.getString(R.string.please_scan_again));
            } else {
                CommonDialog.openSingleDialog(task.srcActivity, task.srcActivity.getString(R.string.machine_not_found), task.srcActivity.getString(R.string.check_machine_number));
            }
        }
    }
}
