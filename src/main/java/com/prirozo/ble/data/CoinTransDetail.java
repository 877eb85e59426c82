/*
 * Holds one coin-transaction record, filled field by field through the setters by
 * COExtraTagList.parseCoinTransDetails.
 */
package com.prirozo.ble.data;

public final class CoinTransDetail{
    /**
     * Set from the string bin2Hex builds out of 6 bytes.
     */
    public String transDateTime;
    public int coinAmount;
    /**
     * Built from 2 bytes of the record.
     */
    public int transSN;
    /**
     * The raw result byte, stored as read.
     */
    public byte transResult;

    public int getCoinAmount(){
        return coinAmount;
    }


    public String getTransDateTime(){
        return transDateTime;
    }


    public byte getTransResult(){
        return transResult;
    }


    public int getTransSN(){
        return transSN;
    }


    public void setCoinAmount(int coinAmount){
        this.coinAmount = coinAmount;
    }


    public void setTransDateTime(String transDateTime){
        this.transDateTime = transDateTime;
    }


    public void setTransResult(byte transResult){
        this.transResult = transResult;
    }


    public void setTransSN(int transSN){
        this.transSN = transSN;
    }
}
