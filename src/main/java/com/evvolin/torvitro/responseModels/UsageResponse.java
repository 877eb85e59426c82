/*
 * Reads a reply holding a status and a usages array; Gson builds one UsageHistory per element, and
 * the getter hands back that same list.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.HistoryItem;
import com.evvolin.torvitro.models.UsageHistory;

import java.util.List;

public class UsageResponse {
    @SerializedName("status")
    private String status;
    // Each row a UsageHistory: Gson can't build the HistoryItem interface
    @SerializedName("usages")
    private List<UsageHistory> usageHistories;

    public String getStatus() {
        return status;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<HistoryItem> getUsageHistories() {
        return (List) usageHistories;
    }
}
