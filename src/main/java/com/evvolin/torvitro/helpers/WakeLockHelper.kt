/*
 * Holds one app-wide partial wake lock that keeps the CPU running; callers pair acquireWakeLock
 * with releaseWakeLock.
 */
package com.evvolin.torvitro.helpers

import android.content.Context
import android.os.PowerManager

object WakeLockHelper {
    private var wakeLock: PowerManager.WakeLock? = null

    fun acquireWakeLock(mContext: Context) {
        if (wakeLock == null) {
            val powerManager = mContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakeLockTag")
        }
        if (!wakeLock!!.isHeld) {
            // Acquired without a timeout, so it stays held until releaseWakeLock runs.
            wakeLock!!.acquire()
        }
    }

    fun releaseWakeLock() {
        wakeLock?.run {
            if (isHeld) {
                release()
                // Clearing the reference makes the next acquire build a fresh lock; a lock that is
                // not held keeps its reference.
                wakeLock = null
                println("WakeLock released")
            }
        }
    }
}
