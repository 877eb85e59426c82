/*
 * Reply that carries only a text: feedback, SMS-code check, password reset, user-info upload.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class NormalResponse {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
