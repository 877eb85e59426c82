/*
 * Fetches public keys and a shell key from the server through WbApiModule, then stores them in
 * ConfigManager and AppConfig. Each method raises the shared PROGRESSBAR_STATUS_LOADING flag on
 * LiveDataBus before its request. It lowers the flag first thing in both the response and failure
 * callbacks, so the loading indicator follows every call. Both public-key methods write the same
 * stored public key, so whichever response arrives last decides its value. Every failure path in
 * those two methods overwrites the key with an empty string. The key methods call onSuccess only
 * after a non-empty key is saved, and only getShellKey reports failures to its listener.
 */
package com.evvolin.torvitro.helpers.repositorys

import android.text.TextUtils
import android.util.Base64
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.ShellKeyResponse
import com.evvolin.torvitro.utils.Encrypt
import com.evvolin.torvitro.utils.Utils
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import java.nio.charset.Charset

object KeyRepository {
    /**
     * Log tag for the lines that print key content; the loading-dialog lines use a separate tag.
     */
    const val defaultName = "casey"

    /**
     * 公钥接口
     */
    fun getCertificatePublicKey(
        data: Map<String, String>,
        callBackListener: ApiCallBackListener<Int>
    ) {
        // Raised before the request starts; both callbacks below lower it, so a request that never
        // returns leaves the flag set.
        LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .setValue(true)
        Timber.tag("LoadingDialogasdasdasd").d("t --------getCertificatePublicKey")
        WbApiModule.getCertificatePublicKey(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getCertificatePublicKey")
                // Two checks must pass: the HTTP code and the status field inside the JSON body
                // must both equal 200. Any other result clears the stored key.
                if (response.code() == 200) {
                    val body = response.body()
                    if (body != null) {
                        val json_result = body.string()
                        val jsonObject = try { JSONObject(json_result) } catch (e: JSONException) { JSONObject() }
                        val httpCode: Int = jsonObject.optInt("status")
                        if (httpCode == 200) {
                            // The server sends the key AES-encrypted
                            var serverPublicKey =
                                Encrypt.aesDecode(jsonObject.getString("message"), AppConfig.APP_AES_KEY)
                            Timber.tag(defaultName).d("onResponse: $serverPublicKey")
                            // An empty or null decode result saves an empty key and returns from
                            // onResponse without calling the listener.
                            if (TextUtils.isEmpty(serverPublicKey)) {
                                run {
                                    ConfigManager.savePublicKey("")
                                    return@onResponse
                                }
                            }
                            // Keeps the text up to one character past the last '-'. For "ab-cd",
                            // lastIndexOf gives 2, so the end index is 4 and the result is "ab-c".
                            serverPublicKey =
                                serverPublicKey!!.substring(0, minOf(serverPublicKey!!.lastIndexOf("-") + 2, serverPublicKey!!.length))
                            // The trimmed text is stored as Base64 of its UTF-8 bytes with
                            // NO_WRAP, so the saved value contains no line breaks.
                            serverPublicKey =
                                Base64.encodeToString(serverPublicKey.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                            ConfigManager.savePublicKey(serverPublicKey)
                            // Set only on this success path, right before the listener receives 3.
                            AppConfig.IS_GETBALANCE = true
                            callBackListener.onSuccess(3)
                        } else {
                            ConfigManager.savePublicKey("")
                        }
                    } else {
                        ConfigManager.savePublicKey("")
                    }
                } else {
                    ConfigManager.savePublicKey("")
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getCertificatePublicKey")
                ConfigManager.savePublicKey("")
            }
        }, data)
    }

    /**
     * 获取client公钥
     */
    fun getClientPublicKey(
        data: Map<String, String>,
        callBackListener: ApiCallBackListener<Int>
    ) {
        LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .setValue(true)

        Timber.tag("LoadingDialogasdasdasd").d("t --------getClientPublicKey")
        WbApiModule.getClientPublicKey(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getClientPublicKey")
                // JSON parse errors and I/O errors from reading the body are caught here, and both
                // clear the stored key.
                try {
                    if (response.code() == 200) {

                        val responseBody = response.body()
                        val body = responseBody!!.string()
                        val jsonObject = JSONObject(body)
                        val status = jsonObject.getInt("status")
                        if (status == 200) {
                            Timber.tag(defaultName).d(
                                "getClientPublicKeyonResponse: " + jsonObject.getString("message")
                            )
                            // The message is saved exactly as sent, with no decryption, trimming
                            // or Base64 step, unlike getCertificatePublicKey.
                            ConfigManager.savePublicKey(jsonObject.getString("message"))

                            // The listener receives 2 only after the key has been saved.
                            callBackListener.onSuccess(2)
                        } else {
                            ConfigManager.savePublicKey("")
                        }
                    } else {
                        ConfigManager.savePublicKey("")
                    }
                } catch (e: JSONException) {
                    ConfigManager.savePublicKey("")
                    e.printStackTrace()
                } catch (e: IOException) {
                    ConfigManager.savePublicKey("")
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getClientPublicKey")
                ConfigManager.savePublicKey("")
            }
        }, data)
    }

    fun getShellKey(callBackListener: ApiCallBackListener<BaseCallBackModel<String>>) {
        // Unless location encryption is "1", nothing runs: no loading flag, no request and no
        // callback.
        if (AppConfig.LOCATION_ENCRYPTION != "1") {
            return
        }
        LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
            .setValue(true)
        Timber.tag("LoadingDialogasdasdasd").d("t --------getShellKey")
        WbApiModule.getShellKey(object : Callback<ShellKeyResponse> {
            override fun onResponse(
                call: Call<ShellKeyResponse>,
                response: Response<ShellKeyResponse>
            ) {
                LiveDataBus.with<Boolean>(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                )
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getShellKey")
                // The error text is read before the code check, so it can go to the listener
                // whatever the HTTP code is.
                val message = Utils.getErrorFromResponse(response)
                if (response.code() == 200) {
                    if (response.body() != null && !TextUtils.isEmpty(response.body()!!.message)) {
                        // Newlines are removed for the in-memory key, but saveShellKey below
                        // receives the raw message with any newlines.
                        AppConfig.SHELL_KEY =
                            response.body()!!.message.replace("\n", "")
                    } else {
                        AppConfig.SHELL_KEY = ""
                    }
                    if (response.body() != null && !TextUtils.isEmpty(response.body()!!.encrypted)) {
                        AppConfig.SHELL_KEY_ENCRYPT = response.body()!!.encrypted
                    } else {
                        AppConfig.SHELL_KEY_ENCRYPT = ""
                    }
                    // Persisted only on HTTP 200. A null body saves two empty strings.
                    ConfigManager.saveShellKey(
                        response.body()?.message ?: "",
                        response.body()?.encrypted ?: ""
                    )
                }
                // Runs for every HTTP response, success or not, and passes its code with the
                // extracted message, so callers must check the code themselves.
                callBackListener.onSuccess(
                    BaseCallBackModel(
                        response.code(),
                        message
                    )
                )
            }

            override fun onFailure(call: Call<ShellKeyResponse>, t: Throwable) {
                LiveDataBus.with<Boolean>("PROGRESSBAR_STATUS_LOADING", Boolean::class.java)
                    .setValue(false)
                Timber.tag("LoadingDialogasdasdasd").d("f --------getShellKey")
                // Reached only when the request itself fails, such as a network error, never for a
                // non-200 reply.
                callBackListener.onFailed()
            }
        })
    }


}
