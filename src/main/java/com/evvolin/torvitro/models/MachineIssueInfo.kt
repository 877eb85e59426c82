/*
 * Holds one machine issue report: label, location, room, serial number, machine type and issue
 * details, all nullable and null by default except type, which starts as "BLUE".
 */
package com.evvolin.torvitro.models

import com.evvolin.torvitro.responseModels.LocationResponse
import java.io.Serializable

/*
 * MachineIssueInfo
 * Serializable holder for machine issue information
* */
data class MachineIssueInfo(

    var labelId: String? = null,
    var locationId: String? = null,
    var locationName: String? = null,
    var roomId: String? = null,
    var sNo: String? = null,
    var machineType: String? = null,
    var roomName: String? = null,
    var issueType: String? = null,
    var description: String? = null,
    var machineTypeName: String? = null,
    var roomList:List<LocationResponse.Room>?=null,
    var type: String?="BLUE"
): Serializable {
    /**
     * Replaces the data class default, so the text is labelled MachineInfo and leaves out
     * issueType, description, machineTypeName, roomList and type.
     */
    override fun toString(): String {
        return "MachineInfo(labelId=$labelId, locationId=$locationId, locationName=$locationName, roomId=$roomId, sNo=$sNo, machineType=$machineType, roomName=$roomName)"
    }
}
