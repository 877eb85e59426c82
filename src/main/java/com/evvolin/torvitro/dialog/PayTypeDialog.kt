/*
 * Shows a non-cancelable, centered dialog that asks the user to pay by balance or by points, or to
 * cancel, and reports the choice through PayTypeCallback. The companion onShow builds and shows a
 * dialog and keeps it in instance. The companion dismiss closes that dialog only while it is
 * showing. Each button calls its callback first and then closes the dialog.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogPayTypeBinding
import com.evvolin.torvitro.utils.DialogWindowUtil

/**
 *  支付方式
 */
class PayTypeDialog(
    var mContext: Context,
    var balance: String,
    var points: String,
    var machineNum: String,
    var listener: PayTypeCallback
) : Dialog(mContext, R.style.dialog_alert_qr) {

    companion object {

        fun onShow(
            mContext: Context,
            balance: String,
            points: String,
            machineNum: String,
            listener: PayTypeCallback
        ): PayTypeDialog {
            instance = PayTypeDialog(mContext, balance, points, machineNum, listener)
            instance!!.show()
            return instance!!
        }

        var instance: PayTypeDialog? = null
        /**
         * Returns true only when a showing dialog was closed; instance is set to null on both
         * paths.
         */
        fun dismiss(): Boolean {
            if (instance != null && instance!!.isShowing) {
                instance!!.dismiss()
                instance = null
                return true
            }
            instance = null
            return false
        }
    }

    /**
     * This property initializer runs before init, so binding already exists when setContentView
     * and bindContent use it.
     */
    private val binding = DialogPayTypeBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        DialogWindowUtil.setCenterDialogWindowSize(window)
        bindContent()
    }

    private fun onCancelClick(v: View) {
        listener.onCancel()
        dismiss()
    }

    private fun onBalanceClick(v: View) {
        listener.onBalance()
        dismiss()
    }

    private fun onPointsClick(v: View) {
        listener.onPoints()
        dismiss()
    }

    fun bindContent() {
        // Fills the pay_type_tip format string with balance, points and machineNum as its first,
        // second and third arguments.
        binding.tip.text =
            String.format(mContext.getString(R.string.pay_type_tip), balance, points, machineNum)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        binding.btnBalance.setOnClickListener(this::onBalanceClick)
        binding.btnPoint.setOnClickListener(this::onPointsClick)
    }

    /**
     * 回调
     */
    interface PayTypeCallback {
        fun onBalance()
        fun onPoints()
        fun onCancel()
    }

}
