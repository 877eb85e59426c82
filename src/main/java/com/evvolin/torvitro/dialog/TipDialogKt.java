/*
 * Integer constants naming the tip types cancel, confirm and all.
 */
package com.evvolin.torvitro.dialog;

// Define tip type constants
public final class TipDialogKt {
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;
    public static final int TYPE_ALL = 3;
}
