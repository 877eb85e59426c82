/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A payment result. This stand-in never makes one: nothing can create it, and no intent carries it. */
public final class PaymentData {
    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    /** No result intent of this stand-in holds payment data. */
    @Nullable
    public static PaymentData getFromIntent(@NonNull Intent data) {
        return null;
    }

    @NonNull
    public String toJson() {
        return json;
    }
}
