/*
 * Treats status 0x00 and 0x11 as success and 0x03 as a price mismatch. In both of those cases the
 * price is read big-endian from bytes 3 and 4; otherwise it stays zero.
 */
package com.prirozo.ble.response;

import com.prirozo.ble.TTIByteUtils;

public final class SERes {

    public final boolean success;
    public boolean priceMismatched;

    public int vendPrice;

    public SERes(byte[] data) {
        // Because 0x11 is folded into success, callers cannot tell it apart from 0x00 through this
        // class.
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
