/*
 * A DialogCallback that ignores both confirm and cancel, for callers that must pass one.
 */
package com.evvolin.torvitro.activity

import com.evvolin.torvitro.dialog.callbacks.DialogCallback

class NoOpDialogCallback : DialogCallback {
    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
