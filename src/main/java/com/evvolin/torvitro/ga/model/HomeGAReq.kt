/*
 * Home-screen report request that adds the load time under the home_load_time key.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep
import com.evvolin.torvitro.ga.annotations.ParameterName

@Keep
class HomeGAReq() : BaseDefaultReq() {
    //加载时间  请求参数的类型为 home_load_time
    @ParameterName("home_load_time")
    var homeLoadTime: Long? = null

}
