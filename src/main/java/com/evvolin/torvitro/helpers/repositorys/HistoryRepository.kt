/*
 * Fetches the first page (limit 10) of the current user's history records and uses it to store a
 * QR code timeout record. The loading flag is raised before the call and lowered in both
 * callbacks. With a 200 status, a non-empty list and a parseable Date header, the first record's
 * transaction time, the server date and the sn, vp and se fields of the given QR code response are
 * saved through ConfigManager. The callback receives the current epoch time in seconds in every
 * case, including failure, a null body or when nothing is saved.
 */
package com.evvolin.torvitro.helpers.repositorys

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.models.QRCodeResponse
import com.evvolin.torvitro.models.QRCodeTimeoutBySave
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.HistoryRecord
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.HashMap

object HistoryRepository {

    /**
     * qrCodeResponse is not sent to the server and only supplies sn, vp and se for the saved
     * record.
     */
    fun getRecord(qrCodeResponse: QRCodeResponse, callback: ApiCallBackListener<String>) {
        val map = HashMap<String, String>().apply {
            put("user_id", AppConfig.USER_ID)
            put("token", AppConfig.USER_TOKEN)
            put("sub_id", "")
            put("page", "1")
            put("limit", "10")
        }
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getHistoryRecord")
        WbApiModule.getHistoryRecord(
            map,
            object : Callback<HistoryRecord> {
                override fun onFailure(call: Call<HistoryRecord>, t: Throwable) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                    Timber.tag("LoadingDialogasdasdasd").d("f --------getHistoryRecord")
                    // A failed request still reports onSuccess with the local time, so this
                    // callback cannot tell callers whether the request failed.
                    callback.onSuccess((System.currentTimeMillis() / 1000L).toString())
                }

                override fun onResponse(call: Call<HistoryRecord>, response: Response<HistoryRecord>) {
                    LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                    Timber.tag("LoadingDialogasdasdasd").d("f --------getHistoryRecord")
                    // getDate returns null when the header is absent or cannot be parsed, and then
                    // nothing is saved even if records exist.
                    val date = response.headers().getDate("Date")
                    // This is computed once so the saved record and the callback get the same
                    // value; for example, 1700000000123 ms becomes "1700000000".
                    val ts = (System.currentTimeMillis() / 1000L).toString()
                    response.body()?.let { record ->
                        // Save the latest transaction time together with the server date for the QR code timeout
                        if (record.status == 200 && record.data != null && record.data.isNotEmpty()) {
                            val trxTime = record.data[0].transaction_time
                            /**
                             * it.time is the server's Date header converted to epoch milliseconds.
                             */
                            date?.let { QRCodeTimeoutBySave(AppConfig.USER_ID, it.time, trxTime).apply {
                                sn = qrCodeResponse.sn
                                vp = qrCodeResponse.vp
                                se = qrCodeResponse.se
                                // The this. prefix is needed because a bare ts would resolve to
                                // the local val instead of the property.
                                this.ts = ts
                            }.let { ConfigManager.saveQRCodeTimeout(it) } }
                        }
                    }
                    callback.onSuccess(ts)
                }

            }
        )
    }
}
