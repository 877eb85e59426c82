package com.evvolin.torvitro.activity

import android.text.TextUtils
import com.evvolin.torvitro.callbacks.EventCallBackListener

class AddFundsActivityBindClickEventClosure5x1(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(value: String) {
        if (!TextUtils.isEmpty(value)) {
            // The trimmed value is computed but not used; the original input is passed on
            if (value.endsWith(".")) {
                value.substring(0, value.length - 1)
            }
            activity.refillAccount(value, "", true)
        }
    }

    override fun onCacel(value: String?) {
    }
}
