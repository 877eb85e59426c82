package com.evvolin.torvitro.dialog.callbacks;

/**
 * Callback interface for dialogs that need to be implemented by owner class...
 */
public interface DialogCallback extends BaseDialogCallback {

    void onConfirm();
    void onCancel();
}
