/*
 * Holds an integer status and a non-null message for a generic response.
 */
package com.evvolin.torvitro.models

data class CommonResponse(
    val status: Int,
    val message: String
)
