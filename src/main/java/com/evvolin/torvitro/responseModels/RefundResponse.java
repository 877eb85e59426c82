/*
 * Carries a refund reply: a status string and the transactions list, whose RefundHistory entries
 * Gson builds from the transactions array.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.RefundHistory;

import java.util.List;

public class RefundResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("transactions")
    private List<RefundHistory> transactions;

    public String getStatus() {
        return status;
    }

    public List<RefundHistory> getTransactions() {
        return transactions;
    }
}
