/*
 * Reply of the e-mail registration request; msg is the server's message key.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class RegisterResponse {
    @SerializedName("message")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
