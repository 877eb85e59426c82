/*
 * Pairs a funds amount with its bonus as mutable Double values.
 */
package com.evvolin.torvitro.models

data class AddFundsOptionItem(
    var fundsAmount: Double,
    var bonusAmount: Double
)
