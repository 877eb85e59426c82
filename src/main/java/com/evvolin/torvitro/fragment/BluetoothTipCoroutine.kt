/*
 * Runs as a coroutine body that pauses briefly, then either calls the given action or shows the
 * Bluetooth tip dialog and posts false to the PROGRESSBAR_STATUS_SERVICE bus channel.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.R
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.dialog.TipDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BluetoothTipCoroutine(
    private val result: Int,
    private val action: () -> Unit,
    private val fragment: StartTypeServiceRequestFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 100 ms by suspending rather than blocking, so cancelling the scope stops it here.
        delay(100L)
        // -1 runs the action; any other value shows the Bluetooth tip instead
        if (result == -1) {
            action()
        } else {
            TipDialog.onShow(fragment, fragment.requireContext(), 1, fragment.getString(R.string.unable_use_bt), fragment.getString(R.string.location_permission), fragment.getString(R.string.dialog_ok), null, null, null)
            LiveDataBus.with("PROGRESSBAR_STATUS_SERVICE", Boolean::class.java).setValue(false)
        }
    }
}
