/*
 * Collects device capabilities and type codes decoded from single bytes. parseFeature1 and
 * parseFeature2 each turn one byte into a group of booleans, one per bit, while setMachineType and
 * setTerminalType map a code byte to an enum constant. Each method writes only its own fields, so
 * callers may invoke them in any order; fields never set stay false or null. toString prints every
 * field, including the session key bytes.
 */
package com.prirozo.ble.data;

import androidx.annotation.NonNull;

import java.util.Arrays;

public final class DevicesInfo{
    public MachineType machineType;
    public TerminalType terminalType;
    /**
     * Each flag mirrors one bit of a feature byte; parseFeature1 and parseFeature2 hold the bit
     * positions.
     */
    public boolean isSupportHerculesADCTopOff, isSupportRemoteTMS, isSupportDeviceType,
            isSupportRSAEncrypt, isSupportVendingMachine, isSupportNewStartupProc,
            isSupportUltraPulse, isSupportFeature2, isPulseMachine,
            isSupportBTSessionKey, isUniversalPulse, isSupportEncrypt25,
            isSwitchNetworkModeSuccessful;
    /**
     * Stored by setBTSessionKey and returned by the getter as the same array, with no copy.
     */
    public byte[] btSessionKey;

    public DevicesInfo(){

    }

    public byte[] getBTSessionKey(){
        return btSessionKey;
    }

    public MachineType getMachineType(){
        return machineType;
    }

    public TerminalType getTerminalType(){
        return terminalType;
    }

    public boolean isPulseMachine(){
        return isPulseMachine;
    }

    public boolean isSupportBTSessionKey(){
        return isSupportBTSessionKey;
    }

    public boolean isSupportDeviceType(){
        return isSupportDeviceType;
    }

    public boolean isSupportEncrypt25(){
        return isSupportEncrypt25;
    }

    public boolean isSupportFeature2(){
        return isSupportFeature2;
    }

    public boolean isSupportHerculesADCTopOff(){
        return isSupportHerculesADCTopOff;
    }

    public boolean isSupportNewStartupProc(){
        return isSupportNewStartupProc;
    }

    public boolean isSupportRSAEncrypt(){
        return isSupportRSAEncrypt;
    }

    public boolean isSupportRemoteTMS(){
        return isSupportRemoteTMS;
    }

    public boolean isSupportUltraPulse(){
        return isSupportUltraPulse;
    }

    public boolean isSupportVendingMachine(){
        return isSupportVendingMachine;
    }

    public boolean isSwitchNetworkModeSuccessful(){
        return isSwitchNetworkModeSuccessful;
    }

    public boolean isUniversalPulse(){
        return isUniversalPulse;
    }

    /**
     * Bits 0 through 7 map in order to the eight flags below. Example: 0x85 (1000 0101) sets
     * HerculesADCTopOff, DeviceType and Feature2 and clears the other five.
     */
    public void parseFeature1(byte feature){
        isSupportHerculesADCTopOff = (feature & 1) == 1;
        // Masking before shifting keeps each result 0 or 1, so the sign of the byte does not
        // matter even for bit 7.
        isSupportRemoteTMS = ((feature & 2) >> 1) == 1;
        isSupportDeviceType = ((feature & 4) >> 2) == 1;
        isSupportRSAEncrypt = ((feature & 8) >> 3) == 1;
        isSupportVendingMachine = ((feature & 16) >> 4) == 1;
        isSupportNewStartupProc = ((feature & 32) >> 5) == 1;
        isSupportUltraPulse = ((feature & 64) >> 6) == 1;
        isSupportFeature2 = ((feature & 128) >> 7) == 1;
    }

    /**
     * Only bits 0 to 4 are read and bits 5 to 7 are ignored. Example: 0x12 sets BTSessionKey and
     * SwitchNetworkModeSuccessful.
     */
    public void parseFeature2(byte feature){
        isPulseMachine = (feature & 1) == 1;
        isSupportBTSessionKey = ((feature & 2) >> 1) == 1;
        isUniversalPulse = ((feature & 4) >> 2) == 1;
        isSupportEncrypt25 = ((feature & 8) >> 3) == 1;
        isSwitchNetworkModeSuccessful = ((feature & 16) >> 4) == 1;
    }

    public void setBTSessionKey(byte[] btSessionkey){
        this.btSessionKey = btSessionkey;
    }

    /**
     * Codes 0, 1, 5, 6 and 7 are mapped; any other code leaves machineType as it was, null if
     * never set.
     */
    public void setMachineType(byte type){
        switch(type){
            case 0:
                machineType = MachineType.HYBRID_DRYER;
                break;
            case 1:
                machineType = MachineType.HYBRID_WASHER;
                break;
            case 5:
                machineType = MachineType.WHIRLPOOL_WASHER;
                break;
            case 6:
                machineType = MachineType.ADC_SINGLE;
                break;
            case 7:
                machineType = MachineType.ADC_STACK;
                break;
        }
    }

    /**
     * Codes 1 to 6 are mapped; 0 or any other code leaves terminalType unchanged.
     */
    public void setTerminalType(byte type){
        switch(type){
            case 1:
                terminalType = TerminalType.CRCS;
                break;
            case 2:
                terminalType = TerminalType.CRPS;
                break;
            case 3:
                terminalType = TerminalType.CONVERTER;
                break;
            case 4:
                terminalType = TerminalType.CENTRAL;
                break;
            case 5:
                terminalType = TerminalType.ULTRA_ONE;
                break;
            case 6:
                terminalType = TerminalType.ULTRA_V2;
                break;
        }
    }

    @NonNull
    @Override
    public String toString(){
        return "DevicesInfo{" +
                "machineType=" + machineType +
                ", terminalType=" + terminalType +
                ", isSupportHerculesADCTopOff=" + isSupportHerculesADCTopOff +
                ", isSupportRemoteTMS=" + isSupportRemoteTMS +
                ", isSupportDeviceType=" + isSupportDeviceType +
                ", isSupportRSAEncrypt=" + isSupportRSAEncrypt +
                ", isSupportVendingMachine=" + isSupportVendingMachine +
                ", isSupportNewStartupProc=" + isSupportNewStartupProc +
                ", isSupportUltraPulse=" + isSupportUltraPulse +
                ", isSupportFeature2=" + isSupportFeature2 +
                ", isPulseMachine=" + isPulseMachine +
                ", isSupportBTSessionKey=" + isSupportBTSessionKey +
                ", isUniversalPulse=" + isUniversalPulse +
                ", isSupportEncrypt25=" + isSupportEncrypt25 +
                ", isSwitchNetworkModeSuccessful=" + isSwitchNetworkModeSuccessful +
                ", btSessionKey=" + Arrays.toString(btSessionKey) +
                '}';
    }

    /**
     * The declaration order does not match the byte codes; setMachineType holds the mapping.
     */
    public enum MachineType{
        HYBRID_DRYER, HYBRID_WASHER, WHIRLPOOL_WASHER, ADC_SINGLE, ADC_STACK
    }

    /**
     * Each constant's ordinal is one less than the code setTerminalType maps to it.
     */
    public enum TerminalType{
        CRCS, CRPS, CONVERTER, CENTRAL, ULTRA_ONE, ULTRA_V2
    }
}
