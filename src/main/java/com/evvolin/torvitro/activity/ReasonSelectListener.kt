/*
 * Stores the row picked in the reason pop-up as the mobile or card reason index, depending on
 * mobileSelected, and shows that reason in the reason field.
 */
package com.evvolin.torvitro.activity

import com.evvolin.torvitro.utils.CommmonPopWindow

class ReasonSelectListener(private val activity:RefundActivityV8):CommmonPopWindow.UserClickListener  {
    override fun getUserPosition(index: Int) {
        // index must fall within the list for the selected type, which is the list the pop-up is
        // assumed to show; contentDescription lets screen readers announce the choice.
        if (activity.mobileSelected) {
            activity.mobileReasonIndex = index
            activity.binding.etReason.hint = activity.mobileReasons[index]
            activity.binding.etReason.contentDescription = activity.mobileReasons[index]
        } else {
            activity.creditReasonIndex = index
            activity.binding.etReason.hint = activity.creditReasons[index]
            activity.binding.etReason.contentDescription = activity.creditReasons[index]
        }
    }

    override fun onDismissL() {

    }

}
