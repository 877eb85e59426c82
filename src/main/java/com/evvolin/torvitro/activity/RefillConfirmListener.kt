/*
 * On confirm, turns refillAmount from hundredths into a decimal string (1250 gives "12.5", 1200
 * gives "12") and starts the refill with refillCredits; cancel does nothing.
 */
package com.evvolin.torvitro.activity

import com.evvolin.torvitro.callbacks.EventCallBackListener
import java.math.BigDecimal
import java.math.RoundingMode

class RefillConfirmListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(str_pack: String?) {
        val amount = BigDecimal(activity.refillAmount).divide(BigDecimal(100)).toString()
        activity.refillAccount(amount, activity.refillCredits)
    }
    override fun onCacel(str_pack: String?) {

    }
}
