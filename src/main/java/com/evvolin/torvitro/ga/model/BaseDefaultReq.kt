/*
 * Builds the shared fields of the report request objects. Each field is filled at construction
 * from the application instance, Build and AppConfig, so subclasses set only their own fields.
 * Property initializers and the init block run in declaration order, which places the userName
 * logic after userId and before email. Construction needs MyApplication.getInstance() to return an
 * instance. The timestamp is the moment the object is created, not the moment it is sent.
 */
package com.evvolin.torvitro.ga.model

import android.os.Build
import androidx.annotation.Keep
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.ga.annotations.ParameterName

/**
 * 基础的默认请求类，里面定义公共的默认字段
 */
@Keep
open class BaseDefaultReq {
    /**
     * 开始加载的时间，时间戳
     */
    var beginTime: Long? = null
    /**
     * packageName,不需要设置
     */
    var packageName: String? = MyApplication.getInstance().applicationInfo.processName //对应包名
    /**
     * 应用名，不需要设置
     */
    var appName: String? = MyApplication.getInstance().getString(MyApplication.getInstance().applicationInfo.labelRes)
    /**
     * 版本号名称，不需要设置
     */
    var appVersion: String? = "3.8.0.1"
    /**
     * 时间戳，不需要设置
     */
    var timestamp: Long? = System.currentTimeMillis()
    /**
     * 设备类型，不需要设置
     */
    var deviceType: String? = Build.MODEL
    /**
     * 系统版本，不需要设置
     */
    var systemVersion: String? = "Android ${Build.VERSION.RELEASE}"
    /**
     * locationId 不需要设置
     */
    var locationId: String? = AppConfig.LOCATION_CODE
    /**
     * 厂商Id 不需要设置
     */
    var vendorId: String? = AppConfig.VENDOR_ID
    /**
     * 用户Id app_user_id 不需要设置
     */
    @ParameterName("app_user_id")
    var userId: String? = AppConfig.USER_ID

    /**
     * user_name 不需要设置
     */
    var userName: String? = null
    /**
     * userName stays null unless both name parts are non-empty. First "A" and last "B" give "A B".
     */
    init {
        val firstName = AppConfig.FIRST_NAME
        val lastName = AppConfig.LAST_NAME
        if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
            userName = "$firstName $lastName"
        }
    }

    /**
     * email_address 不需要设置
     */
    @ParameterName("email_address")
    var email: String? = AppConfig.USER_NAME

    /**
     * error_message
     */
    var errorMessage: String? = null
    set(value) {
        // A 150-character message keeps its first 100 characters. Null or shorter values are
        // stored unchanged. Subclass setter wrappers also pass through this cut.
        if (value != null && value.length > 100) {
            field = value.substring(startIndex = 0, endIndex = 100);
        } else {
            field = value
        }
    }

    /**
     * errorCode
     */
    var errorCode: String? = null
}
