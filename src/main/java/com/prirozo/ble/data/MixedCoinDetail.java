/*
 * Holds one mixed-coin record, filled through the setters by COExtraTagList.parseMixedCoinDetails.
 */
package com.prirozo.ble.data;

public final class MixedCoinDetail{
    /**
     * Two record bytes decoded as a String with the default charset.
     */
    public String labelId;
    /**
     * The raw type byte, stored as read.
     */
    public byte mixedType;
    /**
     * Set from the string bin2Hex builds out of 6 bytes.
     */
    public String coinTransTime;
    /**
     * Set from the string bin2Hex builds out of 7 bytes.
     */
    public String mixedTransDateTime;

    public String getCoinTransTime(){
        return coinTransTime;
    }


    public String getLabelID(){
        return labelId;
    }


    public String getMixedTransDateTime(){
        return mixedTransDateTime;
    }


    public byte getMixedType(){
        return mixedType;
    }


    public void setCoinTransTime(String coinTransTime){
        this.coinTransTime = coinTransTime;
    }


    public void setLabelID(String labelId){
        this.labelId = labelId;
    }


    public void setMixedTransDateTime(String mixedTransDateTime){
        this.mixedTransDateTime = mixedTransDateTime;
    }


    public void setMixedType(byte mixedType){
        this.mixedType = mixedType;
    }
}
