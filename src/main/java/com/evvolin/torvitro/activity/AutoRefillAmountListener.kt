/*
 * Handles both outcomes of the auto-refill amount prompt for AddFundsActivity: confirming stores
 * the amount, sends status "1" with amount and threshold, and shows a tip; cancelling selects the
 * disable option.
 */
package com.evvolin.torvitro.activity

import android.view.View
import com.evvolin.torvitro.R
import com.evvolin.torvitro.callbacks.EventCallBackListener
import com.evvolin.torvitro.utils.Utils
import java.math.BigDecimal

class AutoRefillAmountListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(value: String) {
        activity.autoAmount = value
        activity.updateAutoRefillStatus("1", activity.autoAmount, activity.autoThreshold)
        activity.binding.tvAutoTip.visibility = View.VISIBLE
        // Both values are multiplied by 100 first, e.g. "12.5" becomes "1250.0"; a non-numeric
        // string makes BigDecimal throw NumberFormatException.
        activity.binding.tvAutoTip.text = String.format(
            activity.getString(R.string.refills_tip),
            Utils.formatMoney(BigDecimal(activity.autoAmount).multiply(BigDecimal(100)).toString()),
            Utils.formatMoney(BigDecimal(activity.autoThreshold).multiply(BigDecimal(100)).toString())
        )
    }

    override fun onCacel(value: String?) {
        // The flag is set before rbDisable is checked.
        activity.programChange = true
        activity.binding.rbDisable.isChecked = true
    }
}
