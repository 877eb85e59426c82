/*
 * Listener with one no-argument method, onDismiss, for dismissal notices.
 */
package com.evvolin.torvitro.dialog.topoff;

public interface PriceTopOffDialogInterface {
    void onDismiss();
}
