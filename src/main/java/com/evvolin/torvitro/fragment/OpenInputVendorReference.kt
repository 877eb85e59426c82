/*
 * Wraps the fragment's showEnterMachineNumberDialog as an (Int?) -> Unit value bound to the given
 * fragment.
 */
package com.evvolin.torvitro.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class OpenInputVendorReference(
    receiver: StartTypeServiceRequestFragment
) : FunctionReferenceImpl(1, receiver, StartTypeServiceRequestFragment::class.java, "showEnterMachineNumberDialog", "showEnterMachineNumberDialog(Ljava/lang/Integer;)V", 0),
    (Int?) -> Unit {
    /**
     * Passes the nullable argument through unchanged, including null.
     */
    override fun invoke(value: Int?) {
        (receiver as StartTypeServiceRequestFragment).showEnterMachineNumberDialog(value)
    }
}
