package com.evvolin.torvitro.models

import com.google.gson.annotations.SerializedName

data class AddFunds(
    val Amount: String,
    val Credits: String,
    @SerializedName("Bonus")
    private val _Bonus: String?
) {

    val Bonus get() = if (_Bonus.isNullOrEmpty()) "0" else _Bonus
}
