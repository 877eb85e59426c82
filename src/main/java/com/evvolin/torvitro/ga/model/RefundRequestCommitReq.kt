/*
 * Refund submission report that adds type, amount and reason, all as nullable strings.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

/**
 * Req 提交退款申请
 *
 */
@Keep
class RefundRequestCommitReq() : BaseDefaultReq() {

    /**
     * refundType
     */
    @RefundType
    var refundType:String ?= null

    /**
     * refundAmount
     */
    var refundAmount:String ?= null

    /**
     * refundReason
     */
    var refundReason:String ?= null

    /**
     * Source-only marker with no StringDef list, so it sets no allowed values for refundType.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RefundType
}
