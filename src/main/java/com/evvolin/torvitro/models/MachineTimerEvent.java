/*
 * Carries a timer update like HomeMachineTimerEvent does, but its RoomStatus entries are grouped
 * in a map keyed by string. Its fields are public and are also reachable through getters and
 * setters.
 */
package com.evvolin.torvitro.models;

import java.util.List;
import java.util.Map;

public class MachineTimerEvent {

    public int tag;

    public Map<String, List<RoomStatus>> dataSet;
    public List<String> parentList;
    public RoomStatus status;

    /**
     * Keeps the given map and list by reference, so later changes by the sender show through.
     */
    public MachineTimerEvent(int tag, Map<String, List<RoomStatus>> dataSet, List<String> parentList, RoomStatus status) {
        this.tag = tag;
        this.dataSet = dataSet;
        this.parentList = parentList;
        this.status = status;
    }

    public Map<String, List<RoomStatus>> getDataSet() {
        return dataSet;
    }

    public void setDataSet(Map<String, List<RoomStatus>> dataSet) {
        this.dataSet = dataSet;
    }

    public List<String> getParentList() {
        return parentList;
    }

    public void setParentList(List<String> parentList) {
        this.parentList = parentList;
    }

    public RoomStatus getStatus() {
        return status;
    }

    public void setStatus(RoomStatus status) {
        this.status = status;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
