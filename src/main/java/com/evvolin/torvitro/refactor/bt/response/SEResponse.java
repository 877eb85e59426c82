/*
 * Reads a response's data as command code, error code and a two-byte vend price, plus an update
 * value token list kept only for some error codes.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class SEResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;
    public byte[] vendPrice;
    public byte[] updateValueTokenList;

    public SEResponse(byte[] btResponse) {
        super(btResponse);
    }

    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = 0;
        vendPrice = new byte[0];
        updateValueTokenList = new byte[0];

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);
        vendPrice = ByteUtils.subByteArray(data, 3, 5);

        // The token list runs from index 5 to the end only when the error code is 0 or 0x11 and
        // bytes remain; error 0x11 with 9 data bytes gives 4, any other error code leaves it
        // empty.
        if(0 == errorCode || 0x11 == errorCode) {
            if(data.length > 5) {
                updateValueTokenList = ByteUtils.subByteArray(data, 5);
            }
        }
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

    public byte[] getVend_Price() {
        return vendPrice;
    }

    public byte[] getUpdate_Value_Token_list() {
        return updateValueTokenList;
    }
}
