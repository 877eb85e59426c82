/*
 * Holds the fields of a sign-in reply body, which Gson fills by matching each JSON key named in
 * @SerializedName to the field below it. Every value, balances included, stays a String exactly as
 * sent. A key missing from the reply leaves its field null. With no setters, the getters only
 * expose what Gson wrote.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class SigninResponse {
    /**
     * The annotation, not the field name, decides the JSON key, so fields such as msg can be
     * renamed freely, but changing the quoted key breaks the mapping.
     */
    @SerializedName("message")
    private String msg;
    @SerializedName("card_number")
    private String cardNo;
    @SerializedName("card_balance")
    private String cardBalance;
    @SerializedName("account_number")
    private String accountNo;
    @SerializedName("account_balance")
    private String accountBalance;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("autorefill")
    private String autorefill;
    @SerializedName("referring")
    private String referring;
    @SerializedName("referred")
    private String referred;
    @SerializedName("account_referred")
    private String accountReferred;
    @SerializedName("bonus")
    private String bonus;
    @SerializedName("user_level")
    private String userLevel;
    @SerializedName("token")
    private String token;

    /**
     * Returns the balance text unparsed; callers must convert it to a number and handle null
     * themselves.
     */
    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountReferred() {
        return accountReferred;
    }

    public String getAutoRefill() {
        return autorefill;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferred() {
        return referred;
    }

    public String getReferring() {
        return referring;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getZipcode() {
        return zipcode;
    }
}
