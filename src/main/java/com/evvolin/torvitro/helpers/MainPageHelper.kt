/*
 * Collects the main screen's account, invite, referral, history, offline-payment, policy-version,
 * auto-refill and balance calls, handing each request to a repository along with a callback
 * defined here. Most callbacks turn the repository result into a simple value, such as a nullable
 * Boolean, URL strings or a response code, and pass it to a Kotlin function from the caller. In
 * the other cases they forward to an ApiCallBackListener or start a follow-up balance request. The
 * inner callbacks reach this helper's context, language, tag and balanceHelper. Null passed to a
 * caller's function consistently means failure or no usable data.
 */
package com.evvolin.torvitro.helpers

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.RoomStatus.Constant
import com.evvolin.torvitro.RoomStatus.SpUtils
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.helpers.repositorys.HistoryRepository
import com.evvolin.torvitro.helpers.repositorys.MachineRepository
import com.evvolin.torvitro.helpers.repositorys.ReferringRepository
import com.evvolin.torvitro.models.AccountInfoResponse
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.models.CheckInviteResponse
import com.evvolin.torvitro.models.PolicyVersionResponse
import com.evvolin.torvitro.models.QRCodeResponse
import com.evvolin.torvitro.responseModels.AutoRefillResponse
import com.evvolin.torvitro.utils.ByteUtils
import com.evvolin.torvitro.utils.Encrypt
import com.evvolin.torvitro.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class MainPageHelper : BaseHelper() {
    private val tag = javaClass.simpleName
    /**
     * Shared by CreditBalanceCallback and MyPublicKeyCallback, which start their follow-up balance
     * requests through it.
     */
    private val balanceHelper = BalanceHelper()

    fun checkInviteList(function: (hasValidInvite: Boolean?) -> Unit, list: List<CheckInviteResponse.DataBean.ReferralList>?) {
        AccountInfoRepository.checkInviteList(CheckInviteListCallback(function, this, list))
    }

    fun recordCoroutine(myPublicKeyResponse: QRCodeResponse, listener: ApiCallBackListener<*>) {
        HistoryRepository.getRecord(myPublicKeyResponse, listener)
    }

    fun getAccountInfo(scanKey: String?, listener: ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>) {
        AccountInfoRepository.getAccountInfo(scanKey, GetAccountInfoCallback(listener))
    }

    /**
     * The checks run in order, and only the non-empty eventKey and failed balance checks notify
     * the listener, through codes 1 and 2. No network or an empty local public key only logs and
     * returns, so the listener is never called.
     */
    fun deductMoneyCoroutine(eventKey: String?, listener: ApiCallBackListener<*>, qrcode: String, otp: String) {
        if (!TextUtils.isEmpty(eventKey)) {
            listener.onInterrupt(1)
            return
        }
        if (!Utils.isNetworkAvailable(mContext)) {
            Timber.tag(tag).e("QRCodeScanner: 没有网络")
            return
        }
        if (ConfigManager.getLocalPublicKey().isEmpty()) {
            Timber.tag(tag).e("QRCodeScanner: publickey为空")
            return
        }
        // Turns the scanned text into a QRCodeResponse in three steps: decrypt with the vendor id,
        // convert the hex result to a string, then parse that string as JSON with Gson.
        val result = Encrypt.QRCodeDecrypt(AppConfig.VENDOR_ID, qrcode)
        val hexString = ByteUtils.hexStringToString(result)
        val myPublicKeyResponse = Gson().fromJson(hexString, QRCodeResponse::class.java)
        // By this point eventKey is always empty, so the second argument is always true.
        if (!Utils.ChangeBalanceEn(myPublicKeyResponse.vp, TextUtils.isEmpty(eventKey))) {
            listener.onInterrupt(2)
            return
        }
        MachineRepository.machineOffline(eventKey, myPublicKeyResponse, otp, listener)
    }

    fun getAmountReferred(function: (amountReferredSuccess: Boolean?) -> Unit) {
        ReferringRepository.getAmountReferred(GetAmountReferredCallback(function))
    }

    /**
     * Declared as a nested class rather than inner, so it reads the context and language through
     * the helper it is given. The caller's function receives the PP URL, the remote PP version,
     * the TC URL and the remote TC version, in that order.
     */
    class PpTcVersionCallback(
        private val function: (
            String?,
            String?,
            String?,
            String?,
        ) -> Unit,
        private val helper: MainPageHelper,
    ) : ApiCallBackListener<PolicyVersionResponse> {
        override fun onFailed() {
            super.onFailed()
            function(null, null, null, null)
        }

        override fun onSuccess(data: PolicyVersionResponse?) {
            super.onSuccess(data)
            if (data != null) {
                val remotePPVersion = data.privacy_policy_version
                val remoteTCVersion = data.terms_and_conditions_version
                val localPPVersion = SpUtils.getPPVersion(helper.mContext)
                val localTCVersion = SpUtils.getTCVersion(helper.mContext)

                var needShowPP: String? = null
                var needShowTC: String? = null

                //网络版本有更新，才弹框,  如果sp储存为空，给默认值，第一次时默认不弹出，直接给默认值
                if (TextUtils.isEmpty(localPPVersion)) {
                    SpUtils.putPPVersion(helper.mContext, remotePPVersion)
                } else {
                    // A URL is built only when the stored and remote versions differ and the
                    // portal version check passes. For example, stored "2" and remote "3" gives
                    // WASHBOARD_URL + PP_URL + the language. The stored version is not changed
                    // here, and the remote value is passed on to the function.
                    if (localPPVersion != remotePPVersion) {
                        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                            needShowPP = AppConfig.WASHBOARD_URL + Constant.PP_URL + helper.launage
                        }
                    }
                }
                if (TextUtils.isEmpty(localTCVersion)) {
                    SpUtils.putTCVersion(helper.mContext, remoteTCVersion)
                } else {
                    if (localTCVersion != remoteTCVersion) {
                        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                            needShowTC = AppConfig.WASHBOARD_URL + Constant.TC_URL + helper.launage
                        }
                    }
                }

                function(needShowPP, remotePPVersion, needShowTC, remoteTCVersion)
            } else {
                function(null, null, null, null)
            }
        }
    }

    inner class GetAccountInfoCallback(private val listener: ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>) :
        ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>> {
        override fun onFailed() {
            super.onFailed()
            listener.onFailed()
        }

        override fun onSuccess(result: BaseCallBackModel<AccountInfoResponse>?) {
            super.onSuccess(result)
            listener.onSuccess(result)
        }
    }

    /**
     * The function receives true or false from addInvite when the server returns code 200 with a
     * non-empty list. It receives null on failure, on any other code, or on an empty list.
     */
    inner class CheckInviteListCallback(private val function: (hasValidInvite: Boolean?) -> Unit, private val helper: MainPageHelper, private val list: List<CheckInviteResponse.DataBean.ReferralList>?) :
        ApiCallBackListener<BaseCallBackModel<List<CheckInviteResponse.DataBean>>> {
        override fun onFailed() {
            super.onFailed()
            function(null)
        }

        override fun onSuccess(result: BaseCallBackModel<List<CheckInviteResponse.DataBean>>?) {
            super.onSuccess(result)
            val code = result!!.code
            val list = result.data
            if (code == 200 && list != null && list.isNotEmpty()) {
                // The local val list shadows the constructor's list, so the qualified this@
                // reference is needed to pass the caller's referral list.
                val hasValidInvite = helper.addInvite(this@CheckInviteListCallback.list, list)
                function(hasValidInvite)
            } else {
                function(null)
            }
        }
    }

    inner class GetAmountReferredCallback(private val function: (amountReferredSuccess: Boolean?) -> Unit) : ApiCallBackListener<String> {
        override fun onFailed() {
            super.onFailed()
            function(null)
        }

        override fun onSuccess(data: String?) {
            super.onSuccess(data)
            // Only the exact string "true" gives true. Any other text, or null data, gives false,
            // while a failed request gives null.
            function("true" == data)
        }
    }

    /**
     * Both completion paths clear MyApplication.IsCallingAutoRefillAPI first, so another
     * auto-refill call can start no matter how this one ended.
     */
    inner class AutoRefillCallback(private val helper: MainPageHelper, private val function: (codeNum: Int?, minAmount: String?, balance: String?) -> Unit, private val machinePrice: String, private val listener: ApiCallBackListener<*>) :
        Callback<AutoRefillResponse> {
        override fun onFailure(call: Call<AutoRefillResponse>, t: Throwable) {
            MyApplication.IsCallingAutoRefillAPI = false
            function(null, null, null)
            // The credit lookup is started only when no machine price was given, and it runs after
            // the function has already received nulls.
            if (TextUtils.isEmpty(machinePrice)) {
                helper.getCreditAndBonusFromAccountInfo(listener)
            }
        }

        override fun onResponse(call: Call<AutoRefillResponse>, response: Response<AutoRefillResponse>) {
            MyApplication.IsCallingAutoRefillAPI = false
            Log.e(tag, "getAutoRefill onResponse: ${response.body()?.minAmount}")

            //如果errorBody不为空，但是上面的body为空
            if (response.code() == 416 || response.code() == 417) {
                val errorBody = response.errorBody()
                try {
                    val string = errorBody!!.string()
                    Log.e(tag, "onResponse:auto  $string")
                    val error = Gson().fromJson(string, AutoRefillResponse::class.java)
                    when (response.code()) {
                        416 -> {
                            // The second argument carries minAmount for 416 and maxAmount for 417.
                            // A 417 error body with maxAmount "50" therefore calls function(417,
                            // "50", null).
                            function(response.code(), error.minAmount, null)
                        }
                        417 -> {
                            function(response.code(), error.maxAmount, null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(tag, "onResponse: $e")
                    return
                }
            }

            // Codes 416 and 417 match no branch here, so they are never reported twice. Codes
            // other than 200, 409, 416 and 417 never call the function.
            when (response.code()) {
                200 -> {
                    function(response.code(), response.body()?.refillAmount, response.body()?.acntBalance)
                }
                409 -> {
                    function(response.code(), null, null)
                }
            }
        }
    }

    /**
     * Turns the boolean result into an Int-model reply. Code 200 chains to getBonusBalance, which
     * then answers the listener. Any other code is returned with data 1, and a null result is
     * reported as code 0 with data 1.
     */
    inner class CreditBalanceCallback(private val listener: ApiCallBackListener<BaseCallBackModel<Int>>, private val helper: MainPageHelper) :
        ApiCallBackListener<BaseCallBackModel<Boolean>> {
        override fun onSuccess(result: BaseCallBackModel<Boolean>?) {
            super.onSuccess(result)
            if (result != null) {
                if (result.code == 200) {
                    helper.balanceHelper.getBonusBalance(listener)
                } else {
                    listener.onSuccess(BaseCallBackModel(result.code, 1))
                }
            } else {
                listener.onSuccess(BaseCallBackModel(0, 1))
            }
        }

        override fun onFailed() {
            super.onFailed()
            listener.onFailed()
        }
    }

    /**
     * Result 2 triggers getNewBalance only when flag is true, and result 3 triggers it always.
     * Null or any other value is ignored, so the listener is not called for it.
     */
    inner class MyPublicKeyCallback(private val flag: Boolean, private val helper: MainPageHelper, private val listener: ApiCallBackListener<Int>) : ApiCallBackListener<Int> {
        override fun onSuccess(result: Int?) {
            if (result != null && result == 2) {
                if (flag) {
                    helper.balanceHelper.getNewBalance(2, listener)
                }
            } else if (result != null && result == 3) {
                helper.balanceHelper.getNewBalance(3, listener)
            }
        }
    }
}
