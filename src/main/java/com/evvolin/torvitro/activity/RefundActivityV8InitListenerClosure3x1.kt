package com.evvolin.torvitro.activity

import com.evvolin.torvitro.utils.CommmonPopWindow

class RefundActivityV8InitListenerClosure3x1(private val activity:RefundActivityV8):CommmonPopWindow.UserClickListener  {
    override fun getUserPosition(index: Int) {
        if (activity.isMobileAccount) {
            activity.accountReasonIndex = index
            activity.binding.etReason.hint = activity.accountReasons[index]
            activity.binding.etReason.contentDescription = activity.accountReasons[index]
        } else {
            activity.cardReasonIndex = index
            activity.binding.etReason.hint = activity.cardReasons[index]
            activity.binding.etReason.contentDescription = activity.cardReasons[index]
        }
    }

    override fun onDismissL() {

    }

}
