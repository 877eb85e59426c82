package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep
import androidx.annotation.StringDef
import com.evvolin.torvitro.config.AppConfig

@Keep
class ServiceRequestLoadReq() : BaseDefaultReq() {
    companion object {
        const val QRCODE = "qrcode" //二维码
        const val MACHINE_NUMBER = "machine number" //门店机器的编号
        const val MANUAL = "manual" //人工
    }

    /**
     * SerialNumber
     */
    var sn:String? = null
    /**
     * machineNumber
     */
    var machineNumber:String? = null

    /**
     * lastFailureReason
     */
    var failReason:String? = null

    /**
     * type 类型 合法值：QRCODE, MACHINE_NUMBER, MANUAL
     */
    @Type
    var type:String? = null

    //服务状态
    var serviceOnlyStatus: String? = if (AppConfig.SERVICE_ONLY == "1") "1" else "0"
    // Setter calls for the inherited error properties; errorMessage keeps its 100-character cut.
    // The JVM names differ from the properties' own setters.
    @JvmName("putErrorMessage")
    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
    }

    @JvmName("putErrorCode")
    fun setErrorCode(errorCode: String?) {
        this.errorCode = errorCode
    }

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(QRCODE, MACHINE_NUMBER, MANUAL)
    annotation class Type

}
