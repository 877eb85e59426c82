/*
 * Shows a non-cancelable tip with an optional icon, title and message, then closes itself three
 * seconds later through a main-thread coroutine. Each call to dismiss, whether from the timer or
 * the caller, invokes the optional onClose. The companion onShow builds and shows the dialog in
 * one call. Detaching from the window cancels the pending timer.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogResultTipBinding
import com.evvolin.torvitro.utils.DialogWindowUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResultTipDialog(
    var mContext: Context,
    var icon: Int?,
    var titleText: String?,
    var messageText: String?,
    var onClose: (() -> Unit)?,
) :
    Dialog(mContext, R.style.dialog_alert_qr) {

    private val binding = DialogResultTipBinding.inflate(layoutInflater)
    /**
     * The Main dispatcher lets the timer's dismiss run on the UI thread.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    private var dismissJob: Job? = null

    init {
        setContentView(binding.root)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        populateViews()
    }

    // Closes the dialog automatically after three seconds
    private fun startDismissTimer() {
        dismissJob = scope.launch {
            delay(3000)
            dismiss()
        }
    }

    /**
     * Cancelling the job here stops the timer from calling dismiss, and so onClose, after the
     * window is already gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismissJob?.cancel()
    }

    private fun populateViews() {
        setCancelable(false)
        // Each view is filled and made visible only when its value is non-null; otherwise it keeps
        // its layout state.
        titleText?.run {
            binding.title.text = this
            binding.title.visibility = View.VISIBLE
        }
        messageText?.run {
            binding.tip.text = this
            binding.tip.visibility = View.VISIBLE
        }
        icon?.run {
            binding.icon.setImageResource(this)
            binding.icon.visibility = View.VISIBLE
        }
        // The timer starts at construction rather than at show(), so a dialog shown later stays on
        // screen for less than three seconds.
        startDismissTimer()
    }

    /**
     * super.dismiss runs first, so onClose sees the dialog already closing.
     */
    override fun dismiss() {
        super.dismiss()
        onClose?.invoke()
    }

    companion object {
        fun onShow(
            mContext: Context,
            icon: Int? = null,
            titleText: String? = null,
            messageText: String? = null,
            onClose: (() -> Unit)? = null,
        ) {
            ResultTipDialog(mContext, icon, titleText, messageText, onClose).show()
        }
    }
}
