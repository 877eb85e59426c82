package com.evvolin.torvitro.activity

class AutoRefillRefreshLambdaD(private val activity: AddFundsActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchAddFundsLists()
    }
}
