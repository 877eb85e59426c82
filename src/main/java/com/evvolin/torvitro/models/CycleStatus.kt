/*
 * Holds a mutable snapshot of one machine's cycle state, filled field by field from a RoomStatus
 * through copy. It adds loseByFinishTime and startTime, which copy never touches. Being a plain
 * class rather than a data class, it has no generated equals or hashCode, so two instances compare
 * by identity.
 */
package com.evvolin.torvitro.models

class CycleStatus {
    var roomName: String? = null
    var roomId: String? = null
    var machineType: String? = null
    var labelId: String? = null
    var machineStatus: String? = null
    var remainingTime: Long = 0
    var remainingTimeForMinutes: Int = 0
    var sn: String? = null
    var machineId: String? = null
    var deviceName: String? = null
    var saveTimeLanguage: String? = null
    var version: String? = null
    var showName: Boolean = false
    var isDryer: Boolean = false
    var isInHour: Boolean = false
    var uln: String? = null
    var serialNumber: String? = null
    var machineManufacturer: String? = null
    var machineTypeUpload: String? = null
    var isShowTopOffButton: Boolean = false
    var lastShowTime: Long = 0
    var loseByFinishTime: Long = 0
    /**
     * Inferred as Long from the 0L literal, and left unset by copy.
     */
    var startTime = 0L

    /**
     * Overwrites this instance in place rather than returning a new one. loseByFinishTime and
     * startTime keep their earlier values, while showName and machineTypeUpload take RoomStatus's
     * isShowName and machine_type.
     */
    fun copy(roomStatus: RoomStatus) {
        deviceName = roomStatus.deviceName
        saveTimeLanguage = roomStatus.saveTimeLanguage
        roomId = roomStatus.roomId
        roomName = roomStatus.roomName
        showName = roomStatus.isShowName
        machineManufacturer = roomStatus.machine_manufacturer
        machineTypeUpload = roomStatus.machine_type
        labelId = roomStatus.labelId
        uln = roomStatus.uln
        version = roomStatus.version
        machineId = roomStatus.machineId
        serialNumber = roomStatus.serialNumber
        remainingTime = roomStatus.remainingTime
        remainingTimeForMinutes = roomStatus.remainingTimeForMinutes
        machineType = roomStatus.machineType
        isDryer=roomStatus.isDryer
        machineStatus = roomStatus.machineStatus
        isShowTopOffButton= roomStatus.isShowTopOffButton
        lastShowTime = roomStatus.lastShowTime
        isInHour=roomStatus.isInHour
        sn=roomStatus.sn
    }

    /**
     * Lists every property except startTime, so that field never appears in output built from this
     * string.
     */
    override fun toString(): String {
        return "CycleStatus(roomName=$roomName, roomId=$roomId, machineType=$machineType, labelId=$labelId, machineStatus=$machineStatus, remainingTime=$remainingTime, remainingTimeForMinutes=$remainingTimeForMinutes, sn=$sn, machineId=$machineId, deviceName=$deviceName, saveTimeLanguage=$saveTimeLanguage, version=$version, showName=$showName, isDryer=$isDryer, isInHour=$isInHour, uln=$uln, serialNumber=$serialNumber, machineManufacturer=$machineManufacturer, machineTypeUpload=$machineTypeUpload, isShowTopOffButton=$isShowTopOffButton, lastShowTime=$lastShowTime, loseByFinishTime=$loseByFinishTime)"
    }
}
