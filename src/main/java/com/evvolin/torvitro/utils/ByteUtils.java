/*
 * Static helpers for raw device frames: hex encoding and decoding, little-endian int packing,
 * array slicing and joining, XOR checksums, and capability checks on received data. Most
 * capability readers first call getDataOffset, which fixes a flag byte at index 13 in any array of
 * at least 16 bytes. The device-type byte sits at index 14, and a second flag byte at index 15 is
 * read only when bit 7 of the first flag byte is set. getSupportPulseMachine and getVIMachineType
 * instead read index 9 directly. isByteComplete checks a whole frame by combining subByteArray and
 * calculateLrc, and no state is kept between calls.
 */
package com.evvolin.torvitro.utils;

import java.nio.ByteBuffer;
import java.util.Objects;

public class ByteUtils {

    /**
     * Produces two lowercase hex digits per byte. Masking with 0xff turns a signed byte into
     * 0..255, so (byte)-1 becomes "ff", and values below 0x10 get a leading zero, e.g. 0x0A
     * becomes "0a".
     */
    public static final String encodeHex(byte[] bArray) {
        StringBuffer strBuf = new StringBuffer(bArray.length * 2);
        for (int i = 0; i < bArray.length; i++) {
            if (((int) bArray[i] & 0xff) < 0x10)
                strBuf.append("0");
            strBuf.append(Long.toString((int) bArray[i] & 0xff, 16));
        }
        return strBuf.toString();
    }

    /**
     * XORs every byte together, so an empty array gives 0; for example {0x01, 0x02, 0x04} gives
     * 0x07.
     */
    public static byte calculateLrc(byte[] data) {
        byte lrc = 0;
        for (int i = 0; i < data.length; i++) {
            lrc ^= data[i];
        }
        return lrc;
    }

    /**
     * 全局判断命令
     */
    public static boolean isCommand(byte[] buffer, String command) {
        if (buffer == null || command == null) {
            return false;
        }
        // getBytes uses the platform default charset, and only a 2-byte buffer can match, so the
        // command must also encode to exactly 2 bytes.
        byte[] commands = command.getBytes();
        if (buffer.length != 2 || !(commands.length == buffer.length))
            return false;

        return ByteUtils.byteArrayEquals(buffer, commands);
    }

    /**
     * Null stays null and an empty array gives a fresh empty array; otherwise each element is
     * copied into a new array, so the result never shares storage with the input.
     */
    public static byte[] cloneByteArray(byte[] array) {
        byte[] retval = null;

        if (array == null) {
            return null;
        }

        if (array.length == 0) {
            return new byte[0];
        }

        retval = new byte[array.length];

        for (int i = 0; i < array.length; i++) {
            retval[i] = array[i];
        }

        return retval;
    }

    /**
     * Needs at least 4 bytes, with the lowest byte first; for example {0x01, 0x02, 0x03, 0x04}
     * gives 0x04030201.
     */
    public static int bytesToIntLittleEndian(byte[] byteBuffer) {
        return (byteBuffer[0] & 0xFF)
                | ((byteBuffer[1] & 0xFF) << 8)
                | ((byteBuffer[2] & 0xFF) << 16)
                | ((byteBuffer[3] & 0xFF) << 24);
    }

    /**
     * Returns 13 when the array has at least 16 bytes, else -1. Sixteen bytes cover the flag byte
     * at 13 plus the bytes at 14 and 15 that callers read. A null array throws inside the try, is
     * caught, and also yields -1.
     */
    public static int getDataOffset(byte[] datas) {
        int offset = -1;
        try {
            if (8 + 8 > datas.length) {
                offset = -1;
            } else {
                offset = 8 + 5;
            }
            return offset;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offset;
    }

    public static boolean getSupportNewTopOff(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte topOff = byteBuffer.get(offset);
        // Bit 0 of the flag byte.
        return 1 == (topOff & 1);
    }

    public static String getDeviceType(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return "null";
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        // Reads index 14; codes 1 to 6 map to names, and any other code keeps the string "null".
        byte deviceType = byteBuffer.get(offset + 1);
        String typeDevice = "null";
        switch (deviceType) {
            case 0x01:
                typeDevice = "CRCS";
                break;
            case 0x02:
                typeDevice = "CRPS";
                break;
            case 0x03:
                typeDevice = "Converter";
                break;
            case 0x04:
                typeDevice = "Central";
                break;
            case 0x05:
                typeDevice = "Ultra_One";
                break;
            case 0x06:
                typeDevice = "Ultra_V2";
                break;
        }
        return typeDevice;
    }

    public static int getVIMachineType(byte[] datas) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        new StringBuilder().append("getSupportPulseMachine: ").append((byte) byteBuffer.get(9));
        // Returns the signed byte at index 9 with no length check, so callers must supply at least
        // 10 bytes.
        return byteBuffer.get(9);
    }

