/*
 * One page of the announcement history. Each message is a content row of the announcement lists,
 * which open its detail by id.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.HistoryItem;

import java.util.ArrayList;

public class HistoryMessageResponse {
    @SerializedName("msgs")
    private ArrayList<MsgsBean> msgs;

    public ArrayList<MsgsBean> getMsgs() {
        return msgs;
    }

    public static class MsgsBean implements HistoryItem {
        @SerializedName("id")
        private String id;
        @SerializedName("title")
        private String title;
        @SerializedName("updated_time")
        private String updated_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        @Override
        public int getItemType() {
            return TYPE_CONTENT;
        }
    }
}
