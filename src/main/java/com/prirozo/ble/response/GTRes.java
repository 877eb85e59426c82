/*
 * Picks its path from the status byte at index 2. Status 0x00 or 0x11 counts as success and yields
 * a big-endian price from bytes 3–4 plus a 176-byte token from offset 6. Status 0x03 is a failure
 * that still carries a price. Any other status leaves all fields at their defaults.
 */
package com.prirozo.ble.response;

import com.prirozo.ble.TTIByteUtils;

public final class GTRes {

    public final boolean success;
    public boolean priceMismatched;
    public int vendPrice;

    /**
     * Value token: the 176 bytes starting at offset 6 of the response.
     */
    public byte[] valueToken;

    public GTRes(byte[] data) {
        success = data[2] == 0x00 || data[2] == (byte) 0x11;
        if (!success) {
            priceMismatched = data[2] == (byte) 0x03;
            if (priceMismatched) {
                final byte[] amountByte = new byte[2];
                System.arraycopy(data, 3, amountByte, 0, amountByte.length);
                vendPrice = TTIByteUtils.bytes2IntBE(amountByte);
            }
            return;
        }

        // Parse vending price.
        final byte[] amountByte = new byte[2];
        System.arraycopy(data, 3, amountByte, 0, amountByte.length);
        vendPrice = TTIByteUtils.bytes2IntBE(amountByte);

        // Total Token (read but not used further).
        final int tokenTotalNum = Byte.toUnsignedInt(data[5]);

        // Bytes from offset 6 hold the token and anything trailing it. For example, a 190-byte
        // response leaves 184 bytes, of which only the first 176 are kept.
        final int tokenWithCrcLength = data.length - 6;
        // A short tail returns early, so valueToken stays null even though success is true and
        // vendPrice is set.
        if (tokenWithCrcLength < 176) {
            return; // invalid value token data.
        }

        final byte[] tokenWithCrc = new byte[tokenWithCrcLength];
        System.arraycopy(data, 6, tokenWithCrc, 0, tokenWithCrc.length);

        valueToken = new byte[176];
        System.arraycopy(tokenWithCrc, 0, valueToken, 0, valueToken.length);
    }

    public byte[] getValueToken() {
        return valueToken;
    }

    public int getVendPrice() {
        return vendPrice;
    }

    public boolean isPriceMismatched() {
        return priceMismatched;
    }

    public boolean isSuccess() {
        return success;
    }
}
