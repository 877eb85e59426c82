/*
 * Static byte conversions of the reader protocol: integers to and from big or little endian bytes,
 * bytes to and from uppercase hex, and a frame cut into chunks. No state is kept.
 */
package com.prirozo.ble;

import java.util.Arrays;

/**
 * Byte helpers of the reader protocol: big and little endian numbers, hex text, and the split of
 * a frame into BLE packets.
 */
public final class TTIByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private TTIByteUtils() {
    }

    public static int bytes2IntBE(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Masking each byte to 0..255 keeps sign bits out, so {0x01, 0x02} gives 258. With
            // more than four bytes, only the last four survive the shifts.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static int bytes2IntLE(byte[] bytes) {
        return (int) bytes2LongLE(bytes);
    }

    public static long bytes2LongLE(byte[] bytes) {
        long value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            // The last byte is shifted in first, so {0x02, 0x01} gives 0x0102.
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    public static byte[] int2BytesBE(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] short2BytesBE(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static String bin2Hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }

    public static byte[] hex2bin(String hex) {
        // An odd length drops its last character, and a pair that is not hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static boolean isByteArrayEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /** Splits data into packets of at most size bytes, in order. */
    public static byte[][] dividePacket(byte[] data, int size) {
        // Ceiling division: 10 bytes at size 4 give packets of 4, 4 and 2 bytes, and empty data
        // gives none.
        byte[][] packets = new byte[(data.length + size - 1) / size][];
        for (int i = 0; i < packets.length; i++) {
            packets[i] = Arrays.copyOfRange(data, i * size, Math.min(data.length, (i + 1) * size));
        }
        return packets;
    }
}
