/*
 * Login report request that adds the login type and a status code to the shared fields.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep
import androidx.annotation.StringDef

/**
 * 登录数据上报数据帮助类
 */
@Keep
class LoginReq(): BaseDefaultReq() {
    /**
     * The allowed loginType values; through StringDef, the LoginType annotation limits the field
     * to these for lint.
     */
    companion object {
        const val PRIROZO = "prirozo"
        const val GOOGLE = "google"
        const val FACEBOOK = "facebook"
        const val ATRIUM = "atrium"
        const val CBORD = "cbord"
    }
    //登录类型 loginType 的数据Key
    @LoginType
    var loginType: String? = null
    //状态码
    var statusCode: String? = null
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(PRIROZO, GOOGLE, FACEBOOK, ATRIUM, CBORD)
    annotation class LoginType
}
