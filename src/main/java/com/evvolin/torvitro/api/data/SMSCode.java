/*
 * Gson target for a reply with message, sms_status and status, all kept as raw Strings; absent
 * keys stay null, and only smsStatus needs an annotation because its key differs from its Java
 * name.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class SMSCode {
    private String message;

    @SerializedName("sms_status")
    private String smsStatus;

    private String status;

    public String getMessage() {
        return message;
    }

    public String getSmsStatus() {
        return smsStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSmsStatus(String smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
