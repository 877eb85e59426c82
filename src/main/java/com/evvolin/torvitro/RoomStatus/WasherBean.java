/*
 * Holds one machine's status record as decoded by Gson. Each field's SerializedName annotation
 * gives the JSON key it is read from and written to, and the getters and setters expose those
 * fields, some under different names. Records are filled either by Gson through the no-argument
 * constructor or directly through the nine-argument constructor.
 */
package com.evvolin.torvitro.RoomStatus;

import com.google.gson.annotations.SerializedName;

public class WasherBean {
    @SerializedName("RoomTypeName")
    public String typeName;
    @SerializedName("LabelID")
    public String lableid = null;
    @SerializedName("LMCStatus")
    public String washerStatus = null;
    @SerializedName("LeftTime")
    public String lefttime = null;
    @SerializedName("StatusText")
    public String status_text = null;
    @SerializedName("IfSub")
    public Boolean isSub = null;
    @SerializedName("rspTime")
    public Long responseTime = null;
    /**
     * Primitive int, so a record without RoomMachineType keeps 0 rather than null.
     */
    @SerializedName("RoomMachineType")
    public int machineType;
    @SerializedName("sub_type")
    public String sub_type;

    public Boolean getSub() {
        return isSub;
    }

    public void setSub(Boolean sub) {
        isSub = sub;
    }

    public String getWasherStatus() {
        return washerStatus;
    }

    public void setWasherStatus(String washerStatus) {
        this.washerStatus = washerStatus;
    }

    /**
     * The name returned here is the LabelID value, and setWasherName writes that same field.
     */
    public String getWasherName() {
        return lableid;
    }

    public void setWasherName(String washerName) {
        this.lableid = washerName;
    }

    public String getLeftTime() {
        return lefttime;
    }

    public void setLefttime(String leftTime) {
        this.lefttime = leftTime;
    }

    public String getStatusText() {
        return status_text;
    }

    public void setStatusText(String status_text) {
        this.status_text = status_text;
    }

    public int getMachineType() {
        return this.machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Long getResponseTime() {
        return this.responseTime;
    }

    public void setResponseTime(Long responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * Argument order differs from field order, with the label first and the status second;
     * swapping these two String arguments still compiles but stores each value in the other field.
     */
    public WasherBean(String lablid, String status, String lftime, String statustext, Boolean isSub, Long responseTime, int machineType, String typename, String subtype) {
        this.washerStatus = status;
        this.lableid = lablid;
        this.lefttime = lftime;
        this.status_text = statustext;
        this.isSub = isSub;
        this.responseTime = responseTime;
        this.machineType = machineType;
        this.typeName = typename;
        this.sub_type = subtype;
    }

    /**
     * Gson uses this constructor when decoding, so the field initializers run and any key missing
     * from the JSON leaves its field null, or 0 for machineType.
     */
    public WasherBean() {
    }

    public String getSub_type() {
        return this.sub_type;
    }

    public void setSub_type(String sub_type) {
        this.sub_type = sub_type;
    }
}
