package com.evvolin.torvitro.utils;

import java.security.SecureRandom;

/**
 * Universally Unique Lexicographically Sortable Identifiers: 26 characters of Crockford's
 * base 32, the first 10 holding the 48-bit time in milliseconds and the last 16 holding 80
 * random bits, so identifiers sort by creation time.
 */
public class ULID {

    private static final char[] ALPHABET = "0123456789ABCDEFGHJKMNPQRSTVWXYZ".toCharArray();
    private static final SecureRandom RANDOM = new SecureRandom();

    private ULID() {
    }

    public static String generate() {
        char[] out = new char[26];
        // 48-bit timestamp, 10 characters of 5 bits (the first carries only 3)
        long t = System.currentTimeMillis() & 0xFFFFFFFFFFFFL;
        for (int i = 9; i >= 0; i--) {
            out[i] = ALPHABET[(int) (t & 31)];
            t >>>= 5;
        }
        // 80 random bits, 16 characters of 5 bits
        byte[] bytes = new byte[10];
        RANDOM.nextBytes(bytes);
        long high = 0;
        for (int i = 0; i < 5; i++) {
            high = (high << 8) | (bytes[i] & 0xFF);
        }
        long low = 0;
        for (int i = 5; i < 10; i++) {
            low = (low << 8) | (bytes[i] & 0xFF);
        }
        for (int i = 17; i >= 10; i--) {
            out[i] = ALPHABET[(int) (high & 31)];
            high >>>= 5;
        }
        for (int i = 25; i >= 18; i--) {
            out[i] = ALPHABET[(int) (low & 31)];
            low >>>= 5;
        }
        return new String(out);
    }
}
