/*
 * Holds an open flag and three point counts, which start at false or zero until set. isOpen and
 * setOpen read and write the field named IsOpen, and the other accessors keep the underscore field
 * names.
 */
package com.evvolin.torvitro.models;

public class AccountPoints {
    private boolean IsOpen = false;
    private int points = 0;
    private int earn_points = 0;
    private int redeem_points = 0;

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public int getEarn_points() {
        return earn_points;
    }

    public void setEarn_points(int earn_points) {
        this.earn_points = earn_points;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRedeem_points() {
        return redeem_points;
    }

    public void setRedeem_points(int redeem_points) {
        this.redeem_points = redeem_points;
    }
}
