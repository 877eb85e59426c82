/*
 * Request model for a machine-start event whose nullable fields stay unset until callers fill
 * them. The wallet type is derived from AppConfig as soon as the object is built. startTime is
 * excluded from the parameters and is used only to compute durationTime.
 */
package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.ga.annotations.IgnoreParameter
import com.evvolin.torvitro.ga.annotations.ParameterName

@Keep
class StartMachineGAReq : BaseDefaultReq() {
    var dropOffMessage: String? = null //掉出信息

    var machineType: String? = null

    var machineNumber: String? = null

    var vendPrice: String? = null

    var walletType: String? = null

    var encryptionType: String? = null

    var roomId: String? = null

    var serialNumber: String? = null

    var progressStatus: Int? = null

    @ParameterName("duration_time")
    var durationTime: Long? = null

    @ParameterName("start_method")
    var startMethod: String? = null

    var firmwareVersion: String? = null

    var paidByMainUser: String? = null

    var usePoint: Boolean = false

    @IgnoreParameter
    var startTime: Long = 0

    fun setDurationTime() {
        // startTime must be set before this call. If it is left at 0, the duration becomes the
        // full current epoch milliseconds.
        durationTime = System.currentTimeMillis() - startTime
        timestamp = System.currentTimeMillis()
    }

    fun setWalletType() {
        // The setting is mapped to a fixed label, so "3" gives "touchnet". Unknown or empty
        // settings get the same label as "1".
        walletType = when (AppConfig.APP_SETTING_WALLET) {
            "1" -> "prirozo"
            "3" -> "touchnet"
            "6" -> "atrium"
            "7" -> "cbord"
            else -> "prirozo"
        }
    }

    init {
        // This runs at construction, so a later change to the wallet setting needs another
        // setWalletType call.
        setWalletType()
    }

    companion object {
        var START_TYPE_QRCODE = "scanQR"
        var START_TYPE_NUM = "enter number"
    }
}
