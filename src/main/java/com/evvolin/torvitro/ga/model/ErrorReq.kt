/*
 * Error report request that adds raw input parameters and a message.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

@Keep
class ErrorReq() : BaseDefaultReq() {
    var inputParams: String? = null

    /**
     *  message
     */
    var message: String? = null

}
