package com.evvolin.torvitro.dialog.callbacks;

/**
 * Callback interface for dialogs do confirm event
 */
public interface ConfirmDialogCallback extends BaseDialogCallback {
    void onConfirm();
}
