/*
 * Status and name of a washer, read from the LMCStatus and LabelID keys; the fields are public, so
 * direct access and the getters give the same values.
 */
package com.evvolin.torvitro.models;

import com.google.gson.annotations.SerializedName;

public class Washer {
    @SerializedName("LMCStatus")
    public String washerStatus;

    @SerializedName("LabelID")
    public String washerName;

    public Washer() {
        washerName = null;
        washerStatus = null;
    }

    public String getWasherName() {
        return washerName;
    }

    public String getWasherStatus() {
        return washerStatus;
    }

    /**
     * Takes the name first and then the status, the reverse of the order in which the fields are
     * declared.
     */
    public Washer(String washerName, String washerStatus) {
        this.washerStatus = washerStatus;
        this.washerName = washerName;
    }
}
