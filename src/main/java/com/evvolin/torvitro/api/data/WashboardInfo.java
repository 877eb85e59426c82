/*
 * Mutable holder for five string settings, each set and read as-is with no validation or
 * cross-checking, so any of them may be null until assigned.
 */
package com.evvolin.torvitro.api.data;

public final class WashboardInfo {

    private String apiKey;

    private String src;

    private String valueCodeUrl;

    private String vendorId;

    private String washboardUrl;

    public String getApiKey() {
        return apiKey;
    }

    public String getSrc() {
        return src;
    }

    public String getValueCodeUrl() {
        return valueCodeUrl;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getWashboardUrl() {
        return washboardUrl;
    }

    public void setApiKey(String str) {
        apiKey = str;
    }

    public void setSrc(String str) {
        src = str;
    }

    public void setValueCodeUrl(String str) {
        valueCodeUrl = str;
    }

    public void setVendorId(String str) {
        vendorId = str;
    }

    public void setWashboardUrl(String str) {
        washboardUrl = str;
    }
}
