package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

/**
 * 注册数据上报数据帮助类
 */
@Keep
class RegisterReq() : BaseDefaultReq() {
    //状态码 statusCode
    var statusCode: String? = null
}
