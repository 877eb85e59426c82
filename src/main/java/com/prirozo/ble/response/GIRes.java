/*
 * On a zero status byte at index 2, wraps the bytes at indexes 3 and 4 into a MachineInfo.
 * Otherwise info stays null.
 */
package com.prirozo.ble.response;

public final class GIRes {

    public final boolean success;
    public MachineInfo info;

    public GIRes(byte[] data) {
        success = data[2] == 0x0;
        if (!success) {
            return;
        }

        // typeCode is widened to int as a signed byte, while value is made unsigned inside
        // MachineInfo. For example, 0xFF gives mode -1 but value 255.
        final byte typeCode = data[3];
        final byte value = data[4];
        info = new MachineInfo(typeCode, value);
    }

    public MachineInfo getInfo() {
        return info;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Holds a mode code and an unsigned value; nothing here checks either against the declared
     * constants.
     */
    public static final class MachineInfo {

        public static final int TYPE_DRYER = 0;
        public static final int TYPE_WASHER = 1;
        public static final int STATUS_IDLE = 0;
        public static final int STATUS_RUNNING = 1;

        public final int mode;
        public final int value;

        public MachineInfo(int modeCode, byte value) {
            this.mode = modeCode;
            this.value = Byte.toUnsignedInt(value);
        }

        public int getMode() {
            return mode;
        }

        public int getValue() {
            return value;
        }
    }
}
