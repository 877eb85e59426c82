/*
 * Reads a card balance reply through Gson. The snake_case field names match their keys, and the
 * private fields are reachable only through the three getters.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class CardBalanceResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("card_number")
    private String card_number;
    @SerializedName("card_balance")
    private String card_balance;

    public String getCard_balance() {
        return card_balance;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getStatus() {
        return status;
    }
}
