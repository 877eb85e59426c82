/*
 * Gson model of an account balance reply holding message, status, account number and balance. The
 * two account fields come from the snake_case keys named in @SerializedName, while message and
 * status use their field names as keys.
 */
package com.evvolin.torvitro.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class AccountBalanceDTO {

    private String message;
    private int status;

    @SerializedName("account_number")
    private String accountNumber;

    @SerializedName("account_balance")
    private String accountBalance;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds a new Gson on each call, and the output uses the serialized key names, for
        // example account_balance.
        return new Gson().toJson(this);
    }
}
