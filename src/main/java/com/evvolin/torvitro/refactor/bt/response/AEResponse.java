/*
 * Reads a response's data section as a two-byte command code followed by a one-byte error code.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class AEResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;

    public AEResponse(byte[] btResponse) {
        super(btResponse);
    }

    /**
     * Runs from the base constructor, before this class's constructor body, so these empty
     * defaults are replaced by the values read from getData().
     */
    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = 0;

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);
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
}
