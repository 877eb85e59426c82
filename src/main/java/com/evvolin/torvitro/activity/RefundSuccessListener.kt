/*
 * Opens the refund history and finishes the refund screen, so back from the history skips it.
 */
package com.evvolin.torvitro.activity

import android.content.Intent

class RefundSuccessListener(private val activity:RefundActivityV8):()->Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, RefundHistoryActivityV8::class.java))
        activity.finish()
    }
}
