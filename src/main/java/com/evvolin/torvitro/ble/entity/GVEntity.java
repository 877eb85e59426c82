/*
 * Holds device details as strings: versions, the Bluetooth name and firmware, location, room,
 * label, machine and serial identifiers, IP address, work mode, Wi-Fi SSID and level, device
 * status, two profile names, and coin-package support. Each field is a public String that is set
 * on its own. Nothing here parses, checks or derives a value, so any format rules belong to
 * whoever fills or reads the object. toString prints all sixteen fields.
 */
package com.evvolin.torvitro.ble.entity;

public class GVEntity {
    public String version;
    public String btName;
    public String locationCode;
    public String roomNumber;
    public String labelId;
    public String machineId;
    public String serialNo;
    /**
     * btFirmwareVer is a field of its own, apart from version, so each holds its own value.
     */
    public String btFirmwareVer;
    /**
     * The address is kept as text. Checking or parsing it is left to the caller.
     */
    public String deviceIP;
    public String workMode;
    public String ssid;
    public String deviceStatus;
    public String configProfileName;
    public String otherProfileName;
    /**
     * The level is stored as text like the other fields. A numeric comparison needs the caller to
     * parse it first and to handle null or non-numeric values.
     */
    public String wifiLevel;
    /**
     * This is a String, not a boolean. Its meaning depends on the exact text stored, and null
     * means it was never set.
     */
    public String supportCoinPackage;


    public String getWifiLevel() {
        return wifiLevel;
    }

    public void setWifiLevel(String wifiLevel) {
        this.wifiLevel = wifiLevel;
    }

    public String getBtFirmwareVer() {
        return btFirmwareVer;
    }

    public String getBtName() {
        return btName;
    }

    public String getConfigProfileName() {
        return configProfileName;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public String getLabelId() {
        return labelId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getOtherProfileName() {
        return otherProfileName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSsid() {
        return ssid;
    }

    public String getVersion() {
        return version;
    }

    public String getSupportCoinPackage() {
        return supportCoinPackage;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setBtFirmwareVer(String btFirmwareVer) {
        this.btFirmwareVer = btFirmwareVer;
    }

    public void setBtName(String btName) {
        this.btName = btName;
    }

    public void setConfigProfileName(String configProfileName) {
        this.configProfileName = configProfileName;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setOtherProfileName(String otherProfileName) {
        this.otherProfileName = otherProfileName;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * This setter is written on one line but does the same plain store as the others.
     */
    public void setSupportCoinPackage(String supportCoinPackage) { this.supportCoinPackage = supportCoinPackage;}

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example version='null',
        // because string concatenation turns a null reference into "null". wifiLevel appears
        // between deviceStatus and configProfileName, not in declaration order.
        return "GVEntity{" +
                "version='" + version + '\'' +
                ", btName='" + btName + '\'' +
                ", locationCode='" + locationCode + '\'' +
                ", roomNumber='" + roomNumber + '\'' +
                ", labelId='" + labelId + '\'' +
                ", machineId='" + machineId + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", btFirmwareVer='" + btFirmwareVer + '\'' +
                ", deviceIP='" + deviceIP + '\'' +
                ", workMode='" + workMode + '\'' +
                ", ssid='" + ssid + '\'' +
                ", deviceStatus='" + deviceStatus + '\'' +
                ", wifiLevel='" + wifiLevel + '\'' +
                ", configProfileName='" + configProfileName + '\'' +
                ", otherProfileName='" + otherProfileName + '\'' +
                ", supportCoinPackage='" + supportCoinPackage + '\'' +
                '}';
    }
}
