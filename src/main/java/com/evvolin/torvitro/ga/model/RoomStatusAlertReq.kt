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

    // Setter calls for the two properties; the JVM names differ from the properties' own setters.
    @JvmName("putMachineNumber")
    fun setMachineNumber(machineNumber: String?) {
        this.machineNumber = machineNumber
    }

    @JvmName("putRoomId")
    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }
}
