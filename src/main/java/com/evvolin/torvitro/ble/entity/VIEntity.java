/*
 * Holds what is known about a reader device: raw byte blocks, capability flags, a machine type
 * number, terminal info and a random value. The random value is gated by viRandomSet, and both
 * getViRandom overloads return null until setViRandom(true) is called. The overload that takes a
 * string recomputes viRandom from data through ByteUtils.getVIRandom and keeps the result in the
 * field. Byte arrays are stored and returned as the same references, so a caller that edits an
 * array it passed in or got back changes this object too.
 */
package com.evvolin.torvitro.ble.entity;

import com.evvolin.torvitro.flow.TerminalInfo;
import com.evvolin.torvitro.utils.ByteUtils;

import java.util.Arrays;

public class VIEntity {
    public byte[] gpData;
    public byte[] machineType;
    public byte[] data;
    public byte[] viRandom;
    /**
     * Starts as false, so no random value is handed out until a caller opens the gate.
     */
    public boolean viRandomSet = false;

    public byte[] getData() {
        return data;
    }

    /**
     * Reports the gate flag only, not whether viRandom holds any bytes.
     */
    public boolean isViRandom() {
        return viRandomSet;
    }

    public boolean isSupportNewTopOff() {
        return supportNewTopOff;
    }

    public boolean isUpdateReader() {
        return updateReader;
    }

    public boolean isSupportVendingMachine() {
        return supportVendingMachine;
    }

    public boolean isSupportPulseMachine() { return supportPulseMachine; }

    public boolean isSupportRSA() {
        return supportRSA;
    }

    public boolean isSupportNB() { return supportNB; }

    public boolean isNewIsNetworkFlow() {
        return newIsNetworkFlow;
    }

    public byte[] getGpData() {
        return gpData;
    }

    public byte[] getMachineType() {
        return machineType;
    }

    /**
     * Returns 1 unless setViMachineType changed it, because the field starts at 1, not 0.
     */
    public int getViMachineType() {
        return viMachineType;
    }

    public TerminalInfo getTerminalInfo() {
        return terminalInfo;
    }

    /**
     * Returns the stored array only while the gate is on. With the gate off it returns null, even
     * if setViRandom(byte[]) has stored bytes.
     */
    public byte[] getViRandom() {
        if (viRandomSet) {
            return viRandom;
        } else {
            return null;
        }
    }

    /**
     * While the gate is on, each call recomputes the value and overwrites any array stored
     * earlier. The input is the current data field, which is null unless setData has run.
     */
    public byte[] getViRandom(String tarPlusString) {
        if (viRandomSet) {
            viRandom = ByteUtils.getVIRandom(data, tarPlusString);
            return viRandom;
        } else {
            return null;
        }
    }
    // support top off new version
    public boolean supportNewTopOff;
    // support vending machine version
    public boolean supportVendingMachine;
    // support is network flow
    public boolean newIsNetworkFlow = false;
    // vi machine type
    public int viMachineType = 1;
    // support pulse card
    public boolean supportPulseMachine = false;
    // support RSA
    public boolean supportRSA = false;
    // support NB
    public boolean supportNB;
    /**
     * Defaults to null until setTerminalInfo is called.
     */
    public TerminalInfo terminalInfo;

    public boolean updateReader = false;

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setSupportNewTopOff(boolean supportNewTopOff) {
        this.supportNewTopOff = supportNewTopOff;
    }

    /**
     * Shares its name with the byte-array setter but only switches the gate. Passing a boolean or
     * an array decides which overload runs.
     */
    public void setViRandom(boolean viRandomSet) {
        this.viRandomSet = viRandomSet;
    }

    public void setSupportVendingMachine(boolean supportVendingMachine) {
        this.supportVendingMachine = supportVendingMachine;
    }
    public void setSupportPulseMachine(boolean supportPulseMachine){
        this.supportPulseMachine = supportPulseMachine;
    }
    public void setSupportRSA(boolean supportRSA) {
        this.supportRSA = supportRSA;
    }

    public void setNewIsNetworkFlow(boolean newIsNetworkFlow) {
        this.newIsNetworkFlow = newIsNetworkFlow;
    }

    public void setViMachineType(int viMachineType) {
        this.viMachineType = viMachineType;
    }

    public void setGpData(byte[] gpData) {
        this.gpData = gpData;
    }

    public void setMachineType(byte[] machineType) {
        this.machineType = machineType;
    }

    public void setTerminalInfo(TerminalInfo terminalInfo) {
        this.terminalInfo = terminalInfo;
    }

    /**
     * Stores the array without opening the gate, so getViRandom() still returns null until the
     * boolean setter is called with true.
     */
    public void setViRandom(byte[] viRandom) {
        this.viRandom = viRandom;
    }

    public void setUpdateReader(boolean updateReader) {
        this.updateReader = updateReader;
    }

    /**
     * supportNB has no initializer, so it is false until set, the same as the flags that are
     * explicitly initialized to false.
     */
    public void setSupportNB(boolean supportNB) { this.supportNB = supportNB;}
    /**
     * Leaves out data and viRandomSet. viRandom is printed straight from the field even with the
     * gate off, so the output can show bytes that getViRandom() would hide.
     */
    @Override
    public String toString() {
        return "VIEntity{" +
                "gpData=" + Arrays.toString(gpData) +
                ", machineType=" + Arrays.toString(machineType) +
                ", isSupportNewTopOff=" + supportNewTopOff +
                ", supportVendingMachine=" + supportVendingMachine +
                ", newIsNetworkFlow=" + newIsNetworkFlow +
                ", viMachineType=" + viMachineType +
                ", supportNB=" + supportNB +
                ", isSupportPulseMachine=" + supportPulseMachine +
                ", supportRSA=" + supportRSA +
                ", terminalInfo=" + terminalInfo +
                ", viRandom=" + Arrays.toString(viRandom) +
                ", updateReader=" + updateReader +
                '}';
    }
}
