/*
 * Handles the reply to the referral-mark request. Either outcome first sets the
 * PROGRESSBAR_STATUS_LOADING bus value to false. A response is parsed as JSON, and when its
 * success field reads "true" the mark is saved through ConfigManager.saveReferred before the
 * caller's lambda gets true.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.ConfigManager
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException

class ReferredMarkCallback(private val callback: (Boolean) -> Unit) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
        Timber.tag("LoadingDialogasdasdasd").d("f --------setReferredMark")
        // Stays an empty object if parsing throws, so optString then yields no "true" and the
        // lambda receives false.
        var json = JSONObject()

        // Successful responses carry the result in the body, failed ones in the error body
        try {
            if (response.code() == 200) {
                val body = response.body()
                json = JSONObject(body!!.string())
            } else {
                json = JSONObject(response.errorBody()!!.string())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val success = json.optString("success")

        // optString also turns a JSON boolean true into "true", so both a string and a boolean
        // flag count as success.
        if ("true" == success) {
            ConfigManager.saveReferred("1", "1")
        }

        callback.invoke("true" == success)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
        Timber.tag("LoadingDialogasdasdasd").d("f --------setReferredMark")
        callback.invoke(false)
    }
}
