package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep

@Keep
class RoomStatusAlertReq() : BaseDefaultReq() {
    /**
     *MachineNumber
     */
    var machineNumber: String? = null

    /**
     * roomId
     */
    var roomId: String? = null
}
