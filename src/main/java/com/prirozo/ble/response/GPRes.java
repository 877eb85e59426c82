package com.prirozo.ble.response;

import com.prirozo.ble.TTIByteUtils;

public final class GPRes {

    public final boolean success;

    // Vending price.
    public int vendPrice;

    // Whether the current machine supports confirming the cycle price.
    public boolean supportConfirmCyclePrice;

    // If current machine enable open start button?
    public boolean startButtonEnable;

    // If current machine manually need press start button?
    public boolean needPressStartButton;

    // Top-off price.
    public int topOffPrice;

    public boolean supportTopOff;

    // Whether the model supports the super cycle function.
    public boolean supportSuperCycle;

    // Indicates whether the super cycle function is enabled or disabled.
    public boolean superCycleEnable;

    // Top-off time
    public int topOffTime;

    // Hercules ADC Top-off price
    public int herculesADCTopOffPrice;

    public boolean supportHerculesADCTopOff;

    // Hercules ADC Top-off time
    public int herculesADCTopOffTime;

    // Hercules ADC Vending time
    public int herculesADCVendTime;

    public boolean supportFeature2;

    public boolean supportExtraPrice;

    // Extra price.
    public int extraPrice;

    public GPRes(byte[] data) {
        success = data[2] == 0x00;
        if (!success) {
            return;
        }

        final byte[] priceData =  new byte[data.length - 3];
        System.arraycopy(data, 3, priceData, 0, priceData.length);

        // Vending price
        vendPrice = TTIByteUtils.bytes2IntBE(new byte[]{priceData[0], priceData[1]});

        // Parsing capability flags.
        parseFlags(priceData[2]);

        // Parsing price & time.
        final byte[] byteBuffer = new byte[2];

        // Top-off price.
        System.arraycopy(priceData, 3, byteBuffer, 0, byteBuffer.length);
        topOffPrice = TTIByteUtils.bytes2IntBE(byteBuffer);

        // Top-off time.
        topOffTime = Byte.toUnsignedInt(priceData[5]);

        // Hercules top-off price.
        System.arraycopy(priceData, 6, byteBuffer, 0, byteBuffer.length);
        herculesADCTopOffPrice = TTIByteUtils.bytes2IntBE(byteBuffer);

        // Hercules top-off time.
        herculesADCTopOffTime = Byte.toUnsignedInt(priceData[8]);

        // Hercules adc vend time.
        herculesADCVendTime = Byte.toUnsignedInt(priceData[9]);

        int dataIndex = 10;

        // If feature 2 is supported, an extra capability byte follows the Hercules ADC vend time.
        if (supportFeature2) {
            parseExtraFlags(priceData[dataIndex]);
            dataIndex++;
        }

        // Extra price.
        if (dataIndex + byteBuffer.length <= priceData.length) {
            System.arraycopy(priceData, dataIndex, byteBuffer, 0, byteBuffer.length);
            extraPrice = TTIByteUtils.bytes2IntBE(byteBuffer);
        }
    }

    /**
     * Parsing capability flags.
     */
    public final void parseFlags(byte flagByte) {
        int index = 0;

        int mask = 0x01 << index;
        superCycleEnable = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        supportConfirmCyclePrice = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        startButtonEnable = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        needPressStartButton = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        supportTopOff = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        supportSuperCycle = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        supportHerculesADCTopOff = ((flagByte & mask) >> index) == 1;

        index++;
        mask = 0x01 << index;
        supportFeature2 = ((flagByte & mask) >> index) == 1;
    }

    public final void parseExtraFlags(byte flagByte) {
        int index = 0;

        index = index << 1;
        int mask = 0x01 << index;
        supportExtraPrice = ((flagByte & mask) >> index) == 1;
    }

    /**
     * Extra price.
     * @return price data, in cents
     */
    public int getExtraPrice() {
        return extraPrice;
    }

    /**
     * Hercules ADC Top-off price, in cents.
     * @return price data, in cents
     */
    public int getHerculesADCTopOffPrice() {
        return herculesADCTopOffPrice;
    }

    /**
     * Hercules ADC Top-off time.
     * @return time data in minuets
     */
    public int getHerculesADCTopOffTime() {
        return herculesADCTopOffTime;
    }

    /**
     * Hercules ADC Vending time.
     * @return time data in minuets
     */
    public int getHerculesADCVendTime() {
        return herculesADCVendTime;
    }

    /**
     * Top-off price, in cents.
     * @return price data
     */
    public int getTopOffPrice() {
        return topOffPrice;
    }

    /**
     * Top-off time, in minuets
     * @return time data in minuets
     */
    public int getTopOffTime() {
        return topOffTime;
    }

    /**
     * Vending price, in cents.
     * @return price data
     */
    public int getVendPrice() {
        return vendPrice;
    }

    public boolean isNeedPressStartButton() {
        return needPressStartButton;
    }

    public boolean isStartButtonEnable() {
        return startButtonEnable;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuperCycleEnable() {
        return superCycleEnable;
    }

    public boolean isSupportConfirmCyclePrice() {
        return supportConfirmCyclePrice;
    }

    public boolean isSupportExtraPrice() {
        return supportExtraPrice;
    }

    public boolean isSupportFeature2() {
        return supportFeature2;
    }

    public boolean isSupportHerculesADCTopOff() {
        return supportHerculesADCTopOff;
    }

    public boolean isSupportSuperCycle() {
        return supportSuperCycle;
    }

    public boolean isSupportTopOff() {
        return supportTopOff;
    }
}
