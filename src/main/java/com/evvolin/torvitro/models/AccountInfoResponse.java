package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

/*
 * Reply of the account-info request: balances, account switches and the user's location with its
 * points settings. Every value stays a String as sent; the repository converts what it needs.
 */
public class AccountInfoResponse {

    private String hide_refund;
    private String account_balance;
    private String credit_balance;
    private String bonus_balance;
    private String referring;
    private String auto_refill;
    private String referral_ability;
    @SerializedName("user_location_name")
    private String usertLocationName;
    @SerializedName("user_location_uln")
    private String userLocationUln;
    private String environment;
    private String credit_bind_url;
    @SerializedName("credit_payment_type")
    private String creditPaymentType;
    private String points;
    private String first_name;
    private String last_name;
    private UserLocationBean user_location;

    public String getHide_refund() {
        return hide_refund;
    }

    public void setHide_refund(String hide_refund) {
        this.hide_refund = hide_refund;
    }

    public String getAccount_balance() {
        return account_balance;
    }

    public void setAccount_balance(String account_balance) {
        this.account_balance = account_balance;
    }

    public String getCredit_balance() {
        return credit_balance;
    }

    public void setCredit_balance(String credit_balance) {
        this.credit_balance = credit_balance;
    }

    public String getBonus_balance() {
        return bonus_balance;
    }

    public void setBonus_balance(String bonus_balance) {
        this.bonus_balance = bonus_balance;
    }

    public String getReferring() {
        return referring;
    }

    public void setReferring(String referring) {
        this.referring = referring;
    }

    public String getAuto_refill() {
        return auto_refill;
    }

    public void setAuto_refill(String auto_refill) {
        this.auto_refill = auto_refill;
    }

    public String getReferral_ability() {
        return referral_ability;
    }

    public void setReferral_ability(String referral_ability) {
        this.referral_ability = referral_ability;
    }

    public String getUsertLocationName() {
        return usertLocationName;
    }

    public void setUsertLocationName(String usertLocationName) {
        this.usertLocationName = usertLocationName;
    }

    public String getUserLocationUln() {
        return userLocationUln;
    }

    public void setUserLocationUln(String userLocationUln) {
        this.userLocationUln = userLocationUln;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getCredit_bind_url() {
        return credit_bind_url;
    }

    public void setCredit_bind_url(String credit_bind_url) {
        this.credit_bind_url = credit_bind_url;
    }

    public String getCreditPaymentType() {
        return creditPaymentType;
    }

    public void setCreditPaymentType(String creditPaymentType) {
        this.creditPaymentType = creditPaymentType;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public UserLocationBean getUser_location() {
        return user_location;
    }

    public void setUser_location(UserLocationBean user_location) {
        this.user_location = user_location;
    }

    public static class UserLocationBean {

        private PointsBean points;

        public PointsBean getPoints() {
            return points;
        }

        public void setPoints(PointsBean points) {
            this.points = points;
        }
    }

    /*
     * Points settings of the location: open is "1" when points are on; redeem_points is the
     * redeem rate.
     */
    public static class PointsBean {

        private String open;
        private String redeem_points;

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getRedeem_points() {
            return redeem_points;
        }

        public void setRedeem_points(String redeem_points) {
            this.redeem_points = redeem_points;
        }
    }

    public static class LaundryCardBean {

        private String laundry_card_number;
        private String cvc;

        public String getLaundry_card_number() {
            return laundry_card_number;
        }

        public void setLaundry_card_number(String laundry_card_number) {
            this.laundry_card_number = laundry_card_number;
        }

        public String getCvc() {
            return cvc;
        }

        public void setCvc(String cvc) {
            this.cvc = cvc;
        }
    }
}
