/*
 * Describes one main-menu entry: a tip id, a drawable icon, a type string and a visibility flag
 * that defaults to shown.
 */
package com.evvolin.torvitro.models

import androidx.annotation.DrawableRes

data class MainMenuInfo(
    var tipId: Int,
    @DrawableRes
    var iconId: Int,
    var type: String,
    var isShow: Boolean = true
) {
    // Menu entries are identified by their type alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class match rejects null and any subclass instance.
        if (other?.javaClass != MainMenuInfo::class.java) return false
        other as MainMenuInfo
        if (type != other.type) return false
        return true
    }

    override fun hashCode() = type.hashCode()
}
