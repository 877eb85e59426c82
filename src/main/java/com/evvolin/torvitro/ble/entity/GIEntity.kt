package com.evvolin.torvitro.ble.entity

class GIEntity {
    var machineType: Int? = null

    fun getMachineTypeName(mDeviceName: String?): String? {
        val base = if (machineType != null && machineType!! == 0x00) "Dryer" else "Washer"
        return if (mDeviceName != null && mDeviceName.startsWith("Nn")) base + "_Stack" else base
    }

    val machineTypeLabel: String?
        get() = if (machineType != null && machineType!! == 0x00) "Dryer" else "Washer"

    /** The machine type as text for a service request, the same value as machineTypeLabel. */
    fun getMachineType_2(): String? = machineTypeLabel
}
