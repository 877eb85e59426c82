/*
 * Shows a confirm/cancel dialog for a cycle and passes each button press to a DialogCallback. The
 * companion object keeps the most recently shown instance, so the static dismiss can close it from
 * anywhere. onShow builds, stores and shows a new dialog, and onCreate inflates the layout, sizes
 * the window and wires the two buttons.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.BottomsheetCycleOldBinding
import com.evvolin.torvitro.dialog.callbacks.DialogCallback
import com.evvolin.torvitro.utils.DialogWindowUtil

@Deprecated(
    "since 3.0.0",
    ReplaceWith(
        " PriceTipDialog" +
                ".Companion.onShow(" +
                "context, TipDialogKt.TYPE_ALL, " +
                "select_cycle, callback)"
    )
)
class ConfirmCycleDialog(var mContext: Context, var callback: DialogCallback) :
    Dialog(mContext, R.style.dialog) {

    companion object {

        @JvmStatic
        private var currentDialog: ConfirmCycleDialog? = null

        /**
         * Returns true only when the held dialog was showing and got closed; the reference is kept
         * in both cases.
         */
        fun dismiss(): Boolean {
            currentDialog?.run {
                if (isShowing) {
                    dismiss()
                    return true
                }
            }
            return false
        }

        @Synchronized
        fun onShow(
            context: Context,
            callback: DialogCallback
        ) {
            currentDialog =
                ConfirmCycleDialog(
                    context,
                    callback
                )
            currentDialog?.show()
        }

    }


    lateinit var binding:BottomsheetCycleOldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetCycleOldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogWindowUtil.setDialogWindowSize(window)
        binding.apply {
            // Neither button closes the dialog itself, so closing is left to the callback or to
            // the companion dismiss.
            btnBottomsheetcycleCancel.setOnClickListener {
              callback.onCancel()
            }
            btnBottomsheetcycleOk.setOnClickListener {
                callback.onConfirm()
            }
        }
    }
}
