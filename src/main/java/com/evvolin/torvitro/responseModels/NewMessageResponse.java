/*
 * Reply of the new-message request: the messages sent since the last shown one, newest first.
 * status is compared with 200; the first message's datetime is stored as the new mark.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewMessageResponse {
    @SerializedName("status")
    private int status;
    @SerializedName("msgs")
    private ArrayList<MsgsBean> msgs;

    public int getStatus() {
        return status;
    }

    public ArrayList<MsgsBean> getMsgs() {
        return msgs;
    }

    public static class MsgsBean {
        @SerializedName("title")
        private String title;
        @SerializedName("body")
        private String body;
        @SerializedName("datetime")
        private String datetime;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
