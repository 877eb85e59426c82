/*
 * Mutable holder for five strings, each with a plain getter and setter, and each null until it is
 * set; se, sn and vp share their names with fields of QRCodeParameter and QRCodeTimeoutBySave.
 */
package com.evvolin.torvitro.models;

public class QRCodeResponse {

    private String bt;
    private String mt;
    private String se;
    private String sn;
    private String vp;

    public String getBt() {
        return bt;
    }

    public String getMt() {
        return mt;
    }

    public String getSe() {
        return se;
    }

    public String getSn() {
        return sn;
    }

    public String getVp() {
        return vp;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setVp(String vp) {
        this.vp = vp;
    }

}
