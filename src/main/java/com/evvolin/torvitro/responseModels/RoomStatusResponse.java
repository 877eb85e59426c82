/*
 * Holds a room's machine status reply as Gson reads it: dryer and washer lists plus a status
 * string. The washers key fills the field wahsers, which getWahsers returns.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;
import com.evvolin.torvitro.models.Dryer;
import com.evvolin.torvitro.models.Washer;

import java.util.List;

public class RoomStatusResponse {

    @SerializedName("dryers")
    private List<Dryer> dryers;

    @SerializedName("status")
    private String status;

    @SerializedName("washers")
    private List<Washer> wahsers;

    public List<Dryer> getDryers() {
        return dryers;
    }

    public String getStatus() {
        return status;
    }

    public List<Washer> getWahsers() {
        return wahsers;
    }
}
