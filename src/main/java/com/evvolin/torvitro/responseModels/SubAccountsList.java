/*
 * Reply of the sub-account list requests. The screens list only sub accounts whose status is 0 or
 * 1, and put an "all" row (empty user_id) in front of the history filter.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubAccountsList {
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private List<SubBean> data;

    public int getStatus() {
        return status;
    }

    public List<SubBean> getData() {
        return data;
    }

    public static class SubBean {
        @SerializedName("user_id")
        private String user_id;
        @SerializedName("email")
        private String email;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("phone")
        private String phone;
        @SerializedName("status")
        private int status;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }
    }
}
