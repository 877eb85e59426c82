/*
 * On a zero status, takes a 19-byte field from offset 3 and a 16-byte field from offset 22,
 * decoding both as strings. On any other status both stay null.
 */
package com.prirozo.ble.response;

public final class CSRes {

    public String readerShellKey;

    public String readerSN;
    public final boolean success;

    public CSRes(byte[] data) {
        success = data[2] == 0x00;
        if (!success) {
            return;
        }

        final byte[] readerShellKey = new byte[19];
        System.arraycopy(data, 3, readerShellKey, 0, 19);

        final byte[] readerSN = new byte[16];
        // Offset 22 is 3 plus the 19 bytes before it, so the response needs at least 38 bytes or
        // arraycopy throws.
        System.arraycopy(data, 22, readerSN, 0, 16);

        this.readerShellKey = new String(readerShellKey);
        this.readerSN = new String(readerSN);
    }

    public String getReaderSN() {
        return readerSN;
    }

    public String getReaderShellKey() {
        return readerShellKey;
    }

    public boolean isSuccess() {
        return success;
    }
}
