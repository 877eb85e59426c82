/*
 * Decodes a terminal info byte array into capability flags and a machine type. All decoding
 * happens once in the constructor through ByteUtils and EncryptionFilter helpers, and every getter
 * returns the cached field without touching the bytes again. If ByteUtils.isEmpty reports the
 * array as empty, the constructor returns at once, so every flag stays false and machineType stays
 * at -1. isSupportPulseMachine is derived from machineType instead of being stored.
 */
package com.evvolin.torvitro.flow;

import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.EncryptionFilter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TerminalInfo {

    /**
     * SOURCE retention means this member-less annotation is dropped at compile time, so it only
     * marks machineType for readers and tools and has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MachineType{
    }
    /*
    是否支持原生余额
     */
    public boolean supportNativeBalance;

    /*
    是否支持RSA
     */
    public boolean supportRSA;
    /*
    是否支持新协议机
     */
    public boolean supportFeature2;
    /*
    是否支持金额加币
     */
    public boolean supportADCTopOff;
    /*
    是否支持刷卡购物
     */
    public boolean supportVendingMachine;
    /*
    是否支持新的脉冲机，价格流量机
     */
    public boolean supportFeature2Pulse;
    /*
    蓝牙设备是否支持会话密钥
     */
    public boolean supportBTSessionKey;
    /*
    是否支持加密2.5
     */
    public boolean supportEncrypt2_5;
    /*
    是否支持CurrentNet
     */
    public boolean supportCurrentNet;



    /*
    机器类型
     */
    @MachineType
    public int machineType = -1;

    /**
     * Each field is filled by its own helper call on the same array, and the order of these calls
     * does not matter because none of them reads another field.
     */
    public TerminalInfo(byte[] terminalInfo) {
        if (ByteUtils.isEmpty(terminalInfo)) return;
        supportNativeBalance = ByteUtils.getSupportNativeBalance(terminalInfo);
        supportRSA =  EncryptionFilter.get().isSupportRSA(terminalInfo);
        supportFeature2 =  ByteUtils.isSupportReader(terminalInfo);
        supportADCTopOff = ByteUtils.getSupportNewTopOff(terminalInfo);
        supportVendingMachine = ByteUtils.getSupportVendingMachine(terminalInfo);
        supportFeature2Pulse = ByteUtils.isSupportNewPulseMachine(terminalInfo);
        // Stays at the -1 default when the array is empty, and that value matches none of the
        // pulse machine types.
        machineType = ByteUtils.getVIMachineType(terminalInfo);
        supportBTSessionKey = ByteUtils.isSupportserrionkey(terminalInfo);
        supportEncrypt2_5 = ByteUtils.isSupportEncrypt2_5(terminalInfo);

        supportCurrentNet=ByteUtils.isSupportCurrentNet(terminalInfo);
    }

    /**
     * 是否支持ADC 金额加币
     * @return
     */
    public boolean isSupportADCTopOff() {
        return supportADCTopOff;
    }

    public boolean isSupportBTSessionKey(){
        return supportBTSessionKey;
    }

    public  boolean isSupportCurrentNet() {
        return supportCurrentNet;
    }
    public boolean isSupportEncrypt2_5() {
        return supportEncrypt2_5;
    }

    /**
     * 是否支持新通信协议
     * @return
     */
    public boolean isSupportFeature2() {
        return supportFeature2;
    }

    /**
     * 是否支持新通信协议的脉冲机(价格流量机)
     * @return
     */
    public boolean isSupportFeature2Pulse() {
        return supportFeature2Pulse;
    }

    /**
     * 是否支持原生余额
     * @return
     */
    public boolean isSupportNativeBalance() {
        return supportNativeBalance;
    }

    /**
     * True only for machine types 1, 5, 6 and 7. For example, the default of -1 or a type of 2
     * gives false.
     */
    public  boolean isSupportPulseMachine(){
        return machineType == 1 || machineType == 5 ||
                machineType == 6 || machineType == 7;

    }

    /**
     * 是否支持RSA
     * @return
     */
    public boolean isSupportRSA() {
        return supportRSA;
    }

    /**
     * 是否支持刷卡购物
     * @return
     */
    public boolean isSupportVendingMachine() {
        return supportVendingMachine;
    }

    @Override
    public String toString() {
        // The text is labelled MachineInfo and leaves out the session key, encryption 2.5 and
        // CurrentNet flags and the raw machine type, showing the pulse check through
        // isSupportPulseMachine instead.
        return "MachineInfo{" +
                "isSupportNativeBalance = " + supportNativeBalance +
                ", isSupportRSA = " + supportRSA +
                ", isSupportFeature2 = " + supportFeature2 +
                ", isSupportADCTopOff = " + supportADCTopOff +
                ", isSupportVendingMachine = " + supportVendingMachine +
                ", isSupportFeature2Pulse = " + supportFeature2Pulse +
                ", isSupportPulseMachine = " + isSupportPulseMachine() +
                '}';
    }
}
