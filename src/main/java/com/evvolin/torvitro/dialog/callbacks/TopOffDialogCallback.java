package com.evvolin.torvitro.dialog.callbacks;

/**
 * Callback interface for top off dialog that need to be implemented by owner class...
 */
public interface TopOffDialogCallback {
    void onConfirm(Integer volume);
    void onCancel();
}
