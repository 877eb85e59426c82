/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
