/*
 * Builds the CommandList.Command_CO request, whose body carries eight random ASCII digits, an
 * action byte for collection or audit, and an 8-byte check value. The check value comes from
 * hashing the command name, the digits and the action with SHA-1. It keeps eight hash bytes XORed
 * with 0xa5, encrypts them with Triple DES under the static key, and keeps the first eight cipher
 * bytes. The digits are drawn once in the constructor, so repeated getData calls on one instance
 * give the same body.
 */
package com.prirozo.ble.request;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public final class COReq implements ReqCmd {

    public static final byte[] key = {};

    public static final byte ACTION_COIN_COLLECTION = (byte) 1;
    public static final byte ACTION_COIN_AUDIT = (byte) 0;

    public final boolean collection;

    /**
     * Eight bytes, each an ASCII digit from '0' to '9', fixed for the life of this instance.
     */
    private final byte[] random;

    public COReq(boolean collection) {
        this.collection = collection;
        this.random = generateRandomDigits();
    }

    private static byte[] generateRandomDigits() {
        final SecureRandom rand = new SecureRandom();
        final byte[] digits = new byte[8];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = (byte) ('0' + rand.nextInt(10));
        }
        return digits;
    }

    @Override
    public String getCommandName() {
        return com.evvolin.torvitro.models.CommandList.Command_CO;
    }

    public final byte[] buildPayload() {
        final byte[] cmd = getCommandName().getBytes(StandardCharsets.UTF_8);

        int action = collection ? ACTION_COIN_COLLECTION : ACTION_COIN_AUDIT;

        // This is the input to the check value: the command name bytes, then the 8 digits, then
        // the action, e.g. 1 for collection.
        final byte[] raw = ByteBuffer.allocate(cmd.length + random.length + 1).order(ByteOrder.BIG_ENDIAN)
                .put(cmd).put(random).put((byte) action).array();

        return desEncrypt(raw);
    }

    public final byte[] desEncrypt(byte[] data) {


        byte[] encryptedData = null;
        try {
            DESedeKeySpec des2KeySpec = new DESedeKeySpec(key);
            // With a zero IV, the same 8-byte input always encrypts to the same output under one
            // key.
            IvParameterSpec iv = new IvParameterSpec(new byte[8]);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
            SecretKey key = keyFactory.generateSecret(des2KeySpec);
            Cipher des2Cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
            // PKCS5 padding turns the 8-byte truncated hash into 16 cipher bytes, and only the
            // first 8 are copied out.
            encryptedData = new byte[8];
            des2Cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            System.arraycopy(des2Cipher.doFinal(sha1Truncate(data)), 0, encryptedData, 0, 8);
        } catch (InvalidKeyException |
                NoSuchAlgorithmException |
                InvalidKeySpecException |
                NoSuchPaddingException |
                InvalidAlgorithmParameterException |
                IllegalBlockSizeException |
                BadPaddingException e) {
            // On any of these crypto failures the method returns null instead of throwing.
            e.printStackTrace();
            return null;
        }

        return encryptedData;

    }

    public final byte[] sha1Truncate(byte[] data) {

        byte[] truncatedData = new byte[8];
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.reset();
            digest.update(data);
            byte[] hash = digest.digest();
            for (int i = 0; i < 8; i++) {
                // Each kept byte is a hash byte XORed with 0xa5, e.g. 0x3c becomes 0x99.
                truncatedData[i] = hash[i];
                truncatedData[i] ^= 0xa5;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return truncatedData;
    }

    @Override
    public byte[] getData() {
        final byte[] secData = buildPayload();
        final int action = collection ? ACTION_COIN_COLLECTION : ACTION_COIN_AUDIT;
        // When the check value is produced, the body is 17 bytes: the 8 digits, the action byte,
        // then the 8-byte check value.
        return ByteBuffer.allocate(random.length + secData.length + 1).order(ByteOrder.BIG_ENDIAN)
                .put(random).put((byte) action).put(secData).array();
    }

}
