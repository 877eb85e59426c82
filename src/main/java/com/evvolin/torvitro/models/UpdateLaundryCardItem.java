/*
 * Plain data holder for a card update payload: a token, an alert string and a list of card
 * entries, each a card number and CVC pair, read and written only through getters and setters.
 */
package com.evvolin.torvitro.models;

import java.util.List;

public class UpdateLaundryCardItem {

    /**
     * token : <token>
     * alert : ok
     * card_list : [{"card_number":"1234","cvc":"569"}]
     */

    private String token;
    private String alert;
    /**
     * Null until setCard_list is called; the getter returns the same list reference it was given,
     * so changes made through either side are shared.
     */
    private List<CardBean> card_list;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public List<CardBean> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<CardBean> card_list) {
        this.card_list = card_list;
    }

    /**
     * One card entry; both fields start null and are kept as strings, so a number with leading
     * zeros such as "0123" keeps them.
     */
    public static class CardBean {
        /**
         * card_number : 1234
         * cvc : 569
         */

        private String card_number;
        private String cvc;

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getCvc() {
            return cvc;
        }

        public void setCvc(String cvc) {
            this.cvc = cvc;
        }
    }
}
