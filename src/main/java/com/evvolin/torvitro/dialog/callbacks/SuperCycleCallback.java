/*
 * Listener with three no-argument methods: onNormall, onSuper and onCancel.
 */
package com.evvolin.torvitro.dialog.callbacks;

public interface SuperCycleCallback {
    void onNormall();

    void onSuper();

    void onCancel();
}
