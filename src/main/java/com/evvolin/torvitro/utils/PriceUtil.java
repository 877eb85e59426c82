package com.evvolin.torvitro.utils;

/**
 * Price shown for a top-off or pulse purchase.
 */
public class PriceUtil {

    private PriceUtil() {
    }

    /**
     * The amount the user still has to pay for a purchase of {@code price} (in cents): on a reader
     * that supports the RSA flow, money already held in the machine's escrow counts towards it,
     * so the shown price is price minus escrow, never below 0. Without RSA support, or with no
     * escrow, it is the price itself. Example: price 150, escrow 50 gives 100.
     */
    public static int getShowPrice(boolean supportRSA, int escrowPrice, int price) {
        if (!supportRSA || escrowPrice <= 0) {
            return price;
        }
        return Math.max(price - escrowPrice, 0);
    }
}
