/*
 * Builds the encrypted wallet-balance request, decodes the server's reply and keeps the app-wide
 * wallet state in AppConfig and ConfigManager in step with it. getNewBlance encrypts a request map
 * and keeps the last 24 characters of the cipher text locally as the key for the reply. It then
 * sends that key inside an RSA-encrypted, timestamped envelope. On a 200 reply it rebuilds the
 * supported and successful wallet lists, picks a usable wallet and publishes its name and balance.
 * The other balance and token calls wrap WbApiModule, raising a loading flag on LiveDataBus before
 * each request and clearing it in both Retrofit callbacks.
 */
package com.evvolin.torvitro.helpers.repositorys

import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.api.data.AccountBalance
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.AppConfig.APP_SENDEATIME
import com.evvolin.torvitro.config.AppConfig.APP_SETTING_BALANCE
import com.evvolin.torvitro.config.AppConfig.APP_SETTING_CARDNUM
import com.evvolin.torvitro.config.AppConfig.APP_SETTING_WALLET
import com.evvolin.torvitro.config.AppConfig.APP_SETTING_WALLETNAME
import com.evvolin.torvitro.config.AppConfig.APP_SUCCESS_WALLET_LIST
import com.evvolin.torvitro.config.AppConfig.APP_SUPPORT_WALLET_LIST
import com.evvolin.torvitro.config.AppConfig.APP_TRANSACTION_STATUS
import com.evvolin.torvitro.config.AppConfig.APP_WALLETCARD_SUCCESS
import com.evvolin.torvitro.config.AppConfig.ATRIUM_SIGN_IN
import com.evvolin.torvitro.config.AppConfig.LOCATION_CODE
import com.evvolin.torvitro.config.AppConfig.SUPPORT_PRIROZO
import com.evvolin.torvitro.config.AppConfig.THIRD_BOARD
import com.evvolin.torvitro.config.AppConfig.USER_ID
import com.evvolin.torvitro.config.AppConfig.USER_PUBLIC_KEY
import com.evvolin.torvitro.config.AppConfig.USER_TOKEN
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.ga.model.ErrorReq
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.responseModels.BalanceResponse
import com.evvolin.torvitro.responseModels.TokenResponse
import com.evvolin.torvitro.utils.ByteUtils
import com.evvolin.torvitro.utils.Encrypt
import com.evvolin.torvitro.utils.Utils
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

/**
 * A singleton with no mutable state of its own; every method reads or writes shared AppConfig
 * fields, so results depend on what earlier calls left there.
 */
object BlanceRepository {
    const val logTag = "devlog"


    /**
     * The string form of balance must parse as an Int. In Prirozo wallet mode the bonus is added,
     * so balance 150 with bonus 25 returns "175"; otherwise the balance text is returned
     * unchanged.
     */
    fun getTotalBalance(accountBalanceBean: AccountBalance.AccountBalanceBean): String {
        var balance = "" + accountBalanceBean.balance
        if (Utils.isPrirozoWallet()) {
            val bonus = accountBalanceBean.bonus
            balance = "" + (balance.toInt() + bonus.toInt())
        }
        return balance
    }

