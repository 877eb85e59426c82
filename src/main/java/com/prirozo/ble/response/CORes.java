/*
 * Reads the status byte at index 2. Status 0x03 marks cash collection support and skips all
 * parsing. Zero means success, and the bytes after the three-byte header go to a COExtraTagList.
 * Any other value leaves success false and extraTagList null.
 */
package com.prirozo.ble.response;

import com.prirozo.ble.data.COExtraTagList;

public final class CORes {

    public final boolean supportCashCollection;
    public COExtraTagList extraTagList;
    public boolean success;

    public CORes(byte[] data) {

        // Status 0x03 is checked first, so success stays false whenever cash collection is
        // reported.
        final boolean cashCollection = data[2] == 0x03;
        supportCashCollection = cashCollection;
        if (!cashCollection) {
            success = data[2] == 0x0;
            if (!success) {
                return;
            }

            final byte[] s = new byte[data.length - 3];
            System.arraycopy(data, 3, s, 0, s.length);

            extraTagList = new COExtraTagList(s);
        }
    }

    public COExtraTagList getExtraTagList() {
        return extraTagList;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSupportCashCollection() {
        return supportCashCollection;
    }
}
