/*
 * Reply of the send-SMS-code calls. The screens act on the HTTP code and show message on success.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class SMSModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
