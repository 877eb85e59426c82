/*
 * Checks whether a service class appears in the system's running-services list by comparing class
 * names.
 */
package com.evvolin.torvitro.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/**
 * Service工具类
 */
object ServiceUtil {
    /**
     * 判断服务是否开启
     */
    fun isServiveRunning(activity: Activity, serviceClass: Class<*>): Boolean {
        val myManager =
            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningService: List<ActivityManager.RunningServiceInfo> =
            myManager.getRunningServices(1000)
        for (i in runningService.indices) {
            // The match uses the fully qualified class name, so another app's service with the
            // same name would also match.
            if (runningService[i].service.className == serviceClass.name) {
                return true
            }
        }
        return false
    }

}
