/*
 * A no-argument callback that makes the refund screen submit its refund.
 */
package com.evvolin.torvitro.activity

class RequestConfirmListener(private val activity:RefundActivityV8):()->Unit {
    override fun invoke() {
        activity.submitRefund()
    }
}
