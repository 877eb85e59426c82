/*
 * Pairs a user id with a Boolean show flag; the no-argument constructor leaves both null, so
 * unboxing getShow() into a boolean can throw NullPointerException.
 */
package com.evvolin.torvitro.models;

public class QRCodeTipDTO {

    private String userId;
    private Boolean isShow;

    public QRCodeTipDTO(String userId, Boolean isShow) {
        this.userId = userId;
        this.isShow = isShow;
    }

    public QRCodeTipDTO() {
    }

    public Boolean getShow() {
        return isShow;
    }

    public String getUserId() {
        return userId;
    }

    public void setShow(Boolean show) {
        isShow = show;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
