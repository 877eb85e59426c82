/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String json) {
        return new PaymentDataRequest(json);
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
