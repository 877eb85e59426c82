package com.evvolin.torvitro.dialog;

/**
 * The layouts of AddFoundCustomDialog: TYPE_NORMAL asks to confirm, TYPE_ENTER_AMOUNT and TYPE_NEXT
 * take an amount, TYPE_OK only informs.
 */
public enum DialogType {
    TYPE_NORMAL,
    TYPE_ENTER_AMOUNT,
    TYPE_OK,
    TYPE_NEXT
}
