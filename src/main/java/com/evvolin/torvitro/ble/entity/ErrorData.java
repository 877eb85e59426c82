/*
 * Holds the result of checking one command reply: the code byte, the command name, the success
 * status, the caller's timeout, hint and ga flags, and an optional message. The fields are public
 * and can also be reached through plain getters and setters.
 */
package com.evvolin.torvitro.ble.entity;

public class ErrorData {
    /**
     * Holds the reply byte widened to an int with its sign, so 0xFF reads as -1. A code of 0 can
     * mean either a too-short reply or code 0x00. In the first case status is false, and in the
     * second it is true.
     */
    public int code;
    public String commondName;
    /**
     * This is the flag to test for success, not code, because several codes count as success.
     */
    public boolean status;
    public String msg;
    public boolean timeout;
    public boolean hint;
    public boolean ga;
    public int getCode() {
        return code;
    }

    public String getCommondName() {
        return commondName;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isGa() {
        return ga;
    }

    public boolean isHint() {
        return hint;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCommondName(String commondName) {
        this.commondName = commondName;
    }

    public void setGa(boolean ga) {
        this.ga = ga;
    }

    public void setHint(boolean hint) {
        this.hint = hint;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }
}
