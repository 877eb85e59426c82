/*
 * Wraps three backend requests made through WbApiModule and reports each result back to the
 * caller. Before every request it sets the shared LiveDataBus Boolean under
 * "PROGRESSBAR_STATUS_LOADING" to true, and it sets it back to false in both the failure and the
 * response callbacks, so an observer of that key sees the request begin and end. Each method
 * returns its outcome in a different shape. getAmountReferred hands only the "success" field to an
 * ApiCallBackListener. getAutoRefill may update AppConfig.ACCOUNT_BALANCE and then forwards the
 * raw Retrofit callback. getReferring passes a formatted amount, or null, to a lambda.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.AutoRefillResponse
import com.evvolin.torvitro.utils.Utils
import java.io.IOException
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

object ReferringRepository {

    //update referring
    fun getAmountReferred(
        callBackListener: ApiCallBackListener<String?>
    ) {

        // The flag goes up before the request starts, and every callback path below lowers it
        // again.
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getAmountReferred")
        WbApiModule.updateReferring(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("t --------getAmountReferred")
                // The Throwable is not passed on, so the listener learns only that the call
                // failed.
                callBackListener.onFailed()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getAmountReferred")
                // Starting from an empty object means a read or parse failure falls through to the
                // optString lookup below instead of aborting the callback.
                var jsonObject = JSONObject()

                try {
                    // Non-200 replies are read from errorBody, so a JSON error payload from the
                    // server still supplies a "success" value.
                    if (response.code() == 200) {
                        val result = response.body()!!.string()
                        jsonObject = JSONObject(result)
                    } else if (response.code() != 200) {
                        val result = response.errorBody()!!.string()
                        jsonObject = JSONObject(result)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }


                val success = jsonObject.optString("success")

                // onSuccess fires for every HTTP response, including non-200 and unparseable ones,
                // so the listener has to inspect the string rather than rely on which callback
                // ran.
                callBackListener.onSuccess(success)
            }
        })
    }


    //auto refill
    fun getAutoRefill(
        callBackListener: Callback<AutoRefillResponse>
    ) {

        // The same loading flag is raised here and lowered in both callbacks.
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getAutoRefill")
        WbApiModule.getAutoRefill(object : retrofit2.Callback<AutoRefillResponse> {
            override fun onFailure(call: Call<AutoRefillResponse>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getAutoRefill")
                callBackListener.onFailure(call, t)
            }

            override fun onResponse(
                call: Call<AutoRefillResponse>,
                response: Response<AutoRefillResponse>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getAutoRefill")
                // The cached balance is updated only when the response code is 200 and
                // Utils.isPrirozoWallet() is true; in every other case the response is forwarded
                // untouched.
                if (response.code() == 200 && Utils.isPrirozoWallet()) {
                    val autoRefillResponse: AutoRefillResponse = response.body()!!
                    AppConfig.ACCOUNT_BALANCE = autoRefillResponse.acntBalance
                }

                // The caller receives the original call and response after the cache update, so it
                // can already read the new ACCOUNT_BALANCE.
                callBackListener.onResponse(call, response)
            }
        })
    }


    /**
     * Passes action the referred amount with a decimal point inserted before its last two digits.
     * It passes null on a network failure or when "success" is not the string "true".
     */
    fun getReferring(action: (String?) -> Unit) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getReferring")
        WbApiModule.getReferring(object : retrofit2.Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getReferring")
                action(null)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getReferring")
                // Error bodies are parsed exactly like successful ones, so a non-200 reply whose
                // JSON has "success":"true" still produces an amount.
                val body = if (response.code() == 200) {
                    response.body()!!
                } else {
                    response.errorBody()!!
                }
                val result = body.string()

                //{"success":"true","amount":"0400"}
                val jsonObject = try {
                    JSONObject(result)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    JSONObject()
                }
                if ("true" == jsonObject.optString("success")) {
                    val amount = jsonObject.optString("amount")
                    // For example, the amount "0400" splits into "04" and "00" and becomes
                    // "04.00"; leading zeros are kept as sent.
                    val s= amount.substring(0,amount.length-2)
                    val s1= amount.substring(amount.length-2)
                    val s2= "$s.$s1"

                    action(s2)
                } else {
                    action(null)
                }
            }
        })
    }
}
