/*
 * Holds a status code plus account and card refund reason lists, read by Gson under the
 * SerializedName keys.
 */
package com.evvolin.torvitro.models

import com.google.gson.annotations.SerializedName

/**
 * A reply lacking either key leaves that list null.
 */
data class RefundsReasonResponse(
    val status: Int,
    @SerializedName("refund_reason_account")
    val accountReason: List<String>?,
    @SerializedName("refund_reason_card")
    val cardReason: List<String>?
)
