/*
 * Gson-mapped card transaction entry; getCard turns the stored card_type code into a display name,
 * and getMoney formats amount through Utils.toCurrency.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.utils.Utils;

public class TransactionHistory implements HistoryItem {
    @SerializedName("amount")
    private final String historyMoney;
    @SerializedName("card_type")
    private final String historyCard;
    @SerializedName("datetime")
    private final String historyDate;

    /**
     * Every constructor must assign the final fields, so this one sets them to null, and Gson
     * fills them by reflection after construction.
     */
    public TransactionHistory() {
        historyMoney = null;
        historyCard = null;
        historyDate = null;
    }

    /**
     * M and MC both map to MASTER, and V and VI both map to VISA. A code not listed, such as "Q"
     * or lower-case "v", is returned unchanged. A null code throws NullPointerException, because a
     * String switch calls hashCode.
     */
    private String getCardType(String cardType) {
        switch (cardType) {
            case "M":
            case "MC": cardType = "MASTER";
                break;
            case "J": cardType = "JCB";
                break;
            case "R": cardType = "DISCOVER";
                break;
            case "A": cardType = "ATM";
                break;
            case "V":
            case "VI": cardType = "VISA";
                break;
            case "I": cardType = "DINERS";
                break;
            case "X": cardType = "AMEX";
                break;
            case "D": cardType = "DEBIT";
                break;
            case "E": cardType = "EBT CARD";
                break;
            case "G": cardType = "GIFTCARD";
                break;
        }
        return cardType;
    }

    public String getCard() {
        return getCardType(historyCard);
    }

    public String getDate() {
        return historyDate;
    }

    public String getMoney() {
        return Utils.toCurrency(historyMoney);
    }


    public TransactionHistory(String date, String money, String card) {
        historyDate = date;
        historyMoney = money;
        historyCard = card;
    }

    /**
     * Returns 161, the same item type as RefundHistory and UsageHistory.
     */
    @Override
    public int getItemType() {
        return 161;
    }
}
