/*
 * Totals a vend price as the start price plus extra price times extra count.
 */
package com.prirozo.ble.data;

public final class HerculesADCTopOffPriceStrategy extends VendPriceStrategy{
    public HerculesADCTopOffPriceStrategy(Rates rates){
        super(rates);
    }

    @Override
    public int calcTotalPrice(){
        // Same formula as ADCStackPriceStrategy.
        return rates.getStartPrice() + (rates.getExtraPrice() * rates.getExtraTimes());
    }
}
