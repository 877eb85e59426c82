package com.evvolin.torvitro.models;

/*
 * Reply of the forgotten-password calls (send the code, set the new password). status is the
 * text "200" on success; message is shown to the user otherwise.
 */
public class ForgetPassCodeResponse {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
