/*
 * Shows a refund request form, loads the selectable refund reasons from the washboard service and
 * submits the request after local checks and a confirmation dialog. onCreate inflates the binding,
 * sets up the washboard Retrofit client, the title bar, the views and the listeners, then starts
 * the reason request. The chosen payment method (mobileSelected) and a separate reason index per
 * method decide which list feeds the reason picker and which reason shows in the reason field's
 * hint. submitRefund reads the form back from the views, hint included. Each request's
 * subscription goes into disposables, and both success and failure of a submit log an analytics
 * event.
 */
package com.evvolin.torvitro.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.api.APIObserver
import com.evvolin.torvitro.api.RemoteDataRepository
import com.evvolin.torvitro.api.ServiceGenerator
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ContentRefundV8Binding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.RefundRequestCommitReq
import com.evvolin.torvitro.models.CommonResponse
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.CommmonPopWindow
import com.evvolin.torvitro.utils.ProgressDialogLoading
import com.evvolin.torvitro.utils.Utils
import com.evvolin.torvitro.utils.VendorDisplayUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.math.BigDecimal
import retrofit2.HttpException

class RefundActivityV8 : BaseActivityV8() {
    lateinit var binding:ContentRefundV8Binding

    /**
     * Positions in mobileReasons and creditReasons. They are kept apart, so switching the method
     * back and forth restores each method's last choice.
     */
    var mobileReasonIndex = 0
    var creditReasonIndex = 0
    /**
     * Set to the creation time in onCreate.
     */
    var beginTime: Long? = null
    /**
     * Starts true. When credit card refunds are disabled the selector is hidden, so the request
     * always goes out as a mobile account refund.
     */
    var mobileSelected = true

    val mobileReasons: ArrayList<String> = ArrayList()
    val creditReasons: ArrayList<String> = ArrayList()

    /**
     * Holds every request subscription started by this screen, so they can be disposed together.
     */
    val disposables = CompositeDisposable()
    val repository: RemoteDataRepository = RemoteDataRepository.getInstance()

    //是否允许信用卡退款
    fun isCreditCardRefundEnabled() = AppConfig.CREDIT_CARD_REFUND == "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContentRefundV8Binding.inflate(layoutInflater)

        initFrame(binding.root)

        // The client setup here comes before loadRefundReasons issues its first request through
        // the repository.
        beginTime = System.currentTimeMillis()
        ServiceGenerator.getInstance().initWashboardRetrofit(AppConfig.WASHBOARD_URL)

        setupTitleBar()
        setupViews()
        initListener()

        loadRefundReasons()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun loadRefundReasons() {
        // The request start time is handed to ReasonListObserver along with this activity.
        val hitTime = System.currentTimeMillis()
        ProgressDialogLoading.show(this)
        val disposable = repository.getRefundsReason(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN)
            .subscribeWith(ReasonListObserver(hitTime, this));
        disposables.add(disposable)
    }

    fun hideSoftKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS is passed as the hide flag. If nothing has focus, currentFocus is null
        // and the token passed is null too.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The reason field's hint, not its text, holds the chosen reason. Submission and the "other"
     * check both read it back from there. Each list is indexed with its own method's index.
     */
    fun updateReasonHint() {
        if (mobileSelected) {
            binding.etReason.hint = mobileReasons[mobileReasonIndex]
            binding.etReason.contentDescription = mobileReasons[mobileReasonIndex]
        } else {
            binding.etReason.hint = creditReasons[creditReasonIndex]
            binding.etReason.contentDescription = creditReasons[creditReasonIndex]
        }
    }

    fun setupTitleBar() {
        // With the "service" extra set to true, the left icon is a back arrow that finishes this
        // screen. Otherwise it is the home icon, wired to homeClickListener.
        if (intent.getBooleanExtra("service", false)) {
            mMenuBtn.setImageResource(R.mipmap.icon_back)
            mMenuBtn.contentDescription = getString(R.string.accessibility_back_last_page)
            titleView.setLeftIconClick { finish() }
        } else {
            mMenuBtn.setImageResource(R.mipmap.icon_home)
            mMenuBtn.contentDescription = getString(R.string.accessibility_back_home)
            titleView.setLeftIconClick(homeClickListener)
        }

        setDrawerSwipe(false)
    }

