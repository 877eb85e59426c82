/*
 * Rejects any tap that arrives within click_interval_time of the last accepted tap, across all
 * views.
 */
package com.evvolin.torvitro.utils.click

object ClickUtil {
    var lastClickTime: Long = 0
    var click_interval_time: Long = 800

    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        // Rejected taps keep the old time: if a tap is accepted at 1000, a tap at 1500 is rejected
        // and a tap at 1900 passes.
        if (timeD < click_interval_time) {
            return true
        }
        lastClickTime = time
        return false
    }
}
