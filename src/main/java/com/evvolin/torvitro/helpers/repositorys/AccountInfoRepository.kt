/*
 * Wraps account-related network calls made through WbApiModule and copies their results into the
 * global AppConfig fields and the ConfigManager persistence layer before reporting back to the
 * caller. Every method except getMainAccount sets the "PROGRESSBAR_STATUS_LOADING" flag to true
 * before starting its request. The handlers written inline here set it back to false on both the
 * failure path and the response path, before notifying the caller. onFailed, or false for the
 * lambda variants, is used only for transport failures. An HTTP response with a code other than
 * 200 still reaches onSuccess, carrying the code and null data. getSubAccountList and
 * refreshSubAccountBlance both go through getMainAccount and compare each returned entry's email
 * with mainName.
 */
package com.evvolin.torvitro.helpers.repositorys

import android.text.TextUtils
import com.google.gson.Gson
import com.evvolin.torvitro.api.data.AccountBalance
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.callbacks.ApiCallBackListener
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.models.AccountInfoResponse
import com.evvolin.torvitro.models.AccountPoints
import com.evvolin.torvitro.models.BaseCallBackModel
import com.evvolin.torvitro.models.ChangeAccountResponse
import com.evvolin.torvitro.models.CheckInviteResponse
import com.evvolin.torvitro.models.ValidateUserResponse
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Stateless singleton: everything it reads or writes lives in AppConfig, ConfigManager or the
 * loading flag, so the methods may be called from anywhere without setup.
 */
object AccountInfoRepository {

    //check is the main account
    fun getMainAccount(
        callback: Callback<ChangeAccountResponse?>
    ) {
        // Plain pass-through with no loading flag. getSubAccountList and refreshSubAccountBlance
        // call it and manage the flag themselves.
        WbApiModule.getMainAccount(callback)
    }

