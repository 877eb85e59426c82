/*
 * A function object whose each call reruns the activity's fetchAddFundsLists.
 */
package com.evvolin.torvitro.activity

class AutoRefillHttpErrorRefresh(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
