/*
 * Groups AddFunds options with AutoRefill settings and refill bounds; status is the only numeric
 * field, and the rest are strings.
 */
package com.evvolin.torvitro.models

data class AddFundsListsInfo(
    val add_funds_list: List<AddFunds>,
    val auto_refill: AutoRefill,
    val business_type: String,
    val currency_symbol: String,
    val hide_input_amount: String,
    val refill_account_maxumum: String,
    val refill_account_minumum: String,
    val status: Int,
    val target_country: String
)
