/*
 * Gson-mapped wrapper for a location list response: a status string and the "data" array as
 * SelectLocationItem objects.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.SelectLocationItem;

import java.util.List;

public class SelectLocationResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private List<SelectLocationItem> locationList;

    /**
     * Returns null, not an empty list, when the response had no "data" key.
     */
    public List<SelectLocationItem> getLocationsInfo() {
        return locationList;
    }

    public String getStatus() {
        return status;
    }
}
