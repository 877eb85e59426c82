package com.evvolin.torvitro.models;

/*
 * Reply of the account checks that answer only with a code and a text: validate user and phone,
 * add, modify and delete sub accounts, and the invite operation. Callers compare status with 200.
 */
public class ValidateUserResponse {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
