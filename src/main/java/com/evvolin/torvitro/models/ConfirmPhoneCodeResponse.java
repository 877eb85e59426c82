package com.evvolin.torvitro.models;

/*
 * Reply of the phone-code confirmation: data is the encrypted text that the reset-password screen
 * receives as "encryptDate"; an empty value means the code was not accepted.
 */
public class ConfirmPhoneCodeResponse {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
