/*
 * Calls fetchAddFundsLists on its AddFundsActivity each time it is invoked.
 */
package com.evvolin.torvitro.activity

class AutoRefillStatusErrorRefresh(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
