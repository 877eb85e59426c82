/*
 * Totals a vend price as the start price plus extra price times extra count.
 */
package com.prirozo.ble.data;

public final class ADCStackPriceStrategy extends VendPriceStrategy{

    public ADCStackPriceStrategy(Rates rates){
        super(rates);
    }

    @Override
    public int calcTotalPrice(){
        // Example: start 200, extra 25 and 3 extra times give 200 + 75 = 275.
        return rates.getStartPrice() + (rates.getExtraPrice() * rates.getExtraTimes());
    }
}
