package com.evvolin.torvitro.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class StartScanReference(
    receiver: StartTypeServiceRequestFragment
) : FunctionReferenceImpl(1, receiver, StartTypeServiceRequestFragment::class.java, "startScan", "startScan(Ljava/lang/Integer;)V", 0),
    Function1<Int?, Unit> {
    override fun invoke(value: Int?) {
        (receiver as StartTypeServiceRequestFragment).startScan(value)
    }
}
