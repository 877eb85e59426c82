/*
 * Holds the reply to a third-party login request, deserialized by Gson from JSON into a plain
 * bean. Every value, including balances and the user ID, is kept as a String, so callers must
 * parse numbers themselves. Keys missing from the reply leave the matching field null. The setters
 * let code build or change an instance by hand.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class ThirdPartyLoginResult {

    @SerializedName("account_balance")
    private String accountBalance;

    /**
     * The JSON key "account_number" arrives here as accountNo, and "card_number" further down as
     * cardNo. Keep the annotation if a field is renamed, or Gson will stop filling it.
     */
    @SerializedName("account_number")
    private String accountNo;

    @SerializedName("account_referred")
    private String accountReferred;

    @SerializedName("autorefill")
    private String autoRefill;

    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text, so a
     * numeric bonus still lands here as a string.
     */
    private String bonus;

    @SerializedName("card_balance")
    private String cardBalance;

    @SerializedName("card_number")
    private String cardNo;

    private String email;

    private String message;

    private String phone;

    private String referred;

    private String referring;

    /**
     * Status and message are copied as received. Nothing in this class reads or checks them.
     */
    private String status;

    /**
     * The token is copied as received and never validated here; it stays null if the reply leaves
     * it out.
     */
    private String token;

    @SerializedName("user_id")
    private String userID;

    @SerializedName("user_level")
    private String userLevel;

    private String zipcode;

    public String getAccountBalance() {
        return this.accountBalance;
    }

    public String getAccountNo() {
        return this.accountNo;
    }

    public String getAccountReferred() {
        return this.accountReferred;
    }

    public String getAutoRefill() {
        return this.autoRefill;
    }

    public String getBonus() {
        return this.bonus;
    }

    public String getCardBalance() {
        return this.cardBalance;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getEmail() {
        return this.email;
    }

    public String getMessage() {
        return this.message;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getReferred() {
        return this.referred;
    }

    public String getReferring() {
        return this.referring;
    }

    public String getStatus() {
        return this.status;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserID() {
        return this.userID;
    }

    public String getUserLevel() {
        return this.userLevel;
    }

    public String getZipcode() {
        return this.zipcode;
    }

    public void setAccountBalance(String str) {
        this.accountBalance = str;
    }

    public void setAccountNo(String str) {
        this.accountNo = str;
    }

    public void setAccountReferred(String str) {
        this.accountReferred = str;
    }

    public void setAutoRefill(String str) {
        this.autoRefill = str;
    }

    public void setBonus(String str) {
        this.bonus = str;
    }

    public void setCardBalance(String str) {
        this.cardBalance = str;
    }

    public void setCardNo(String str) {
        this.cardNo = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setReferred(String str) {
        this.referred = str;
    }

    public void setReferring(String str) {
        this.referring = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setToken(String str) {
        this.token = str;
    }

    public void setUserID(String str) {
        this.userID = str;
    }

    public void setUserLevel(String str) {
        this.userLevel = str;
    }

    public void setZipcode(String str) {
        this.zipcode = str;
    }
}
