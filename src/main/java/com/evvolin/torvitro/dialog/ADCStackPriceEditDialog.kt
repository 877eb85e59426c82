/*
 * Shows a non-cancelable dialog where the user steps a pulse count up or down and sees the
 * resulting price. Each change and the final choice are reported to a PulseDialogCallBack. The
 * companion keeps the current instance so it can be closed from outside through dismiss or the
 * interface's onDismiss. Every amount is the integer parsed from pulseMoney times pulses, and the
 * displayed figure is passed through PriceUtil.getShowPrice.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.DialogTopOffEditBinding
import com.evvolin.torvitro.dialog.callbacks.PulseDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils

class ADCStackPriceEditDialog private constructor(
    var mContext: Context,
    var pulseLabel: String,
    var pulseMoney: String,
    var pulses: Int,
    var supportRSA: Boolean,
    var escrowPrice: Int,
    var callback: PulseDialogCallBack
) : Dialog(mContext, R.style.dialog_alert_qr), PriceTopOffDialogInterface {
    lateinit var binding: DialogTopOffEditBinding
    var deduction = 0
    var realMoney = 0
    var TAG = "lanceeeeeeeeee"

    companion object {
        /**
         * Holds the dialog from the latest onShow and is cleared by dismiss.
         */
        private var mInstance: ADCStackPriceEditDialog? = null

        fun dismiss() {
            mInstance?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            mInstance = null
        }

        @Synchronized
        fun onShow(
            mContext: Context,
            pulseLabel: String,
            pulseMoney: String,
            pulses: Int,
            supportRSA: Boolean,
            escrowPrice: Int,
            callback: PulseDialogCallBack
        ): PriceTopOffDialogInterface {
            mInstance = ADCStackPriceEditDialog(mContext, pulseLabel, pulseMoney, pulses, supportRSA, escrowPrice, callback)
            // show runs onCreate on first display, which creates binding, so the returned dialog
            // is ready for updatePulseInfo.
            mInstance!!.show()
            return mInstance!!
        }
    }

    private fun onAddClick(view: View) {
        // Add stops at 30 and minus stops at 1, but both still recompute and report. pulseMoney
        // must be integer text, or parseInt throws.
        if (pulses < 30) ++pulses
        deduction = Integer.parseInt(pulseMoney) * pulses
        realMoney = PriceUtil.getShowPrice(supportRSA, escrowPrice, Integer.parseInt(pulseMoney) * pulses)

        binding.tvTip.text = Utils.formatMoney(realMoney.toString())
        callback.onAdd(deduction, realMoney, pulses)
    }

    private fun onMinusClick(view: View) {
        if (pulses > 1) --pulses
        deduction = Integer.parseInt(pulseMoney) * pulses
        realMoney = PriceUtil.getShowPrice(supportRSA, escrowPrice, Integer.parseInt(pulseMoney) * pulses)
        binding.tvTip.text = Utils.formatMoney(realMoney.toString())
        callback.onMinus(deduction, realMoney, pulses)
    }

    private fun onCancelClick(view: View) {
        // Only notifies the callback; the dialog is not dismissed here.
        callback.onCancel()
    }

    private fun onConfirmClick(view: View) {
        // Encodes deduction as lowercase hex left-padded to at least four digits: 75 becomes "4b",
        // then "004b". Longer values are not cut.
        val hexString = StringBuilder(Integer.toHexString(deduction))
        if (hexString.length < 4) {
            val length = 4 - hexString.length
            for (i in 0 until length) {
                hexString.insert(0, "0")
            }
        }

        callback.onConfirm(deduction, hexString)
    }

    override fun onDismiss() {
        ADCStackPriceEditDialog.dismiss()
    }

    /**
     * Reads and writes binding, so call it only after the dialog has been shown.
     */
    fun updatePulseInfo(pulseLabel: String, pulseMoney: String) {
        this.pulseLabel = pulseLabel
        this.pulseMoney = pulseMoney
        deduction = Integer.parseInt(pulseMoney) * pulses
        realMoney = PriceUtil.getShowPrice(supportRSA, escrowPrice, Integer.parseInt(pulseMoney) * pulses)

        binding.tvTip.text = Utils.formatMoney(realMoney.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogTopOffEditBinding.inflate(layoutInflater)
        // The layout is inflated here rather than at construction, so binding exists only after
        // the first show. The dialog is then made non-cancelable, so back presses do not close it;
        // closing goes through dismiss or onDismiss.
        setContentView(binding.root)
        //设置窗口大小及显示样式
        setCancelable(false)

        val window = window
        DialogWindowUtil.setCenterDialogWindowSize(window)

        //初始化默认选中信息
        deduction = Integer.parseInt((Integer.parseInt(pulseMoney) * pulses).toString())
        realMoney = Integer.parseInt((Integer.parseInt(pulseMoney) * pulses).toString())
        // Recomputes both fields from pulseMoney and pulses and fills tvTip, replacing the raw
        // product set just above. For example, pulseMoney "25" and pulses 3 give deduction 75.
        updatePulseInfo(pulseLabel, pulseMoney)

        binding.imgAdd.setOnClickListener { view -> onAddClick(view) }
        binding.imgMinus.setOnClickListener{view -> onMinusClick(view)}
        binding.btnCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.btnOk.setOnClickListener { view -> onConfirmClick(view) }
    }
}
