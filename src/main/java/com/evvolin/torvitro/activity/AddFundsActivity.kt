/*
 * Implements the add-funds screen: the user picks a top-up option from a server-supplied list,
 * sees the projected balance, switches auto-refill on or off, and confirms a refill that is sent
 * as an encrypted request. Every onResume runs refreshBalance, which calls fetchAddFundsLists; a
 * successful reply fills addFundsList and calls updateWithAmountIndex, which writes the refill
 * fields and animates the balance bar. The arrow buttons move amountIndex through the same method,
 * and the confirm dialog and success dialogs read the refill fields it stored. Every network call
 * first checks connectivity, shows a progress dialog and dismisses it in both callbacks, and a 401
 * status logs the user out.
 */
package com.evvolin.torvitro.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.evvolin.torvitro.R
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ActivityAddFundsBinding
import com.evvolin.torvitro.dialog.AddFoundCustomDialog
import com.evvolin.torvitro.dialog.DialogType
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.models.AddFunds
import com.evvolin.torvitro.models.AddFundsListsInfo
import com.evvolin.torvitro.models.SetAutoFillInfo
import com.evvolin.torvitro.models.refillAccountConfirmInfo
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.subaccount.ChangeAccountActivity
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.Encrypt
import com.evvolin.torvitro.utils.ProgressDialogLoading
import com.evvolin.torvitro.utils.Utils
import java.math.BigDecimal
import java.net.HttpURLConnection
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback

/**
 * Activity holding the selection state for one top-up flow; the dialog listener objects built here
 * all receive this activity as their only argument.
 */
class AddFundsActivity : BaseActivityV8() {
    /**
     * Assigned in onCreate before initFrame; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddFundsBinding
    /**
     * Set just before code checks a radio button itself, so the rgAuto listener can tell those
     * changes from user taps and skip opening a dialog.
     */
    var programChange: Boolean = false//是否程序改变了选中的 Radio

    /**
     * Index into addFundsList of the option on screen; the arrow handlers keep it between 0 and
     * size - 1, and a list refresh clamps it down if the list shrank.
     */
    var amountIndex = 0//从addFundsList 中选中的index
    /**
     * Copied from AppConfig.APP_SETTING_BALANCE on each refresh and used as the base that
     * afterRefillAmount is added to.
     */
    var currentAmount = "0"//当前余额-单位分

    /**
     * These four are rewritten by updateWithAmountIndex from the chosen AddFunds entry;
     * refillBonus is kept unscaled and multiplied by 100 wherever it is combined with the other
     * amounts.
     */
    var refillAmount = "0"//充值的总的金额-单位分
    var refillBonus = "0"//充值的奖励金-单位元
    var refillCredits = "0" //充值的积分
    /**
     * Sum of currentAmount, refillAmount and refillBonus × 100, shown under the bar and in the
     * payment confirmation text.
     */
    var afterRefillAmount = "0" //充值后总的金额

    /**
     * Both come from the auto_refill block of the list reply and are only used to format the
     * enabled-state tip.
     */
    var autoThreshold = "0" //自动充值阈值
    var autoAmount = "0" //自动充值金额

