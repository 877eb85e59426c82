/*
 * Holds display settings: a multiplier, a currency symbol, a thousand separator and an integer
 * decimal-point flag.
 */
package com.evvolin.torvitro.models

data class VendorDisplayInfo(
    var multiplierAmount :Int = 1,
    var currencySymbol:String = "$",
    var decimalPointDisplay:Int = 1,
    var thousandSeparator:String = ","
) {
    /**
     * Only the exact value 1 reads as true.
     */
    fun decimalPointDisplay(): Boolean {
        return decimalPointDisplay == 1
    }
}
