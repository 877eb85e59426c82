/*
 * Decorates a caller's Retrofit callback. On a response or a failure it first sets the
 * PROGRESSBAR_STATUS_LOADING bus value to false and logs, then hands the same call and the
 * response or throwable to the wrapped callback unchanged.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.models.ValidateUserResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class SendInviteCallback(private val callback: Callback<ValidateUserResponse>) :
    Callback<ValidateUserResponse> {

    override fun onResponse(
        call: Call<ValidateUserResponse>,
        response: Response<ValidateUserResponse>
    ) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
        Timber.tag("LoadingDialogasdasdasd").d("f --------sendInviteOperation")
        this.callback.onResponse(call, response)
    }

    override fun onFailure(call: Call<ValidateUserResponse>, t: Throwable) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
        Timber.tag("LoadingDialogasdasdasd").d("f --------sendInviteOperation")
        this.callback.onFailure(call, t)
    }
}