    /**
     * The callback receives the HTTP status code with null data for every response, including
     * non-200 ones, so the caller decides success from the code. State is only updated on 200: the
     * token is stored, the have-trans flag is reset, and the token is persisted only when mainId
     * is null or empty.
     */
    fun handleTokenResponse(mainId: String?, response: Response<*>, callback: ApiCallBackListener<BaseCallBackModel<String>>) {
        if (response.code() == 200) {
            AppConfig.VALUE_TOKEN_OLD = (response.body() as TokenResponse).token
            ConfigManager.saveHaveTrans(false)
            if (TextUtils.isEmpty(mainId)) {
                ConfigManager.saveValueToken((response.body() as TokenResponse).token, true)
            }
            if (Utils.isPrirozoWallet()) {
                // In Prirozo wallet mode the token is read as hex text, and the balance is derived
                // from its bytes.
                val bytes = ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN_OLD)
                val balance = Utils.getBalanceFromValue(bytes, false)
                AppConfig.ACCOUNT_BALANCE = balance
            }
        }
        callback.onSuccess(BaseCallBackModel(response.code(), null))
    }

    /**
     * Returns early when no wallet has succeeded, leaving the saved selection untouched. Example:
     * selected "3", supported entry "3" with a status other than "success", SUPPORT_PRIROZO false
     * and a success list starting with "2" gives "2". Later iterations compare against the
     * already-changed selection.
     */
    fun deleteCard() {
        if (APP_SUCCESS_WALLET_LIST.size == 0) return
        for (i in 0 until APP_SUPPORT_WALLET_LIST.size) {
            if ((APP_SETTING_WALLET == APP_SUPPORT_WALLET_LIST[i].transType) && (APP_SUPPORT_WALLET_LIST[i].status != "success")) {
                if (SUPPORT_PRIROZO) {
                    APP_SETTING_WALLET = "1"
                } else {
                    APP_SETTING_WALLET = APP_SUCCESS_WALLET_LIST[0].transType
                }
            }
        }
        ConfigManager.saveWallentSelect(APP_SETTING_WALLET, 2)
    }


    /**
     * The loading flag is cleared in both callbacks, so the indicator goes away whatever the
     * outcome. Any HTTP response, error codes included, goes to onSuccess; only onFailure reaches
     * onFailed.
     */
    fun getBonusBalance(callBackListener: ApiCallBackListener<Response<BalanceResponse>>) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getBonusBalance")
        WbApiModule.getBonusBalance(object : Callback<BalanceResponse> {
            override fun onResponse(
                call: Call<BalanceResponse>,
                response: Response<BalanceResponse>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getBonusBalance")
                callBackListener.onSuccess(response)
            }

            override fun onFailure(call: Call<BalanceResponse>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getBonusBalance")
                callBackListener.onFailed()
            }
        })
    }



    /**
     * Follows the same loading-flag and callback pattern as getBonusBalance, but for the credit
     * balance endpoint.
     */
    fun getCreditBalance(callback: ApiCallBackListener<Response<BalanceResponse>>) {
        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getCreditBalance")
        WbApiModule.getCreditBalance(object : Callback<BalanceResponse> {
            override fun onResponse(
                call: Call<BalanceResponse>,
                response: Response<BalanceResponse>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getCreditBalance")
                callback.onSuccess(response)
            }

            override fun onFailure(call: Call<BalanceResponse>, t: Throwable) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getCreditBalance")
                callback.onFailed()
            }
        })
    }



    fun getNewBlance(callBackListener: ApiCallBackListener<Response<ResponseBody>>) {
        //UserID 左侧补0到12位
        val UserID = StringBuilder(USER_ID)
        // Example: USER_ID "12345" becomes "000000012345"; ids of 12 or more characters are left
        // unchanged.
        while (UserID.length < 12) {
            UserID.insert(0, "0")
        }

        val cal = Calendar.getInstance()
        val dataFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val strDate = dataFormat.format(cal.time)
        val random = Random()
        // nextInt(9) yields 0 to 8, so the uuid is the 14-digit local timestamp followed by two
        // digits, 16 characters in all.
        val random1 = random.nextInt(9)
        val random2 = random.nextInt(9)
        val uuid = "$strDate$random1$random2"
        val getBalanceMap = HashMap<String, String>()

        getBalanceMap["trans_type"] = "0"
        getBalanceMap["account_number"] = UserID.toString()
        getBalanceMap["card_number"] = ""
        getBalanceMap["uln"] = LOCATION_CODE
        getBalanceMap["uuid"] = uuid
        // The map is serialized with fastjson before encryption; an empty result marks an
        // encryption failure.
        val backContent = Encrypt.encryString(JSON.toJSONString(getBalanceMap))

        // On failure the inputs are logged as an analytics event and the listener is interrupted
        // with 1001. No request is sent and the loading flag is never raised.
        if (TextUtils.isEmpty(backContent)) {
            val errorModel = ErrorReq()
            errorModel.inputParams = UserID.toString() + ":" + LOCATION_CODE + ":" + uuid
            MyApplication.mFirebaseAnalyticsUtil.logEvent("ERROR_FUN_ENCRYSTRING", errorModel)
            callBackListener.onInterrupt(1001)
            return
        }

        // 加密数据去掉尾部24位
        val aesKey = backContent.substring(0, backContent.length - 24)
        //记录尾部24位密钥
        val endKey = backContent.substring(backContent.length - 24)

        // Without a stored public key, onFailed is called and no request is sent.
        if (TextUtils.isEmpty(USER_PUBLIC_KEY)) {
            callBackListener.onFailed()
            return
        }

        // *(1) Base64解码*/
        val cipherByte: ByteArray = Base64.decode(USER_PUBLIC_KEY, Base64.NO_WRAP)
        //*(2) 将字节数组转换为字符串*/
        var publicKey = String(cipherByte)
        // The regex removes every CR and LF, whether paired or single, so the key becomes one
        // line.
        publicKey = publicKey.replace("(\r\n|\r|\n|\n\r)".toRegex(), "")

        //去掉公钥的头和尾
        publicKey = publicKey.substring(26, publicKey.length - 24)

        var transConditions = ""
        //拼接上 前缀FF,时间戳 和 endKey(截断值)
        val transData = "FF" + System.currentTimeMillis() / 1000 + endKey
        try {
            transConditions = Encrypt.RsaEncrypt(transData, publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //开始接起，调取后台
        val encrypted_data_walletparams_old = HashMap<String, String>()
        // user_id is sent unpadded, unlike account_number inside the encrypted payload.
        encrypted_data_walletparams_old["user_id"] = USER_ID
        encrypted_data_walletparams_old["encryption_data"] = aesKey
        encrypted_data_walletparams_old["trans_conditions"] = transConditions
        encrypted_data_walletparams_old["token"] = USER_TOKEN
        "getNewBalance: $encrypted_data_walletparams_old"

        LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = true
        Timber.tag("LoadingDialogasdasdasd").d("true --------getNewBalance")
        WbApiModule.getNewBalance(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getNewBalance")
                // Non-200 responses skip all state updates and fall through to onSuccess below.
                if (response.code() == 200) {
                    ConfigManager.saveShouldRefreshBalance(false)
                    // The lists are cleared so they reflect only this reply; on the error_type "2"
                    // path they are left empty.
                    APP_SUPPORT_WALLET_LIST.clear()
                    APP_SUCCESS_WALLET_LIST.clear()
                    val result: String = response.body()!!.string()
                    val jsonObject = JSONObject(result)
                    val message = jsonObject.getString("message")
                    // This path calls onInterrupt(1002) instead of onSuccess, after the refresh
                    // flag has already been set false.
                    if ("2" == jsonObject.getString("error_type")) {
                        callBackListener.onInterrupt(1002)
                        return
                    }

                    // The reply can only be decoded with the endKey kept by the request that
                    // produced it.
                    val balanceString = Encrypt.decodeString(message, endKey)
                    val balanceEntity1 = Gson().fromJson(balanceString, AccountBalance::class.java)
                    val entityList = balanceEntity1.accountBalance
                    if (ATRIUM_SIGN_IN) {
                        for (i in entityList.indices) {
                            if ("6" == entityList[i].transType) {
                                // Example: [a, b, X, c] with X at i = 2 becomes [X, a, b, X, c],
                                // and removeAt(3) drops the old copy, giving [X, a, b, c]. The
                                // break stops the loop before the shifted indices matter.
                                entityList.add(0, entityList[i])
                                entityList.removeAt(i + 1)
                                break
                            }
                        }
                    }
                    // This runs after the transType "6" move, so when both apply the "7" entry
                    // ends up first, with the "6" entry second.
                    if (THIRD_BOARD == "8") {
                        for (i in entityList.indices) {
                            if ("7" == entityList[i].transType) {
                                entityList.add(0, entityList[i])
                                entityList.removeAt(i + 1)
                                break
                            }
                        }
                    }
                    // isMatch starts true, so a selected wallet missing from the reply counts as
                    // matching. Each entry with the selected transType overwrites it, so the last
                    // such entry decides.
                    var isMatch = true
                    "onResponse: AppConfig.ATRIUM_SIGNIN$ATRIUM_SIGN_IN"
                    for (i in entityList.indices) {
                        // 判断是否有kiosoft
                        if ("1" == entityList[i].transType && ("enable" == entityList[i].payment)) {
                            // SUPPORT_PRIROZO only changes when an entry with transType "1" is
                            // present; otherwise the previous value stays.
                            SUPPORT_PRIROZO = true
                        } else if ("1" == entityList[i].transType) {
                            SUPPORT_PRIROZO = false
                        }

                        // 当前是否匹配
                        if (APP_SETTING_WALLET == entityList[i].transType
                            && "enable" == entityList[i].payment
                            && "success" == entityList[i].status) {
                            isMatch = true
                        } else if (APP_SETTING_WALLET == entityList[i].transType) {
                            isMatch = false
                        }
                        ConfigManager.saveSupportWallet()
                        // 所有支持的
                        if ("enable" == entityList[i].payment) {
                            // The support list holds the enabled entries; the success list is the
                            // subset of those whose status is "success".
                            APP_SUPPORT_WALLET_LIST.add(entityList[i])
                            "onResponse: " + entityList[i].transType
                            if ("success" == entityList[i].status) {
                                APP_SUCCESS_WALLET_LIST.add(entityList[i])
                            }
                        }
                    }
                    // The fallback order is "1" when SUPPORT_PRIROZO is set, then the first
                    // successful wallet, then the first supported one, then "1". Example: selected
                    // "3" not enabled, SUPPORT_PRIROZO false, success list ["2"] gives "2".
                    if (!isMatch || APP_SUCCESS_WALLET_LIST.size == 0) {
                        // 当前选中的钱包不可用或没有可用钱包时，重新选择钱包
                        if (SUPPORT_PRIROZO) {
                            APP_SETTING_WALLET = "1"
                        } else if (APP_SUCCESS_WALLET_LIST.size > 0) {
                            APP_SETTING_WALLET = APP_SUCCESS_WALLET_LIST[0].transType
                        } else {
                            APP_SETTING_WALLET = if (APP_SUPPORT_WALLET_LIST.size > 0) {
                                APP_SUPPORT_WALLET_LIST[0].transType
                            } else {
                                "1"
                            }
                        }
                    }
                    // The list is persisted only after the selection has been settled.
                    ConfigManager.saveSupportWalletList(APP_SUPPORT_WALLET_LIST)

                    /*** 找到选中的钱包*/
                    for (i in APP_SUPPORT_WALLET_LIST.indices) {
                        // If no supported entry matches the selection, for example a fallback to
                        // "1" with an empty list, the name, balance and card number keep their
                        // previous values.
                        if (APP_SETTING_WALLET == APP_SUPPORT_WALLET_LIST[i].transType) {
                            APP_SETTING_WALLETNAME = APP_SUPPORT_WALLET_LIST[i].name
                            // postValue may be called from any thread and delivers the name to
                            // observers later.
                            LiveDataBus.with(
                                "MAIN_HEAD_ACCOUNT_TYPE_TEXT",
                                String::class.java
                            ).postValue(APP_SETTING_WALLETNAME)
                            // getTotalBalance adds the bonus in Prirozo mode, so the shown balance
                            // includes it.
                            APP_SETTING_BALANCE =
                                Utils.formatTouchBalance(
                                    getTotalBalance(
                                        APP_SUPPORT_WALLET_LIST.get(
                                            i
                                        )
                                    )
                                )
                            APP_WALLETCARD_SUCCESS =
                                "success" == APP_SUPPORT_WALLET_LIST[i].status
                            // For selection "1" the previous card number is kept.
                            if ("1" != APP_SETTING_WALLET) {
                                APP_SETTING_CARDNUM =
                                    APP_SUPPORT_WALLET_LIST[i].cardNumber
                            }
                        }
                    }
                }
                // Reached for every response except the error_type "2" path, non-200 responses
                // included.
                callBackListener.onSuccess(response)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // A transport failure leaves the wallet lists and selection exactly as before the
                // call.
                LiveDataBus.with("PROGRESSBAR_STATUS_LOADING", Boolean::class.java).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getNewBalance")
                callBackListener.onFailed()
            }
        }, encrypted_data_walletparams_old)
    }

    fun getToken(mainId: String?, callback: Callback<TokenResponse>) {
        // A pass-through: the caller's Retrofit callback handles the response directly, with no
        // loading flag.
        WbApiModule.getToken(callback, mainId)
    }

    fun getTokenMainAccount(mainId: String?, callback: Callback<TokenResponse>) {
        WbApiModule.getTokenMainAccount(callback, mainId)
    }

    fun getTokenold(mainId: String?, callback: ApiCallBackListener<BaseCallBackModel<String>>) {
        // The listener and mainId are wrapped in OldTokenCallback before delegating to
        // WbApiModule.
        WbApiModule.getTokenold(OldTokenCallback(mainId, callback), mainId)
    }

    fun getTokenoldMainAccount(mainId: String?, callback: ApiCallBackListener<BaseCallBackModel<String>>) {
        // The listener and mainId are wrapped in OldMainAccountTokenCallback before delegating to
        // WbApiModule.
        WbApiModule.getTokenoldMainAccount(OldMainAccountTokenCallback(mainId, callback), mainId)
    }

    /**
     * 设置发送eatime 和 Transactionstatus时间
     */
    fun setSendEATimeAndTranSactionStatus() {
        // APP_SENDEATIME is compared with System.currentTimeMillis as a millisecond timestamp; the
        // !! throws if it is null. Once it is more than 60000 ms old, both values are reset to 0,
        // persisted, and the method returns.
        if (APP_SENDEATIME!! > 0) {
            if (System.currentTimeMillis() - APP_SENDEATIME!! > 60000L) {
                APP_SENDEATIME = 0
                APP_TRANSACTION_STATUS = 0
                ConfigManager.saveSendEATime(APP_SENDEATIME)
                ConfigManager.saveTranSactionStatus(APP_TRANSACTION_STATUS)
                return
            }
        }

        // Only a send time within the last 60 s reaches the first branch here. Example: sent 30 s
        // ago with status 2 gives 4, while status 5 stays 5. An unset time (0) gives status 0.
        if (APP_SENDEATIME!! > 0) {
            if (System.currentTimeMillis() - APP_SENDEATIME!! <= 60000L) {
                //设置sendeatime为未超时状态
                if (APP_TRANSACTION_STATUS != 5) {
                    APP_TRANSACTION_STATUS = 4;
                }
            }else{
                //设置sendeatime为超时状态
                APP_TRANSACTION_STATUS = 0;
            }
        } else {
            //设置sendeatime为未发送状态
            APP_TRANSACTION_STATUS = 0;
        }

        // Both values are persisted on every path, so ConfigManager matches AppConfig after each
        // call.
        ConfigManager.saveSendEATime(APP_SENDEATIME)
        ConfigManager.saveTranSactionStatus(APP_TRANSACTION_STATUS)
    }

}
