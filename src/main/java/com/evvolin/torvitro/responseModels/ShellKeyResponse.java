/*
 * Reply of the shell-key request: message is the key text and encrypted its encrypted form; the
 * repository stores both.
 */
package com.evvolin.torvitro.responseModels;

import com.google.gson.annotations.SerializedName;

public class ShellKeyResponse {
    @SerializedName("message")
    private String message;
    @SerializedName("encrypted")
    private String encrypted;

    public String getMessage() {
        return message;
    }

    public String getEncrypted() {
        return encrypted;
    }
}
