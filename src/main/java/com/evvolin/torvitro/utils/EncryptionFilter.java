/*
 * Builds and parses command frames exchanged with a device, optionally encrypting the payload with
 * Triple DES in CBC mode. Outgoing data goes encrypt → encryptMessage → encryptNormal → frame.
 * Incoming frames go decrypt → decryptMessage → unpackData → selectDecryptKey → stripArTrailer →
 * frame. Encryption applies only while supportRSA is true, and the cipher pairs must first be
 * built by initShellKeyEncrypt and initRandomNumEncrypt. The two-letter command picks the key: AR
 * and AE use the shell key, other encrypted commands the random-number key, and a few commands
 * pass through as plain data; get() hands out one shared instance.
 */
package com.evvolin.torvitro.utils;

import androidx.annotation.Nullable;

import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.models.CommondHistory;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class EncryptionFilter {

    public final static String LogTag = "EncryptionFilter";
    //byte数组的初始容量
    public byte[] buffer = new byte[0];

    /**
     * Gates all encryption and decryption: while false, encryptNormal and decryptMessage return
     * their input unchanged. Written by isSupportRSA, setSupportRSA and setRSAEncryptAbility.
     */
    public boolean supportRSA;
    /**
     * Ciphers keyed by the shell key and built together by initShellKeyEncrypt, used for AR and
     * AE. The NoPadding one serves inputs that are already a multiple of 8 bytes, and the PKCS5
     * one serves the rest.
     */
    public Encrypt shellKeyNoPadEncrypt, shellKeyPkcs5Encrypt;
    /**
     * The same pair keyed by the random-number key from initRandomNumEncrypt, used for every other
     * encrypted command.
     */
    public Encrypt randomNumNoPadEncrypt, randomNumPkcs5Encrypt;
    public List<CommondHistory> history = new ArrayList<>();

    /**
     * Status byte of the last AR frame. unpackData writes it and decryptMessage reads it back, so
     * it carries state between those two calls on the shared instance.
     */
    public byte statusByte;

    public List<CommondHistory> getHistory(){
        return new ArrayList<>();
    }



    /**
     * 开启加密log
     */
    public static final boolean OpenEncryptionDebug = false;

    //开启log记录
    public static final boolean OpenHistoryLog = false;

    public static final boolean debugging = false;

    /**
     * Key sizes in bytes; the init methods accept key strings of twice this many characters, i.e.
     * 32.
     */
    public static final int ShellKeyByteLength = 16, RandomNumByteLength = 16;

    private static final SecureRandom secureRandom = new SecureRandom();

    /**
     * 解密收到的数据, 命令字取自第4、5字节
     *
     * @param receive 收到的数据
     */
    public byte[] decrypt(byte[] receive) {

        byte[] returnMessage = new byte[0];
        try {

            // Bytes 3 and 4 hold the command, matching frame's layout of STX, two length bytes,
            // then the command. A null receive or one shorter than 5 bytes throws here and ends in
            // the catch.
            String commond = "" + (char) receive[3] + (char) receive[4];
            commond = commond.toUpperCase();

            returnMessage = decryptMessage(receive, commond, true);

            validateResponse(receive, returnMessage);

        } catch (Exception e) {
            // Any failure is passed to onError, and the caller gets an empty array instead of an
            // exception.
            e.printStackTrace();
            onError(e);
        }

        return returnMessage;
    }

    public final void onError(Exception e) {
    }

    public void observeReceive(String commond, byte[] receive) {
    }


    /**
     * Returns a rebuilt frame holding the decrypted payload. For VI and CS, or while supportRSA is
     * false, it returns the received bytes unchanged. Null data yields an empty array.
     */
    public final byte[] decryptMessage(@Nullable byte[] data, @Nullable String cmdStr, boolean isTrust) throws Exception {

        if (null == data) {
            return new byte[0];
        }
        /* no need to decrypt message */
        if ("VI".equalsIgnoreCase(cmdStr)
                || "CS".equalsIgnoreCase(cmdStr)) {

            return data;
        } else if (!supportRSA) {
            return data;
        }

        // Must run before the AR branch below, because for AR it also stores the status byte that
        // the returned frame carries.
        byte[] message = unpackData(data, cmdStr);
        // For AR the result is a frame of only the status byte: STX, length 0x00 0x03, 'AR',
        // status, LRC, ETX, 8 bytes in all.
        if ("AR".equalsIgnoreCase(cmdStr)) {
            /*take the ar status*/
            return frame(new byte[]{statusByte}, cmdStr);
        } else {
            // Decrypts the payload, removes the ARARARAR marker added before encryption, then
            // reframes it under the same command.
            byte[] eKey = selectDecryptKey(message, cmdStr, isTrust);
            eKey = stripArTrailer(eKey);
            return frame(eKey, cmdStr);
        }

    }

    /**
     * Produces STX (0x02), a big-endian two-byte length of command plus data, the upper-cased
     * command, the data, an LRC byte from ByteUtils over length, command and data, then ETX
     * (0x03). Example: command 'ae' with 16 data bytes gives length 18 = 0x00 0x12 and a 22-byte
     * frame. Null data frames an empty payload, a null cmdStr throws, and a length above 65535
     * keeps only its low 16 bits.
     */
    public final byte[] frame(@Nullable byte[] data, @Nullable String cmdStr) {
        if (null == data) data = new byte[]{};

        byte[] command = cmdStr.toUpperCase().getBytes();
        byte[] length = new byte[]{(byte) (((command.length + data.length) & 0xff00) >> 8), (byte) ((command.length + data.length) & 0x00ff)};

        byte[] finalData = ByteUtils.joinByteArray(length, command, data);
        byte[] lrc = new byte[]{ByteUtils.calculateLrc(finalData)};

        // STX ... ETX
        return ByteUtils.joinByteArray(new byte[]{2}, finalData, lrc, new byte[]{3});

    }

    /**
     * 取出末尾的ar
     */
    public final byte[] stripArTrailer(byte[] data) throws Exception {
        // The marker is 'AR' repeated four times: the 8 bytes ARARARAR, the same bytes
        // encryptNormal appends.
        byte[] arTrailer = "AR".getBytes();
        byte[] trailer = new byte[arTrailer.length * 4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < arTrailer.length; j++) {
                trailer[i * arTrailer.length + j] = arTrailer[j];
            }
        }

        //取出末尾的ar
        if (data != null && data.length >= trailer.length) {
            // The marker is cut only when the data ends with it; null, shorter or unmarked data
            // comes back as it was.
            if (ByteUtils.byteArrayEquals(ByteUtils.subByteArray(data, data.length - trailer.length), trailer)) {
                data = ByteUtils.subByteArray(data, 0, data.length - trailer.length);
            }
        }
        return data;
    }

    /**
     * 取出真实的信息
     */
    public final byte[] unpackData(@Nullable byte[] data, @Nullable String cmdStr) throws Exception {
        byte[] message;
        if ("AR".equalsIgnoreCase(cmdStr)) {
            // AR frames carry a status byte at index 5, right after the command, so their payload
            // starts one byte later.
            statusByte = ByteUtils.subByteArrayForByte(data, 5);
            message = ByteUtils.subByteArray(data, 6, data.length - 2);
        } else {
            // The payload starts after STX, the two length bytes and the two-byte command. The
            // bound data.length - 2 leaves out the trailing LRC and ETX.
            message = ByteUtils.subByteArray(data, 5, data.length - 2);
        }
        return message;
    }

    public final byte[] encryptMessage(@Nullable byte[] data, @Nullable String cmdStr) throws Exception {

        byte[] message;

        // Null data still produces a frame, with an empty payload.
        if (null == data) {
            message = new byte[0];
        } else {
            message = encryptNormal(data, cmdStr);
        }

        return frame(message, cmdStr);

    }

    public final byte[] encryptNormal(@Nullable byte[] data, @Nullable String cmdStr) throws Exception {
        if (null == data) {
            return new byte[0];
        }
        // These commands, and every command while supportRSA is false, are sent as plain data.
        if ("CI".equalsIgnoreCase(cmdStr)
                || "EA".equalsIgnoreCase(cmdStr)
                || "VI".equalsIgnoreCase(cmdStr)
                || "CS".equalsIgnoreCase(cmdStr)
                || !supportRSA) {
            return data;
        }
        byte[] arTrailer = "AR".getBytes();
        byte[] trailer = new byte[arTrailer.length * 4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < arTrailer.length; j++) {
                trailer[i * arTrailer.length + j] = arTrailer[j];
            }
        }

        // The 8-byte marker is appended before encryption so that stripArTrailer can remove it
        // after decryption.
        data = ByteUtils.joinByteArray(data, trailer);

        // AR and AE use the shell-key ciphers and every other command the random-number ones. A
        // cipher that was never built makes requireNonNull throw NullPointerException with the
        // given message.
        if ("AR".equalsIgnoreCase(cmdStr)
                || "AE".equalsIgnoreCase(cmdStr)) {
            // NoPadding is used when the marked data already fills whole 8-byte blocks, PKCS5
            // otherwise. For example, 16 data bytes + 8 = 24 uses NoPadding, and 5 + 8 = 13 uses
            // PKCS5.
            if (data.length % 8 == 0) {
                Objects.requireNonNull(shellKeyNoPadEncrypt, "ShellKeyEncrypt needs to be initialized first");
                return shellKeyNoPadEncrypt.encryptNormalData(data);
            } else {
                Objects.requireNonNull(shellKeyPkcs5Encrypt, "ShellKeyEncrypt needs to be initialized first");
                return shellKeyPkcs5Encrypt.encryptNormalData(data);
            }
        } else {
            if (data.length % 8 == 0) {
                Objects.requireNonNull(randomNumNoPadEncrypt, "RandomNumEncrypt needs to be initialized first");
                return randomNumNoPadEncrypt.encryptNormalData(data);
            } else {
                Objects.requireNonNull(randomNumPkcs5Encrypt, "RandomNumEncrypt needs to be initialized first");
                return randomNumPkcs5Encrypt.encryptNormalData(data);
            }
        }
    }

    /**
     * Tries the PKCS5 cipher first and falls back to the NoPadding one when the first yields null
     * or an empty array. If both do, it returns an empty array. Key choice follows encryptNormal:
     * the shell key for AR and AE, the random-number key otherwise.
     */
    public final byte[] selectDecryptKey(@Nullable byte[] data, @Nullable String cmdStr, boolean isTrust) throws Exception {
        if ("AR".equalsIgnoreCase(cmdStr)
                || "AE".equalsIgnoreCase(cmdStr)) {
            Objects.requireNonNull(shellKeyPkcs5Encrypt, "ShellKeyEncrypt needs to be initialized first");
            byte[] result = shellKeyPkcs5Encrypt.decryptNormalData(data, false);
            if (result != null && result.length != 0) {
                return result;
            } else {
                Objects.requireNonNull(shellKeyNoPadEncrypt, "ShellKeyEncrypt needs to be initialized first");
                result = shellKeyNoPadEncrypt.decryptNormalData(data, false);
                return result != null && result.length != 0 ? result : new byte[0];
            }
        } else {
            Objects.requireNonNull(randomNumPkcs5Encrypt, "RandomNumEncrypt needs to be initialized first");
            byte[] result = randomNumPkcs5Encrypt.decryptNormalData(data, false);
            if (result != null && result.length != 0) {
                return result;
            } else {
                Objects.requireNonNull(randomNumNoPadEncrypt, "RandomNumEncrypt needs to be initialized first");
                result = randomNumNoPadEncrypt.decryptNormalData(data, false);
                return result != null && result.length != 0 ? result : new byte[0];
            }
        }
    }

    public final void validateResponse(@Nullable byte[] receive, @Nullable byte[] returnMessage) throws Exception {
    }

    /**
     * 外层的加密
     *
     * @param data    需加密内容
     * @param command 命令字
     */
    public byte[] encrypt(byte[] data, String command) {

        byte[] returnMessage = new byte[0];
        try {
            // As in decrypt, exceptions go to onError and the caller gets an empty array.
            returnMessage = encryptMessage(data, command);
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

        return returnMessage;
    }


    /**
     * 生成随机数
     *
     * @param length
     */
    public String fastRandom(int length) {

        // Produces twice length characters, each either a digit 0-9 or a letter a-f at even odds,
        // then upper-cases them into a hex-digit string. fastRandom(16) yields 32 characters, the
        // length the init methods accept.
        final int maxNum = length * 2;

        int i;  //生成的随机数
        int count = 0; //生成的密码的长度
        StringBuffer pwd = new StringBuffer();

        while (count < maxNum) {
            i = secureRandom.nextInt(2);

            switch (i) {
                case 0: {
                    pwd.append((char) (secureRandom.nextInt(10) + 48));
                }
                break;
                case 1: {
                    pwd.append((char) (secureRandom.nextInt(6) + 97));
                }
                break;
            }

            count++;
        }

        return pwd.toString().toUpperCase();
    }

    /**
     * Returns length decimal digits; a length of 0 or less gives an empty string.
     */
    public String fastRandomNumber(int length) {

        Random rand = secureRandom;
        StringBuffer pwd = new StringBuffer();
        for (int i = 0; i < length; i++) {
            pwd.append(rand.nextInt(10));
        }
        return pwd.toString().toUpperCase();
    }


    //用于保存已经生成的不重复随机数
    public List<String> usedRandoms = new ArrayList<>();

    /**
     * Draws fastRandom strings until one is not in usedRandoms, then records it, so this instance
     * never returns the same value twice. The result has 2 × len characters, and len below 1
     * throws.
     */
    public String getRandom(int len) {

        if (len <= 0) {
            throw new RuntimeException("Random length cannot be less than 0");
        }
        String random;
        do {
            random = fastRandom(len);
        } while (usedRandoms.contains(random));

        usedRandoms.add(random);
        return random;
    }


    /**
     * 生成随机字符串
     *
     * @param strlen
     */
    public String getStringRandom(int strlen) {

        String str = "";
        Random random = secureRandom;
        for (int i = 0; i < strlen; i++) {
            // Each character is a letter or a digit at even odds. A letter is upper case ('A' +
            // 0..25) or lower case ('a' + 0..25), also at even odds.
            boolean b = (random.nextInt(2) % 2 == 0);
            String a = b ? "char" : "num";
            if ("char".equalsIgnoreCase(a)) //字符串
            {
                //字符串有大小写之分
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                str += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(a))  //数字
            {
                str += String.valueOf(random.nextInt(10));
            }
        }
        return str;
    }

    /**
     * 初始化shell key
     *
     * @param shellKey
     * @return 初始化成功 返回true
     */
    public boolean initShellKeyEncrypt(String shellKey) {
        boolean isSuccess = false;
        try {
            // Only a 32-character key is accepted. It is stretched to 48 characters by appending
            // its first 16 characters again. Null or any other length returns false without
            // touching the ciphers, and failures while building them go to onError.
            if (null != shellKey && shellKey.length() == 2 * ShellKeyByteLength) {
                shellKey = shellKey.substring(0, ShellKeyByteLength) + shellKey.substring(ShellKeyByteLength) + shellKey.substring(0, ShellKeyByteLength);
                shellKeyNoPadEncrypt = new Encrypt(shellKey, "DESede/CBC/NOPadding");
                shellKeyPkcs5Encrypt = new Encrypt(shellKey, "DESede/CBC/PKCS5Padding");
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

        return isSuccess;
    }

    /**
     * 初始化随机数
     *
     * @param randomNum
     * @return 初始化成功 返回true
     */
    public boolean initRandomNumEncrypt(String randomNum) {
        boolean isSuccess = false;
        try {
            // Same rule as initShellKeyEncrypt, applied to the random-number key.
            if (null != randomNum && randomNum.length() == 2 * RandomNumByteLength) {
                randomNum = randomNum.substring(0, RandomNumByteLength) + randomNum.substring(RandomNumByteLength) + randomNum.substring(0, RandomNumByteLength);
                randomNumNoPadEncrypt = new Encrypt(randomNum, "DESede/CBC/NOPadding");
                randomNumPkcs5Encrypt = new Encrypt(randomNum, "DESede/CBC/PKCS5Padding");
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }

        return isSuccess;
    }

    /**
     * switch off support RSA & Encryption
     */
    public void setSupportRSA(){
        // Turns encryption off but keeps the four ciphers, unlike setRSAEncryptAbility(false).
        this.supportRSA = false;
    }

    /**
     * 设备是否支持RSA加密
     *
     * @param firmwareVersion
     * @return true: 支持RSA加密
     */
    public boolean isSupportRSA(byte[] firmwareVersion) {

        boolean supportRSAEncryption = ByteUtils.getSupportRSAEncryption(firmwareVersion);

        //判断固件版本是否支持加密和AppConfig.LOCATION_ENCRYPTION的值是否"1"
        //满足以上两个条件则supportRSA = true
        this.supportRSA = (AppConfig.LOCATION_ENCRYPTION.equals("1") && (supportRSAEncryption || ByteUtils.isSupportEncrypt2_5(firmwareVersion)));
        return this.supportRSA;
    }

    /**
     * 设置是否支持RSA加密
     *
     * @param isSupport
     */
    public void setRSAEncryptAbility(boolean isSupport) {
        this.supportRSA = isSupport;
        // Disabling also drops all four ciphers. After re-enabling, the init methods must run
        // again, or encryption throws NullPointerException.
        if (!supportRSA) {
            this.shellKeyNoPadEncrypt = null;
            this.shellKeyPkcs5Encrypt = null;
            this.randomNumNoPadEncrypt = null;
            this.randomNumPkcs5Encrypt = null;
        }
    }

    // region Singleton
    public static volatile EncryptionFilter instance = null;

    public static EncryptionFilter get() {
        // Double-checked locking on the volatile field. The unsynchronized read avoids locking
        // once the instance exists, and the second check inside the lock stops two threads from
        // both constructing one.
        if (instance == null) {
            synchronized (EncryptionFilter.class) {
                if (instance == null) {
                    instance = new EncryptionFilter();
                }
            }
        }

        return instance;
    }

}
