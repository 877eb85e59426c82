/*
 * Reads a response's data as a two-byte command code, a one-byte error code and the collection
 * data that fills the rest.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class COResponse extends BluetoothResponse {

    public byte[] cmdCode;
    public byte errorCode;
    public byte[] collectionData;

    public COResponse(byte[] btResponse) {
        super(btResponse);
    }

    @Override
    public void initialize() {
        cmdCode = new byte[0];
        errorCode = 0;
        collectionData = new byte[0];

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);
        // Everything from index 3 to the end of the data section; for example, 10 data bytes leave
        // 7 here.
        collectionData = ByteUtils.subByteArray(data, 3);
    }

    @Override
    public void checkData() {

    }

    @Override
    public byte[] getCmdCode() {
        return cmdCode;
    }

    public byte[] getCollection_Data() {
        return collectionData;
    }

    public byte getErrorCode() {
        return errorCode;
    }
}
