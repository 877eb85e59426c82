/*
 * Listener passing the same int array on confirm, add and minus, plus a no-argument cancel.
 */
package com.evvolin.torvitro.dialog.callbacks;

public interface SingleTopOffDialogCallBack {

    void onConfirm(int[] time);
    void onAdd(final int[] time);
    void onMinus(final int[] time);
    void onCancel();
}
