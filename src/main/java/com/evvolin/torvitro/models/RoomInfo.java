/*
 * Gson-mapped room entry: labelId, machineType, remainingTime and roomId are read from the
 * snake_case keys, while sn, src, su3 and uln match their own names. Each field has a plain getter
 * and setter.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {
    @SerializedName("label_id")
    private String labelId;
    @SerializedName("machine_type")
    private String machineType;
    /**
     * Kept as a String, while RoomStatus stores remainingTime as a long; this class does no
     * conversion.
     */
    @SerializedName("remaining_time")
    private String remainingTime;
    @SerializedName("room_id")
    private String roomId;
    private String sn;
    private String src;
    private String su3;

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSu3(String su3) {
        this.su3 = su3;
    }

    public String getSrc() {
        return src;
    }

    public String getSu3() {
        return su3;
    }

    /**
     * Only uln starts as an empty string instead of null, so getUln returns "" when the JSON has
     * no uln key.
     */
    private String uln = "";

    public String getLabelId() {
        return labelId;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSn() {
        return sn;
    }

    public String getUln() {
        return uln;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUln(String uln) {
        this.uln = uln;
    }
}
