/*
 * Holds the third-party sign-in reply, which Gson fills from JSON by the keys given in
 * @SerializedName. It adds a status key to the account, card, balance and referral fields of the
 * other sign-in replies. All values are Strings as sent, and missing keys stay null. Fields are
 * written only during parsing and read through the getters.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class ThirdPartySigninResponse {
    /**
     * status is kept as raw text; the class attaches no meaning to its values and does no
     * checking, so callers decide what counts as success.
     */
    @SerializedName("status")
    private String status;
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

    /**
     * The card balance is returned unparsed: a reply with "card_balance": "5.00" yields the String
     * "5.00", not a number.
     */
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

    public String getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getZipcode() {
        return zipcode;
    }
}
