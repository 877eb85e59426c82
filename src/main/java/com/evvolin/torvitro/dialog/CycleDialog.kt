/*
 * Shows a cycle dialog with one cancel button that closes the dialog and then notifies a
 * CancelCallback. The companion object holds the instance last opened through onShow, and the
 * static dismiss uses it to close the dialog from outside. onCreate inflates the layout, sizes the
 * window and wires the button.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.BottomsheetCycleBinding
import com.evvolin.torvitro.dialog.callbacks.CancelCallback
import com.evvolin.torvitro.utils.DialogWindowUtil

@Deprecated(
    "since 3.0.0",
    ReplaceWith(
        " PriceTipDialog" +
                ".Companion.onShow(" +
                "context, TipDialogKt.TYPE_CANCEL, " +
                "select_cycle, callback)"
    )
)
class CycleDialog(context: Context, var callback: CancelCallback) :
    Dialog(context, R.style.dialog) {

    companion object {

        @JvmStatic
        private var currentDialog: CycleDialog? = null

        /**
         * Returns true after closing a showing dialog, and the early return leaves the reference
         * set in that case; it is cleared only when nothing was showing.
         */
        fun dismiss(): Boolean {
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    return true
                }
            }
            currentDialog = null
            return false
        }

        @Synchronized
        fun onShow(
            context: Context,
            callback: CancelCallback
        ) {
            currentDialog =
                CycleDialog(
                    context,
                    callback
                )
            currentDialog?.run {
                show()
            }
        }
    }

    lateinit var binding:BottomsheetCycleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetCycleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogWindowUtil.setDialogWindowSize(window)
        binding.apply {
            btnCycleCancel.setOnClickListener {
                // The dialog is closed before onCancel runs, so the callback sees it already
                // dismissed.
                dismiss()
                if (callback != null) {
                    callback.onCancel()
                }
            }

        }
    }
}
