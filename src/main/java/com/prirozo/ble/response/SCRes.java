/*
 * Reduces a response byte array to a success flag taken from its status byte.
 */
package com.prirozo.ble.response;

public final class SCRes {

    public final boolean success;

    public SCRes(byte[] data) {
        // Only index 2 is read; zero means success, and shorter arrays throw.
        success = data[2] == 0x00;
    }


    public boolean isSuccess() {
        return success;
    }
}
