/*
 * Scan result callbacks in the legacy onLeScan and ScanResult shapes, both empty by default.
 */
package com.evvolin.torvitro.ble.listener

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult

interface IScanCallback {
    fun onLeScan(device: BluetoothDevice, rssi: Int, scanRecord: ByteArray): Unit? = null

    fun onScanResult(callbackType: Int, result: ScanResult): Unit? = null
}
