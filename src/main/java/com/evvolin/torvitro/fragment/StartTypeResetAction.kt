/*
 * Posts an empty START_TYPE_PAGE_SERVICE bus event when invoked as a callback.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.bus.LiveDataBus

object StartTypeResetAction : Function0<Unit> {
    override fun invoke() {
        LiveDataBus.with("START_TYPE_PAGE_SERVICE", Void::class.java).setValue(null)
    }
}
