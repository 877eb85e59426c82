/*
 * Serializable record of a user's QR code timing: the constructor sets the user id, the start time
 * and the transaction time, while the end time and the four code strings stay null until their
 * setters run. toString prints every field and shows unset ones as "null".
 */
package com.evvolin.torvitro.models;

import java.io.Serializable;

public class QRCodeTimeoutBySave implements Serializable {

    /**
     * Fifteen minutes in milliseconds: 15 * 60 * 1000L = 900000, computed in long arithmetic and
     * boxed; the class never reads it.
     */
    public static final Long TIMEOUT = 15 * 60 * 1000L;
    private String userId;
    /**
     * Boxed Long, so timeoutStart and timeoutEnd can be null, and unboxing a null one in
     * arithmetic throws NullPointerException.
     */
    private Long timeoutStart;
    private Long timeoutEnd;
    private String transTime;

    private String sn;
    private String vp;
    private String se;
    private String ts;

    public QRCodeTimeoutBySave(String userId, Long timeoutStart, String transTime) {
        this.userId = userId;
        this.timeoutStart = timeoutStart;
        this.transTime = transTime;
    }

    public String getSe() {
        return se;
    }

    public String getSn() {
        return sn;
    }

    public Long getTimeoutEnd() {
        return timeoutEnd;
    }

    public Long getTimeoutStart() {
        return timeoutStart;
    }

    public String getTransTime() {
        return transTime;
    }

    public String getTs() {
        return ts;
    }

    public String getUserId() {
        return userId;
    }

    public String getVp() {
        return vp;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTimeoutEnd(Long timeoutEnd) {
        this.timeoutEnd = timeoutEnd;
    }

    public void setTimeoutStart(Long timeoutStart) {
        this.timeoutStart = timeoutStart;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVp(String vp) {
        this.vp = vp;
    }

    @Override
    public String toString() {
        return "QRCodeTimeoutBySave{" +
                "userId='" + userId + '\'' +
                ", timeoutStart=" + timeoutStart +
                ", timeoutEnd=" + timeoutEnd +
                ", transTime='" + transTime + '\'' +
                ", sn='" + sn + '\'' +
                ", vp='" + vp + '\'' +
                ", se='" + se + '\'' +
                ", ts='" + ts + '\'' +
                '}';
    }
}
