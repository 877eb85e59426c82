/*
 * Holder for one machine's display data in a room: label id, status code and text, remaining time
 * as text, a sub-machine flag and a response timestamp.
 */
package com.evvolin.torvitro.RoomStatus;

/**
 * Package-private, so only classes in com.evvolin.torvitro.RoomStatus can use it.
 */
class RoomMachineBean {

    /**
     * The constructor sets neither machineType nor typeName, so they stay 0 and null until their
     * setters run.
     */
    public int machineType;
    public String typeName;
    public String washerStatus;
    public String lableid;
    public String lefttime;
    public String status_text;  //洗衣机状态
    /**
     * Boxed Boolean, so it may hold null as well as true or false.
     */
    public Boolean isSub;      //是否为Sub机
    /**
     * Boxed Long set only by the constructor or setResponseTime; this class fixes no unit for it.
     */
    public Long responseTime;

    public RoomMachineBean(String lableid, String washerStatus, String lefttime, String status_text, Boolean isSub, Long responseTime) {
        this.washerStatus = washerStatus;
        this.lableid = lableid;
        this.lefttime = lefttime;
        this.status_text = status_text;
        this.isSub = isSub;
        this.responseTime = responseTime;
    }

    public Long getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(Long responseTime) {
        this.responseTime = responseTime;
    }

    public int getMachineType() {
        return machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public Boolean getSub() {
        return isSub;
    }

    public void setSub(Boolean sub) {
        isSub = sub;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getWasherStatus() {
        return washerStatus;
    }

    public void setWasherStatus(String washerStatus) {
        this.washerStatus = washerStatus;
    }

    public String getLableid() {
        return lableid;
    }

    public void setLableid(String lableid) {
        this.lableid = lableid;
    }

    public String getLefttime() {
        return lefttime;
    }

    public void setLefttime(String lefttime) {
        this.lefttime = lefttime;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