    fun setupViews() {
        // CleanPay and Latin America builds take the vendor currency symbol. All others use the
        // dollar string.
        binding.tvCurrencySymbol.text = if (AppDict.isCleanPay() || AppDict.isLatinAmerica()) {
            VendorDisplayUtil.retrieveCurrencySymbol()
        } else {
            getString(R.string.dollar)
        }

        // The method selector shows only when CREDIT_CARD_REFUND is "1". Otherwise the
        // single-option layout takes its place.
        if (isCreditCardRefundEnabled()) {
            binding.iRefundSelect.root.visibility = View.VISIBLE
            binding.iRefundOnly.root.visibility = View.GONE
        } else {
            binding.iRefundSelect.root.visibility = View.GONE
            binding.iRefundOnly.root.visibility = View.VISIBLE
        }

        // Amount and machine name are prefilled only when the launching intent supplies them.
        intent.getStringExtra("amount")?.let {
            binding.etAmount.setText(it)
        }

        intent.getStringExtra("machine_name")?.let {
            binding.etNumber.setText(it)
        }

        // The reason field takes no typing or focus and acts only as a button that opens the
        // picker. Its value is shown through the hint.
        binding.etReason.inputType = InputType.TYPE_NULL
        binding.etReason.isFocusable = false
        binding.etReason.isFocusableInTouchMode = false
        binding.etReason.isClickable = true

        // Starts the counter at "0" of "1000". The description watcher updates it later.
        binding.tvLengthTip.text = getString(R.string.text_number_limit, "0", "1000")
    }

    fun submitRefund() {
        val amount = binding.etAmount.text.toString()
        // The server gets "1" for mobile account and "0" for credit card.
        val paymentMethod = if (mobileSelected) "1" else "0"
        val number = if (binding.etNumber.text.isNullOrEmpty()) "" else binding.etNumber.text.toString()
        // The reason sent is whatever updateReasonHint or the picker last put in the hint.
        val reason = binding.etReason.hint.toString()
        val description = if (binding.etDescription.text.isNullOrEmpty()) "" else binding.etDescription.text.toString()

        ProgressDialogLoading.show(this)

        val disposable = repository.confirmRefund(AppConfig.WASHBOARD_KEY, AppConfig.USER_TOKEN,
            amount, paymentMethod, number, reason, description)
            .subscribeWith(object : APIObserver<CommonResponse>() {

                override fun onNext(t: CommonResponse?) {
                    val req = RefundRequestCommitReq()
                    req.refundReason = binding.etReason.hint.toString()
                    val str = binding.etAmount.text.toString()
                    // Analytics records the amount in hundredths. For example, "12.5" becomes 12.5
                    // × 100 = "1250.0", and "3" becomes "300".
                    req.refundAmount = BigDecimal(str).multiply(BigDecimal(100)).toString()
                    req.refundType = if (mobileSelected) "mobile account" else "credit card"
                    MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundRequest_CommitSuccessful",req)

                    ProgressDialogLoading.dismiss()
                    TipDialog.onShow(this@RefundActivityV8, this@RefundActivityV8, 2,
                        getString(R.string.request_submit),
                        getString(R.string.request_submit_tips),
                        null, null, getString(R.string.dialog_ok), RefundSuccessListener(this@RefundActivityV8))
                }

                override fun onError(e: Throwable) {
                    // The loading dialog is dismissed on every error path before any message is
                    // shown.
                    super.onError(e)
                    val error = RefundRequestCommitReq()
                    error.refundType = if (mobileSelected) "mobile account" else "credit card"

                    ProgressDialogLoading.dismiss()
                    // A 401 logs out with the session-expired text and a 403 with the API-key
                    // text. Any other HTTP code shows the server's error message, but only if the
                    // response yields a non-empty one.
                    if (e is HttpException) {
                        error.errorCode = e.code().toString()
                        when (e.code()) {
                            401 -> {
                                logout(getString(R.string.err_session_expired_msg))
                            }

                            403 -> {
                                logout(getString(R.string.err_api_key_msg))
                            }

                            else -> {
                                val args = Utils.getErrorFromResponse(e.response())
                                error.errorMessage = args
                                if (!args.isNullOrEmpty()) {
                                    TipDialog.onShow(this@RefundActivityV8, this@RefundActivityV8, 2,
                                        args,
                                        "",
                                        null, null, getString(R.string.dialog_ok), null)
                                }
                            }
                        }

                    } else {
                        TipDialog.onShow(this@RefundActivityV8, mContext, 2,
                            getString(R.string.err_title_server_new),
                            getString(R.string.err_refill_msg),
                            null, null, getString(R.string.dialog_ok), null)
                    }

                    // These analytics fields are filled after the dialogs, so every failure branch
                    // logs the same event, 401 and 403 included. HTTP failures also carry the
                    // code.
                    error.refundReason = binding.etReason.hint.toString()
                    error.refundType = if (mobileSelected) "mobile account" else "credit card"
                    val amountStr = binding.etAmount.text.toString()
                    error.refundAmount = BigDecimal(amountStr).multiply(BigDecimal(100)).toString()
                    MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundRequest_CommitFailed",error)
                }
            })
        disposables.add(disposable);
    }

