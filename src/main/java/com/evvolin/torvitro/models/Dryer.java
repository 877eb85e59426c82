/*
 * Gson model of a dryer that fills dryerName from the LabelID key and dryerStatus from LMCStatus.
 * The no-argument constructor leaves both null, and the two-argument one builds a dryer directly.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

public class Dryer {
    @SerializedName("LabelID")
    public String dryerName = null;
    @SerializedName("LMCStatus")
    public String dryerStatus = null;

    public Dryer(){}
    public Dryer(String name, String status) {
        this.dryerName = name;
        this.dryerStatus = status;
    }

    public String getDryerName() {
        return dryerName;
    }

    public String getDryerStatus() {
        return dryerStatus;
    }
}
