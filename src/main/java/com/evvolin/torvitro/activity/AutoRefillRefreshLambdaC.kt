package com.evvolin.torvitro.activity

class AutoRefillRefreshLambdaC(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
