/*
 * Holds a machine name and four integer check values, and toString prints all five. The name
 * starts empty and each check value starts at -1, so an object never filled in prints
 * machineName='' and four -1 values.
 */
package com.evvolin.torvitro.models;

public class CheckMachine {
    private String machineName = "";
    private int labelIdCheck = -1;
    private int srcCheck = -1;
    private int serialNumberCheck = -1;
    private int XXXCheck = -1;

    public int getLabelIdCheck() {
        return labelIdCheck;
    }

    public void setLabelIdCheck(int labelIdCheck) {
        this.labelIdCheck = labelIdCheck;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public int getSerialNumberCheck() {
        return serialNumberCheck;
    }

    public void setSerialNumberCheck(int serialNumberCheck) {
        this.serialNumberCheck = serialNumberCheck;
    }

    public int getSrcCheck() {
        return srcCheck;
    }

    public void setSrcCheck(int srcCheck) {
        this.srcCheck = srcCheck;
    }

    public int getXXXCheck() {
        return XXXCheck;
    }

    public void setXXXCheck(int XXXCheck) {
        this.XXXCheck = XXXCheck;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order; the name is quoted and the numbers are not.
        return "CheckMachine{" +
                "machineName='" + machineName + '\'' +
                ", labelIdCheck=" + labelIdCheck +
                ", srcCheck=" + srcCheck +
                ", serialNumberCheck=" + serialNumberCheck +
                ", XXXCheck=" + XXXCheck +
                '}';
    }
}
