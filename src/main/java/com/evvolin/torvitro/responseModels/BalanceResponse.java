/*
 * Carries a balance reply as Gson maps it from the annotated keys. The account number, both
 * balances, message and status are all kept as strings.
 */
package com.evvolin.torvitro.responseModels;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("account_number")
    public String acntNumber;
    @SerializedName("bonus_balance")
    @Nullable
    public String bonusBalance;
    @SerializedName("credit_balance")
    @Nullable
    public String creditBalance;
    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public String status;


    public String getAcntNumber() {
        return acntNumber;
    }

    /**
     * Gson leaves a field null when its key is missing, and the nullable marks on the bonus and
     * credit balances tell callers to expect that.
     */
    @Nullable
    public String getBonusBalance() {
        return bonusBalance;
    }

    @Nullable
    public String getCreditBalance() {
        return creditBalance;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
