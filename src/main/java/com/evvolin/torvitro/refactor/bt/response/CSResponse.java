/*
 * Reads a response's data as command code and error code, then a reader shell key and a reader
 * serial number, each present only when the data is long enough.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class CSResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;
    public byte[] readerShellKey;
    public byte[] readerSn;

    public CSResponse(byte[] btResponse) {
        super(btResponse);
    }

    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = 0;
        readerShellKey = new byte[0];
        readerSn = new byte[0];

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);

        // The key is the slice 3..22 and the serial the slice 22..38; each stays an empty array
        // unless the data reaches its end index, so 30 data bytes give a key but no serial.
        if (data.length >= 22) {
            readerShellKey = ByteUtils.subByteArray(data, 3, 22);

            if (data.length >= 38)
                readerSn = ByteUtils.subByteArray(data, 22, 38);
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

    public byte[] getReader_Shell_key() {
        return readerShellKey;
    }

    public byte[] getReader_SN() {
        return readerSn;
    }
}
