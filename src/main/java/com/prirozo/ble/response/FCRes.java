/*
 * Records only whether the response status byte at index 2 is zero.
 */
package com.prirozo.ble.response;

public final class FCRes {

    public final boolean success;

    public FCRes(byte[] data) {
        this.success = data[2] == 0x00;
    }

    public boolean isSuccess() {
        return success;
    }
}
