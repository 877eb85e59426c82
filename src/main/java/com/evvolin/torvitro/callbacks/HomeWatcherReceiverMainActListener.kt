/*
 * Declares a single no-argument callback that implementers run when notified.
 */
package com.evvolin.torvitro.callbacks

interface HomeWatcherReceiverMainActListener {
    fun onCallBack()
}
