/*
 * Computes HMAC-SHA256 signatures as lowercase hex; getAuthorization signs a parameter string with
 * a key fixed in the code. Failures yield the string "Unknown" instead of an exception.
 */
package com.evvolin.torvitro.utils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AuthorizationUtil {
    //HMAC-SHA256 签名，返回小写十六进制字符串
    public static String hmacSha256Hex(String key, String data) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(secretKeySpec);
            byte[] digest = mac.doFinal(data.getBytes("UTF-8"));
            return byteArrayToHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null key or data, ends here, so callers get "Unknown"
            // rather than a thrown exception.
            return "Unknown";
        }
    }

    public static String byteArrayToHexString(byte[] b) {
        if (b == null || b.length==0) return "Unknown";
        StringBuffer hs = new StringBuffer(b.length);
        String stmp = "";
        for (int n = 0; n < b.length; n++) {
            // For a negative byte the formatter adds 256 first, so -1 becomes "FF" and every byte
            // yields exactly two characters.
            stmp = String.format("%02X", b[n]);
            hs.append(stmp);
        }
        // A SHA-256 digest is 32 bytes, so the result is 64 lowercase hex characters.
        stmp = hs.toString().toLowerCase();
        return stmp;
    }

    public static String getAuthorization(String param) {
        try {
            String decryString = hmacSha256Hex("YOUR_HMAC_SECRET_KEY", param);
            return decryString;
        } catch (Exception e) {
            e.printStackTrace();
            return "Unknown";
        }
    }
}
