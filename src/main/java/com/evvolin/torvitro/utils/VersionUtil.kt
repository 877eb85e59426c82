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
}
