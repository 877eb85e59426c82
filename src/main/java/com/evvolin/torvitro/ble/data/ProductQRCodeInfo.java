/*
 * Parses a scanned product code of the form "<...>" and picks its layout from the inner length. If
 * the brackets are missing or the inner text is empty, the code is invalid. Three inner
 * characters, as in "<ABC>", give version 1 with labelId "ABC". Eighteen characters starting with
 * "TTI" give version 2, with serialNum taken from index 12, the last six characters. Sixteen
 * characters give version 3, with productCode from indices 8–9 and serialNum from the last six.
 * Any other length still counts as valid, but leaves the version at 0 and every string null.
 */
package com.evvolin.torvitro.ble.data;

import android.text.TextUtils;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public final class ProductQRCodeInfo {
    /**
     * With SOURCE retention, the IntDef below only lets lint flag ints outside these three values;
     * nothing checks them at runtime.
     */
    public final static int PRODUCT_VER_ORIGINAL = 0x01;
    public final static int PRODUCT_VER_OBSOLETE = 0x02;
    public final static int PRODUCT_VER_CURR = 0x03;

    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
    @IntDef({PRODUCT_VER_ORIGINAL, PRODUCT_VER_OBSOLETE, PRODUCT_VER_CURR})
    public @interface ProductVersion {
    }

    @ProductVersion
    private int productVersion;
    private final boolean valid;
    private String productCode;
    private String labelId;
    private String serialNum;

    public ProductQRCodeInfo (String info) {
        // Stays -1 on invalid input and is used only to pick the branch below.
        int length = -1;
        if (TextUtils.isEmpty(info) || !info.startsWith("<") || !info.endsWith(">")) {
            valid = false;
        } else {
            // Strips the surrounding angle brackets. For example, "<>" yields an empty string and
            // is rejected just below.
            String actualInfo = info.substring(1, info.length() - 1);
            if (TextUtils.isEmpty(actualInfo)) {
                valid = false;
            } else {
                valid = true;
                length = actualInfo.length();
                if (length == 3) {
                    productVersion = PRODUCT_VER_ORIGINAL;
                    labelId = actualInfo;
                } else if (length == 18 && actualInfo.startsWith("TTI")) {
                    productVersion = PRODUCT_VER_OBSOLETE;
                    serialNum = actualInfo.substring(12);
                } else if (length == 16) {
                    productVersion = PRODUCT_VER_CURR;
                    // For a 16-character code, characters 0–7 are skipped; substring(8, 10) takes
                    // two characters and substring(10) takes six.
                    productCode = actualInfo.substring(8, 10);
                    serialNum = actualInfo.substring(10);

                }
            }
        }
    }

    public boolean isValid() {
        return valid;
    }

    @ProductVersion
    public int getProductVersion() {
        return productVersion;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getLabelID() {
        return labelId;
    }

    public String getSerialNum() {
        return serialNum;
    }

}
