package com.evvolin.torvitro.helpers

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.evvolin.torvitro.R
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.helpers.repositorys.AccountInfoRepository
import com.evvolin.torvitro.helpers.repositorys.BlanceRepository
import com.evvolin.torvitro.helpers.repositorys.EwalletRepository
import com.evvolin.torvitro.helpers.repositorys.KeyRepository
import com.evvolin.torvitro.helpers.repositorys.ReferringRepository
import com.evvolin.torvitro.models.AccountInfoResponse
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.models.CheckInviteResponse
import com.evvolin.torvitro.models.MachineOfflineResponse
import com.evvolin.torvitro.models.QRCodeResponse
import com.evvolin.torvitro.models.ValidateUserResponse
import com.evvolin.torvitro.refillUWash.EwalletActivity
import com.evvolin.torvitro.responseModels.NewMessageResponse
import com.evvolin.torvitro.responseModels.TokenResponse
import com.evvolin.torvitro.responseModels.VerifyTokenResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.NumericUtil
import com.evvolin.torvitro.utils.Utils

import okhttp3.ResponseBody

import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MainPageHelper(var mContext: Context, lifecycleOwner: LifecycleOwner) : BaseLifecycleCoroutine(lifecycleOwner) {
    private var retryCount = 0
    private val tag = "alex"

    private var languageHelper :LanguageHelper = LanguageHelper(lifecycleOwner)
    private var adsHelper:AdsHelper = AdsHelper(lifecycleOwner)
    private var keyHelper:KeyHelper = KeyHelper(lifecycleOwner)
    private var balanceHelper:BlanceHepler = BlanceHepler(lifecycleOwner)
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
            keyHelper.getMyPublicKey(MainPageHelperGetMyPublicKeyClosure1x1(isFromOnCreate,this@MainPageHelper,callBackListener))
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
            locationHelper.getLocation(mainId)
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

    fun checkInviteList(beans: MutableList<CheckInviteResponse.DataBean>, action: (List<CheckInviteResponse.DataBean>)->Unit) {
        startCoroutineTask(MainPageHelperCheckInviteListClosure(action,this@MainPageHelper,beans))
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

    fun getAmountReferred(action: (Boolean) -> Unit) {
        startCoroutineTask(MainPageHelperGetAmountReferredClosure(action))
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

    fun getAutoRefill(mainId: String, action: (onNext: Int, payType: String?, payMethodId: String?) -> Unit, callback: ApiCallBackListener<BaseCallBackModel<Int>>) {
        startCoroutineTask{
            ReferringRepository.getAutoRefill(MainPageHelperGetAutoRefillClosure1x1(this@MainPageHelper, action,mainId,callback))
        }
    }

    fun getReferring( action: (String) -> Unit) {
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
            balanceHelper.getCreditBalance(MainPageHelperGetCreditBalanceClosure1x1(callback,this@MainPageHelper))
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
        startCoroutineTask(MainPageHelperGetAccountInfoClosure(mainId,accountInfoCallBack))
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

    fun getPPTCversion( action: (p1: String, p2: String, p3: String, p4: String) -> Unit) {
        startCoroutineTask(MainPageHelperGetPPTCversionClosure(action,this@MainPageHelper))
    }


    fun getTokenMainAccount(mainId: String?, callback: Callback<TokenResponse>) {
        startCoroutineTask(MainAccountTokenLambda(mainId,callback))
    }

    fun deleteCard() {
        BlanceRepository.deleteCard()
    }

    fun shwoMessage( action: (Boolean, ArrayList<NewMessageResponse.MsgsBean>) -> Unit) {
        startCoroutineTask {
            var timeStamp = ConfigManager.getUpdateTime()
            if ("-1" == timeStamp) {
                timeStamp = "1"
            }
            messageHelper.shwoMessage(timeStamp,MainPageHelperShwoMessageClosure1x1(action))
        }
    }
}
