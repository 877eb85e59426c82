/*
 * Pairs a drawable image resource with a mutable integer start type.
 */
package com.evvolin.torvitro.models

import androidx.annotation.DrawableRes

data class StartTypeInfo(
    @DrawableRes
    val idImg: Int,
    var type: Int
) {
    // Start types are identified by their type alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != StartTypeInfo::class.java) return false
        other as StartTypeInfo
        if (type != other.type) return false
        return true
    }

    /**
     * Returning type itself keeps equal objects' hashes equal; changing type after insertion into
     * a hash collection leaves the entry unfindable.
     */
    override fun hashCode() = type
}
