/*
 * Holds a user's account, card, referral and contact details as read from JSON by Gson, and lets
 * the record be passed between Android components as a Parcelable. Every field is a String,
 * balances included, and is kept exactly as received with no parsing. writeToParcel writes all
 * seventeen fields in a fixed order, and the private Parcel constructor reads them back in that
 * same order. CREATOR is how the platform reaches that constructor. The two sequences act as one
 * format, so a field that is added, removed or reordered must change in both places at the same
 * position.
 */
package com.evvolin.torvitro.api.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Represents user account data
 */
public final class AccountInfo implements Parcelable {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_level")
    private String userLevel;
    @SerializedName("account_number")
    private String accountNo;
    /**
     * Account balance, card balance and bonus stay as text, and no parsing or validation happens
     * in this class.
     */
    @SerializedName("account_balance")
    private String accountBalance;
    @SerializedName("zipcode")
    private String zipcode;
    @SerializedName("token")
    private String token;
    /**
     * The JSON key "message" fills msg, so the JSON name differs from the field and accessor
     * names.
     */
    @SerializedName("message")
    private String msg;
    @SerializedName("card_number")
    private String cardNo;
    @SerializedName("card_balance")
    private String cardBalance;
    @SerializedName("bonus")
    private String bonus;
    @SerializedName("referring")
    private String referring;
    @SerializedName("referred")
    private String referred;
    @SerializedName("account_referred")
    private String accountReferred;
    @SerializedName("phone")
    private String phone;
    @SerializedName("autorefill")
    private String autoRefill;
    @SerializedName("email")
    private String email;
    @SerializedName("status")
    private String status;

    /**
     * Getters return the raw values, which are null when the JSON lacked the key or the parcel
     * held null.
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
        return autoRefill;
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

    public void setAutoRefill(String autoRefill) {
        this.autoRefill = autoRefill;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMsg(String msg) {
        this.msg = msg;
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

    /**
     * Android calls createFromParcel with a parcel produced by writeToParcel, and calls newArray
     * to get a typed array of the requested size with null elements.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    /**
     * flags is not used. The write order here is the parcel layout, and reading follows the same
     * order, starting with userId. Null strings are written as null markers, and readString
     * returns them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userLevel);
        dest.writeString(this.accountNo);
        dest.writeString(this.accountBalance);
        dest.writeString(this.zipcode);
        dest.writeString(this.token);
        dest.writeString(this.msg);
        dest.writeString(this.cardNo);
        dest.writeString(this.cardBalance);
        dest.writeString(this.bonus);
        dest.writeString(this.referring);
        dest.writeString(this.referred);
        dest.writeString(this.accountReferred);
        dest.writeString(this.phone);
        dest.writeString(this.autoRefill);
        dest.writeString(this.email);
        dest.writeString(this.status);
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private, so only CREATOR builds an instance from a parcel. Each read must line up with the
     * matching write, or every later field takes a neighbour's value; swapping the phone and email
     * reads, for example, would exchange those two values.
     */
    private AccountInfo(Parcel parcel) {
        this.userId = parcel.readString();
        this.userLevel = parcel.readString();
        this.accountNo = parcel.readString();
        this.accountBalance = parcel.readString();
        this.zipcode = parcel.readString();
        this.token = parcel.readString();
        this.msg = parcel.readString();
        this.cardNo = parcel.readString();
        this.cardBalance = parcel.readString();
        this.bonus = parcel.readString();
        this.referring = parcel.readString();
        this.referred = parcel.readString();
        this.accountReferred = parcel.readString();
        this.phone = parcel.readString();
        this.autoRefill = parcel.readString();
        this.email = parcel.readString();
        this.status = parcel.readString();
    }
}
