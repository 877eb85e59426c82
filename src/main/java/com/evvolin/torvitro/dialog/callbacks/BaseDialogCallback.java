package com.evvolin.torvitro.dialog.callbacks;

/**
 * Base callback interface...
 */
public interface BaseDialogCallback {
}
