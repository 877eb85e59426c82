/*
 * Wraps two WbApiModule calls, the policy version lookup and the new-message fetch, in one
 * pattern. Each raises the LiveDataBus loading flag, makes the asynchronous Retrofit call, clears
 * the flag in both onFailure and onResponse, then notifies the ApiCallBackListener. Transport
 * failures go to onFailed. Any reply without usable data goes to onSuccess as null, so callers
 * must treat a null success as nothing to show.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.models.PolicyVersionResponse
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.NewMessageResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

object MessageRepository {

    /**
     * The parsed PolicyVersionResponse is passed on only for HTTP 200 with a non-null body; any
     * other status or an empty body gives onSuccess(null).
     */
    fun getPPTCversion(callback: ApiCallBackListener<PolicyVersionResponse>) {
        // Show loading dialog
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getPPTCversion")
        WbApiModule.getPPTCversion(object : Callback<PolicyVersionResponse> {
            override fun onFailure(call: Call<PolicyVersionResponse>, t: Throwable) {
                // Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getPPTCversion")
                callback?.onFailed()
            }

            override fun onResponse(
                call: Call<PolicyVersionResponse>,
                response: Response<PolicyVersionResponse>
            ) {
                // Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getPPTCversion")

                if (response.code() == 200 && response.body() != null) {
                    val pptcResponse: PolicyVersionResponse = response.body()!!
                    callback?.onSuccess(pptcResponse)
                } else {
                    callback?.onSuccess(null)
                }
            }
        })
    }

    /**
     * lastTime is passed to getNewMessage together with the callback. The list is delivered only
     * when the status field inside the body is 200 and msgs has at least one entry; the HTTP
     * status code is not checked.
     */
    fun shwoMessage(
        lastTime: String,
        callback: ApiCallBackListener<ArrayList<NewMessageResponse.MsgsBean>?>,
    ) {
        //Show loading Dialog
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------shwoMessage")

        WbApiModule.getNewMessage(object : Callback<NewMessageResponse> {
            override fun onFailure(call: Call<NewMessageResponse>, t: Throwable) {
                //Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------shwoMessage")

                callback.onFailed()
            }

            override fun onResponse(call: Call<NewMessageResponse>, response: Response<NewMessageResponse>) {
                // Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------shwoMessage")

                val newMessageResponse = response.body()
                if (newMessageResponse != null) {
                    val msgsBeans = newMessageResponse.msgs
                    if (newMessageResponse.status ==200 && msgsBeans.size > 0) {
                        // Only msgs[0].datetime is saved, so with three messages the other two
                        // datetimes are not stored; the save happens before the caller receives
                        // the list.
                        ConfigManager.saveUpdateDate(msgsBeans[0].datetime)
                        callback.onSuccess(msgsBeans)
                    } else {
                        // A non-200 body status or an empty msgs list both map to null, the same
                        // result as a missing body below.
                        callback.onSuccess(null)
                    }
                } else {
                    callback.onSuccess(null)
                }
            }
        }, lastTime)
    }
}
