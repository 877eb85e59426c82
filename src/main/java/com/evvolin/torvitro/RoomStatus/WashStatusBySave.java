/*
 * Wrapper around the WashStatus list that SpUtils stores as JSON per user; posting an instance on
 * EventBus makes NotificationService recheck its timers.
 */
package com.evvolin.torvitro.RoomStatus;

import androidx.annotation.NonNull;

import java.util.List;

public class WashStatusBySave {

    private List<WashStatus> washStatusList;

    public List<WashStatus> getWashStatusList() {
        return washStatusList;
    }

    public void setWashStatusList(List<WashStatus> washStatusList) {
        this.washStatusList = washStatusList;
    }

    @NonNull
    @Override
    public String toString() {
        // A null list counts as size 0, so toString works before any list is set.
        int size = 0;
        if(washStatusList != null) {
            size = washStatusList.size();
        }
        return super.toString() + "本地集合的数量:" + size;
    }
}
