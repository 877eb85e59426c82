/*
 * Reply made of an int status and a list of DataBean entries, each pairing an apply id with a main
 * email.
 */
package com.evvolin.torvitro.models;

import java.util.List;

public class CheckInviteResponse {

    /**
     * The field and its accessors are spelled staus, so callers read the status through getStaus.
     */
    private int staus;
    private List<DataBean> data;

    public int getStaus() {
        return staus;
    }

    public void setStaus(int staus) {
        this.staus = staus;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String apply_id;
        private String main_email;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getMain_email() {
            return main_email;
        }

        public void setMain_email(String main_email) {
            this.main_email = main_email;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataBean)) {
                return false;
            }
            DataBean b = (DataBean) obj;
            // Equality depends on apply_id alone. Two beans with apply_id "7" and different emails
            // are equal, while a bean whose apply_id is null equals only itself. List contains,
            // indexOf and remove therefore match entries by id.
            return this.apply_id != null && this.apply_id.equals(b.apply_id);
        }

        /*
         * An entry of the referral list that the older MainPageHelper checks invites against; no
         * field of it is read.
         */
        public static class ReferralList {
        }
    }
}
