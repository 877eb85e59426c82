/*
 * Shows a dialog for choosing how many pulses to buy, each priced at pulseMoney, and reports every
 * change and the final choice to a PulseDialogCallBack. The companion keeps the last dialog opened
 * through onShow so it can be dismissed from outside or through onDismiss. Views exist only after
 * onCreate inflates binding. Add and minus recompute the raw deduction and the shown price, and
 * confirm hands back the deduction with a hex string of at least four digits.
 */
package com.evvolin.torvitro.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.databinding.BottomsheetPulsesBinding
import com.evvolin.torvitro.dialog.callbacks.PulseDialogCallBack
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogInterface
import com.evvolin.torvitro.utils.DialogWindowUtil
import com.evvolin.torvitro.utils.PriceUtil
import com.evvolin.torvitro.utils.Utils

@Deprecated("since 3.0.0", replaceWith = ReplaceWith(expression = "  PriceTopOffDialogManger.INSTANCE.openPulseDialog"))
class PulseDialog private constructor(
    var mContext: Context, var pulseLabel: String,
    var pulseMoney: String, var pulses: Int,
    var supportRSA: Boolean, var escrowPrice: Int,
    var callback: PulseDialogCallBack,
) : Dialog(mContext, R.style.dialog), PriceTopOffDialogInterface {

    companion object {
        /**
         * Replaced on every onShow call, and an earlier dialog is not dismissed here.
         */
        private var currentDialog: PulseDialog? = null
        fun dismiss() {
            currentDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
        }

        @Synchronized
        fun onShow(mContext: Context, pulseLabel: String, pulseMoney: String, pulses: Int, supportRSA: Boolean, escrowPrice: Int, callback: PulseDialogCallBack) :  PriceTopOffDialogInterface {
            currentDialog = PulseDialog(mContext, pulseLabel, pulseMoney, pulses, supportRSA, escrowPrice, callback)
            currentDialog!!.show()
            return currentDialog!!
        }
    }

    /**
     * Raw total in pulseMoney units: pulseMoney 25 with 3 pulses gives 75. It stays 0 until add or
     * minus is pressed.
     */
    var deduction = 0

    /**
     * Price after PriceUtil.getShowPrice applies supportRSA and escrowPrice to the raw total.
     */
    var realMoney = deduction

    lateinit var binding: BottomsheetPulsesBinding

    /**
     * Writes to binding, so it works only after onCreate has inflated it.
     */
    fun updateLabelAndMoney(label: String, money: String) {
        this.pulseLabel = label
        this.pulseMoney = money
        binding.bottomsheetPulseLabelid.text = label
        binding.bottomsheetPulseMoney.text = money
    }


    private fun onAddClick(view: View) {
        // Not allow more than 30 pulse every time
        if (pulses < 30) ++pulses
        // pulseMoney must hold a plain integer string, because toInt is called on it.
        deduction = pulseMoney.toInt() * pulses
        realMoney = PriceUtil.getShowPrice(supportRSA, escrowPrice, pulseMoney.toInt() * pulses);
        binding.bottomsheetPulseMoney.text = Utils.formatMoney(realMoney.toString())
        callback.onAdd(deduction, realMoney, pulses)
    }

    private fun onMinusClick(view: View) {

        if (pulses > 1) --pulses
        deduction = pulseMoney.toInt() * pulses
        realMoney = PriceUtil.getShowPrice(supportRSA, escrowPrice, pulseMoney.toInt() * pulses)
        callback.onMinus(deduction, realMoney, pulses)
    }

    private fun onCancelClick(view: View) {
        callback.onCancel()
    }

    private fun onConfirmClick(view: View) {
        // Left-pads the hex form to at least four digits: a deduction of 26 gives 1a, then 001a.
        // Values above 0xFFFF keep all their digits.
        val hexDeduction = StringBuilder(Integer.toHexString(deduction))
        if (hexDeduction.length < 4) {
            val n = 4 - hexDeduction.length
            for (i in 0 until n) {
                hexDeduction.insert(0, "0")
            }
        }
        callback.onConfirm(deduction, hexDeduction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BottomsheetPulsesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DialogWindowUtil.setDialogWindowSize(window)

        updateLabelAndMoney(pulseLabel, pulseMoney)

        binding.btnAdd.setOnClickListener { v: View -> onAddClick(v) }
        binding.btnMinus.setOnClickListener { v: View -> onMinusClick(v) }
        binding.btnPulseCancel.setOnClickListener { v: View -> onCancelClick(v) }
        binding.btnPulseOk.setOnClickListener { v: View -> onConfirmClick(v) }
    }

    override fun onDismiss() {
        // Closes the companion's current dialog, which is this one only if it was the latest one
        // opened.
        Companion.dismiss()
    }
}
