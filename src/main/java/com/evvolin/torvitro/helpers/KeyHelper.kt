package com.evvolin.torvitro.helpers

import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.helpers.repositorys.KeyRepository
import com.evvolin.torvitro.utils.Utils

class KeyHelper(lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    private val tag = "robin"

    fun getMyPublicKey(callBackListener: ApiCallBackListener<Int>) {
        val map = mutableMapOf<String, String>().apply {
            put("user_id", AppConfig.USER_ID)
            put("token", AppConfig.USER_TOKEN)
        }
        // If the check returns false, the call goes to getClientPublicKey with the same map.
        if (Utils.getSuitableversion("2.22.3.0", AppConfig.LAUNDRY_PORTAL_VERSION)) {
            KeyRepository.getCertificatePublicKey(map, callBackListener)
        } else {
            KeyRepository.getClientPublicKey(map, callBackListener)
        }
    }
}
