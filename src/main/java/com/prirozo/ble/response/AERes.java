/*
 * Parses a response whose status byte sits at index 2. On a zero status it keeps the first 16
 * bytes after the three-byte header as a string; otherwise randomNum stays null.
 */
package com.prirozo.ble.response;

public final class AERes {

    public String randomNum;
    public final boolean success;

    public AERes(byte[] data) {
        success = data[2] == 0x00;
        if (!success) {
            return;
        }

        // At least 16 bytes must follow the header, or the next arraycopy throws.
        final byte[] cipherTextWithDesSession = new byte[data.length - 3];
        System.arraycopy(data, 3, cipherTextWithDesSession, 0, cipherTextWithDesSession.length);

        final byte[] cipherText = new byte[16];
        System.arraycopy(cipherTextWithDesSession, 0, cipherText, 0, 16);

        // The bytes are decoded with the platform default charset.
        randomNum = new String(cipherText);
    }

    public String getRandomNum() {
        return randomNum;
    }

    public boolean isSuccess() {
        return success;
    }
}
