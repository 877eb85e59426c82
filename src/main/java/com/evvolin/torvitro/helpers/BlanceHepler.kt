/*
 * Wraps the balance and account-info repository calls and turns their responses into
 * BaseCallBackModel results. Along the way it persists balances and the transaction status through
 * ConfigManager. The shared AppConfig fields APP_SENDEATIME and APP_TRANSACTION_STATUS link the
 * methods: a failed credit fetch sets status 5, and the account-info check keeps that 5 inside its
 * 60-second window. Any response object, whatever its HTTP code, is reported through onSuccess, so
 * callers must inspect the code.
 */
package com.evvolin.torvitro.helpers

import androidx.lifecycle.LifecycleOwner
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.helpers.repositorys.BlanceRepository
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.responseModels.BalanceResponse
import okhttp3.ResponseBody
import retrofit2.Response

class BlanceHepler(lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    private val tag = "robin"

    fun getCreditAndBonusFromAccountInfo(callback: ApiCallBackListener<BaseCallBackModel<Int>>) {
        AccountInfoRepository.getCreditAndBonusFromAccountInfo(object :
            ApiCallBackListener<BaseCallBackModel<Boolean>> {
            override fun onFailed() {
                super.onFailed()
                callback.onFailed(1)
            }

            override fun onSuccess(result: BaseCallBackModel<Boolean>?) {
                super.onSuccess(result)
                result?.let {
                    if (it.code == 200) {
                        // Status is decided by the age of APP_SENDEATIME. If it was set 90 s ago
                        // (over 60 000 ms), both values reset to 0. If it was set 30 s ago, the
                        // status becomes 4 unless it is already 5. If it is 0, the status becomes
                        // 0.
                        if (AppConfig.APP_SENDEATIME > 0 && System.currentTimeMillis() - AppConfig.APP_SENDEATIME > 60 * 1000) {
                            AppConfig.APP_SENDEATIME = 0L
                            AppConfig.APP_TRANSACTION_STATUS = 0
                        } else {
                            if (AppConfig.APP_SENDEATIME > 0 && System.currentTimeMillis() - AppConfig.APP_SENDEATIME <= 60 * 1000) {
                                if (AppConfig.APP_TRANSACTION_STATUS != 5) {
                                    AppConfig.APP_TRANSACTION_STATUS = 4
                                }
                            } else {
                                AppConfig.APP_TRANSACTION_STATUS = 0
                            }
                        }
                        // Both values are saved after every code-200 result, keeping the stored
                        // copy in step with AppConfig.
                        ConfigManager.saveSendEATime(AppConfig.APP_SENDEATIME)
                        ConfigManager.saveTranSactionStatus(AppConfig.APP_TRANSACTION_STATUS)
                        // The data is always 1 whatever the code is, so only the code tells
                        // success apart from failure.
                        callback.onSuccess(BaseCallBackModel(it.code, 1))
                    } else {
                        callback.onSuccess(BaseCallBackModel(it.code, 1))
                    }
                } ?: callback.onSuccess(BaseCallBackModel(0, 1))
            }

        })
    }

    /**
     * 获取余额
     * */
    fun getCreditBalance(callback: ApiCallBackListener<BaseCallBackModel<Boolean>>) {
        BlanceRepository.getCreditBalance(object : ApiCallBackListener<Response<BalanceResponse>> {

            override fun onFailed() {
                // Setting status 5 here is what the account-info check preserves instead of
                // overwriting with 4.
                AppConfig.APP_TRANSACTION_STATUS = 5
                ConfigManager.saveTranSactionStatus(5)
                callback.onFailed()
            }

            override fun onSuccess(response: Response<BalanceResponse>?) {
                response?.let {
                    if (it.code() == 200) {
                        val balanceResponse = it.body()
                        // A null body saves a null credit balance.
                        ConfigManager.saveCreditBalance(balanceResponse?.creditBalance)
                        BlanceRepository.setSendEATimeAndTranSactionStatus()
                        callback.onSuccess(BaseCallBackModel(it.code(), true))
                    } else {
                        // A non-200 response still arrives through onSuccess, with false as the
                        // data.
                        callback.onSuccess(BaseCallBackModel(it.code(), false))
                    }
                } ?: callback.onSuccess(BaseCallBackModel(0, false))
            }

        })
    }


    /**
     * Mirrors the credit flow but tags results with 2 and leaves the transaction status unchanged.
     */
    fun getBonusBalance(callback: ApiCallBackListener<BaseCallBackModel<Int>>) {
        BlanceRepository.getBonusBalance(object : ApiCallBackListener<Response<BalanceResponse>> {

            override fun onFailed() {
                callback.onFailed()
            }

            override fun onSuccess(result: Response<BalanceResponse>?) {
                result?.let {
                    if (it.code() == 200) {
                        val balanceResponse = it.body()
                        ConfigManager.saveBonusBalance(balanceResponse?.bonusBalance)
                        callback.onSuccess(BaseCallBackModel(it.code(), 2))
                    } else {
                        callback.onSuccess(BaseCallBackModel(it.code(), 2))
                    }
                } ?: callback.onSuccess(BaseCallBackModel(0, 2))
            }

        })
    }

    /**
     * flow only appears in the log line, and the listener receives the raw response untouched.
     */
    fun getNewBalance(flow: Int?, callBackListener: ApiCallBackListener<Response<ResponseBody>>) {
        "getNewBalance:哪一个 $flow".t(tag)
        BlanceRepository.getNewBlance(callBackListener)
    }
}
