/*
 * When invoked, has the given AddFundsActivity run fetchAddFundsLists again.
 */
package com.evvolin.torvitro.activity

class AutoRefillEmptyReplyRefresh(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
