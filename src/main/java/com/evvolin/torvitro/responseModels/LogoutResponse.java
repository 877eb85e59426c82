/*
 * Holds only the status string of a logout reply, read by Gson.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class LogoutResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
