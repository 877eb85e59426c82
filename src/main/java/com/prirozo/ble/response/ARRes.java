/*
 * Records only whether the response status byte at index 2 is zero.
 */
package com.prirozo.ble.response;

public final class ARRes {

    public final boolean success;

    public ARRes(byte[] data) {
        success = data[2] == 0x0;
    }

    public boolean isSuccess() {
        return success;
    }
}
