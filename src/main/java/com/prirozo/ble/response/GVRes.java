/*
 * On a zero status byte at index 2, hands every byte after the three-byte header to FirmwareInfo.
 * On any other status firmwareInfo stays null.
 */
package com.prirozo.ble.response;

import com.prirozo.ble.data.FirmwareInfo;

public final class GVRes {

    public final boolean success;

    public FirmwareInfo firmwareInfo;

    public GVRes(byte[] data) {
        success = data[2] == 0x00;
        if (!success) {
            return;
        }

        final byte[] s = new byte[data.length - 3];
        System.arraycopy(data, 3, s, 0, s.length);

        firmwareInfo = new FirmwareInfo(s);
    }

    public FirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public boolean isSuccess() {
        return success;
    }
}
