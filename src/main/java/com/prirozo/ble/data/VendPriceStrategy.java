/*
 * Base for pricing rules: each subclass computes a total from the shared rates.
 */
package com.prirozo.ble.data;

public abstract class VendPriceStrategy{
    public Rates rates;

    public VendPriceStrategy(Rates rates){
        this.rates = rates;
    }

    public abstract int calcTotalPrice();
}
