/*
 * Gson model whose only field is the reply's status string, filled from the "status" key and
 * exposed read-only.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

public class CoinCollectionResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
