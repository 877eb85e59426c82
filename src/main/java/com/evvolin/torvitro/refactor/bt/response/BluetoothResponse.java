/*
 * Splits a received frame into start byte, two-byte length, data section, LRC and ETX, storing
 * each in public fields, then calls the subclass's initialize() to parse the data section.
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

import java.nio.ByteBuffer;

public abstract class BluetoothResponse{

    public byte[] btResponse;
    public String btResponseStr;
    public byte STX;
    public byte[] Data_Len;
    public byte[] Data;
    public byte LRC;
    public byte ETX;

    public byte[] getBtResponse() {
        return btResponse;
    }

    public String getBtResponseStr() {
        return btResponseStr;
    }

    public byte getSTX() {
        return STX;
    }

    public byte[] getData_Len() {
        return Data_Len;
    }

    public byte[] getData() {
        return Data;
    }

    public byte getLRC() {
        return LRC;
    }

    public byte getETX() {
        return ETX;
    }

    public BluetoothResponse(byte[] btResponse) {
        this.btResponse = btResponse;
        btResponseStr = ByteUtils.byteArrayToHexString(this.btResponse, "%02X ");

        STX = ByteUtils.subByteArrayForByte(this.btResponse, 0);
        Data_Len = ByteUtils.subByteArray(btResponse, 1, 3);
        // Big-endian and unsigned, so 00 03 gives 3; a length field shorter than two bytes gives
        // 0.
        int dataLength = Data_Len.length == 2 ? ByteBuffer.wrap(Data_Len).getShort() & 0xFFFF : 0;
        // A length past the frame's end is clamped: a 5-byte frame declaring 3 keeps 2 data bytes.
        if (this.btResponse.length < dataLength + 3) {
            dataLength = Math.max(0, this.btResponse.length - 3);
        }
        Data = ByteUtils.subByteArray(this.btResponse, 3, dataLength + 3);
        LRC = byteAt(1 + Data_Len.length + Data.length);
        ETX = byteAt(1 + Data_Len.length + Data.length + 1);

        // Runs before subclass field initializers, so parsed subclass fields must not get initial
        // values in their declarations or those would overwrite the parsed ones.
        initialize();
    }

    private byte byteAt(int index) {
        return index >= 0 && index < this.btResponse.length ? ByteUtils.subByteArrayForByte(this.btResponse, index) : 0;
    }

    public abstract void initialize();

    /**
     * Returns 1 for the count byte plus 2 plus the value length per entry, capped at the bytes
     * left from start, e.g. count 2 with lengths 1 and 3 gives 9; a read past the end prints the
     * trace and returns 0.
     */
    public int getTLVLength(byte[] btResponse, int start) {
        int TLVLength = 0;

        try {
            ByteBuffer byteBuffer = ByteBuffer.wrap(btResponse);

            byte tag_count = byteBuffer.get(start);
            int i, j;

            // j walks over tag, length byte and value of each entry
            j = 1;

            for(i = 0;i < tag_count;i++) {
                j++;

                j = j + 1 + (byteBuffer.get(start + j) & 0xFF);
            }

            TLVLength = Math.min(j, Math.max(0, btResponse.length - start));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return TLVLength;
    }

    public abstract void checkData();

    public abstract byte[] getCmdCode();
}
