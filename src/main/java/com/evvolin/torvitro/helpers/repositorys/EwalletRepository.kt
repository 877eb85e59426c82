/*
 * Sends an OVO e-wallet account check through WbApiModule with the account number, user token and
 * the given external ID, and raises the shared loading flag on LiveDataBus while the call is in
 * flight. Both callbacks lower the flag and then run the caller's action, so the caller continues
 * whatever the outcome. Only a received response, of any HTTP status, also clears the stored last
 * refill external ID for OVO.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.modules.WbApiModule
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap

object EwalletRepository {

    fun checkOvoEwallet(action: () -> Unit, extId: String) {
        val map = HashMap<String, String>().apply {
            put("account_number", AppConfig.ACCOUNT_NO)
            put("token", AppConfig.USER_TOKEN)
            put("ewallet_type", "OVO")
            put("external_id", extId)
        }
        // This is set before the request starts so that observers of this key show loading, and
        // each callback below must reset it to false or the indicator stays up.
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------checkOvoEwallet")
        WbApiModule.checkEWalleetAccount(
            object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                    Timber.tag("LoadingDialogasdasdasd").d("f --------checkOvoEwallet")
                    action.invoke()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                    Timber.tag("LoadingDialogasdasdasd").d("f --------checkOvoEwallet")
                    action.invoke()
                    // The ID is cleared only here and not in onFailure, so a network failure
                    // leaves the saved external ID in place.
                    ConfigManager.saveLastRefillExternalID("OVO", "")
                }
            },
            map
        )
    }
}
