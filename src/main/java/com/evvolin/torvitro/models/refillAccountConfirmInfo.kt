/*
 * Wraps a Data payload with a message and a status string.
 */
package com.evvolin.torvitro.models

data class refillAccountConfirmInfo(
    val data: Data,
    val message: String,
    val status: String
)
