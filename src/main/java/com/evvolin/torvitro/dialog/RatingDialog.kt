/*
 * Shows a non-cancelable rating prompt from a custom layout, with its title formatted around the
 * app name, and passes the two button taps to a DialogCallback. The companion keeps the shown
 * dialog in one shared field. Each button dismisses its own dialog before calling onConfirm or
 * onCancel, and the instance-level dismiss reads the same field.
 */
package com.evvolin.torvitro.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evvolin.torvitro.R
import com.evvolin.torvitro.dialog.callbacks.DialogCallback

class RatingDialog {

    companion object {
        private var activeDialog: AlertDialog? = null

        private fun onRemindLaterClicked(callback: DialogCallback, view: View) {
            activeDialog?.dismiss()
            callback.onCancel()
        }

        private fun onRateNowClicked(callback: DialogCallback, view: View) {
            activeDialog?.dismiss()
            callback.onConfirm()
        }

        @Synchronized
        fun onShow(mContext: Context, callback: DialogCallback) {
            val rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_rating, null)
            val builder = AlertDialog.Builder(mContext)
            builder.setView(rootView).setCancelable(false).create()
            // show() builds and displays a dialog from the builder's view and non-cancelable
            // setting; the field then points at the most recently shown dialog.
            val dialog = builder.show()
            activeDialog = dialog
            val title = rootView.findViewById<TextView>(R.id.tv_dialog_title)
            title.text = mContext.getString(R.string.rating_dialog_title, mContext.getString(R.string.app_name))
            rootView.findViewById<View>(R.id.btn_rate_now).setOnClickListener {
                val latest = activeDialog
                activeDialog = dialog
                onRateNowClicked(
                    callback,
                    it
                )
                if (activeDialog === dialog && latest !== dialog) activeDialog = latest
            }
            rootView.findViewById<View>(R.id.btn_remind_me_later).setOnClickListener {
                val latest = activeDialog
                activeDialog = dialog
                onRemindLaterClicked(
                    callback,
                    it
                )
                if (activeDialog === dialog && latest !== dialog) activeDialog = latest
            }

        }
    }

    /**
     * Returns true only when the held dialog was showing and got dismissed. A held but hidden
     * dialog is cleared from the field and gives false, and so does no dialog at all.
     */
    fun dismiss(): Boolean {
        activeDialog?.run {
            if (isShowing) {
                dismiss()
                return true
            } else activeDialog = null
        }
        return false
    }
}
