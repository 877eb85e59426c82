/*
 * Collects the main screen's account, invite, referral, history, offline-payment, policy-version,
 * auto-refill and balance calls, handing each request to a repository along with a callback
 * defined here. Most callbacks turn the repository result into a simple value, such as a nullable
 * Boolean, URL strings or a response code, and pass it to a Kotlin function from the caller. In
 * the other cases they forward to an ApiCallBackListener or start a follow-up balance request. The
 * inner callbacks reach this helper's context, language, tag and balanceHelper. Null passed to a
 * caller's function consistently means failure or no usable data.
 *
 * MainPageHelper itself is the lifecycle-bound helper of the main screen; the closures and
 * coroutines below it carry the requests that it starts in its coroutine scope.
 */
package com.evvolin.torvitro.helpers

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.gson.Gson

import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RoomStatus.Constant
import com.evvolin.torvitro.RoomStatus.SpUtils
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.helpers.repositorys.BlanceRepository
import com.evvolin.torvitro.helpers.repositorys.EwalletRepository
import com.evvolin.torvitro.helpers.repositorys.HistoryRepository
import com.evvolin.torvitro.helpers.repositorys.KeyRepository
import com.evvolin.torvitro.helpers.repositorys.MachineRepository
import com.evvolin.torvitro.helpers.repositorys.ReferringRepository
import com.evvolin.torvitro.models.AccountInfoResponse
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.models.CheckInviteResponse
import com.evvolin.torvitro.models.MachineOfflineResponse
import com.evvolin.torvitro.models.PolicyVersionResponse
import com.evvolin.torvitro.models.QRCodeResponse
import com.evvolin.torvitro.models.ValidateUserResponse
import com.evvolin.torvitro.refillUWash.EwalletActivity
import com.evvolin.torvitro.responseModels.AutoRefillResponse
import com.evvolin.torvitro.responseModels.NewMessageResponse
import com.evvolin.torvitro.responseModels.TokenResponse
import com.evvolin.torvitro.responseModels.VerifyTokenResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.ByteUtils
import com.evvolin.torvitro.utils.Encrypt
import com.evvolin.torvitro.utils.NumericUtil
import com.evvolin.torvitro.utils.Utils

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MainPageHelper(var mContext: Context, lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    private var retryCount = 0
    private val tag = "alex"

    private var languageHelper :LanguageHelper = LanguageHelper(lifecycleOwner)
    private var adsHelper:AdsHelper = AdsHelper(lifecycleOwner)
    private var keyHelper:KeyHelper = KeyHelper(lifecycleOwner)
    /**
     * Shared by CreditBalanceCallback and MyPublicKeyCallback,
     * which start their follow-up balance requests through it.
     */
    var balanceHelper:BlanceHepler = BlanceHepler(lifecycleOwner)
    private var locationHelper:LocationHepler = LocationHepler()
    private var messageHelper:MessageHepler = MessageHepler(lifecycleOwner)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
        when (event) {
            Lifecycle.Event.ON_RESUME -> WakeLockHelper.acquireWakeLock(mContext)
            Lifecycle.Event.ON_PAUSE -> WakeLockHelper.releaseWakeLock()
            else -> {}
        }
    }

    fun validateBalance(mainId: String?, action: (Int) -> Unit): Boolean {
        if (!AppDict.isUWash() && AppConfig.APP_SUCCESS_WALLET_LIST.size == 0) {
            return false
        }
        if (!Utils.isPrirozoWallet()) {
            if (!NumericUtil.isNumeric(AppConfig.APP_SETTING_BALANCE)) {
                return false
            }
            return AppConfig.APP_SETTING_BALANCE.toInt() > 0
        } else {
            if (TextUtils.isEmpty(AppConfig.ACCOUNT_BALANCE)) {
                action.invoke(R.string.get_balance_failed)
                return false
            }
            try {
                val acct = AppConfig.ACCOUNT_BALANCE.toDouble()
                Timber.tag(tag).i("validateBalance: acct==$acct---${TextUtils.isEmpty(mainId)}")
                // Points only count for the main account (no mainId given)
                val points = if (AppConfig.LOCATION_OPEN_POINTS && TextUtils.isEmpty(mainId)) {
                    AppConfig.accountPointsInfo.points
                } else {
                    0
                }
                return acct > 0 || points > 0
            } catch (e: Exception) {
                e.printStackTrace()
                action.invoke(R.string.get_balance_failed)
            }
        }
        return false
    }

    fun checkOvoEwalletForUWash(action: () -> Unit) {
        if (!AppDict.isUWash()) {
            return
        }
        startCoroutineTask {
            val timeout = ConfigManager.getLastRefillExternalID("OVO")
            Timber.tag(tag).e("OVO_Local:$timeout")
            if (TextUtils.isEmpty(timeout)) {
                return@startCoroutineTask
            }
            if (timeout == EwalletActivity.OVO_TIMEOUT_ERROR) {
                EwalletRepository.checkOvoEwallet(action, "")
            } else {
                // Stored as "<externalId>:<time in millis>"
                val split = timeout.split(":")
                try {
                    val s = split[1].toLong()
                    if (s < System.currentTimeMillis()) {
                        EwalletRepository.checkOvoEwallet(action, split[0])
                        return@startCoroutineTask
                    }
                } catch (e1: Exception) {
                    e1.printStackTrace()
                    return@startCoroutineTask
                }
            }
            return@startCoroutineTask
        }
    }

    fun deductMoneyQRCodeScanner(mainId: String?, qrCode: String, supplementTransId: String?, callback: ApiCallBackListener<BaseCallBackModel<MachineOfflineResponse>>) {
        startCoroutineTask(DeductMoneyCoroutine(mainId,callback,this@MainPageHelper,qrCode,supplementTransId))


    }

    fun selectLanguageRequest() {
        startCoroutineTask {
            languageHelper.selectLanguageRequest()
        }
    }

    fun getAdLevel(cmd: String) {
        startCoroutineTask {
            adsHelper.getAdLevel(cmd)
        }
    }

    fun getMyPublicKey(isFromOnCreate: Boolean, callBackListener: ApiCallBackListener<Response<ResponseBody>>) {
        startCoroutineTask{
            val localPublicKey = ConfigManager.getLocalPublicKey()
            if (localPublicKey.length > 0) {
                return@startCoroutineTask
            }
            keyHelper.getMyPublicKey(MyPublicKeyCallback(isFromOnCreate,this@MainPageHelper,callBackListener))
        }
    }

    fun addInvite(beans: MutableList<CheckInviteResponse.DataBean>, addBeans: List<CheckInviteResponse.DataBean>): List<CheckInviteResponse.DataBean> {
        for (bean in addBeans) {
            if (!beans.contains(bean)) {
                beans.add(bean)
            }
        }
        val newData: MutableList<CheckInviteResponse.DataBean> = ArrayList()
        newData.addAll(beans)
        return newData
    }


    fun getLocation(mainId: String){
        startCoroutineTask {
            locationHelper.getLocation(mContext, mainId)
        }
    }

    fun getShellKey(callback: ApiCallBackListener<BaseCallBackModel<String>>) {
        startCoroutineTask(ShellKeyLambda(callback))
    }

    fun setReferredMark(action: (Boolean) -> Unit) {
        startCoroutineTask {
            if ("1" == AppConfig.REFERRED && "0" == AppConfig.AMOUNT_REFERRED && Utils.isNetworkAvailable(mContext)) {
                AccountInfoRepository.setReferredMark(action)
            }
        }
    }

    fun getLaunage(): String {
        var language = ""
        when (AppConfig.CURRENT_LANGUAGE) {
            "in" -> language = "indonesia"
            "en" -> language = "english"
            "fr" -> language = "french"
            "es" -> language = "spanish"
        }
        return language
    }

    fun checkInviteList(beans: MutableList<CheckInviteResponse.DataBean>, action: (List<CheckInviteResponse.DataBean>?)->Unit) {
        startCoroutineTask(CheckInviteListCoroutine(action,this@MainPageHelper,beans))
    }

    fun sendInviteOperation(applyid: String?, status: String?, callback: Callback<ValidateUserResponse>) {
        startCoroutineTask(SendInviteLambda(applyid,status,callback))
    }

    fun getNewBalance(which: Int?,isFromOnCreate: Boolean, callBackListener: ApiCallBackListener<Response<ResponseBody>>) {
        startCoroutineTask {
            Timber.tag(tag).e("getNewBalance:哪一个 $which")
            val localPublicKey = ConfigManager.getLocalPublicKey()
            if (localPublicKey.length == 0) {
                Timber.tag(tag).e("toNextActivity: public为空")
                getMyPublicKey(isFromOnCreate, callBackListener)
                return@startCoroutineTask
            }
            balanceHelper.getNewBalance(which,callBackListener)
        }
    }

    fun getAmountReferred(action: (Boolean?) -> Unit) {
        startCoroutineTask(AmountReferredCoroutine(action))
    }

    fun getToken(mainId: String?, callback: Callback<TokenResponse>) {
        startCoroutineTask(TokenBalanceLambda(mainId,callback))
    }

    fun verifyTokenBackground(callback: Callback<VerifyTokenResponse>, tokenList: String) {
        startCoroutineTask(VerifyTokenBackgroundLambda(tokenList,callback))
    }

    fun verifyToken(callback: Callback<VerifyTokenResponse>) {
        startCoroutineTask(VerifyTokenLambda(callback))
    }

    fun getAutoRefill(mainId: String, action: (onNext: Int?, payType: String?, payMethodId: String?) -> Unit, callback: ApiCallBackListener<BaseCallBackModel<Int>>) {
        startCoroutineTask{
            ReferringRepository.getAutoRefill(AutoRefillCallback(this@MainPageHelper, action,mainId,callback))
        }
    }

    fun getReferring( action: (String?) -> Unit) {
        startCoroutineTask(ReferringFetchLambda(action))
    }

    fun getSubAccountList(mainId: String?, mainName: String?, callback: ApiCallBackListener<BaseCallBackModel<Boolean>>) {

        startCoroutineTask(SubAccountListLambda(mainId,mainName,callback))
    }

    fun refreshSubAccountBlance(mainId: String?, mainName: String?, action: (Boolean) -> Unit) {
        startCoroutineTask(RefreshSubAccountBalanceLambda(mainId,this@MainPageHelper,mainName,action))
    }

    fun getTokenoldMainAccount(mainId: String?, callback: ApiCallBackListener<BaseCallBackModel<String>>) {
        startCoroutineTask(OldMainAccountTokenAltLambda(mainId,callback))
    }

    fun getCreditAndBonusFromAccountInfo(callback: ApiCallBackListener<BaseCallBackModel<Int>>) {
        startCoroutineTask {
            if ("1" == AppConfig.APP_SETTING_WALLET) {
                // Portal versions up to 2100 only offer the plain credit balance
                if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() <= 2100) {
                    getCreditBalance(callback)
                } else {
                    balanceHelper.getCreditAndBonusFromAccountInfo(callback)
                }
            }
        }
    }

    fun getCreditBalance(callback: ApiCallBackListener<BaseCallBackModel<Int>>) {

        if ("1" != AppConfig.APP_SETTING_WALLET) return

        startCoroutineTask {
            balanceHelper.getCreditBalance(CreditBalanceCallback(callback,this@MainPageHelper))
        }
    }

    fun getTokenold(mainId: String?, callback: ApiCallBackListener<BaseCallBackModel<String>>) {

        startCoroutineTask(OldMainAccountTokenLambda(mainId,callback))
    }

    fun getRecord(qrCodeResponse: QRCodeResponse, callback: ApiCallBackListener<String>) {
        startCoroutineTask(RecordCoroutine(qrCodeResponse,callback))
    }

    fun getAccountInfo(mainId: String, accountInfoCallBack: ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>) {

        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION).toLong() <= 2100) {
            return
        }
        startCoroutineTask(AccountInfoCoroutine(mainId,accountInfoCallBack))
    }

    fun getShellKeyForRetry(callback: ApiCallBackListener<BaseCallBackModel<String>>) {

        startCoroutineTask{
            if (retryCount > 2) {
                retryCount = 0
                callback.onInterrupt(0)
                return@startCoroutineTask
            }
            retryCount++
            KeyRepository.getShellKey(callback)
        }
    }

    fun getPPTCversion( action: (p1: String?, p2: String?, p3: String?, p4: String?) -> Unit) {
        startCoroutineTask(PpTcVersionCoroutine(action,this@MainPageHelper))
    }


    fun getTokenMainAccount(mainId: String?, callback: Callback<TokenResponse>) {
        startCoroutineTask(MainAccountTokenLambda(mainId,callback))
    }

    fun deleteCard() {
        BlanceRepository.deleteCard()
    }

    fun shwoMessage( action: (Boolean, ArrayList<NewMessageResponse.MsgsBean>?) -> Unit) {
        startCoroutineTask {
            var timeStamp = ConfigManager.getUpdateTime()
            if ("-1" == timeStamp) {
                timeStamp = "1"
            }
            messageHelper.shwoMessage(timeStamp,NewMessagesListener(action))
        }
    }
}

