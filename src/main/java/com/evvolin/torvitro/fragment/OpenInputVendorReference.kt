package com.evvolin.torvitro.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class OpenInputVendorReference(
    receiver: StartTypeServiceRequestFragment
) : FunctionReferenceImpl(1, receiver, StartTypeServiceRequestFragment::class.java, "openInputVendor", "openInputVendor(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        (receiver as StartTypeServiceRequestFragment).openInputVendor(value)
    }
}
