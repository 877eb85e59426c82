/*
 * Sends a response packet for a named command to the parser that ServiceLoad finds for that name,
 * and reports failures through the shared listener. A packet equal to errorCode gives error 1002,
 * and a name with no parser gives 1001. Otherwise ReceiveUtils.checkErrorcode decides whether the
 * parser runs or its error goes to onError.
 */
package com.evvolin.torvitro.ble

import com.evvolin.torvitro.ble.base.BaseResCmdService
import com.evvolin.torvitro.ble.base.CallBackInterface
import com.evvolin.torvitro.ble.base.ServiceLoad
import com.evvolin.torvitro.ble.entity.ErrorData

object BlueToothResComdManager {
    var errorCode: ByteArray = byteArrayOf(
        0x02,
        0x00,
        0x03,
        0x00,
        0x00,
        0x04,
        0x07,
        0x03
    )
    var listener: CallBackInterface? = null

    @JvmName("setCallBackListener")
    fun setListener(listener: CallBackInterface?) {
        this.listener = listener
    }

    fun parseData(packetByte: ByteArray?, commondName: String) {
        // packetByte must not be null. A null packet throws here, before the listener hears
        // anything.
        val s = String(packetByte!!)
        if (s == String(errorCode)) {
            val error = ErrorData()
            error.code = 1002
            error.commondName = commondName.toString()
            error.msg = "响应错误 " + 0 + " " + 0
            listener?.onError(error)
            return
        }
        val baseResCmdService =
            ServiceLoad.getInstance().load(
                BaseResCmdService::class.java,
                commondName.toString()
            ) as BaseResCmdService<*>?
        if (baseResCmdService == null) {
            val error = ErrorData()
            error.code = 1001
            error.commondName = commondName
            error.msg = "未找到对应的解析类"
            listener?.onError(error)
            return
        }

        // onComplete sits in finally, so it fires after parsing, after a reported error or after a
        // caught exception. It does not fire after the two early returns above.
        try {
            val error = ReceiveUtils.checkErrorcode(packetByte, commondName, false, false, false)
            if (error.isStatus) {
                baseResCmdService.parseData(packetByte, listener)
            } else listener?.onError(error)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = ErrorData()
            error.commondName = commondName
            error.msg = e.toString()
            listener?.onError(error)
        } finally {
            listener?.onComplete(commondName)
        }
    }
}
