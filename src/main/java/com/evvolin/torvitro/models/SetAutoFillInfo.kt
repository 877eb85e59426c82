/*
 * Holds a message string together with an integer status.
 */
package com.evvolin.torvitro.models

data class SetAutoFillInfo(
    val message: String,
    val status: Int
)
