/*
 * Carries the reply to a third-party registration, mapped by Gson from JSON keys onto String
 * fields through @SerializedName. It holds email plus the account, card, balance and referral keys
 * also found in SigninResponse. Any key the server omits leaves its field null, and nothing in the
 * class changes a field after parsing.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class ThirdPartyRegisterResponse {
    /**
     * The JSON key is "message"; msg is only the Java name and can change without affecting
     * parsing.
     */
    @SerializedName("message")
    private String msg;
    @SerializedName("email")
    private String email;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("token")
    private String token;
    @SerializedName("account_number")
    private String accountNo;
    @SerializedName("phone")
    private String phone;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("card_number")
    private String cardNo;
    @SerializedName("user_level")
    private String userLevel;
    @SerializedName("account_balance")
    private String accountBalance;
    @SerializedName("card_balance")
    private String cardBalance;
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

    /**
     * Balances come back as text, so a value like "12.50" must be parsed by the caller, and null
     * means the key was absent.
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

    /**
     * Unlike SigninResponse, this getter is spelled getAutorefill, so code shared between the two
     * reply types cannot call one name for both.
     */
    public String getAutorefill() {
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

    public String getEmail() {
        return email;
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
