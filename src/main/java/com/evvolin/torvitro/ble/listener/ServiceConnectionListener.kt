/*
 * Service bind and unbind callbacks; connect also reports an isInitialize flag.
 */
package com.evvolin.torvitro.ble.listener

import android.content.ComponentName

interface ServiceConnectionListener {
    fun onServiceConnected(name: ComponentName?, isInitialize: Boolean): Unit? = null
    fun onServiceDisconnected(name: ComponentName?): Unit? = null
}
