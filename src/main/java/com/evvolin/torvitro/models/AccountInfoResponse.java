/*
 * Gson fills this class by reflection from the account-info JSON. Fields without @SerializedName
 * take their JSON key from the field name, and the three annotated fields take the key written in
 * the annotation. The nested user_location object arrives as a UserLocationBean that holds a
 * PointsBean. Every class here has getters only, so the values cannot be changed after parsing.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

/*
 * Reply of the account-info request: balances, account switches and the user's location with its
 * points settings. Every value stays a String as sent; the repository converts what it needs.
 */
public class AccountInfoResponse {

    /**
     * These unannotated snake_case fields must keep the exact spelling of the JSON keys: Gson
     * matches on the field name, so renaming one would leave it null.
     */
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
    /**
     * This top-level points is a plain String and is a different value from user_location.points,
     * which is a PointsBean with its own open flag and redeem rate.
     */
    private String points;
    private String first_name;
    private String last_name;
    /**
     * Reading the points settings goes getUser_location().getPoints().getOpen(). Each step is null
     * when the server leaves that level out of the reply.
     */
    private UserLocationBean user_location;

    public String getHide_refund() {
        return hide_refund;
    }

    public String getAccount_balance() {
        return account_balance;
    }

    public String getCredit_balance() {
        return credit_balance;
    }

    public String getBonus_balance() {
        return bonus_balance;
    }

    public String getReferring() {
        return referring;
    }

    public String getAuto_refill() {
        return auto_refill;
    }

    public String getReferral_ability() {
        return referral_ability;
    }

    public String getUsertLocationName() {
        return usertLocationName;
    }

    public String getUserLocationUln() {
        return userLocationUln;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getCredit_bind_url() {
        return credit_bind_url;
    }

    public String getCreditPaymentType() {
        return creditPaymentType;
    }

    public String getPoints() {
        return points;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public UserLocationBean getUser_location() {
        return user_location;
    }

    public static class UserLocationBean {

        private PointsBean points;

        public PointsBean getPoints() {
            return points;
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

        public String getRedeem_points() {
            return redeem_points;
        }
    }

    public static class LaundryCardBean {

        private String laundry_card_number;
        private String cvc;

        public String getLaundry_card_number() {
            return laundry_card_number;
        }

        public String getCvc() {
            return cvc;
        }
    }
}
