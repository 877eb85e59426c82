/*
 * Holds the washboard and value-code addresses and their ports from a reply, mapped by Gson
 * through @SerializedName. Unlike the other reply types here, every field has a setter, so a
 * caller can replace any value after parsing.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class WashboardUrlResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("washboard_url")
    private String washboardUrl;
    @SerializedName("value_code_url")
    private String valueCodeUrl;
    /**
     * Ports are kept as Strings, so "8080" must be parsed to an int by the caller, and a missing
     * key gives null rather than 0.
     */
    @SerializedName("washboard_port")
    private String washboardPort;
    @SerializedName("value_code_port")
    private String valueCodePort;

    public String getStatus() {
        return status;
    }

    public String getValueCodePort() {
        return valueCodePort;
    }

    public String getValueCodeUrl() {
        return valueCodeUrl;
    }

    public String getWashboardPort() {
        return washboardPort;
    }

    public String getWashboardUrl() {
        return washboardUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValueCodePort(String valueCodePort) {
        this.valueCodePort = valueCodePort;
    }

    public void setValueCodeUrl(String valueCodeUrl) {
        this.valueCodeUrl = valueCodeUrl;
    }

    public void setWashboardPort(String washboardPort) {
        this.washboardPort = washboardPort;
    }

    public void setWashboardUrl(String washboardUrl) {
        this.washboardUrl = washboardUrl;
    }
}
