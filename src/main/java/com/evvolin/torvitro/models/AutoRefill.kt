/*
 * Wraps AutoRefillX settings with a show_auto_refill flag kept as text.
 */
package com.evvolin.torvitro.models

data class AutoRefill(
    val auto_refill: AutoRefillX,
    val show_auto_refill: String
)