    fun initListener() {
        // Both selector handlers swap the highlight background and text colours between the two
        // options. They then refresh the hint from the newly chosen method's list.
        binding.iRefundSelect.tvRefundSelectMobile.setOnClickListener {
            hideSoftKeyboard()
            mobileSelected = true
            binding.iRefundSelect.tvRefundSelectMobile.background = ContextCompat.getDrawable(this, R.drawable.bg_enter_forgrt_type)
            binding.iRefundSelect.tvRefundSelectMobile.setTextColor(ContextCompat.getColor(this, R.color.com_btn_text_color))
            binding.iRefundSelect.tvRefundSelectCredit.background = null
            binding.iRefundSelect.tvRefundSelectCredit.setTextColor(ContextCompat.getColor(this, R.color.com_btn_not_sel_text_color))
            updateReasonHint()
        }

        binding.iRefundSelect.tvRefundSelectCredit.setOnClickListener {
            hideSoftKeyboard()
            mobileSelected = false
            binding.iRefundSelect.tvRefundSelectCredit.background = ContextCompat.getDrawable(this, R.drawable.bg_enter_forgrt_type)
            binding.iRefundSelect.tvRefundSelectCredit.setTextColor(ContextCompat.getColor(this, R.color.com_btn_text_color))
            binding.iRefundSelect.tvRefundSelectMobile.background = null
            binding.iRefundSelect.tvRefundSelectMobile.setTextColor(ContextCompat.getColor(this, R.color.com_btn_not_sel_text_color))
            updateReasonHint()
        }

        binding.etReason.setOnClickListener {
            hideSoftKeyboard()
            // The picker opens on the current method's list and index. ReasonSelectListener
            // receives this activity to handle the result.
            CommmonPopWindow.selectRoomList(
                this,
                binding.etReason,
                if (mobileSelected) mobileReasonIndex else creditReasonIndex,
                if (mobileSelected) mobileReasons else creditReasons,
                ReasonSelectListener(this@RefundActivityV8)
            )
        }

        binding.etDescription.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the field's whole current length, not the change. For example, typing a
                // 5th character shows "5" of "1000".
                binding.tvLengthTip.text = getString(R.string.text_number_limit, binding.etDescription.text.length.toString(), "1000")
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.tvSubmit.setOnClickListener {
            // Repeated taps within Utils.isFastClick's window are ignored.
            if (Utils.isFastClick()) {
                return@setOnClickListener
            }

            // The checks run in order and each stops at its own dialog: amount present, amount
            // above zero, machine number in range, description present for "other", then network.
            // Only then is the confirmation shown.
            if (binding.etAmount.text.isNullOrEmpty()) {
                TipDialog.onShow(this, this, 2,
                    getString(R.string.refund_amount_required), "", null, null,
                    getString(R.string.dialog_ok), null)
                return@setOnClickListener
            }

            // For example, "0" or "0.00" parses to 0.0 and is rejected.
            if (binding.etAmount.text.toString().toDouble() <= 0.0) {
                TipDialog.onShow(this, this, 2,
                    getString(R.string.refund_amount_greater_0), "", null, null,
                    getString(R.string.dialog_ok), null)
                return@setOnClickListener
            }

            val machineNumber = binding.etNumber.text.toString()
            // The machine number is optional. When it is filled in it must be 1 to 255, so "0" and
            // "256" fail while "17" passes.
            if (machineNumber.isNotEmpty()) {
                if ((machineNumber.toInt() > 255) || machineNumber.toInt() < 1) {
                    TipDialog.onShow(this, this, 2,
                        getString(R.string.machine_number_error), "", null, null,
                        getString(R.string.dialog_ok), null)
                    return@setOnClickListener
                }
            }

            // Compares the hint with the localized "other" string. Choosing that reason makes the
            // description required.
            if (binding.etReason.hint == getString(R.string.other) && binding.etDescription.text.isNullOrEmpty()) {
                TipDialog.onShow(this, this, 2,
                    getString(R.string.other_reason_required), "", null, null,
                    getString(R.string.dialog_ok), null)
                return@setOnClickListener
            }

            if(!Utils.isNetworkAvailable(this@RefundActivityV8)){
                TipDialog.onShow(
                    this,
                    this.mContext,
                    2,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_refill_msg),
                    null,
                    null,
                    getString(R.string.dialog_ok),
                    null
                )
                return@setOnClickListener
            }

            // Dialog type 3 has no button text here. RequestConfirmListener gets this activity to
            // act on the user's answer.
            TipDialog.onShow(this, this, 3,
                getString(R.string.request_confirmation),
                getString(R.string.request_confirmation_tips),
                null, null, null, RequestConfirmListener(this@RefundActivityV8))
        }
    }
}
