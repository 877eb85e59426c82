package com.evvolin.torvitro.models

/*
 * The data part of refillAccountConfirmInfo: the address the refill goes on to.
 */
data class Data(
    val url: String
)
