/*
 * Holds the account reply returned after a phone login, as Gson fills it from the annotated keys.
 * It covers balance, account number, referral and bonus data, contact details, user level and id,
 * status and a token. Every value, including the balance and the autorefill flag, is a string, so
 * callers parse numbers themselves. Setters let the object be built or changed outside Gson as
 * well.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class LoginByPhoneResponse {

    @SerializedName("account_balance")
    private String accountBalance;
    /**
     * The account_number key lands in accountNo, so the field and getter names differ from the
     * key.
     */
    @SerializedName("account_number")
    private String accountNo;
    @SerializedName("autorefill")
    private String autorefill;
    @SerializedName("bonus")
    private String bonus;
    @SerializedName("referred")
    private String referred;
    @SerializedName("referring")
    private String referring;
    @SerializedName("email")
    private String email;
    /**
     * The user_level and user_id keys map to camelCase fields. Renaming a field keeps parsing
     * intact as long as its annotation stays.
     */
    @SerializedName("user_level")
    private String userLevel;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("status")
    private String status;
    @SerializedName("zipcode")
    private String zipcode;
    /**
     * account_referred is separate from referred and referring, and each fills only its own field.
     */
    @SerializedName("account_referred")
    private String accountReferred;
    @SerializedName("token")
    private String token;

    public String getAccountBalance() {
        return accountBalance;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountReferred() {
        return accountReferred;
    }

    public String getAutorefill() {
        return autorefill;
    }

    public String getBonus() {
        return bonus;
    }

    public String getEmail() {
        return email;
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

    public String getStatus() {
        return status;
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


    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountReferred(String accountReferred) {
        this.accountReferred = accountReferred;
    }

    public void setAutorefill(String autorefill) {
        this.autorefill = autorefill;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferred(String referred) {
        this.referred = referred;
    }

    public void setReferring(String referring) {
        this.referring = referring;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
