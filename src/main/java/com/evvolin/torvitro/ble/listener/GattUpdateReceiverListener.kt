/*
 * Listener for GATT connection, service discovery, error and data events, each receiving a
 * nullable Intent and defaulting to a no-op returning null.
 */
package com.evvolin.torvitro.ble.listener

import android.content.Intent

interface GattUpdateReceiverListener {
    fun onConnectionStateChanged(intent: Intent?): Unit? = null
    fun onUserCloseBluetooth(intent: Intent?): Unit? = null
    fun onGattConnected(intent: Intent?): Unit? = null
    fun onGattDisconnected(intent: Intent?): Unit? = null
    fun onGattServicesDiscovered(intent: Intent?): Unit? = null
    /**
     * Characteristic and service errors have hooks separate from unexpected disconnects here.
     */
    fun onGattCharacteristicError(intent: Intent?): Unit? = null
    fun onGattServicesError(intent: Intent?): Unit? = null
    fun onGattUnexpectedDisconnect(intent: Intent?): Unit? = null
    fun onDataAvailable(intent: Intent?): Unit? = null
    fun onDataReturned(intent: Intent?): Unit? = null
}
