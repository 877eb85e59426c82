package com.evvolin.torvitro.utils;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.evvolin.torvitro.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

/**
 * Google Pay requests of the add-funds web pages. The portal page hands over the amount, country,
 * currency, payment gateway and merchant (AppConfig.GOOGLEPAY_*); this class turns them into a
 * Google Pay API (version 2.0) PaymentDataRequest for a card payment tokenized by that gateway.
 */
public class PaymentsUtil {

    /** Cents in one unit of the currency: amounts are sent to Google Pay as cents / 100. */
    public static final Long CENTS_IN_A_UNIT = 100L;

    private static final JSONArray ALLOWED_CARD_NETWORKS = new JSONArray()
            .put("AMEX").put("DISCOVER").put("JCB").put("MASTERCARD").put("VISA");

    private static final JSONArray ALLOWED_AUTH_METHODS = new JSONArray()
            .put("PAN_ONLY").put("CRYPTOGRAM_3DS");

    private PaymentsUtil() {
    }

    /**
     * A client for the environment the account info names (AppConfig.GOOGLEPAY_WORKING_ENVIRONMENT:
     * "PRODUCTION" for live payments, anything else for Google's test environment).
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        int environment = "PRODUCTION".equalsIgnoreCase(AppConfig.GOOGLEPAY_WORKING_ENVIRONMENT)
                ? WalletConstants.ENVIRONMENT_PRODUCTION
                : WalletConstants.ENVIRONMENT_TEST;
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(environment)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * The PaymentDataRequest JSON for a final price of {@code priceCents}; empty when it cannot be
     * built.
     */
    public static Optional<JSONObject> getPaymentDataRequest(long priceCents) {
        try {
            JSONObject paymentDataRequest = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);
            paymentDataRequest.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
            paymentDataRequest.put("transactionInfo", getTransactionInfo(centsToString(priceCents)));
            paymentDataRequest.put("merchantInfo", new JSONObject()
                    .put("merchantName", AppConfig.GOOGLEPAY_MERCHANT_NAME));
            return Optional.of(paymentDataRequest);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", ALLOWED_AUTH_METHODS)
                .put("allowedCardNetworks", ALLOWED_CARD_NETWORKS)
                .put("billingAddressRequired", true)
                .put("billingAddressParameters", new JSONObject().put("format", "FULL"));
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", AppConfig.GOOGLEPAY_GATEWAY)
                        .put("gatewayMerchantId", AppConfig.GOOGLEPAY_GATEWAY_ID));
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", parameters)
                .put("tokenizationSpecification", tokenization);
    }

    private static JSONObject getTransactionInfo(String price) throws JSONException {
        return new JSONObject()
                .put("totalPrice", price)
                .put("totalPriceStatus", "FINAL")
                .put("countryCode", AppConfig.GOOGLEPAY_COUNTRY_CODE)
                .put("currencyCode", AppConfig.GOOGLEPAY_CURRENCY_CODE)
                .put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
    }

    /** 1234 cents gives "12.34". */
    private static String centsToString(long cents) {
        return new BigDecimal(cents)
                .divide(new BigDecimal(CENTS_IN_A_UNIT), 2, RoundingMode.HALF_EVEN)
                .toString();
    }
}
