/*
 * Returns the WbApiModule singleton, looked up anew on every call, so the result may be null.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.modules.WbApiModule

object WbApiModuleProvider : () -> WbApiModule? {
    override fun invoke(): WbApiModule? {
        return WbApiModule.getInstance()
    }
}
