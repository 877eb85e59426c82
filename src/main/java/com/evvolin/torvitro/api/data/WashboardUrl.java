/*
 * Maps a JSON reply that gives a status plus host and port strings for two endpoints. Gson fills
 * it by the annotated snake_case keys, and the setters allow building one by hand. Ports stay
 * strings, so callers must convert them before use.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class WashboardUrl {
    /**
     * No annotation here, so this field is read from the JSON key "status".
     */
    private String status;

    @SerializedName("value_code_port")
    private String valueCodePort;

    @SerializedName("value_code_url")
    private String valueCodeUrl;

    @SerializedName("washboard_port")
    private String washboardPort;

    @SerializedName("washboard_url")
    private String washboardUrl;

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

    public void setStatus(String str) {
        status = str;
    }

    public void setValueCodePort(String str) {
        valueCodePort = str;
    }

    public void setValueCodeUrl(String str) {
        valueCodeUrl = str;
    }

    public void setWashboardPort(String str) {
        washboardPort = str;
    }

    public void setWashboardUrl(String str) {
        washboardUrl = str;
    }
}
