package com.evvolin.torvitro.models

import com.google.gson.annotations.SerializedName

data class AddFunds(
    val Amount: String,
    val Credits: String,
    @SerializedName("Bonus")
    private val _Bonus: String?
) {

    val Bonus get() = if (_Bonus.isNullOrEmpty()) "0" else _Bonus

    // The names the add-funds screen reads; their JVM getters are renamed so that they do not
    // clash with getAmount/getCredits/getBonus of the properties above.
    val amount: String
        @JvmName("amountValue") get() = Amount

    val credits: String
        @JvmName("creditsValue") get() = Credits

    val bonus: String
        @JvmName("bonusValue") get() = Bonus
}