    public static boolean getSupportPulseMachine(byte[] datas) {
        // Index 9 must exist; true only for the values 1, 5, 6 or 7.
        if (datas.length <= 9) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        new StringBuilder().append("getSupportPulseMachine: ").append((byte) byteBuffer.get(9));
        return (byte) byteBuffer.get(9) == 1 || (byte) byteBuffer.get(9) == 5 || (byte) byteBuffer.get(9) == 6 || (byte) byteBuffer.get(9) == 7;
    }

    public static boolean getSupportRemoteTMS(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte RemoteTMS = byteBuffer.get(offset);
        // Bit 1 of the flag byte.
        return 2 == (RemoteTMS & 2);
    }

    public static boolean isSupportserrionkey(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        // Masking with 0x80 after promotion to int gives 0 or 128 whatever the sign, so the shift
        // yields exactly 0 or 1; for example 0x85 gives 1. Bit 7 gates the second flag byte.
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);

        if (isSupport != 1) {
            return false;
        }

        byte SerialKey = byteBuffer.get(offset + 2);
        // Bit 1 of the second flag byte at index 15.
        return 2 == (SerialKey & 2);
    }

    public static boolean getSupportVendingMachine(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte VendingMachine = byteBuffer.get(offset);
        // Bit 4 of the flag byte.
        return 16 == (VendingMachine & 16);
    }

    public static boolean getSupportRSAEncryption(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte RSAEncryption = byteBuffer.get(offset);
        // Bit 3 of the flag byte.
        return 8 == (RSAEncryption & 8);
    }

    public static boolean getSupportNativeBalance(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte NativeBalance = byteBuffer.get(offset);
        // Bit 5 of the flag byte.
        return 32 == (NativeBalance & 32);
    }

    public static boolean getSupportDeviceType(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte DeviceType = byteBuffer.get(offset);
        // Bit 2 of the flag byte.
        return 4 == (DeviceType & 4);
    }

    public static boolean isSupportNewPulseMachine(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);
        new StringBuilder().append("1isSupportNewPulseMachine: ").append(isSupport);
        if (isSupport != 1) {
            return false;
        }

        byte topOff = byteBuffer.get(offset + 2);
        new StringBuilder().append("2isSupportNewPulseMachine: ").append(topOff).append("-----").append(1);
        // Bit 0 of the second flag byte, read only after bit 7 of the first flag byte was 1.
        return 1 == (topOff & 1);
    }

    public static boolean isSupportCurrentNet(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);

        new StringBuilder().append("1isSupportNewPulseMachine: ").append(isSupport);
        if (isSupport != 1) {
            return false;
        }

        byte isSupportNetType = (byteBuffer.get(offset + 2));
        new StringBuilder().append("2isSupportNewPulseMachine: ").append(isSupportNetType).append("-----").append((0x01));
        // Bit 5 of the second flag byte.
        return 32 == (isSupportNetType & 32);
    }

    public static boolean isSupportReader(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);
        // Depends only on bit 7 of the flag byte; isSupportGAPoints applies the same test.
        return isSupport == 1;
    }

    public static boolean isSupportEncrypt2_5(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);

        new StringBuilder().append("1isSupportNewPulseMachine: ").append(isSupport);
        if (isSupport != 1) {
            return false;
        }

        byte isSupportNetType = (byteBuffer.get(offset + 2));
        new StringBuilder().append("2isSupportNewPulseMachine: ").append(isSupportNetType).append("-----").append(0x01);
        // Bit 3 of the second flag byte.
        return 8 == (isSupportNetType & 8);
    }

    public static boolean isSupportGAPoints(byte[] datas) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return false;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(datas);
        byte isSupport = (byte) ((byteBuffer.get(offset) & 0x80) >> 7);
        return isSupport == 1;
    }

    public static byte[] getVIRandom(byte[] datas, String keys) {
        int offset = getDataOffset(datas);
        if (offset <= 0) {
            return null;
        }
        byte[] randomData = new byte[24];
        // Takes the 24 bytes starting at index 16, right after the second flag byte.
        System.arraycopy(datas, offset + 3, randomData, 0, 24);
        new StringBuilder().append("getVIRandomrandomData: ").append(byteArrayToHexString(randomData, "%02X "));
        String keyData = "";
        try {
            keyData = Encrypt.desDecryptVI(randomData, keys);
        } catch (Exception e) {
            e.printStackTrace();
            // If decryption throws, the undecrypted 24 bytes are returned instead of the decoded
            // key.
            return randomData;
        }
        // The decrypted result is a hex string and is turned back into bytes here.
        return hexStringToByteArray(keyData);
    }

    public static byte[] hexStringToByteArray(String hexString) {
        if (hexString == null || hexString.length() == 0) {
            return new byte[0];
        }
        // An odd-length string is left-padded with "0", so "ABC" becomes "0ABC" and decodes to
        // {0x0A, 0xBC}; null or empty input gives an empty array.
        hexString = hexString.length() % 2 != 0 ? "0" + hexString : hexString;
        hexString = hexString.toUpperCase();
        int n = hexString.length();
        byte[] byteArray = new byte[n / 2];
        for (int i = 0; i < n; i += 2) {
            byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return byteArray;
    }

    public static byte subByteArrayForByte(byte[] baseByte, int begin) {
        // Delegates to the three-argument overload with an end one past begin, returning the
        // single byte at begin.
        byte[] byts = subByteArray(baseByte, begin, (begin + 1));
        if (byts == null || byts.length != 1)
            throw new IndexOutOfBoundsException("BeginIndex is wrong");
        return byts[0];
    }

    public static byte[] subByteArray(byte[] baseByte, int begin) {
        if (begin < 0) {
            throw new IndexOutOfBoundsException("BeginIndex cannot be less than 0");
        }

        int subLength = baseByte.length - begin;
        if (subLength < 0) {
            throw new IndexOutOfBoundsException("SubLength cannot be less than 0");
        }

        byte[] subByte;
        if (begin == 0) {
            // When begin is 0 the same array instance is returned, so writes through the result
            // change the caller's array; begin equal to the length gives an empty copy.
            subByte = baseByte;
        } else {
            subByte = copyRange(baseByte, begin, subLength);
        }

        return subByte;
    }

    // Frame layout: 0x02, 2-byte length, payload, LRC, 0x03
    public static boolean isByteComplete(byte[] buffer) {
        // Needs at least 3 bytes. The length field in bytes 1 and 2 counts the payload only, so a
        // 3-byte payload means a total length of 8 (STX, two length bytes, LRC, ETX).
        if (((buffer[1] << 8) | (buffer[2] & 0xFF)) + 5 != buffer.length) {
            return false;
        }
        if (2 != buffer[0]) {
            return false;
        }
        // The checksum covers index 1 up to, but not including, the LRC byte, so it spans the
        // length field and the payload.
        if (calculateLrc(subByteArray(buffer, 1, buffer.length - 2)) != buffer[buffer.length - 2]) {
            return false;
        }
        return 3 == buffer[buffer.length - 1];
    }

    /**
     * Packs the int little-endian; 0x12345678 becomes {0x78, 0x56, 0x34, 0x12}.
     */
    public static byte[] IntToByte(int timestamp) {
        byte[] status = new byte[4];
        status[0] = (byte) ((timestamp) & 0xFF);
        status[1] = (byte) ((timestamp >> 8) & 0xFF);
        status[2] = (byte) ((timestamp >> 16) & 0xFF);
        status[3] = (byte) ((timestamp >> 24) & 0xFF);
        return status;
    }

    /**
     * Gives the same little-endian bytes as IntToByte; the arithmetic shift on the top byte only
     * alters bits that the byte cast drops.
     */
    public static byte[] Int2Bytes_LE(int nValue) {
        byte[] temp = new byte[4];
        temp[0] = (byte) (nValue & 0xff);
        temp[1] = (byte) ((nValue & 0xff00) >> 8);
        temp[2] = (byte) ((nValue & 0xff0000) >> 16);
        temp[3] = (byte) ((nValue & 0xff000000) >> 24);
        return temp;
    }

    /**
     * Spaces are removed and each pair of hex digits becomes one byte, so "48 69" gives "Hi" in
     * UTF-8. A trailing odd digit is dropped, a pair that cannot be parsed leaves a 0 byte, and
     * null or empty input returns null.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "UTF-8");
            new String();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    // Byte array tool
    public static boolean isEmpty(byte[] array) {
        return (array == null || array.length == 0);
    }

    /**
     * Has no bounds checks of its own; an out-of-range start or length throws
     * ArrayIndexOutOfBoundsException, so the subByteArray overloads check first.
     */
    public static byte[] copyRange(final byte[] from, final int start, final int subLength) {
        final byte[] result = new byte[subLength];
        for (int i = start; i < start + subLength; i++) {
            result[i - start] = from[i];
        }
        return result;
    }

    /**
     * The end index is exclusive. Asking for the whole range returns the same instance rather than
     * a copy.
     */
    public static byte[] subByteArray(byte[] baseByte, int begin, int end) {
        if (begin < 0) {
            throw new IndexOutOfBoundsException("BeginIndex cannot be less than 0");
        }
        if (end > baseByte.length) {
            throw new IndexOutOfBoundsException("EndIndex cannot be greater than ArrayLength");
        }
        int subLength = end - begin;
        if (subLength < 0) {
            throw new IndexOutOfBoundsException("SubLength cannot be less than 0");
        }

        byte[] subByte;
        if ((begin == 0) && (end == baseByte.length)) {
            subByte = baseByte;
        } else {
            subByte = copyRange(baseByte, begin, subLength);
        }
        return subByte;
    }

    /**
     * True when every bit set in function is also set in value. For example, function 0x05 with
     * value 0x0D gives 0x05, which is true; with value 0x09 it gives 0x01, which is false. A
     * function of 0 is always true.
     */
    public static boolean isSupportAbility(byte function, byte value) {
        return function == (function & value);
    }

    /**
     * Concatenates the arrays in order, so {1, 2} and {3} give {1, 2, 3}, and no arguments give an
     * empty array. All nulls are rejected before any copying.
     */
    public static byte[] joinByteArray(byte[]... params) {

        int sumLength = 0;

        //The parameters are required to be non empty
        for (int i = 0, len = params.length; i < len; i++) {
            Objects.requireNonNull(params[i], "Array cannot be null");
        }

        //Calculate the length of the definite ordinate
        for (int i = 0, len = params.length; i < len; i++) {
            sumLength += params[i].length;
        }

        //New definite ordinate groups
        byte[] results = new byte[sumLength];

        //Synthesize definite ordinate groups
        for (int i = 0, l = params.length; i < l; i++) {
            byte[] cur = params[i];
            for (int j = 0, len = cur.length; j < len; j++) {
                // The target index is the combined length of the earlier arrays plus j; for the
                // second array's first byte after {1, 2} that is 2 + 0.
                results[sumLengthsBefore(i, j, params)] = cur[j];
            }
        }
        return results;
    }

    /**
     * Adds the lengths of params[0] through params[end - 1] and then adds offset.
     */
    public static int sumLengthsBefore(int end, int offset, byte[]... params) {
        int sum = 0;
        for (int k = 0, len = params.length; k < len; k++) {
            if (k < end) sum += params[k].length;
        }
        sum += offset;
        return sum;
    }

    /**
     * Each char becomes its hex code with no padding, so "A" gives "41" but a newline gives just
     * "a".
     */
    public static String strTo16(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = (int) s.charAt(i);
            String s4 = Integer.toHexString(ch);
            str = str + s4;
        }
        return str;
    }

    public static String addwei(String str1) {
        // Pads to a multiple of 8 by appending the pad count as a digit that many times: "abc"
        // becomes "abc55555". A length already a multiple of 8, including empty, gains "88888888".
        int wei = 8 - str1.length() % 8;
        for (int i = 0; i < wei; i++) {
            str1 = str1 + wei;
        }
        return str1;
    }

    /**
     * Applies the format to each byte and uppercases the result; null or empty gives "". With
     * %02X, Formatter treats a negative Byte as unsigned, so -1 prints "FF".
     */
    public static String byteArrayToHexString(byte[] bytes, String regix) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(String.format(regix, bytes[i]));
        }
        return buffer.toString().toUpperCase();
    }

    public static String byteArrayToHexString(byte[] bytes) {
        return byteArrayToHexString(bytes, "%02X");
    }

    public static String byteArrToHex(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] result = new char[bytes.length * 2];
        int index = 0;
        for (byte bt : bytes) {
            // The sign extension from promotion is shifted away and then masked off, so 0xAB
            // yields "a" here and "b" on the next line.
            result[index++] = hexDigits[bt >>> 4 & 0xf];
            result[index++] = hexDigits[bt & 0xf];
        }
        return new String(result);
    }

    public static String byteArrayToCharacter(byte... byteArr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < byteArr.length; i++) {
            // The signed byte is widened straight to char, so 0x41 gives 'A' but negative bytes
            // become chars from U+FF80 to U+FFFF.
            sb.append((char) byteArr[i]);
        }
        return sb.toString();
    }

    public static boolean byteArrayEquals(byte[] source, byte[] target) {
        // Two nulls also count as unequal, while the same instance is equal without a scan.
        if (source == null || target == null) {
            return false;
        }
        if (source == target) {
            return true;
        }
        if (source.length != target.length) {
            return false;
        }
        for (int i = 0; i < source.length; ++i) {
            if (source[i] != target[i]) {
                return false;
            }
        }
        return true;
    }

}
