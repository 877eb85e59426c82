/*
 * Gson-mapped usage entry that binds vend_price and app_trans_datetime; getMoney formats the price
 * through Utils.toCurrency on each call.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.utils.Utils;

public class UsageHistory implements HistoryItem {
    @SerializedName("vend_price")
    private final String historyMoney;
    @SerializedName("app_trans_datetime")
    private final String historyDate;

    public UsageHistory() {
        historyMoney = null;
        historyDate = null;
    }

    public String getDate() {
        return historyDate;
    }

    public String getMoney() {
        return Utils.toCurrency(historyMoney);
    }


    /**
     * Takes money first and then the date, while TransactionHistory and RefundHistory take the
     * date first.
     */
    public UsageHistory(String money, String date) {
        historyMoney = money;
        historyDate = date;
    }

    @Override
    public int getItemType() {
        return 161;
    }
}
