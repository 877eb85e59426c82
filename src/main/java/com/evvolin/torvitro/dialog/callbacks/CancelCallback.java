/*
 * Listener type with one no-argument method, onCancel, for cancellation.
 */
package com.evvolin.torvitro.dialog.callbacks;

public interface CancelCallback {
    void onCancel();
}
