/*
 * Wraps the token verification requests in WbApiModule and forwards every outcome unchanged to the
 * caller's Retrofit callback. verifyToken sets the shared "PROGRESSBAR_STATUS_LOADING" flag on
 * LiveDataBus to true before the request and sets it to false before forwarding either result.
 * verifyTokenBackground never touches that flag, so observers of the key do not react to it. It
 * also passes its token list through to the API module. Apart from Timber logging around each
 * call, neither method changes or inspects the response.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.VerifyTokenResponse
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

object TokenRepository {

    fun verifyToken(callback: retrofit2.Callback<VerifyTokenResponse>) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------verifyToken")
        WbApiModule.verifyToken(object : retrofit2.Callback<VerifyTokenResponse> {
            override fun onFailure(call: Call<VerifyTokenResponse>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------verifyToken")
                callback.onFailure(call, t)
            }

            override fun onResponse(call: Call<VerifyTokenResponse>,
                                    response: Response<VerifyTokenResponse>){
                // The flag is cleared before forwarding, so the callback runs after the loading
                // state has already ended.
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------verifyToken")
                callback.onResponse(call,response)
            }
        })
    }

    /**
     * Unlike verifyToken, this method sends no loading signal. tokenList is handed to WbApiModule
     * as the second argument, after the callback object.
     */
    fun verifyTokenBackground(tokenList: String, callback: retrofit2.Callback<VerifyTokenResponse>) {
        Timber.tag("LoadingDialogasdasdasd").d("t --------verifyTokenBackground")
        WbApiModule.verifyTokenBackground(object : retrofit2.Callback<VerifyTokenResponse> {
            override fun onFailure(call: Call<VerifyTokenResponse>, t: Throwable) {
                Timber.tag("LoadingDialogasdasdasd").d("f --------verifyTokenBackground")
                // Failures are forwarded with the original call and Throwable, so the caller can
                // retry or inspect the error.
                callback.onFailure(call, t)
            }

            override fun onResponse(call: Call<VerifyTokenResponse>,
                                    response: Response<VerifyTokenResponse>){
                Timber.tag("LoadingDialogasdasdasd").d("f --------verifyTokenBackground")
                callback.onResponse(call,response)
            }
        },tokenList)
    }
}
