/*
 * Reads a response's data as a two-byte command code followed by single bytes for error code, mode
 * and machine information.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class GIResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;
    public byte mode;
    public byte machineInformation;

    public GIResponse(byte[] btResponse) {
        super(btResponse);
    }

    /**
     * Invoked by the base constructor; fields are zeroed first, then filled in data order: command
     * code from 0..2, error code at 2, mode at 3, machine information at 4.
     */
    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = mode = machineInformation =  0;

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);
        mode = ByteUtils.subByteArrayForByte(data, 3);
        machineInformation = ByteUtils.subByteArrayForByte(data, 4);
    }

    @Override
    public void checkData() {

    }

    @Override
    public byte[] getCmdCode() {
        return cmdCode;
    }

    public byte getErrorCode() {
        return errorCode;
    }

    public byte getMode() {
        return mode;
    }

    public byte getMachine_information() {
        return machineInformation;
    }
}
