/*
 * Fetches the ad level from the server and stores it in AdvertisingManager's flag and level. The
 * shared loading indicator is set true before the request and false in either callback, and the
 * caller's cmd channel then receives null to signal the work is done.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.ads.AdvertisingManager
import com.evvolin.torvitro.api.data.AdLevel
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.modules.WbApiModule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

object AdsRepository {

    /**
     * cmd names the LiveDataBus channel that is notified once the request ends, whether it
     * succeeded or failed.
     */
    fun getAdLevel(cmd: String) {
        val data = hashMapOf<String, String>(Pair("uln", AppConfig.LOCATION_CODE))
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getAdLevel")
        WbApiModule.getAdLevel(object : Callback<AdLevel> {
            override fun onResponse(call: Call<AdLevel>, response: Response<AdLevel>) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getAdLevel")
                // A missing body or a status other than 200 turns ads off and leaves the level as
                // it was.
                if (response.body() == null || response.body()!!.status != 200) {
                    AdvertisingManager.sAdFlag = false

                } else {
                    val level = response.body()
                    AdvertisingManager.sAdFlag = "1" == level!!.startAppAD
                    // Any other value, including null, falls back to 1, so "Medium" gives 2,
                    // "High" gives 3 and "Low" gives 1.
                    when (level.startAppLevel) {
                        "Medium" -> AdvertisingManager.getInstance().level = 2
                        "High" -> AdvertisingManager.getInstance().level = 3
                        else -> AdvertisingManager.getInstance().level = 1
                    }
                }
                LiveDataBus.with(cmd, Void::class.java).value = null
            }

            // A network error also turns ads off and still notifies cmd, so the caller hears back
            // on failure too.
            override fun onFailure(call: Call<AdLevel>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getAdLevel")
                AdvertisingManager.sAdFlag = false
                LiveDataBus.with(cmd, Void::class.java).value = null
            }
        }, data)

    }
}
