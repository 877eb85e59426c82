/*
 * Gson-filled response with an API key and a status string. The key has no setter, so only
 * deserialization assigns it.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class ApiKey {
    @SerializedName("washboard_api_key")
    private String washboardApiKey;
    private String status;

    public String getStatus() {
        return status;
    }

    public String getWashboardApiKey() {
        return washboardApiKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
