/*
 * Gson-mapped description of a mobile service: provider name, the service_request value kept as a
 * string in enable, and a custom URL, each null when the JSON lacks its key.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class MobileService {

    @SerializedName("service_provider")
    String provider;

    /**
     * The JSON key differs from the field name; the field can be renamed freely, but changing this
     * SerializedName value breaks parsing.
     */
    @SerializedName("service_request")
    String enable;

    @SerializedName("service_custom_url")
    String customUrl;

    public String getCustomUrl() {
        return customUrl;
    }


    public String getEnable() {
        return enable;
    }

    public String getProvider() {
        return provider;
    }

    public void setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
