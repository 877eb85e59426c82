package com.evvolin.torvitro.models;

/*
 * Reply body of the register-with-phone and bind-phone calls (despite its name, a data holder, not
 * a repository). The callers act on the HTTP code and read message on success.
 */
public class RegisterWithPhoneRepository {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
