/*
 * Sends a machine-offline transaction request. It builds a parameter map from the QR code response
 * and AppConfig settings, turns it into JSON and encrypts it with Encrypt.encryString. It then
 * RSA-encrypts a token built from the tail of that ciphertext, using the user's stored public key.
 * The ciphertext, the RSA result, the user id, the token and an optional main id are posted
 * through WbApiModule.machineOffline. A LiveDataBus loading flag is set true before the call and
 * false in both Retrofit callbacks, and the outcome goes to the caller's ApiCallBackListener.
 */
package com.evvolin.torvitro.helpers.repositorys

import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.models.MachineOfflineResponse
import com.evvolin.torvitro.models.QRCodeResponse
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.utils.Encrypt
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Random

object MachineRepository {
    private val logTag: String = "robin"

    /**
     * If AppConfig.USER_PUBLIC_KEY is empty this returns early and the callback is not called.
     * Otherwise transport failures reach onFailed, and every HTTP reply reaches onSuccess, with
     * null data unless the status is 200 with a body.
     */
    fun machineOffline(
        mainId: String?,
        qrCodeResponse: QRCodeResponse,
        supplementTransId: String?,
        callback: ApiCallBackListener<BaseCallBackModel<MachineOfflineResponse>>
    ) {
        val jsonMap: MutableMap<String, Any?> = mutableMapOf()
        var cardz = StringBuilder()
        if (TextUtils.isEmpty(mainId)) {
            cardz = StringBuilder(AppConfig.USER_ID)
        } else {
            jsonMap["main_id"] = mainId!!
        }
        // When mainId is empty, cardz starts as USER_ID and is left-padded with zeros to at least
        // 12 characters, so "4567" becomes "000000004567"; otherwise it becomes twelve zeros.
        while (cardz.length < 12) {
            cardz.insert(0, '0')
        }
        val clendar = Calendar.getInstance()
        val clendar_app_trans_datatime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(clendar.time)
        val clendar_trans_data_time = SimpleDateFormat("yyyyMMddHHmmss").format(clendar.time)
        val randomNo = Random()
        // The random number is the 14-digit timestamp followed by two digits from nextInt(9), each
        // in 0..8, so 14 digits plus 3 and 7 give a 16-character value ending in "37".
        val clendar_trans_data_time_text = clendar_trans_data_time + randomNo.nextInt(9) + randomNo.nextInt(9)

        jsonMap["account_number"] = AppConfig.USER_ID
        jsonMap["amount"] = qrCodeResponse.vp
        jsonMap["app_trans_datetime"] = clendar_app_trans_datatime
        jsonMap["uln"] = AppConfig.LOCATION_CODE
        jsonMap["bluetooth"] = qrCodeResponse.bt
        jsonMap["random_number"] = clendar_trans_data_time_text
        // This flag uses the same condition that adds main_id to the map above, so the two always
        // agree.
        jsonMap["sign_sub_account"] = if (!TextUtils.isEmpty(mainId)) "1" else "0"
        // card_number is sent only when the wallet setting is not "1", while the setting itself is
        // always sent as trans_type.
        if ("1" != AppConfig.APP_SETTING_WALLET) {
            jsonMap["card_number"] =
                AppConfig.APP_SETTING_CARDNUM
        }
        jsonMap["trans_type"] = AppConfig.APP_SETTING_WALLET
        jsonMap["supplement_trans_id"] = supplementTransId

        Timber.tag(logTag).i("QRCodeScanner deduct money:  $jsonMap")
        val jsonText: String = JSON.toJSONString(jsonMap)
        val enc = Encrypt.encryString(jsonText)
        // The last 24 characters of the encrypted payload are the key for decoding the reply
        val publicKey = enc!!.substring(enc.length - 24)
        Timber.tag(logTag).d("QRCodeScanner public key: %s", AppConfig.USER_PUBLIC_KEY)
        if (TextUtils.isEmpty(AppConfig.USER_PUBLIC_KEY)) {
            return
        }
        val data: ByteArray = Base64.decode(AppConfig.USER_PUBLIC_KEY, Base64.NO_WRAP)
        var stringData: String = String(data)
        // Line breaks are removed before the fixed-offset trim below, so the offsets count only
        // characters on one joined line.
        val regex = Regex("(\r\n|\r|\n|\n\r)")
        stringData = regex.replace(stringData, "")
        // Strip the PEM header and footer of the public key
        stringData = stringData.substring(26, stringData.length - 24)
        val timeStemp = System.currentTimeMillis() / 1000
        var actoken: String = enc.substring(enc.length - 24)
        // The token is "FF", then the current Unix time in seconds, then the same 24-character
        // tail kept in publicKey, so the reply key is carried inside the RSA-encrypted conditions.
        actoken = "FF" + timeStemp + actoken
        Timber.tag(logTag).d("QRCodeScanner transConditions:%s", actoken)
        var rsaTransConSnditions: String = ""
        try {
            rsaTransConSnditions = Encrypt.RsaEncrypt(actoken, stringData)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onInterrupt(0)
        }
        val allDataMap = HashMap<String, Any>()
        allDataMap["user_id"] = AppConfig.USER_ID
        allDataMap["encryption_data"] = enc
        allDataMap["trans_conditions"] = rsaTransConSnditions
        if (!TextUtils.isEmpty(mainId)) {
            allDataMap["main_id"] = mainId!!
        }
        allDataMap["token"] = AppConfig.USER_TOKEN
        // Map minus a key gives a map without that entry, so the log line leaves out the token.
        Timber.tag(logTag).d("QRCodeScanner allData: ${allDataMap - "token"}")
        // Show loading dialog
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------machineOffline")
        WbApiModule.machineOffline(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------machineOffline")
                callback.onFailed()

            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Dismiss loading dialog
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value =
                    false
                Timber.tag("LoadingDialogasdasdasd").d("f --------machineOffline")

                // Only a 200 reply with a body is parsed; a missing body or any other status
                // becomes a BaseCallBackModel with null data.
                if (response.code() == 200) {
                    val responseData: ResponseBody = response.body() ?: run {
                        callback.onSuccess(BaseCallBackModel(response.code(), null))
                        return
                    }

                    // JSONObject and getString throw JSONException here if the body is not a JSON
                    // object or has no error_type.
                    var res = JSONObject(responseData.string())
                    // The decrypted message is only logged; the caller still receives the raw
                    // message string through optString.
                    if (res.getString("error_type") == "0") {
                        val msg =
                            (Encrypt.decodeString(res.getString("message"), publicKey))
                        Timber.tag(logTag).e("QRCodeScanner message=: $msg")
                    }
                    callback.onSuccess(
                        BaseCallBackModel(
                            response.code(),
                            MachineOfflineResponse(
                                res.getString("error_type"),
                                res.optString("message"),
                               qrCodeResponse,
                            )
                        )
                    )
                } else {
                    callback.onSuccess(BaseCallBackModel(response.code(), null))
                }
            }
        }, allDataMap)
    }
}
