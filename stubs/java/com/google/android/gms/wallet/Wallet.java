/*
 * Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves.
 * Only what the app calls. It answers UNPAID: not ready to pay, and no request ever yields a payment.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

public final class Wallet {
    private Wallet() {
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Activity activity, @NonNull WalletOptions options) {
        return new PaymentsClient(options);
    }

    @NonNull
    public static PaymentsClient getPaymentsClient(@NonNull Context context, @NonNull WalletOptions options) {
        return new PaymentsClient(options);
    }

    public static final class WalletOptions {
        public final int environment;

        private WalletOptions(Builder builder) {
            this.environment = builder.environment;
        }

        public static final class Builder {
            private int environment = WalletConstants.ENVIRONMENT_PRODUCTION;

            public Builder() {
            }

            @NonNull
            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            @NonNull
            public WalletOptions build() {
                return new WalletOptions(this);
            }
        }
    }
}
