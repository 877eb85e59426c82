/*
 * Answers the disable-auto-refill prompt. Confirming sends "0", "1", "1" through
 * updateAutoRefillStatus and hides the auto tip. Cancelling sets programChange, then checks Enable
 * again.
 */
package com.evvolin.torvitro.activity

import android.view.View
import com.evvolin.torvitro.callbacks.EventCallBackListener

class DisableAutoRefillListener(private val activity: AddFundsActivity) : EventCallBackListener<String> {

    override fun onRight(str_pack: String?) {
        activity.updateAutoRefillStatus("0", "1", "1")
        activity.binding.tvAutoTip.visibility = View.GONE
    }

    override fun onCacel(str_pack: String?) {
        activity.programChange = true
        activity.binding.rbEnable.isChecked = true
    }
}
