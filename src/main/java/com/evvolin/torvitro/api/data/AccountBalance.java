/*
 * Maps a JSON response holding a list of card balance entries and derives display values from each
 * entry. Gson fills the fields through their serialized names. getBonus normalizes the bonus
 * through Utils.formatTouchBalance, and getAccountBalance adds that bonus to the formatted
 * balance, with both parsed as integers.
 */
package com.evvolin.torvitro.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class AccountBalance {

    /**
     * Gson leaves this list null when the "account_balance" key is absent, so callers must allow
     * for null.
     */
    @SerializedName("account_balance")
    private List<AccountBalanceBean> accountBalance;

    public List<AccountBalanceBean> getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(List<AccountBalanceBean> accountBalance) {
        this.accountBalance = accountBalance;
    }

    public static class AccountBalanceBean implements Serializable{

        private String name;
        @SerializedName("card_number")
        private String cardNumber;
        @SerializedName("trans_type")
        private String transType;
        private String payment;
        private String bonus;
        /**
         * Held as Object, so getAccountBalance turns it into text with string concatenation before
         * formatting it.
         */
        private Object balance;
        private String status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getTransType() {
            return transType;
        }

        public void setTransType(String transType) {
            this.transType = transType;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getBonus() {
            // A null or empty bonus becomes "0", so the sum in getAccountBalance treats a missing
            // bonus as zero.
            return TextUtils.isEmpty(bonus) ? "0" : Utils.formatTouchBalance(bonus);
        }

        public void setBonus(String bonus) {
            this.bonus = bonus;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Adds the parsed balance and the parsed bonus and returns the total as text, counting a
         * null or empty balance as zero. For example, if the formatted balance is "15" and the
         * formatted bonus is "5", the result is "20". Integer.parseInt throws
         * NumberFormatException if either formatted value is not a plain integer.
         */
        public String getAccountBalance() {
            // A non-null balance is concatenated to get its toString text, so this check also
            // treats an empty-string balance as zero.
            if(balance == null || TextUtils.isEmpty(balance + ""))
                return "" + (0 + Integer.parseInt(getBonus()));
            else
                return "" + (Integer.parseInt(Utils.formatTouchBalance(balance+"")) + Integer.parseInt(getBonus()));
        }
    }
}
