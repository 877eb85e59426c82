package com.evvolin.torvitro.dialog.callbacks;

/**
 * Callback interface for top off dialog that need to be implemented by owner class...
 */
public interface PulseDialogCallBack {
    void onConfirm(int volume, StringBuilder usTime);
    void onAdd(Integer deviceSelect, Integer port, Integer addTime);
    void onMinus(Integer deviceSelect, Integer port, Integer minusTime);
    void onCancel();
}
