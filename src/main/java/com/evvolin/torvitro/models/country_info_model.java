/*
 * Gson-mapped country entry with a code, a name, a short code and a default value. The JSON key
 * "default" is a Java keyword, so @SerializedName binds it to defaultX; the other three fields
 * match their keys by name.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

public class country_info_model {

    /**
     * code : 124
     * default : CA
     * name : Canada
     * short_code : ca
     */

    private String code;
    @SerializedName("default")
    private String defaultX;
    private String name;
    private String short_code;

    public String getCode() {
        return code;
    }

    public String getDefaultX() {
        return defaultX;
    }

    public String getName() {
        return name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefaultX(String defaultX) {
        this.defaultX = defaultX;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }
}