/**
 * Takes a QR-code payment for the machine the scanned code names (deductMoneyQRCodeScanner).
 * The checks run in order, and only the non-empty eventKey and failed balance checks notify
 * the listener, through codes 1 and 2. No network or an empty local public key only logs and
 * returns, so the listener is never called.
 */
class DeductMoneyCoroutine(
    private val eventKey: String?,
    private val listener: ApiCallBackListener<BaseCallBackModel<MachineOfflineResponse>>,
    private val helper: MainPageHelper,
    private val qrcode: String,
    private val otp: String?
) : suspend () -> Unit {
    private val tag = javaClass.simpleName
    private val mContext = helper.mContext

    override suspend fun invoke() {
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
}

/** Reads the latest history record for the scanned machine (getRecord). */
class RecordCoroutine(
    private val myPublicKeyResponse: QRCodeResponse,
    private val listener: ApiCallBackListener<String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        HistoryRepository.getRecord(myPublicKeyResponse, listener)
    }
}

/** Asks for the account info (getAccountInfo) and hands the result on to the listener. */
class AccountInfoCoroutine(
    private val scanKey: String?,
    private val listener: ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>
) : suspend () -> Unit {
    override suspend fun invoke() {
        AccountInfoRepository.getAccountInfo(scanKey, GetAccountInfoCallback(listener))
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
}

/** Fetches the pending invites (checkInviteList) and adds the new ones to the helper's list. */
class CheckInviteListCoroutine(
    private val function: (List<CheckInviteResponse.DataBean>?) -> Unit,
    private val helper: MainPageHelper,
    private val list: MutableList<CheckInviteResponse.DataBean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        AccountInfoRepository.checkInviteList(CheckInviteListCallback(function, helper, list))
    }

    /**
     * The function receives the merged list from addInvite when the server returns code 200 with
     * a non-empty list. It receives null on failure, on any other code, or on an empty list.
     */
    inner class CheckInviteListCallback(private val function: (List<CheckInviteResponse.DataBean>?) -> Unit, private val helper: MainPageHelper, private val list: MutableList<CheckInviteResponse.DataBean>) :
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
}

