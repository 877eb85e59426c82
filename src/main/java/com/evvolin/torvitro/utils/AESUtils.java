package com.evvolin.torvitro.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with the app's key (AppConfig.APP_AES_KEY), in the form the server uses for what it sends
 * encrypted and that Encrypt.aesDecode reads: the key is a hex string, the cipher is AES/CBC with
 * an all-zero IV and no padding (the plain text is filled up to whole 16-byte blocks with zero
 * bytes), and the cipher text travels as hex. The app keeps a remembered password in this form.
 */
public class AESUtils {

    private static final String TRANSFORMATION = "AES/CBC/NoPadding";
    private static final int BLOCK = 16;

    private AESUtils() {
    }

    /**
     * Encrypts the text with the hex key; returns the hex cipher text, or null when the key or
     * the text cannot be used.
     */
    public static String encrypt(String key, String plainText) {
        if (key == null || plainText == null) {
            return null;
        }
        try {
            byte[] plain = plainText.getBytes(StandardCharsets.UTF_8);
            int length = (plain.length + BLOCK - 1) / BLOCK * BLOCK;
            byte[] padded = Arrays.copyOf(plain, length);
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, key).doFinal(padded);
            return ByteUtils.encodeHex(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts hex cipher text made by the server or by {@link #encrypt}; the zero bytes that
     * fill the last block are dropped. Returns null when the key or the cipher text cannot be
     * used.
     */
    public static String decrypt(String key, String cipherText) {
        if (key == null || cipherText == null) {
            return null;
        }
        try {
            byte[] encrypted = Encrypt.string2ByteArr(cipherText);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key).doFinal(encrypted);
            int end = plain.length;
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKeySpec keySpec = new SecretKeySpec(ByteUtils.hexStringToByteArray(key), "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, new IvParameterSpec(new byte[BLOCK]));
        return cipher;
    }
}
