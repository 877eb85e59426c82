/*
 * Gson-mapped refund entry that binds amount, created_time, status, bank_card and resp_msg;
 * getMoney formats the raw amount through Utils.toCurrency on each call.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.utils.Utils;

public class RefundHistory implements HistoryItem {
    @SerializedName("amount")
    private final String historyMoney;
    @SerializedName("created_time")
    private final String historyDate;
    @SerializedName("status")
    private final String historyStatus;
    @SerializedName("bank_card")
    private final String historyBankCard;
    /**
     * Not final and set by neither constructor, so it stays null unless the JSON supplies
     * resp_msg.
     */
    @SerializedName("resp_msg")
    private String respMsg;

    /**
     * Every constructor must assign the final fields, so this one sets them to null, and Gson
     * writes the parsed values over them by reflection.
     */
    public RefundHistory() {
        historyMoney = null;
        historyDate = null;
        historyStatus = null;
        historyBankCard = null;

    }

    public String getBankCard() {
        return historyBankCard;
    }

    public String getDate() {
        return historyDate;
    }

    public String getMoney() {
        return Utils.toCurrency(historyMoney);
    }

    public String getStatus() {
        return historyStatus;
    }

    public String getRespMsg() {
        return respMsg;
    }

    public RefundHistory(String date, String money, String status, String bankCard) {
        historyDate = date;
        historyMoney = money;
        historyStatus = status;
        historyBankCard = bankCard;
    }

    /**
     * Returns 161, the same item type that TransactionHistory and UsageHistory return.
     */
    @Override
    public int getItemType() {
        return 161;
    }
}
