/*
 * Narrows the GATT listener to four abstract hooks: connect, disconnect and service discovery pass
 * through, while characteristic errors, service errors and unexpected disconnects all collapse
 * into onUnexpectedDisconnect. Implementers must supply the four hooks; onDataAvailable becomes a
 * no-op and onDataReturned keeps its null default.
 */
package com.evvolin.torvitro.ble.listener

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Parcelable

interface SimpleGattUpdateReceiverListener : GattUpdateReceiverListener {
    override fun onConnectionStateChanged(intent: Intent?) {
        if (intent != null) {
            // A missing extra defaults to STATE_DISCONNECTING, so it never matches STATE_CONNECTED
            // and nothing further is read.
            val connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                BluetoothAdapter.STATE_DISCONNECTING)
            if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                // 成功连接上服务端
                val currentDevice = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                if (currentDevice != null) {
                    val connectedMac = currentDevice.getName()
                    "Connected to " + connectedMac
                }
            }
        }
    }

    override fun onGattConnected(intent: Intent?) {
        onConnected(intent)
    }

    override fun onGattDisconnected(intent: Intent?) {
        onDisconnected(intent)
    }

    override fun onGattServicesDiscovered(intent: Intent?) {
        onServicesDiscovered(intent)
    }

    /**
     * Characteristic errors share the unexpected-disconnect hook with the two events below.
     */
    override fun onGattCharacteristicError(intent: Intent?) {
        onUnexpectedDisconnect(intent)
    }

    override fun onGattServicesError(intent: Intent?) {
        onUnexpectedDisconnect(intent)
    }

    override fun onGattUnexpectedDisconnect(intent: Intent?) {
        onUnexpectedDisconnect(intent)
    }

    /**
     * Abstract: every implementer must define these four hooks.
     */
    fun onConnected(intent: Intent?)

    fun onDisconnected(intent: Intent?)

    fun onServicesDiscovered(intent: Intent?)

    fun onUnexpectedDisconnect(intent: Intent?)

    override fun onDataAvailable(intent: Intent?) {}
}
