/*
 * Mutable state of one room's machine, with a plain getter and setter for each field. Identity
 * rests on three fields: equals compares labelId, Uln and roomId, and hashCode mixes the same
 * three. Two instances that differ only in status, remaining time or name are therefore equal. If
 * one of the three changes while the object sits in a HashSet or is a HashMap key, it stays filed
 * under its old hash.
 */
package com.evvolin.torvitro.models;

public class RoomStatus {
    private String roomName;
    private String machineType;
    private String labelId;
    private String machineStatus;
    /**
     * remainingTime and remainingTimeForMinutes are set on their own; the class never derives one
     * from the other.
     */
    private long remainingTime;
    private String sn;
    private String machineId;
    private String deviceName;
    private String saveTimeLanguage;
    private boolean showName;
    private boolean isDryer;
    private boolean isInHour;
    private String roomId;
    private String version;
    /**
     * The field is named Uln with a capital U, and getUln and setUln read and write it; equals and
     * hashCode use it.
     */
    private String Uln;
    private String serialNumber;
    /**
     * machine_type and machineType are separate fields with separate accessors, so setting one
     * leaves the other unchanged.
     */
    private String machine_type;
    private String machine_manufacturer;
    private int remainingTimeForMinutes;
    private boolean isShowTopOffButton;

    /**
     * Both default to 0 and take no part in equals, hashCode or toString.
     */
    private long lastShowTime;
    private long loseByFinishTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares getClass() instead of using instanceof, so an instance of a subclass never
        // equals a plain RoomStatus.
        if (o == null || getClass() != o.getClass()) return false;

        RoomStatus that = (RoomStatus) o;

        // labelId, Uln and roomId must be non-null on this object, or equals throws
        // NullPointerException; a null on the other object just gives false.
        if (!(labelId.equals(that.labelId))) return false;
        if (!(Uln.equals(that.Uln))) return false;
        return roomId.equals(that.roomId);
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getLabelId() {
        return labelId;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public long getLoseByFinishTime() {
        return loseByFinishTime;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getMachineStatus() {
        return machineStatus;
    }

    public String getMachineType() {
        return machineType;
    }

    public String getMachine_manufacturer() {
        return machine_manufacturer;
    }

    public String getMachine_type() {
        return machine_type;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getRemainingTimeForMinutes() {
        return remainingTimeForMinutes;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSaveTimeLanguage() {
        return saveTimeLanguage;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSn() {
        return sn;
    }

    public String getUln() {
        return Uln;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // The hash is 31-based: it starts from labelId's hash and then folds in Uln and roomId,
        // with a null counting as 0. For labelId "A" (hash 65) with both others null, the result
        // is 65 * 31 * 31 = 62465. labelId must be non-null.
        int result = labelId.hashCode();
        result = 31 * result + (Uln != null ? Uln.hashCode() : 0);
        result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
        return result;
    }

    public boolean isDryer() {
        return isDryer;
    }

    public boolean isInHour() {
        return isInHour;
    }

    public boolean isShowName() {
        return showName;
    }

    public boolean isShowTopOffButton() {
        return isShowTopOffButton;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDryer(boolean dryer) {
        isDryer = dryer;
    }

    public void setInHour(boolean inHour) {
        isInHour = inHour;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setLoseByFinishTime(long loseByFinishTime) {
        this.loseByFinishTime = loseByFinishTime;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMachineStatus(String machineStatus) {
        this.machineStatus = machineStatus;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setMachine_manufacturer(String machine_manufacturer) {
        this.machine_manufacturer = machine_manufacturer;
    }

    public void setMachine_type(String machine_type) {
        this.machine_type = machine_type;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setRemainingTimeForMinutes(int remainingTimeForMinutes) {
        this.remainingTimeForMinutes = remainingTimeForMinutes;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSaveTimeLanguage(String saveTimeLanguage) {
        this.saveTimeLanguage = saveTimeLanguage;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public void setShowTopOffButton(boolean showTopOffButton) {
        isShowTopOffButton = showTopOffButton;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUln(String uln) {
        Uln = uln;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints twelve fields but leaves out roomId and Uln, so two unequal objects can print the
     * same text.
     */
    @Override
    public String toString() {
        return "RoomStatus{" +
                "roomName='" + roomName + '\'' +
                ", machineType='" + machineType + '\'' +
                ", labelId='" + labelId + '\'' +
                ", machineStatus='" + machineStatus + '\'' +
                ", remainingTime=" + remainingTime +
                ", sn='" + sn + '\'' +
                ", machineId='" + machineId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", saveTimeLanguage='" + saveTimeLanguage + '\'' +
                ", showName=" + showName +
                ", isDryer=" + isDryer +
                '\'' +
                ", isInHour=" + isInHour +
                '}';
    }
}
