/*
 * Holds the fields of an auto-refill reply. Gson fills them from the snake_case keys named on each
 * field. Every amount and the status arrive as strings. min_amount and max_amount have no getters,
 * so they are read only through their public fields.
 */
package com.evvolin.torvitro.responseModels;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AutoRefillResponse {

    @SerializedName("account_balance")
    public String acntBalance;
    @SerializedName("message")
    public String message;
    @SerializedName("refill_amount")
    @Nullable
    public String refillAmount;
    @SerializedName("status")
    public String status;
    @SerializedName("min_amount")
    public String minAmount;
    @SerializedName("max_amount")
    public String maxAmount;

    @Nullable
    public String getAcntBalance() {
        return acntBalance;
    }

    public String getMessage() {
        return message;
    }

    public String getRefillAmount() {
        return refillAmount;
    }

    public String getStatus() {
        return status;
    }
}
