/*
 * Invoking it simply calls fetchAddFundsLists on the AddFundsActivity it holds.
 */
package com.evvolin.torvitro.activity

class AutoRefillFailedRefresh(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
