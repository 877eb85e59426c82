package com.prirozo.ble;

import com.prirozo.ble.request.ReqCmd;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * The reader's framing: STX (0x02), two bytes of length (big endian) of what follows up to the
 * LRC, the two-letter command, its data, the LRC (XOR of the length, command and data) and ETX
 * (0x03).
 */
public final class BLEProtocol {

    private static final byte STX = 0x02;
    private static final byte ETX = 0x03;

    private BLEProtocol() {
    }

    public static byte[] wrap(ReqCmd req) {
        byte[] command = req.getCommandName().getBytes(StandardCharsets.US_ASCII);
        byte[] data = req.getData();
        int length = command.length + data.length;
        byte[] frame = new byte[length + 5];
        frame[0] = STX;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        System.arraycopy(command, 0, frame, 3, command.length);
        System.arraycopy(data, 0, frame, 3 + command.length, data.length);
        frame[frame.length - 2] = lrc(frame, 1, frame.length - 2);
        frame[frame.length - 1] = ETX;
        return frame;
    }

    /** True when data is one whole frame whose length and LRC agree. */
    public static boolean verifyResponse(byte[] data) {
        if (data == null || data.length < 5 || data[0] != STX || data[data.length - 1] != ETX) {
            return false;
        }
        int length = ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
        return length + 5 == data.length && lrc(data, 1, data.length - 2) == data[data.length - 2];
    }

    /** The command and its data, without the framing. */
    public static byte[] unwrap(byte[] data) {
        return Arrays.copyOfRange(data, 3, data.length - 2);
    }

    /** The two-letter command at the head of unwrapped data, or "" when there is none. */
    public static String parseCommandCode(byte[] unwrapped) {
        if (unwrapped == null || unwrapped.length < 2) {
            return "";
        }
        return new String(unwrapped, 0, 2, StandardCharsets.US_ASCII);
    }

    private static byte lrc(byte[] data, int from, int to) {
        byte lrc = 0;
        for (int i = from; i < to; i++) {
            lrc ^= data[i];
        }
        return lrc;
    }
}
