/*
 * Parses status and washboard_api_key from a reply; only status has a setter, so the API key is
 * set only when Gson parses the reply.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class WashboardKeyResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("washboard_api_key")
    private String washboardApiKey;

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
