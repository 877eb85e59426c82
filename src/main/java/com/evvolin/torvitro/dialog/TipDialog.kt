/*
 * Shows a modal tip dialog with a title, a message and one or two buttons, and keeps at most one
 * instance on screen through a shared companion reference. Callers go through onShow, which keeps
 * the visible dialog when its title and message match the request, or else dismisses it and builds
 * and shows a new one. A button click first dismisses the dialog, then runs the matching lambda if
 * one was given, or else the DialogCallback. showType picks which buttons appear.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTipBinding
import com.evvolin.torvitro.dialog.callbacks.DialogCallback
import com.evvolin.torvitro.lifecycle.impl.ILifecycleEventObserver
import com.evvolin.torvitro.utils.DialogWindowUtil

class TipDialog(
    var mContext: Context,
    var showType: Int,
    var titleText: String? = null,
    var messageText: String? = null,
    private var cancelText: String? = null,
    var onCancel: (() -> Unit)? = null,
    private var confirmText: String? = null,
    var onConfirm: (() -> Unit)? = null,
    var lifecycleOwner: LifecycleOwner? = null,
) : Dialog(mContext, R.style.dialog_alert_qr), ILifecycleEventObserver {

    companion object {
        /**
         * Holds the most recently created dialog. It is never reset to null on dismiss, so the
         * checks below rely on isShowing rather than on null.
         */
        private var currentDialog: TipDialog? = null

        /**
         * Returns true only when a tracked dialog was visible and has now been dismissed; returns
         * false when none was ever shown or it is already hidden.
         */
        fun dismiss(): Boolean {
            return if (currentDialog != null && currentDialog!!.isShowing) {
                currentDialog!!.dismiss()
                true
            } else false
        }

        fun onShow(
            mContext: Context,
            showType: Int,
            titleText: String? = mContext.getString(R.string.tip_title),
            messageText: String? = mContext.getString(R.string.tip_message),
            cancelText: String? = mContext.getString(R.string.dialog_cancel),
            onCancel: (() -> Unit)? = null,
            confirmText: String? = mContext.getString(R.string.confirm_next),
            onConfirm: (() -> Unit)? = null,
        ): TipDialog {
            var isShow = true
            // A tracked dialog that is no longer showing is ignored, so isShow stays true and a
            // fresh dialog is built.
            currentDialog?.let {
                if (it.isShowing) {
                    // the same tip is already on screen, keep it
                    if (it.titleText.equals(titleText) && it.messageText.equals(messageText)) {
                        isShow = false
                    } else {
                        isShow = true
                        it.dismiss()
                    }
                }
            }
            if (isShow) {
                currentDialog = TipDialog(
                    mContext,
                    showType,
                    titleText,
                    messageText,
                    cancelText,
                    onCancel,
                    confirmText,
                    onConfirm
                )
                currentDialog!!.show()
            }
            // When the same tip was already visible, the existing instance is returned, and the
            // callbacks and button texts passed to this call are dropped.
            return currentDialog!!
        }

        /**
         * Follows the same reuse rules as the lambda variant, but builds the dialog through the
         * secondary constructor so that clicks reach the DialogCallback.
         */
        fun onShow(
            mContext: Context,
            showType: Int,
            titleText: String? = mContext.getString(R.string.tip_title),
            messageText: String? = mContext.getString(R.string.tip_message),
            cancelText: String? = mContext.getString(R.string.dialog_cancel),
            confirmText: String? = mContext.getString(R.string.confirm_next),
            listener: DialogCallback
        ): TipDialog {
            var isShow = true
            currentDialog?.let {
                if (it.isShowing) {
                    // the same tip is already on screen, keep it
                    if (it.titleText.equals(titleText) && it.messageText.equals(messageText)) {
                        isShow = false
                    } else {
                        isShow = true
                        it.dismiss()
                    }
                }
            }
            if (isShow) {
                currentDialog = TipDialog(
                    mContext,
                    showType,
                    titleText,
                    messageText,
                    cancelText,
                    confirmText,
                    listener
                )
                currentDialog!!.show()
            }
            return currentDialog!!
        }

        /**
         * The lifecycle-owner form: returns null without showing anything when the context's
         * activity is gone or finishing; a new dialog observes the owner, refreshing its views on
         * resume and dismissing the tracked dialog on pause.
         */
        fun onShow(
            lifecycleOwner: LifecycleOwner? = null,
            mContext: Context,
            showType: Int,
            titleText: String? = mContext.getString(R.string.tip_title),
            messageText: String? = mContext.getString(R.string.tip_message),
            cancelText: String? = mContext.getString(R.string.dialog_cancel),
            onCancel: (() -> Unit)? = null,
            confirmText: String? = mContext.getString(R.string.confirm_next),
            onConfirm: (() -> Unit)? = null
        ): TipDialog? {
            val activity = getActivityAutoRefill(mContext)
            if (activity == null || activity.isFinishing || activity.isDestroyed) return null
            var isShow = true
            currentDialog?.let {
                if (it.isShowing) {
                    if (it.titleText.equals(titleText) && it.messageText.equals(messageText)) {
                        isShow = false
                    } else {
                        it.dismiss()
                    }
                }
            }
            if (isShow) {
                currentDialog = TipDialog(mContext, showType, titleText, messageText, cancelText,
                    onCancel, confirmText, onConfirm, lifecycleOwner)
                currentDialog!!.show()
            }
            return currentDialog
        }

        /**
         * Dismisses before the handler runs, so the handler can open another tip without this one
         * still counting as showing. A non-null onCancel lambda takes precedence, and the callback
         * is then not called.
         */
        private fun onCancelClicked(dialog: TipDialog, view: View) {
            dialog.dismiss()
            if (dialog.onCancel != null)
                dialog.onCancel?.invoke()
            else
                dialog.callback?.onCancel()
        }

        /**
         * Uses the same order and precedence as onCancelClicked: dismiss first, then the onConfirm
         * lambda if set, otherwise the callback.
         */
        private fun onConfirmClicked(dialog: TipDialog, view: View) {
            dialog.dismiss()
            if (dialog.onConfirm != null)
                dialog.onConfirm?.invoke()
            else
                dialog.callback?.onConfirm()
        }
    }

    /**
     * Passes null lambdas to the primary constructor, so clicks on a dialog built this way always
     * fall through to the callback.
     */
    @JvmOverloads
    constructor(
        mContext: Context,
        showType: Int,
        titleText: String? = null,
        messageText: String? = null,
        cancelText: String? = null,
        confirmText: String? = null,
        callback: DialogCallback? = null
    ) : this(
        mContext,
        showType,
        titleText,
        messageText,
        cancelText,
        null,
        confirmText,
        null
    ) {
        // Runs after the primary init block. setupViews has already run by then, which is fine
        // because callback is read only when a button is clicked.
        this.callback = callback
    }

    private val binding: DialogTipBinding = DialogTipBinding.inflate(layoutInflater)
    private var callback: DialogCallback? = null

    init {
        setContentView(binding.root)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        setupViews()
        this.lifecycleOwner?.let { bindLifecycleOwner(it) }
    }

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> setupViews()
            Lifecycle.Event.ON_PAUSE -> {
                lifecycleOwner?.lifecycle?.removeObserver(this)
                Companion.dismiss()
            }
            else -> {}
        }
    }

    private fun setupViews() {
        // Back presses and outside taps cannot close the dialog; only its buttons or the companion
        // dismiss can.
        setCancelable(false)
        // A showType other than 1 to 3 leaves the buttons and divider at their layout defaults.
        when (showType) {
            1 -> { // cancel
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.GONE
                binding.vLine2.visibility = View.GONE
            }

            2 -> { // confirm
                binding.btnCancel.visibility = View.GONE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.vLine2.visibility = View.GONE
            }

            3 -> { // cancel & confirm
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                binding.vLine2.visibility = View.VISIBLE
            }
        }
        // A null title leaves the title view at its layout visibility. The message additionally
        // has to be non-empty to be shown.
        titleText?.let {
            binding.title.text = it
            binding.title.visibility = View.VISIBLE
        }
        messageText?.let {
            if (it.isNotEmpty()) {
                binding.tip.text = it
                binding.tip.visibility = View.VISIBLE
            }
        }
        cancelText?.let {
            binding.btnCancel.text = it
        }
        confirmText?.let {
            binding.btnConfirm.text = it
        }
        binding.btnCancel.setOnClickListener { onCancelClicked(this, it) }
        binding.btnConfirm.setOnClickListener { onConfirmClicked(this, it) }
    }
}
