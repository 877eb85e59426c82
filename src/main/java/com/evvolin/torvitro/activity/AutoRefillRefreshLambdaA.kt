package com.evvolin.torvitro.activity

class AutoRefillRefreshLambdaA(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