/** Updates the referral state (getAmountReferred). */
class AmountReferredCoroutine(
    private val function: (amountReferredSuccess: Boolean?) -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        ReferringRepository.getAmountReferred(GetAmountReferredCallback(function))
    }

    inner class GetAmountReferredCallback(private val function: (amountReferredSuccess: Boolean?) -> Unit) : ApiCallBackListener<String?> {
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
}

/**
 * Reads the context and language through the helper it is given. The caller's function receives
 * the PP URL, the remote PP version, the TC URL and the remote TC version, in that order.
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
                        needShowPP = AppConfig.WASHBOARD_URL + Constant.PP_URL + helper.getLaunage()
                    }
                }
            }
            if (TextUtils.isEmpty(localTCVersion)) {
                SpUtils.putTCVersion(helper.mContext, remoteTCVersion)
            } else {
                if (localTCVersion != remoteTCVersion) {
                    if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                        needShowTC = AppConfig.WASHBOARD_URL + Constant.TC_URL + helper.getLaunage()
                    }
                }
            }

            function(needShowPP, remotePPVersion, needShowTC, remoteTCVersion)
        } else {
            function(null, null, null, null)
        }
    }
}

/**
 * Both completion paths clear MyApplication.IsCallingAutoRefillAPI first, so another
 * auto-refill call can start no matter how this one ended.
 */
class AutoRefillCallback(private val helper: MainPageHelper, private val function: (codeNum: Int?, minAmount: String?, balance: String?) -> Unit, private val machinePrice: String, private val listener: ApiCallBackListener<BaseCallBackModel<Int>>) :
    Callback<AutoRefillResponse> {
    private val tag = javaClass.simpleName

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
class CreditBalanceCallback(private val listener: ApiCallBackListener<BaseCallBackModel<Int>>, private val helper: MainPageHelper) :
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
class MyPublicKeyCallback(private val flag: Boolean, private val helper: MainPageHelper, private val listener: ApiCallBackListener<Response<ResponseBody>>) : ApiCallBackListener<Int> {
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
