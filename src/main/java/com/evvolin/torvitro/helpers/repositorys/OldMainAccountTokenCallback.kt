/*
 * Retrofit callback for a TokenResponse that keeps one account number. A failed call with no HTTP
 * response only reports onFailed. Every HTTP response, error statuses included, goes to
 * BlanceRepository.handleTokenResponse with that account number.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.responseModels.TokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OldMainAccountTokenCallback(
    private val accountNo: String?,
    private val listener: ApiCallBackListener<BaseCallBackModel<String>>
) : Callback<TokenResponse> {

    override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
        listener.onFailed()
    }

    override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
        BlanceRepository.handleTokenResponse(accountNo, response, listener)
    }
}
