package com.evvolin.torvitro.models;

import java.util.List;

/*
 * Reply of the main-account request: the sub accounts of the signed-in user. The screens put the
 * main account in front of the list themselves, with an empty user_id, and flag the chosen row
 * with seleted, which the server does not send.
 */
public class ChangeAccountResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String user_id;
        private String email;
        private String account_number;
        private String balance;
        private boolean seleted;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAccount_number(String account_number) {
            this.account_number = account_number;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public boolean isSeleted() {
            return seleted;
        }

        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }
    }
}