    /**
     * Cleared and refilled in place on every successful list fetch, never replaced, so the
     * reference stays stable.
     */
    var addFundsList: MutableList<AddFunds> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFundsBinding.inflate(layoutInflater)
        // initFrame receives the inflated root, and click handlers are bound only once here;
        // onResume does the data loading.
        initFrame(binding.root)
        bindClickEvent()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes the balance and option list current again after
        // returning from the payment web page or the account switcher.
        refreshBalance()
    }

    /**
     * 刷新余额
     */
    fun refreshBalance() {
        // The account label is the phone number when AppDict.isUWash() is true and the user name
        // otherwise; the !! throws if the chosen value is null.
        titleView.setBottomText(
            (if (AppDict.isUWash()) {
                AppConfig.USER_PHONE
            } else {
                AppConfig.USER_NAME
            })!!
        )
        ("AppConfig.APP_SETTING_BALANCE = ${AppConfig.APP_SETTING_BALANCE}")
        // BigDecimal throws NumberFormatException if the stored balance is not a numeric string,
        // so it must hold digits before this screen resumes.
        currentAmount = AppConfig.APP_SETTING_BALANCE
        binding.tvPreBalance.text = Utils.formatMoney(BigDecimal(currentAmount).toString())
        //调接口获取需要充值的金额
        fetchAddFundsLists()
    }

    //显示服务器繁忙错误
    fun showServerErrorDialog() {
        showErrorDialog(
            getString(R.string.err_title_server_new), getString(
                R.string.err_msg_try_again_new
            ), getString(R.string.dialog_ok)
        )
    }

    /*
       * 获取App充值金额
       */
    fun fetchAddFundsLists() {
        // Without a connection nothing is requested and the generic server-busy dialog is shown
        // instead.
        if (!isNetworkAvailable()) {
            showServerErrorDialog()
            return
        }
        // The loading dialog is dismissed as the first step of both onFailure and onResponse, so
        // it never stays up after a reply.
        ProgressDialogLoading.show(this@AddFundsActivity)
        WbApiModule.getAddFundsLists(object :
            Callback<ResponseBody> {
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                ("请求失败：" + t.message)
                ProgressDialogLoading.dismiss()

                TipDialog.onShow(
                    this@AddFundsActivity,
                    1,
                    t.message.toString(),
                    "",
                    this@AddFundsActivity.getString(
                        R.string.Ok
                    ),
                    null,
                    null,
                    null
                )
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                ProgressDialogLoading.dismiss()
                // The body stream can be read only once, so it is read up front, even before the
                // 401 check.
                val str = response.body()?.string()

                // A 401 HTTP code ends the session right away; a 401 inside a parsed body is
                // handled again in the status switch below.
                if (response.code() == 401) {
                    logout(getString(R.string.err_session_expired_msg))
                    return
                }
                ("getAddFundsLists() onResponse: $str")
                // An empty or missing body means the reply was not successful; the error body is
                // tried for a message instead.
                if (TextUtils.isEmpty(str)) {
                    val errorResponse = response.errorBody()?.string()
                    ("getAddFundsLists() response is null，errorResponse = $errorResponse")

                    // If the error body is not JSON with a "message" string (or is null), the
                    // exception is caught and the HTTP reason phrase is shown instead.
                    var message = try {
                        JSONObject(errorResponse).getString("message")
                    } catch (e: Exception) {
                        response.message()
                    }
                    TipDialog.onShow(
                        this@AddFundsActivity,
                        1,
                        message.toString(),
                        "",
                        getString(
                            R.string.Ok
                        ),
                        null,
                        null,
                        null
                    )

                } else {
                    // The reply carries its own status field, which decides the outcome even when
                    // the HTTP code was a success.
                    val addFundsListsInfo = Gson().fromJson(str, AddFundsListsInfo::class.java)
                    when (addFundsListsInfo.status) {
                        200 -> {
                            addFundsList.clear()
                            addFundsList.addAll(addFundsListsInfo.add_funds_list)
                            //已经成功获取到addFundsList列表数据

                            if (addFundsList.isNotEmpty()) {
                                // Keeps the earlier selection across refreshes while capping it to
                                // the new list; for example, index 4 with a 3-item list becomes 2.
                                // The empty check above matters because size - 1 would be -1
                                // there.
                                amountIndex = amountIndex.coerceAtMost(addFundsList.size - 1)
                                updateWithAmountIndex(amountIndex)
                            }

                            // Only the exact string "0" shows the custom-amount button; any other
                            // value, including null, hides it.
                            if (addFundsListsInfo.hide_input_amount == "0") {
                                //需要显示
                                binding.txtCustom.visibility = View.VISIBLE
                            } else {
                                //不需要显示
                                binding.txtCustom.visibility = View.GONE
                            }

                            // These nested fields are read before show_auto_refill is checked, so
                            // they are stored even when the auto-refill section stays hidden.
                            autoThreshold = addFundsListsInfo.auto_refill.auto_refill.auto_threshold
                            autoAmount = addFundsListsInfo.auto_refill.auto_refill.auto_amount

                            //是否显示自动充值设置
                            if (addFundsListsInfo?.auto_refill?.show_auto_refill == "1") {
                                // Auto-refill controls appear only when show_auto_refill is
                                // exactly "1"; auto_status then decides which radio button is
                                // checked.
                                binding.tv2.visibility = View.VISIBLE
                                binding.rgAuto.visibility = View.VISIBLE
                                //根据状态给出更新提示
                                if (addFundsListsInfo.auto_refill.auto_refill.auto_status == "1") {
                                    //更新提示

                                    programChange = true
                                    // Guarded by programChange, so checking the button here does
                                    // not open the enable dialog in the rgAuto listener.
                                    binding.rbEnable.isChecked = true

                                    binding.tvAutoTip.visibility = View.VISIBLE
                                    // The refills_tip format string receives the auto amount first
                                    // and the threshold second, each passed through
                                    // Utils.formatMoney.
                                    binding.tvAutoTip.text = String.format(
                                        getString(R.string.refills_tip),
                                        Utils.formatMoney(BigDecimal(autoAmount).toString()),
                                        Utils.formatMoney(BigDecimal(autoThreshold).toString())
                                    )
                                    // The flag is cleared here as well as in the listener, because
                                    // checking an already-checked button fires no change event and
                                    // the flag would otherwise still be set on the user's next
                                    // tap.
                                    programChange = false
                                } else {
                                    //不用更新提示
                                    programChange = true
                                    binding.rbDisable.isChecked = true

                                    binding.tvAutoTip.visibility = View.GONE

                                    programChange = false
                                }
                            } else {
                                // With auto-refill hidden, the label, the radio group and the tip
                                // are all hidden together so none is left visible from an earlier
                                // reply.
                                binding.tv2.visibility = View.GONE
                                binding.rgAuto.visibility = View.GONE
                                binding.tvAutoTip.visibility = View.GONE
                            }
                        }
                        // Status 401 in the parsed body is treated like an HTTP 401.
                        401 -> {
                            logout(getString(R.string.err_session_expired_msg))
                        }
                        else -> {

                            ("getAddFundsLists() status: ${addFundsListsInfo.status}")

                            // For any other status the whole parsed object's toString() is shown,
                            // not a single message field.
                            TipDialog.onShow(
                                this@AddFundsActivity,
                                1,
                                addFundsListsInfo.toString(),
                                "",
                                getString(
                                    R.string.Ok
                                ),
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        })
    }

    /*
     * 开启/关闭 自动充值功能
     */
    fun updateAutoRefillStatus(autoStatus: String, amountValue: String, thresholdValue: String) {

        // Sends the auto-refill on/off state with its amount and threshold; a reply with status
        // 200 changes nothing further on screen.
        if (!isNetworkAvailable()) {
            showServerErrorDialog()
            return
        }
        ProgressDialogLoading.show(this@AddFundsActivity)
        // The request map carries the account number and token along with the three auto-refill
        // values.
        var reqData = LinkedHashMap<String, String>()
        reqData["account_number"] = AppConfig.ACCOUNT_NO
        reqData["token"] = AppConfig.USER_TOKEN

        reqData["auto_status"] = autoStatus
        reqData["auto_amount"] = amountValue
        reqData["auto_threshold"] = thresholdValue

        WbApiModule.setAutoRefill(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                ProgressDialogLoading.dismiss()
                ("设置自动充值状态 onFailure: ${t.message}")

                // Each failure path passes a different callback object built with this activity,
                // so each kind of failure reaches its own handler when the dialog is dismissed.
                TipDialog.onShow(
                    this@AddFundsActivity,
                    1,
                    t.message.toString(),
                    "",
                    getString(R.string.Ok),
                    AutoRefillFailedRefresh(this@AddFundsActivity),
                    null,
                    null
                )
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                ProgressDialogLoading.dismiss()
                ("设置自动充值状态 onResponse code : ${response.code()},message: ${response.message()}")
                // Any HTTP code other than 200 is handled before the body is read: 401 logs out,
                // and anything else shows the reason phrase.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    if (response.code() == 401) {
                        logout(getString(R.string.err_session_expired_msg))
                    } else {
                        TipDialog.onShow(
                            this@AddFundsActivity,
                            1,
                            response.message().toString(),
                            "",
                            getString(R.string.Ok),
                            AutoRefillHttpErrorRefresh(this@AddFundsActivity),
                            null,
                            null
                        )
                    }
                } else {
                    // Even with HTTP 200 the body may be empty, in which case the error body is
                    // tried.
                    val str = response.body()?.string()
                    if (TextUtils.isEmpty(str)) {
                        val errorResponse = response.errorBody()?.string()
                        ("设置自动充值状态 response is null，errorResponse = $errorResponse")

                        // With no error body either, only the HTTP reason phrase is left to show.
                        if (TextUtils.isEmpty(errorResponse)) {
                            TipDialog.onShow(
                                this@AddFundsActivity,
                                1,
                                response.message().toString(),
                                "",
                                getString(R.string.Ok),
                                AutoRefillEmptyReplyRefresh(this@AddFundsActivity),
                                null,
                                null
                            )
                        } else {
                            // The error body is parsed with the same SetAutoFillInfo model as a
                            // normal reply so that its message can be shown.
                            var setAutoFillInfo = Gson().fromJson(errorResponse, SetAutoFillInfo::class.java)
                            TipDialog.onShow(
                                this@AddFundsActivity,
                                1,
                                setAutoFillInfo.message.toString(),
                                "",
                                getString(R.string.Ok),
                                AutoRefillErrorBodyRefresh(this@AddFundsActivity),
                                null,
                                null
                            )
                        }
                    } else {
                        var setAutoFillInfo = Gson().fromJson(str, SetAutoFillInfo::class.java)
                        when (setAutoFillInfo.status) {
                            // Success needs no dialog; the radio state the user picked is left as
                            // it is.
                            200 -> {
                            }
                            401 -> {
                                logout(getString(R.string.err_session_expired_msg))
                            }
                            else -> {

                                ("设置自动充值状态失败：${setAutoFillInfo.status}")

                                TipDialog.onShow(
                                    this@AddFundsActivity,
                                    1,
                                    setAutoFillInfo.message.toString(),
                                    "",
                                    getString(R.string.Ok),
                                    AutoRefillStatusErrorRefresh(this@AddFundsActivity),
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }, reqData)

    }

    /**
     * Binds the title bar, the option arrows, the custom-amount button, the auto-refill radios and
     * the confirm button; it is called once, from onCreate.
     */
    fun bindClickEvent() {
        titleView.setLeftType(2)
        titleView.setLeftIconClick {
            // Utils.isFastClick filters out repeated taps, so only one MainActivityV8 is started
            // before this activity finishes.
            if (!Utils.isFastClick()) {
                //回到首页
                var intent = Intent(this@AddFundsActivity, MainActivityV8::class.java)
                startActivity(intent)
                finish()
            }
        }

        titleView.setRightIconClick {
            // The account switcher receives the label currently shown under the title.
            startActivity(ChangeAccountActivity.getCallingIntent(this@AddFundsActivity, titleView.getBottomText()))
        }

        binding.imgLeft.setOnClickListener {
            if (amountIndex != 0) {
                // The pre-decrement updates amountIndex before it is passed, so the field and the
                // screen stay in step; at index 0 the tap does nothing.
                updateWithAmountIndex(--amountIndex)
            }
        }

        binding.imgRight.setOnClickListener {
            // The size check stops the right arrow on an empty list, where size - 1 would be -1
            // and never equal to index 0.
            if (addFundsList.size > 0 && amountIndex != (addFundsList.size - 1)) {
                updateWithAmountIndex(++amountIndex)
            }
        }

        // Opens an amount-entry dialog; what happens with the entered value is up to
        // CustomAmountRefillListener.
        binding.txtCustom.setOnClickListener {
            //可以自定义进行充值输入
            AddFoundCustomDialog.onShow(this@AddFundsActivity, DialogType.TYPE_ENTER_AMOUNT, getString(R.string.enter_custom_amount), getString(
                R.string.enter_custom_amount_content
            ), CustomAmountRefillListener(this@AddFundsActivity))
        }


        // This handler fires for both user taps and programmatic checks, so it resets and returns
        // when programChange is set.
        binding.rgAuto.setOnCheckedChangeListener { group, checkedId ->
            ("auto-refill checkedChange now  isProgramChange = $programChange")
            if (programChange) {
                //程序主动设置不处理
                programChange = false
                return@setOnCheckedChangeListener
            }
            // Disabling asks for a plain confirmation, while enabling opens a dialog typed
            // TYPE_NEXT that asks for the minimum-balance value.
            when (checkedId) {
                R.id.rb_disable -> {
                    AddFoundCustomDialog.onShow(
                        this@AddFundsActivity,
                        DialogType.TYPE_NORMAL,
                        getString(R.string.disable_auto_refill),
                        getString(R.string.disable_auto_refill_content),
                        DisableAutoRefillListener(this@AddFundsActivity)
                    )
                }

                R.id.rb_enable -> {
                    //只有启用的情况才需要给出填充值的对话框
                    AddFoundCustomDialog.onShow(this@AddFundsActivity, DialogType.TYPE_NEXT, getString(R.string.enter_minimum_amount), getString(
                        R.string.enter_minimum_amount_content
                    ), AutoRefillThresholdListener(this@AddFundsActivity))


                }
            }

        }

        /**
         * 确认进行充值
         */
        binding.tvConfirm.setOnClickListener {

            //进行支付确认提示
            val refill_bonus = BigDecimal(refillBonus).multiply(BigDecimal(100)).toString()
            // The confirmation text shows refillAmount and afterRefillAmount as formatted by
            // updateWithAmountIndex, so it always reflects the option on screen.
            AddFoundCustomDialog.onShow(this@AddFundsActivity, DialogType.TYPE_NORMAL, getString(
                R.string.payment_confiramation
            ),
                String.format(getString(R.string.payment_confiramation_content), Utils.formatMoney(refillAmount), Utils.formatMoney(afterRefillAmount)),
                RefillConfirmListener(this@AddFundsActivity))
        }
    }

    /*
     *
     * refill Account
     */
    fun refillAccount(amount: String, credit: String, noBonusFlag: Boolean = false) {
        // Builds an encrypted refill request and sends it. A 200 status shows a success dialog,
        // 303 opens a payment web page, 409 shows a dialog with OpenCreditLambda, and 401 logs
        // out.
        if (!isNetworkAvailable()) {
            showServerErrorDialog()
            return
        }
        //enter the amount
        ("总的充值金额:refillAccount ---> amount: $amount,refillAmount(单位分) = $refillAmount" + ", refillBonus  = $refillBonus,credit=  $credit, noBonusFlag = $noBonusFlag")
        ProgressDialogLoading.show(this@AddFundsActivity)
        // The plain payload is account number, amount and credit, serialized with fastjson in
        // insertion order before it is encrypted.
        var reqData = LinkedHashMap<String, String?>()
        reqData["account_number"] = AppConfig.ACCOUNT_NO
        reqData["amount"] = amount
        reqData["credit"] = credit


        //且进行json字符串加密
        val json: String = JSON.toJSONString(reqData)
        // The encrypted JSON is split in two: all but the last 24 characters go out as
        // encryption_data, and those last 24 characters become the suffix of transConditions. For
        // example, a 100-character result gives 76 and 24 characters.
        val jsonEncrypt: String = Encrypt.encryString(json)!!
        //进行切割
        val encryptionData = jsonEncrypt.substring(0, jsonEncrypt.length - 24)

        ("refillAccount public key: ${AppConfig.USER_PUBLIC_KEY}")
        // The stored public key is Base64-decoded to text, all CR and LF characters are removed,
        // and the first 26 and last 24 characters are dropped before it is passed to
        // Encrypt.RsaEncrypt.
        val userPublicKeyDecode = Base64.decode(AppConfig.USER_PUBLIC_KEY, Base64.NO_WRAP)
        val userPublicKeyString = String(userPublicKeyDecode)
        val publicKeyNoLineBreaks = userPublicKeyString.replace("(\r|\n|\n\r|\r\n)".toRegex(), "")
        val publicKey = publicKeyNoLineBreaks.substring(26, publicKeyNoLineBreaks.length - 24)
        // transConditions joins "FF", the current Unix time in whole seconds, and the 24-character
        // suffix, so each request carries a fresh time value.
        val current_re_uuid = System.currentTimeMillis() / 1000
        val uuid_suffix = jsonEncrypt.substring(jsonEncrypt.length - 24)
        val transConditions = "FF" + current_re_uuid + uuid_suffix

        ("refillAccount transConditions:${transConditions}")
        var rsaEncryptTransConditions: String? = ""
        // If RSA encryption throws, the stack trace is printed and the request is still sent with
        // the initial empty value.
        try {
            //使用用户公钥进行加密
            rsaEncryptTransConditions = Encrypt.RsaEncrypt(transConditions, publicKey)
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // The request sends only user id, the RSA-encrypted conditions, the encrypted payload and
        // the token; the amount travels only inside encryption_data.
        var reqData2 = LinkedHashMap<String, String?>()
        reqData2["user_id"] = AppConfig.USER_ID
        reqData2["trans_conditions"] = rsaEncryptTransConditions
        reqData2["encryption_data"] = encryptionData
        reqData2["token"] = AppConfig.USER_TOKEN

        // Here status values are compared as strings ("200", "303"), unlike the integer statuses
        // in the other two replies.
        WbApiModule.refillAccountConfirm(object :
            Callback<ResponseBody> {
            override fun onFailure(
                call: Call<ResponseBody>,
                t: Throwable
            ) {
                ProgressDialogLoading.dismiss()
                ("refillAccountConfirm onFailure: ${t.message}")

                TipDialog.onShow(
                    this@AddFundsActivity,
                    1,
                    t.message.toString(),
                    "",
                    getString(R.string.Ok),
                    null,
                    null,
                    null
                )
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: retrofit2.Response<ResponseBody>
            ) {
                ProgressDialogLoading.dismiss()
                ("refillAccountConfirm onResponse code =  ${response.code()},--->${response.message()}")
                // Unlike the other two calls, a non-200 HTTP code here only shows the reason
                // phrase, with no separate logout branch.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    TipDialog.onShow(
                        this@AddFundsActivity,
                        1,
                        response.message().toString(),
                        "",
                        getString(R.string.Ok),
                        null,
                        null,
                        null
                    )
                } else {
                    val str = response.body()?.string()
                    ("refillAccountConfirm onResponse: $str")
                    // An empty body can still lead to a redirect: a 303 status inside the error
                    // body opens the payment page.
                    if (TextUtils.isEmpty(str)) {
                        val errorResponse = response.errorBody()?.string()
                        ("refillAccountConfirm onResponse errorBody() = $errorResponse")
                        // With no error body the method returns after the dialog, so the parse
                        // below never sees null text.
                        if (TextUtils.isEmpty(errorResponse)) {
                            TipDialog.onShow(
                                this@AddFundsActivity,
                                1,
                                response.message().toString(),
                                "",
                                getString(R.string.Ok),
                                null,
                                null,
                                null
                            )
                            return
                        }
                        // The error body is parsed with the same model as a normal reply, so its
                        // status and data.url are read the same way.
                        val refillAccountConfirmInfo = Gson().fromJson(
                            errorResponse,
                            refillAccountConfirmInfo::class.java
                        )
                        // "303" starts AddFundsWebActivity with data.url in the "url" extra; "401"
                        // logs out, and any other status shows the message.
                        when (refillAccountConfirmInfo.status) {
                            "303" -> {

                                //请求支付充值
                                val cash_method = refillAccountConfirmInfo.data.url
                                //goto   AddFundsWebActivity
                                var intent = Intent(
                                    this@AddFundsActivity,
                                    AddFundsWebActivity::class.java
                                )
                                intent.putExtra("url", cash_method)
                                startActivity(intent)
                            }
                            "401" -> {
                                logout(getString(R.string.err_session_expired_msg))
                            }

                            else -> {
                                TipDialog.onShow(
                                    this@AddFundsActivity,
                                    1,
                                    refillAccountConfirmInfo.message.toString(),
                                    "",
                                    getString(
                                        R.string.Ok
                                    ),
                                    null,
                                    null,
                                    null
                                )
                            }
                        }

                    } else {
                        val refillAccountConfirmInfo =
                            Gson().fromJson(str, refillAccountConfirmInfo::class.java)
                        // The success text depends on noBonusFlag. When it is set, the amount
                        // argument is multiplied by 100 before formatting; otherwise the stored
                        // refillAmount and refillBonus × 100 are shown.
                        when (refillAccountConfirmInfo.status) {
                            "200" -> {
                                //充值成功
                                if (noBonusFlag) {
                                    AddFoundCustomDialog.onShow(this@AddFundsActivity, DialogType.TYPE_OK,
                                        getString(R.string.funds_added), String.format(
                                            getString(R.string.funds_added_content_no_bonus),
                                            Utils.formatMoney(BigDecimal(amount).multiply(BigDecimal(100)).toString())
                                        ), FundsAddedListener(this@AddFundsActivity))
                                } else {
                                    //有bonus奖励
                                    AddFoundCustomDialog.onShow(this@AddFundsActivity, DialogType.TYPE_OK,
                                        getString(R.string.funds_added),
                                        String.format(getString(R.string.funds_added_content), Utils.formatMoney(refillAmount), Utils.formatMoney(BigDecimal(refillBonus).multiply(BigDecimal(100)).toString())),
                                        FundsAddedWithBonusListener(this@AddFundsActivity))
                                }
                            }
                            "303" -> {
                                //请求支付充值
                                val url = refillAccountConfirmInfo.data.url
                                //goto   AddFundsWebActivity
                                var intent = Intent(
                                    this@AddFundsActivity,
                                    AddFundsWebActivity::class.java
                                )
                                intent.putExtra("url", url)
                                startActivity(intent)
                            }
                            "401" -> {
                                logout(getString(R.string.err_session_expired_msg))
                            }
                            "409" -> {
                                // A 409 status shows the server message and passes
                                // OpenCreditLambda as the dialog callback, unlike the other error
                                // dialogs in this method.
                                TipDialog.onShow(
                                    this@AddFundsActivity,
                                    1,
                                    refillAccountConfirmInfo.message.toString(),
                                    "",
                                    getString(R.string.Ok),
                                    OpenCreditLambda(this@AddFundsActivity),
                                    null,
                                    null
                                )
                            }
                            else -> {

                                TipDialog.onShow(
                                    this@AddFundsActivity,
                                    1,
                                    refillAccountConfirmInfo.message.toString(),
                                    "",
                                    getString(
                                        R.string.Ok
                                    ),
                                    null,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }, reqData2)
    }

    /**
     * Requires index to be within addFundsList, which every caller keeps; it updates the texts,
     * the refill fields, the arrow icons and the bar width for that option.
     */
    fun updateWithAmountIndex(index: Int) {
        ("updateWithAmountIndex: index = $index")
        binding.tvAmountOption.text = "+" + Utils.formatMoney(addFundsList[index].amount)

        // The bonus is scaled by 100 before formatting, the same scaling used for
        // afterRefillAmount, and the label is hidden when the bonus is not above zero.
        binding.tvBonus.text = Utils.formatMoney(BigDecimal(addFundsList[index].bonus).multiply(BigDecimal(100)).toString()) + " " + getString(R.string.history_bouns)

        binding.tvBonus.visibility = if (addFundsList[index].bonus.toDouble() > 0) View.VISIBLE else View.GONE

        // The bar animation starts before the fields are rewritten; it depends only on index and
        // the list size.
        animateBalanceWidth(index)

        // These are the values the confirm dialog and the success dialog read later, so they must
        // be set before either can open.
        refillAmount = addFundsList[index].amount
        refillBonus = addFundsList[index].bonus
        refillCredits = addFundsList[index].credits
        ("currentAmount(单位分) = $currentAmount" + ", refillAmount(单位分) = $refillAmount" + ", refillBonus(单位元) = $refillBonus, reFillCredits = $refillCredits")
        // Worked example: currentAmount "500", refillAmount "2000" and refillBonus "5" give 500 +
        // 2000 + 500 = 3000. BigDecimal keeps the sum exact, with no floating-point rounding.
        afterRefillAmount =
            (BigDecimal(currentAmount).add(BigDecimal(refillAmount)).add(BigDecimal(BigDecimal(refillBonus).multiply(BigDecimal(100)).toString()))).toString()
        ("afterReFillAmount = $afterRefillAmount")
        binding.tvAfterBalance.text = Utils.formatMoney(afterRefillAmount)
        // Arrow icons show which moves are possible: both are greyed out for a single option, only
        // the left one at the first option, only the right one at the last, and neither in
        // between.
        if (index == 0 && index == addFundsList.size - 1) {
            binding.imgLeft.setImageResource(R.drawable.add_fund_left_un)
            binding.imgRight.setImageResource(R.drawable.add_fund_right_un)
        } else if (index == 0) {
            binding.imgLeft.setImageResource(R.drawable.add_fund_left_un)
            binding.imgRight.setImageResource(R.drawable.add_fund_right)
        } else if (index == addFundsList.size - 1) {
            binding.imgRight.setImageResource(R.drawable.add_fund_right_un)
            binding.imgLeft.setImageResource(R.drawable.add_fund_left)
        } else {
            binding.imgLeft.setImageResource(R.drawable.add_fund_left)
            binding.imgRight.setImageResource(R.drawable.add_fund_right)
        }
    }

    /**
     * Maps the option's position to the bar's percent width: the first option gets 0.4, the last
     * gets 0.6, and the middle ones get 0.2 / size × index + 0.4.
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun animateBalanceWidth(index: Int) {
        val layoutParams = binding.lyBalance.layoutParams
        val constraintLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        val distanceWidth = addFundsList.size - 1
        val widthPercent = when (index) {
            0 -> {
                0.4f
            }
            // Index 0 is matched before this branch, so a one-item list gets 0.4. For a middle
            // index the formula stays below 0.6; for example, size 5 and index 2 give 0.48.
            distanceWidth -> {
                0.6f
            }
            else -> {
                //0.4-0.6
                val matchConstraintPercentWidth = ((0.2 / addFundsList.size) * index + 0.4).toFloat()
                matchConstraintPercentWidth
            }
        }

        // The animation starts from the width set now, so quick taps carry on from the bar's
        // current position instead of jumping back.
        val animator = ObjectAnimator.ofFloat(
            constraintLayoutParams,
            "matchConstraintPercentWidth",
            constraintLayoutParams.matchConstraintPercentWidth,
            widthPercent
        )
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        // Each frame writes the value into the params and sets them back on the view, which makes
        // the bar lay out again at the new width.
        animator.addUpdateListener { valueAnimator: ValueAnimator ->
            val progressNum = valueAnimator.animatedValue as Float
            constraintLayoutParams.matchConstraintPercentWidth = progressNum
            binding.lyBalance.layoutParams = constraintLayoutParams
        }
        // Each start runs for 300 ms and slows down toward the end.
        animator.start()
    }

    /**
     * The base context passes through Utils.attachBaseContext before the framework sees it, so
     * resources and strings read by this activity come from that wrapped context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(Utils.attachBaseContext(newBase))
    }

    /**
     * 错误提示
     */
    fun showErrorDialog(title: String, message: String, buttonText: String) {
        // This dialog uses a shorter TipDialog call than the others, with a NoOpDialogCallback in
        // the last position.
        TipDialog.onShow(
            this@AddFundsActivity, 1, title, message, buttonText,
            null,
            NoOpDialogCallback()
        )
    }


}
