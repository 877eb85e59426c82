package com.evvolin.torvitro.activity

class RefundActivityV8ReloadAction(private val activity:RefundActivityV8):()->Unit {
    override fun invoke() {
        activity.submitRefund()
    }
}
