/*
 * Holds the auto-refill amount, status and threshold, each stored as a string.
 */
package com.evvolin.torvitro.models

data class AutoRefillX(
    val auto_amount: String,
    val auto_status: String,
    val auto_threshold: String
)
