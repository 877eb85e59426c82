/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    @NonNull
    public static IsReadyToPayRequest fromJson(@NonNull String json) {
        return new IsReadyToPayRequest(json);
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
