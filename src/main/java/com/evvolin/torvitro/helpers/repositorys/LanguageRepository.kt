/*
 * Sends the current user's language choice to the server. Once the request finishes, either way,
 * it marks the app as having selected a language. The request map carries the user id and a
 * numeric language code, and the shared LiveDataBus loading flag is raised before the call and
 * lowered in both callbacks.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.models.SelectLanguageResponse
import com.evvolin.torvitro.modules.WbApiModule
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap

object LanguageRepository {
    fun selectLanguageRequest() {
        val map: MutableMap<String, String> = HashMap()
        map["user_id"] = AppConfig.USER_ID
        val lang = AppConfig.CURRENT_LANGUAGE
        // Maps en, fr, in and es to "1", "2", "4" and "5". Any other language sends only user_id,
        // with no language entry.
        when (lang) {
            "en" -> map["language"] = "1"
            "fr" -> map["language"] = "2"
            "in" -> map["language"] = "4"
            "es" -> map["language"] = "5"
        }
        LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .setValue(true)
        Timber.tag("LoadingDialogasdasdasd").d("t --------selectLanguageRequest")
        WbApiModule.selectLanguageRequest(object : Callback<SelectLanguageResponse?> {
            override fun onResponse(
                call: Call<SelectLanguageResponse?>,
                response: Response<SelectLanguageResponse?>
            ) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------selectLanguageRequest")
                // The response body is never read, so any HTTP reply, even an error code, counts
                // as done.
                MyApplication.getInstance().isSelectedLanguage = true
            }

            override fun onFailure(call: Call<SelectLanguageResponse?>, t: Throwable) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------selectLanguageRequest")
                // Set on failure too, so isSelectedLanguage is true after any outcome of the
                // request.
                MyApplication.getInstance().isSelectedLanguage = true
                t.printStackTrace()
            }
        }, map)
    }
}
