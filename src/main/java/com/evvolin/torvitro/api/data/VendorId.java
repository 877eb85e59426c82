/*
 * Carries the single "vendor_id" value from a JSON reply; with no setter, only Gson fills it.
 */
package com.evvolin.torvitro.api.data;

import com.google.gson.annotations.SerializedName;

public final class VendorId {
    @SerializedName("vendor_id")
    private String vendorId;

    public String getVendorId() {
        return vendorId;
    }

}
