/*
 * Fetches the ad settings from the server and applies them to AdvertisingManager. One overload
 * hands the lookup to AdsRepository inside the lifecycle-bound coroutine scope. The other calls
 * WbApiModule directly with the location code, then runs the caller's callback once the global ad
 * flag and level are settled.
 */
package com.evvolin.torvitro.helpers

import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.ads.AdvertisingManager
import com.evvolin.torvitro.api.data.AdLevel
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.helpers.repositorys.AdsRepository
import com.evvolin.torvitro.modules.WbApiModule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdsHelper(lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    /**
     * Asks for the location's ad level in the owner's coroutine scope; AdsRepository posts [cmd]
     * on the LiveDataBus when the answer (or the failure) is in.
     */
    fun getAdLevel(cmd: String) {
        startCoroutineTask {
            AdsRepository.getAdLevel(cmd)
        }
    }

    /**
     * Every outcome, success or failure, ends by calling initBannerAd exactly once, after sAdFlag
     * (and, on success, the level) has been written.
     */
    fun getAdLevel(initBannerAd: () -> Unit) {

        val map = HashMap<String, String>()
        map["uln"] = AppConfig.LOCATION_CODE

        WbApiModule.getAdLevel(object : Callback<AdLevel> {
            override fun onFailure(call: Call<AdLevel>, t: Throwable) {
                AdvertisingManager.sAdFlag = false
                initBannerAd()
            }

            override fun onResponse(call: Call<AdLevel>, response: Response<AdLevel>) {
                if (response.body() != null) {
                    val level = response.body()!!
                    if (level.status == 200) {
                        "level!!.startAppAD: ${level.startAppAD}"
                        // Ads are enabled only when startAppAD is exactly "1"; a non-200 status or
                        // an empty body sets the flag to false instead.
                        AdvertisingManager.sAdFlag = level.startAppAD == "1"
                        "sAdFlag: ${AdvertisingManager.sAdFlag}"
                        // Maps the level string to a number, e.g. "High" gives 3 and "Medium"
                        // gives 2; any other value, null included, falls back to 1.
                        when (level.startAppLevel) {
                            "Medium" -> AdvertisingManager.getInstance().setLevel(2)
                            "High" -> AdvertisingManager.getInstance().setLevel(3)
                            else -> AdvertisingManager.getInstance().setLevel(1)
                        }
                    } else AdvertisingManager.sAdFlag = false
                } else AdvertisingManager.sAdFlag = false
                initBannerAd()
            }
        }, map)
    }
}
