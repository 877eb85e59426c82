package com.evvolin.torvitro.models;

/*
 * Error body of a failed sign-in reply, read with Gson from the HTTP error body.
 */
public class ErrorResponse {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
