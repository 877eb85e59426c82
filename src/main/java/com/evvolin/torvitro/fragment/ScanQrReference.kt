/*
 * Wraps the fragment's onScanQRPressed as a no-argument function value, keeping the bound fragment
 * and method name so it can be passed where a () -> Unit is needed.
 */
package com.evvolin.torvitro.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ScanQrReference(
    receiver: StartTypeServiceRequestFragment
) : FunctionReferenceImpl(0, receiver, StartTypeServiceRequestFragment::class.java, "onScanQRPressed", "onScanQRPressed()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as StartTypeServiceRequestFragment).onScanQRPressed()
    }
}
