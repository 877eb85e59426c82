/*
 * Totals a vend price as the start price alone, ignoring extras.
 */
package com.prirozo.ble.data;

public final class CommonPriceStrategy extends VendPriceStrategy{
    public CommonPriceStrategy(Rates rates){
        super(rates);
    }

    @Override
    public int calcTotalPrice(){
        return super.rates.getStartPrice();
    }
}
