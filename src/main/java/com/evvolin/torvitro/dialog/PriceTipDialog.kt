/*
 * Shows a tip dialog with a title, a message and up to two buttons. The back button and outside
 * taps cannot close it. A shared companion INSTANCE keeps at most one such dialog on screen.
 * Callers go through onShow, which keeps the dialog already showing when its title and message
 * match and otherwise dismisses it and builds a new one. Button results reach the caller either
 * through the onCancel/onConfirm lambdas of the primary constructor or through a DialogCallback
 * from the secondary constructor, and the lambda wins when both are set. Every click dismisses the
 * dialog before it reports.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTipBinding
import com.evvolin.torvitro.dialog.callbacks.DialogCallback
import com.evvolin.torvitro.utils.DialogWindowUtil

/**
 * showType decides which buttons refreshViews shows. Each text field is applied only when it is
 * non-null, so a null value keeps the layout's own text.
 */
class PriceTipDialog(
    var mContext: Context,
    var showType: Int,
    var titleText: String? = null,
    var messageText: String? = null,
    private var cancelText: String? = null,
    var onCancel: (() -> Unit)? = null,
    private var confirmText: String? = null,
    var onConfirm: (() -> Unit)? = null
) : Dialog(mContext, R.style.dialog_alert_qr) {
    /**
     * Declared before the init block, so it is already inflated when init calls setContentView.
     */
    private val binding = DialogTipBinding.inflate(layoutInflater)
    private var callback: DialogCallback? = null

    companion object {
        /**
         * The last dialog built by either onShow. It stays referenced after it is dismissed, and
         * only its isShowing state decides whether it is reused.
         */
        private var INSTANCE: PriceTipDialog? = null
        fun onShow(
            mContext: Context,
            showType: Int,
            titleText: String? = mContext.getString(R.string.tip_title),
            messageText: String? = mContext.getString(R.string.tip_message),
            cancelText: String? = mContext.getString(R.string.dialog_cancel),
            onCancel: (() -> Unit)? = null,
            confirmText: String? = mContext.getString(R.string.confirm_next),
            onConfirm: (() -> Unit)? = null
        ): PriceTipDialog {
            // A stored dialog that is no longer showing is never reused, so the flag stays true
            // and a new one is built. String?.equals treats two nulls as equal, so a null title
            // matches a null title.
            var shouldCreateNewInstance = true
            INSTANCE?.let {
                if (it.isShowing) {
                    // Keep the dialog already shown when it carries the same title and message
                    if (it.titleText.equals(titleText) && it.messageText.equals(messageText)) {
                        shouldCreateNewInstance = false
                    } else {
                        shouldCreateNewInstance = true
                        it.dismiss()
                    }
                }
            }

            if (shouldCreateNewInstance) {
                INSTANCE = PriceTipDialog(
                    mContext, showType, titleText, messageText, cancelText, onCancel, confirmText, onConfirm
                )
                INSTANCE!!.show()
            }

            // Returns the kept dialog when the texts matched, else the new one, so the caller
            // always gets the dialog that is on screen.
            return INSTANCE!!
        }

        /**
         * Same reuse rule as the lambda version, but it routes results to a DialogCallback through
         * the secondary constructor.
         */
        fun onShow(
            mContext: Context,
            showType: Int,
            titleText: String? = mContext.getString(R.string.tip_title),
            messageText: String? = mContext.getString(R.string.tip_message),
            cancelText: String? = mContext.getString(R.string.dialog_cancel),
            confirmText: String? = mContext.getString(R.string.confirm_next),
            listener: DialogCallback
        ): PriceTipDialog {
            var shouldCreateNewInstance = true
            INSTANCE?.let {
                if (it.isShowing) {
                    // Keep the dialog already shown when it carries the same title and message
                    if (it.titleText.equals(titleText) && it.messageText.equals(messageText)) {
                        shouldCreateNewInstance = false
                    } else {
                        shouldCreateNewInstance = true
                        it.dismiss()
                    }
                }
            }

            if (shouldCreateNewInstance) {
                INSTANCE = PriceTipDialog(
                    mContext, showType, titleText, messageText, cancelText, confirmText, listener
                )
                INSTANCE!!.show()
            }

            return INSTANCE!!
        }

        /**
         * Returns true only when a showing dialog was closed, and false when there is none or it
         * is already hidden.
         */
        fun dismiss(): Boolean {
            if (INSTANCE?.isShowing == true) {
                INSTANCE!!.dismiss()
                return true
            }
            return false
        }
    }

    @JvmOverloads
    constructor(
        mContext: Context,
        flag: Int,
        titleStr: String? = null,
        messageStr: String? = null,
        cancelStr: String? = null,
        confirmStr: String? = null,
        listener: DialogCallback? = null
    ): this(mContext, flag, titleStr, messageStr, cancelStr,
        null, confirmStr, null){
        // This runs after the init block has already set the click listeners. It still takes
        // effect because the handlers read callback only when a button is pressed.
        callback = listener
    }

    init {
        setContentView(binding.root)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        // Refresh views
        refreshViews()
    }

    private fun handleCancelClick(v: View) {
        dismiss()
        // onCancel?.invoke() yields Unit when the lambda exists, so the Elvis branch calls
        // callback only when onCancel is null.
        onCancel?.invoke() ?: callback?.onCancel()
    }

    private fun handleConfirmClick(v: View) {
        dismiss()
        onConfirm?.invoke() ?: callback?.onConfirm()
    }

    fun refreshViews() {
        // Only the buttons can dismiss it, since back presses and outside taps are ignored.
        setCancelable(false)

        // 1: cancel button only, 2: confirm button only, 3: both buttons
        when (showType) {
            1 -> {
                binding.btnCancel.isVisible = true
                binding.btnConfirm.isVisible = false
                binding.vLine2.isVisible = false
            }
            2 -> {
                binding.btnCancel.isVisible = false
                binding.btnConfirm.isVisible = true
                binding.vLine2.isVisible = false
            }
            3 -> {
                binding.btnCancel.isVisible = true
                binding.btnConfirm.isVisible = true
                binding.vLine2.isVisible = true
            }
        }

        titleText?.let {
            binding.title.text = it
            binding.title.isVisible = true
        }

        // An empty message is skipped just like null, so the tip view keeps its layout visibility.
        messageText?.takeIf { it.isNotEmpty() }?.let {
            binding.tip.text = it
            binding.tip.isVisible = true
        }

        cancelText?.let {
            binding.btnCancel.text = it
        }

        confirmText?.let {
            binding.btnConfirm.text = it
        }

        // Listeners are set again on every call, so refreshViews can be called after changing the
        // public fields to update the views.
        binding.btnCancel.setOnClickListener { handleCancelClick(it) }
        binding.btnConfirm.setOnClickListener { handleConfirmClick(it) }
    }
}
