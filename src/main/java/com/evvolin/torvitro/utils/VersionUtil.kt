/*
 * Reports whether the new UI is supported, which is true only when AppConfig.NEW_SERVER equals
 * "1".
 */
package com.evvolin.torvitro.utils

import com.evvolin.torvitro.config.AppConfig

/**
 * 软件版本工具类
 */
object VersionUtil {
    /*
    * 判断是否支持新UI
    */
    val isSupportNewUI : Boolean
        get() = if("1" == AppConfig.NEW_SERVER)
            true
        else
            false

    /*
    * 判断是否支持新UI第二阶段: the new UI on a laundry portal of version 2420 or later, the
    * version from which the portal serves the newer history, sub-account and refund features
    */
    fun isSupportNewUIPhase2(): Boolean =
        isSupportNewUI && Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) >= 2420L
}
