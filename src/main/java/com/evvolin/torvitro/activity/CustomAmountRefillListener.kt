/*
 * Handles the custom refill amount dialog: a confirmed, non-empty amount is refilled at once, and
 * cancelling does nothing.
 */
package com.evvolin.torvitro.activity

import android.text.TextUtils
import com.evvolin.torvitro.callbacks.EventCallBackListener

class CustomAmountRefillListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(value: String) {
        if (!TextUtils.isEmpty(value)) {
            // A trailing decimal point is trimmed before the value is passed on
            var amount = value
            if (amount.endsWith(".")) {
                amount = amount.substring(0, amount.length - 1)
            }
            // For example "12." arrives here as "12"; empty input never reaches this call.
            activity.refillAccount(amount, "", true)
        }
    }

    override fun onCacel(value: String?) {
    }
}
