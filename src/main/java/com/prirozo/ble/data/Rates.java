package com.prirozo.ble.data;

/** A machine's price: the start price, and the price and count of each extra (top-off). */
public final class Rates {

    private final int startPrice;
    private final int extraPrice;
    private final int extraTimes;

    public Rates(int startPrice, int extraPrice, int extraTimes) {
        this.startPrice = startPrice;
        this.extraPrice = extraPrice;
        this.extraTimes = extraTimes;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public int getExtraPrice() {
        return extraPrice;
    }

    public int getExtraTimes() {
        return extraTimes;
    }
}
