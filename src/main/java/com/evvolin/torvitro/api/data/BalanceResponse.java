/*
 * Gson-mapped balance reply for one account, holding the credit and bonus balances as text plus a
 * message and a status.
 */
package com.evvolin.torvitro.api.data;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class BalanceResponse {
    @SerializedName("account_number")
    private String accountNum;
    @Nullable
    @SerializedName("credit_balance")
    private String creditBalance;
    /**
     * The same rule as creditBalance applies here for the "bonus_balance" key.
     */
    @Nullable
    @SerializedName("bonus_balance")
    private String bonusBalance;
    /**
     * message and status have no SerializedName, so Gson maps the keys "message" and "status" by
     * field name.
     */
    private String message;
    private String status;

    public String getAccountNum() {
        return accountNum;
    }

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

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setBonusBalance(@Nullable String bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public void setCreditBalance(@Nullable String creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
