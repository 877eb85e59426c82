package com.evvolin.torvitro.activity

class AutoRefillRefreshLambdaB(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
