/*
 * A no-argument callback that makes the activity run fetchAddFundsLists again.
 */
package com.evvolin.torvitro.activity

class AutoRefillErrorBodyRefresh(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
