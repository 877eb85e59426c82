/*
 * Answers the auto-refill threshold dialog. Confirming stores the threshold on the activity and
 * opens the refill amount dialog, whose answer goes to AutoRefillAmountListener. Cancelling checks
 * the Disable radio button again.
 */
package com.evvolin.torvitro.activity

import com.evvolin.torvitro.R
import com.evvolin.torvitro.callbacks.EventCallBackListener
import com.evvolin.torvitro.dialog.AddFoundCustomDialog
import com.evvolin.torvitro.dialog.DialogType
import com.evvolin.torvitro.utils.Utils
import java.math.BigDecimal

class AutoRefillThresholdListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(value: String) {
        activity.autoThreshold = value
        activity.programChange = false
        // The prompt shows the threshold times 100 through Utils.formatMoney: "2.5" becomes
        // "250.0" before formatting. A non-numeric threshold makes the BigDecimal constructor
        // throw here.
        AddFoundCustomDialog.onShow(
            activity,
            DialogType.TYPE_ENTER_AMOUNT,
            activity.getString(R.string.enter_refill_amount),
            String.format(
                activity.getString(R.string.enter_refill_amount_content),
                Utils.formatMoney(BigDecimal(activity.autoThreshold).multiply(BigDecimal(100)).toString())
            ),
            AutoRefillAmountListener(activity)
        )
    }

    override fun onCacel(value: String?) {
        // programChange is set before rbDisable is checked, so it is already true when that change
        // is reported.
        activity.programChange = true
        activity.binding.rbDisable.isChecked = true
    }
}
