/*
 * Forgot-password request that does not extend BaseDefaultReq, so it fills its own timestamp,
 * device, version, location and vendor fields at construction. Unlike the base class,
 * systemVersion is the bare release string and locationId reads AppConfig.LOCATION_ID.
 */
package com.evvolin.torvitro.ga.model

import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.StringDef
import com.evvolin.torvitro.config.AppConfig

@Keep
class ForgotPasswordReq() {
    //发送类型  入参类型  sendType
    @SendType
    var sendType: String? = null

    //发送值  入参类型    sendValue
    var sendValue: String? = null


    //时间戳，不需要设置
    var timestamp: Long? = System.currentTimeMillis()
    //设备类型，不需要设置
    var deviceType: String? = Build.MODEL
    //版本号名称，不需要设置
    var appVersion: String? = "3.8.0.1"
    //系统版本，不需要设置
    var systemVersion: String? = Build.VERSION.RELEASE
    //locationId
    var locationId: String? = AppConfig.LOCATION_ID
    //厂商Id
    var vendorId: String? = AppConfig.VENDOR_ID


    /**
     * StringDef lets Android lint restrict sendType to PHONE or EMAIL.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(PHONE, EMAIL)
    annotation class SendType

    companion object {
        const val PHONE = "phone"//手机
        const val EMAIL = "email"//邮箱
    }
}
