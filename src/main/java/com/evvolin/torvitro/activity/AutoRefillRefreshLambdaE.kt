package com.evvolin.torvitro.activity

class AutoRefillRefreshLambdaE(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
