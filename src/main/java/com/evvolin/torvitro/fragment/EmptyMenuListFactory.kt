/*
 * Returns a new, empty, mutable menu list on every call, so callers never share one instance.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.models.MainMenuInfo

object EmptyMenuListFactory : () -> ArrayList<MainMenuInfo> {
    override fun invoke(): ArrayList<MainMenuInfo> {
        return ArrayList()
    }
}
