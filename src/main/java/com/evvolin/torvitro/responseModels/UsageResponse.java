/*
 * Reads a reply holding a status and a usages array; Gson builds one HistoryItem per element, and
 * the getter hands back that same list.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.HistoryItem;

import java.util.List;

public class UsageResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("usages")
    private List<HistoryItem> usageHistories;

    public String getStatus() {
        return status;
    }

    public List<HistoryItem> getUsageHistories() {
        return usageHistories;
    }
}
