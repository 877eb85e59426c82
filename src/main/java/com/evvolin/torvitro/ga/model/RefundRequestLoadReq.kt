package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

/**
 * Req refundRequestLoad
 *
 */
@Keep
class RefundRequestLoadReq() : BaseDefaultReq() {
    /**
     * refundType
     */
    @RefundRequestCommitReq.RefundType
    var refundType:String ?= null

    /**
     * sessionDuration
     */
    var sessionDuration:Long ?= null
}
