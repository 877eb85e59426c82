/*
 * Gson maps the reply's status and its transactions array, turning each array element into a
 * TransactionHistory; either field stays null when its key is absent.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.TransactionHistory;

import java.util.List;

public class TransactionResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("transactions")
    private List<TransactionHistory> transactions;

    public String getStatus() {
        return status;
    }

    public List<TransactionHistory> getTransactions() {
        return transactions;
    }
}