    /**
     * Delivers the invite list together with the HTTP status code. onSuccess is used for every
     * HTTP response, including error codes, so callers must check the code or a null list
     * themselves.
     */
    fun checkInviteList(callback: ApiCallBackListener<BaseCallBackModel<List<CheckInviteResponse.DataBean>>>) {
        // The flag is raised before the request is enqueued. Each handler below lowers it before
        // calling back, so the caller already sees the loading state cleared.
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------checkInviteList")
        WbApiModule.checkInviteList(object : Callback<CheckInviteResponse?> {
            override fun onFailure(call: Call<CheckInviteResponse?>, t: Throwable) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------checkInviteList")
                callback.onFailed()
            }

            override fun onResponse(
                call: Call<CheckInviteResponse?>,
                response: Response<CheckInviteResponse?>
            ) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------checkInviteList")
                // Retrofit gives a null body for non-2xx responses, so in that case the callback
                // receives a null list rather than an exception.
                val resBody = response.body()
                callback.onSuccess(
                    BaseCallBackModel(
                        response.code(),
                        resBody?.data
                    )
                )
            }

        })
    }

    /**
     * mainId decides whether the account_balance from this response becomes the top-level
     * add-funds balance. For example, null or "" stores it, while "42" leaves the balance to be
     * set from a sub-account entry by getSubAccountList or refreshSubAccountBlance.
     */
    fun getAccountInfo(
        mainId: String?,
        callback: ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>
    ) {
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("true --------getAccountInfo")
        WbApiModule.getAccountInfo(object : Callback<AccountInfoResponse?> {
            override fun onFailure(call: Call<AccountInfoResponse?>, t: Throwable) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("false --------getAccountInfo")
                callback.onFailed()
                // Logging happens after the caller has been notified, so it does not delay the
                // failure callback.
                Timber.tag("averytestaccount").e("onFailure： %s", t.message)
                Timber.tag("averytestaccount").e("cause： %s", t.cause)
            }

            override fun onResponse(
                call: Call<AccountInfoResponse?>,
                response: Response<AccountInfoResponse?>
            ) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("false --------getAccountInfo")
                Timber.tag("averytestaccount").e("response.code: %s", response.code())
                // Only an exact 200 triggers the global updates. Any other code, including other
                // 2xx codes, skips every AppConfig and ConfigManager write and returns null data.
                if (response.code() == 200) {
                    val accountInfo = response.body()!!
                    AppConfig.HIDE_REFUND = accountInfo.hide_refund
                    if (TextUtils.isEmpty(mainId)) {
                        AppConfig.ADDFOUND_ACCOUNT_BLACNE =
                            accountInfo.account_balance
                        ConfigManager.saveAddFundsBalance(AppConfig.ADDFOUND_ACCOUNT_BLACNE)
                    }
                    Timber.tag("quinn")
                        .d("accountInfoCallback AppConfig.HIDE_REFUND: %s", AppConfig.HIDE_REFUND)
                    AppConfig.REFERRING = accountInfo.referring
                    AppConfig.AUTO_REFILL = accountInfo.auto_refill
                    AppConfig.REFERAL_Ability = accountInfo.referral_ability
                    AppConfig.USER_LOCATION_NAME = accountInfo.usertLocationName
                    AppConfig.USER_LOCATION_ULN = accountInfo.userLocationUln
                    // The environment is overwritten only when the server sends a non-empty value,
                    // so a missing or blank field keeps whatever was set before.
                    if (!TextUtils.isEmpty(accountInfo.environment)) {
                        AppConfig.GOOGLEPAY_WORKING_ENVIRONMENT =
                            accountInfo.environment
                    }
                    ConfigManager.saveCreditBindUrl(accountInfo.credit_bind_url)

                    // The instance starts with AccountPoints defaults. Its fields are set only
                    // when both user_location and its points block are present. Otherwise the
                    // default object is still saved below, replacing any previously stored points
                    // info.
                    val accountPoints: AccountPoints = AccountPoints()
                    if (accountInfo.user_location != null && accountInfo.user_location.points != null) {
                        val pointsBean = accountInfo.user_location.points
                        // 处理积分相关字段
                        val points = accountInfo.points
                        // The points count comes from the top-level accountInfo.points, not from
                        // pointsBean. A null or empty value becomes 0.
                        if (!TextUtils.isEmpty(points)) {
                            accountPoints.setPoints(points!!.toInt())
                        } else {
                            accountPoints.setPoints(0)
                        }
                        val redeem_points = pointsBean.redeem_points
                        // An empty redeem_points defaults to 1, not 0. For example, "100" gives
                        // 100 and "" gives 1.
                        if (!TextUtils.isEmpty(redeem_points)) {
                            accountPoints.setRedeem_points(redeem_points!!.toInt())
                        } else {
                            accountPoints.setRedeem_points(1)
                        }
                        val open = pointsBean.open
                        // Only the numeric value 1 turns the feature on: "1" gives true, "0" or
                        // "2" gives false, and a null or empty string gives false.
                        if (!TextUtils.isEmpty(open)) {
                            accountPoints.setOpen(
                                open!!.toInt() == 1
                            )
                        } else {
                            accountPoints.setOpen(false)
                        }
                    }
                    // The Gson round trip saves one JSON string and then parses that same string
                    // into AppConfig.accountPointsInfo. The in-memory copy therefore matches the
                    // stored copy and is a separate object from accountPoints.
                    val gson = Gson()
                    val jsonString = gson.toJson(accountPoints)
                    ConfigManager.saveAccountPointsInfo(jsonString)
                    AppConfig.accountPointsInfo =
                        gson.fromJson(jsonString, AccountPoints::class.java)


                    ConfigManager.saveFirstAndLastName(
                        accountInfo.first_name, accountInfo.last_name
                    )
                    ConfigManager.saveServerMercadoPago(accountInfo.creditPaymentType)
                    // The callback fires only after all globals and stored values are updated, so
                    // the caller can read fresh AppConfig values inside onSuccess.
                    callback.onSuccess(
                        BaseCallBackModel(
                            response.code(),
                            accountInfo
                        )
                    )
                } else {
                    callback.onSuccess(
                        BaseCallBackModel(
                            response.code(),
                            null
                        )
                    )
                }
            }

        })
    }


    /**
     * Hits the same endpoint as getAccountInfo but refreshes only the balances. The callback
     * always receives null data and just the HTTP code, so callers read the new values back from
     * ConfigManager or AppConfig.
     */
    fun getCreditAndBonusFromAccountInfo(callback: ApiCallBackListener<BaseCallBackModel<Boolean>>) {

        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("true --------getCreditAndBonusFromAccountInfo")
        WbApiModule.getAccountInfo(object : Callback<AccountInfoResponse?> {
            override fun onFailure(call: Call<AccountInfoResponse?>, t: Throwable) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd")
                    .d("false --------getCreditAndBonusFromAccountInfo")
                callback.onFailed()
            }

            override fun onResponse(
                call: Call<AccountInfoResponse?>,
                response: Response<AccountInfoResponse?>
            ) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd")
                    .d("false --------getCreditAndBonusFromAccountInfo")
                if (response.code() == 200) {
                    // Here the body is handled as nullable. A 200 with no body passes null to each
                    // save call and sets the add-funds balance to null.
                    val accountInfo = response.body()
                    ConfigManager.saveCreditBalance(
                        accountInfo?.credit_balance
                    )
                    ConfigManager.saveBonusBalance(
                        accountInfo?.bonus_balance
                    )
                    // Unlike getAccountInfo, this overwrites the top-level add-funds balance
                    // whatever the current mainId is.
                    AppConfig.ADDFOUND_ACCOUNT_BLACNE = accountInfo?.account_balance
                    ConfigManager.saveAddFundsBalance(
                        accountInfo?.account_balance
                    )
                    // Keeps the cached wallet list consistent with the new balance. Only the first
                    // entry with transType "1" is updated, other entries are untouched, and
                    // nothing changes if no entry matches.
                    for (balance: AccountBalance.AccountBalanceBean in AppConfig.APP_SUCCESS_WALLET_LIST) {
                        if (balance.transType == "1") {
                            balance.balance = AppConfig.ADDFOUND_ACCOUNT_BLACNE
                            break
                        }
                    }
                }
                callback.onSuccess(
                    BaseCallBackModel(
                        response.code(),
                        null
                    )
                )
            }

        })
    }

    /**
     * The callback data is true when some sub-account's email equals mainName and false when the
     * list is non-empty but nothing matches. It is null for a code other than 200, a missing body,
     * or an empty or null list.
     */
    fun getSubAccountList(
        mainId: String?,
        mainName: String?,
        callback: ApiCallBackListener<BaseCallBackModel<Boolean>>
    ) {
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------getSubAccountList")
        getMainAccount(object : Callback<ChangeAccountResponse?> {
            override fun onFailure(call: Call<ChangeAccountResponse?>, t: Throwable) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getSubAccountList")
                callback.onFailed()
            }

            override fun onResponse(
                call: Call<ChangeAccountResponse?>,
                response: Response<ChangeAccountResponse?>
            ) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------getSubAccountList")
                val resBody = response.body()
                // Both a 200 code and a non-null body are required. Either one failing falls
                // through to the null result at the end.
                if (response.code() == 200 && resBody != null) {
                    val subAccounts: List<ChangeAccountResponse.DataBean>? = resBody.data
                    if (subAccounts != null && subAccounts.isNotEmpty()) {
                        var isUserMainAccount = false
                        for (bean in subAccounts) {
                            if (bean.email.equals(mainName)) {
                                isUserMainAccount = true
                                //  如果后台返回Email和MainName相最，则把Balance赋值给最外面得balance
                                if (!TextUtils.isEmpty(mainId) && Utils.isPrirozoWallet()) {
                                    // The matched entry's balance is written to memory only,
                                    // without ConfigManager.saveAddFundsBalance. It is skipped
                                    // unless mainId is non-empty and Utils.isPrirozoWallet()
                                    // returns true.
                                    AppConfig.ADDFOUND_ACCOUNT_BLACNE = bean.balance
                                }
                                // The loop stops at the first email match, so later entries with
                                // the same email are ignored.
                                break
                            }
                        }
                        //  拿到返回是否是Main用户、用来区分子用户
                        callback.onSuccess(
                            BaseCallBackModel(
                                response.code(),
                                isUserMainAccount
                            )
                        )
                        // The return skips the trailing null-data callback, ensuring the caller is
                        // notified exactly once.
                        return
                    }
                }
                callback.onSuccess(
                    BaseCallBackModel(
                        response.code(),
                        null
                    )
                )
            }


        })
    }

    /**
     * Reports true only when an entry's email equals mainName, mainId is non-empty and
     * Utils.isPrirozoWallet() is true. In that case the balance is both set in AppConfig and
     * persisted. Every other outcome, including a match that fails those conditions, ends in
     * false.
     */
    fun refreshSubAccountBlance(
        mainId: String?, mainName: String?,
        action: (Boolean) -> Unit
    ) {
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------refreshSubAccountBlance")
        getMainAccount(object : Callback<ChangeAccountResponse?> {
            override fun onFailure(call: Call<ChangeAccountResponse?>, t: Throwable) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------refreshSubAccountBlance")
                action.invoke(false)
            }

            override fun onResponse(
                call: Call<ChangeAccountResponse?>,
                response: Response<ChangeAccountResponse?>
            ) {
                LiveDataBus.with(
                    "PROGRESSBAR_STATUS_LOADING",
                    Boolean::class.java
                ).value = false
                Timber.tag("LoadingDialogasdasdasd").d("f --------refreshSubAccountBlance")
                if (response.code() == 200) {
                    val resBody = response.body()
                    val subAccount = resBody?.data
                    if (subAccount != null && subAccount.isNotEmpty()) {
                        for (bean in subAccount) {
                            if (bean.email == mainName) {
                                //  如果后台返回Email和MainName相最，则把Balance赋值给最外面得balance
                                if (!TextUtils.isEmpty(mainId) && Utils.isPrirozoWallet()) {
                                    AppConfig.ADDFOUND_ACCOUNT_BLACNE = bean.balance
                                    ConfigManager.saveAddFundsBalance(
                                        AppConfig.ADDFOUND_ACCOUNT_BLACNE
                                    )
                                    action.invoke(true)
                                    return
                                }
                                // A matching email that fails the mainId or wallet check stops the
                                // search and falls through to action(false).
                                break
                            }
                        }
                    }
                }
                action.invoke(false)
            }

        })
    }


    /**
     * Raises the loading flag and passes the caller's callback, wrapped in SendInviteCallback, to
     * the request. The argument order is callback first, then applyid and status. The flag is not
     * cleared inside this method.
     */
    fun sendInviteOperation(
        applyid: String?,
        status: String?,
        callback: Callback<ValidateUserResponse>
    ) {
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------sendInviteOperation")
        WbApiModule.sendInviteOperation(SendInviteCallback(callback), applyid, status)
    }


    /**
     * Follows the same pattern as sendInviteOperation: it raises the flag and wraps the action
     * lambda in ReferredMarkCallback, which receives the network result.
     */
    fun setReferredMark(action: (Boolean) -> Unit) {
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_LOADING",
            Boolean::class.java
        ).value = true
        Timber.tag("LoadingDialogasdasdasd").d("t --------setReferredMark")
        WbApiModule.setReferredMark(ReferredMarkCallback(action))
    }
}
