/*
 * Holds five strings that are set once by the constructor; the class has no getters or setters for
 * them.
 */
package com.evvolin.torvitro.models;

public class QRCodeParameter {

    private String sn;
    private String vp;
    private String se;
    private String id;
    private String ts;

    public QRCodeParameter(String sn, String vp, String se, String id, String ts) {
        this.sn = sn;
        this.vp = vp;
        this.se = se;
        this.id = id;
        this.ts = ts;
    }
}
