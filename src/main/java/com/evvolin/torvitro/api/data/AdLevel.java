/*
 * Gson-mapped start-up ad settings made up of an ad value, a level string and an integer status.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public class AdLevel {
    public static final String LEVEL_HIGH = "High";
    public static final String LEVEL_MEDIUM = "Medium";

    public String getStartAppAD() {
        return startAppAD;
    }

    public String getStartAppLevel() {
        return startAppLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStartAppAD(String startAppAD) {
        this.startAppAD = startAppAD;
    }

    public void setStartAppLevel(String startAppLevel) {
        this.startAppLevel = startAppLevel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @SerializedName("start_app_level")
    private String startAppLevel;
    @SerializedName("start_app_ad")
    private String startAppAD;
    /**
     * With no SerializedName, Gson matches the JSON key "status" by field name, and an absent key
     * leaves it 0.
     */
    private int status;
}
