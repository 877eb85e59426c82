/*
 * Handles the answer to the refund-reasons request and fills the refund screen's mobile-account
 * and credit-card reason lists, then has the screen refresh its hint. On success each list takes
 * the server's reasons, or a single "other" entry when that field is null. On failure both lists
 * fall back to "other", and the error is shown or, for 403 and 401, the user is logged out. Both
 * paths log an analytics event with the time since startTime, the screen's beginTime and the
 * selected refund type.
 */
package com.evvolin.torvitro.activity

import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.api.APIObserver
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.ga.model.RefundRequestLoadReq
import com.evvolin.torvitro.models.RefundsReasonResponse
import com.evvolin.torvitro.utils.ProgressDialogLoading
import com.evvolin.torvitro.utils.Utils
import retrofit2.HttpException
import timber.log.Timber
import java.net.HttpURLConnection

/**
 * startTime must be a System.currentTimeMillis value, since sessionDuration is the difference from
 * it.
 */
class ReasonListObserver(private val startTime:Long,private val activity:RefundActivityV8):APIObserver<RefundsReasonResponse>() {
    override fun onError(e: Throwable) {
        // APIObserver's onError logs the throwable before the refund-specific handling.
        super.onError(e)
        Timber.tag("RefundActivityV8").d("ReasonList请求失败：" + e.message)
        val mTime = System.currentTimeMillis() - startTime
        val refundRequestLoadReq = RefundRequestLoadReq()
        refundRequestLoadReq.sessionDuration = mTime
        ProgressDialogLoading.dismiss()
        // Clearing first means a failed retry drops any reasons from an earlier load, leaving
        // exactly one "other" entry.
        activity.mobileReasons.clear()
        activity.mobileReasons.add(activity.getString(R.string.other))
        activity.creditReasons.clear()
        activity.creditReasons.add(activity.getString(R.string.other))
        activity.updateReasonHint()
        if (e is HttpException) {
            // The event records the status as text, e.g. a 500 reply gives "500".
            refundRequestLoadReq.errorCode = e.code().toString() + ""
            when (e.code()) {
                // 403 logs out with the API-key message and 401 with the session-expired one;
                // neither shows a dialog.
                HttpURLConnection.HTTP_FORBIDDEN -> activity.logout(activity.getString(R.string.err_api_key_msg))
                HttpURLConnection.HTTP_UNAUTHORIZED -> activity.logout(activity.getString(R.string.err_session_expired_msg))
                else -> {
                    val errorBody = Utils.getErrorFromResponse(e.response())
                    // Other HTTP codes show a dialog only when the error body yields a non-empty
                    // message; otherwise nothing is shown.
                    if (null != errorBody && errorBody.isNotEmpty()) {
                        TipDialog.onShow(
                            activity, activity, 2,
                            errorBody, "", null,
                            null, activity.getString(R.string.dialog_ok), null
                        )
                    }
                }
            }
        } else {
            // Any non-HTTP failure, such as an IOException from the network, gets the generic
            // server-error dialog.
            TipDialog.onShow(
                activity, activity.mContext, 2,
                activity.getString(R.string.err_title_server_new), activity.getString(R.string.err_refill_msg), null,
                null, activity.getString(R.string.dialog_ok), null
            )
        }
        refundRequestLoadReq.beginTime = activity.beginTime
        refundRequestLoadReq.refundType = if(activity.mobileSelected) "mobile account" else "credit card"
        MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundRequest_DataLoadFailed", refundRequestLoadReq)
    }

    override fun onNext(response:RefundsReasonResponse) {
        val mTime = System.currentTimeMillis() - startTime
        val refundRequestLoadReq = RefundRequestLoadReq()
        refundRequestLoadReq.sessionDuration = mTime
        refundRequestLoadReq.beginTime = activity.beginTime
        refundRequestLoadReq.refundType = if(activity.mobileSelected) "mobile account" else "credit card"
        MyApplication.mFirebaseAnalyticsUtil.logEvent("RefundRequest_DataLoadSuccessful", refundRequestLoadReq)
        ProgressDialogLoading.dismiss()
        Timber.tag("RefundActivityV8").d("ReasonList请求成功：" + response.toString())
        activity.mobileReasons.clear()
        // addAll returns a non-null Boolean, so the run block runs only when accountReason is
        // null; an empty list leaves mobileReasons empty.
        response.accountReason?.let {
            activity.mobileReasons.addAll(it)
        }?:run {
            activity.mobileReasons.add(activity.getString(R.string.other))
        }


        activity.creditReasons.clear()
        response.cardReason?.let {
            activity.creditReasons.addAll(it)
        }?:run {
            activity.creditReasons.add(activity.getString(R.string.other))
        }
        // Called after both lists are filled, so the hint reflects the current refund type.
        activity.updateReasonHint()
    }
}
