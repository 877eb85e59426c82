/*
 * Reads a response's data as command code, error code, a two-byte vend price and a flag byte whose
 * bits become seven booleans, then optional top-off and Hercules ADC top-off fields. Each optional
 * group is read only when the data is long enough, and the Hercules group also needs its flag bit;
 * otherwise those fields keep the empty or zero defaults set at the start of initialize().
 */
package com.evvolin.torvitro.refactor.bt.response;

import com.evvolin.torvitro.utils.ByteUtils;

public class GPResponse extends BluetoothResponse {
    public byte[] cmdCode;
    public byte errorCode;
    public byte[] vendPrice;
    public byte flags;
    public boolean superCycleEnabled;
    public boolean supportNewFlow;
    public boolean startButtonEnabled;
    public boolean pressStartButton;
    public boolean canDoTopOff;
    public boolean canDoSuperCycle;
    public boolean supportHerculesAdcTopOff;
    public byte[] topOffVendPrice;
    public byte topOffTime;
    public byte[] herculesAdcTopOffPrice;
    public byte herculesAdcTopOffTime;
    public byte herculesAdcVendTime;


    public GPResponse(byte[] btResponse) {
        super(btResponse);
    }

    @Override
    public void initialize() {
        // initialize() runs from the base constructor, so these defaults are what callers see for
        // any field the checks below skip.
        cmdCode = new byte[0];
        errorCode = 0;
        vendPrice = new byte[0];
        flags = 0;
        superCycleEnabled = false;
        supportNewFlow = false;
        startButtonEnabled = false;
        pressStartButton = false;
        canDoTopOff = false;
        canDoSuperCycle = false;
        supportHerculesAdcTopOff = false;
        topOffVendPrice = new byte[0];
        topOffTime = 0;
        herculesAdcTopOffPrice = new byte[0];
        herculesAdcTopOffTime = 0;
        herculesAdcVendTime = 0;

        byte[] data = getData();

        cmdCode = ByteUtils.subByteArray(data, 0, 2);
        errorCode = ByteUtils.subByteArrayForByte(data, 2);
        vendPrice = ByteUtils.subByteArray(data, 3, 5);
        flags = ByteUtils.subByteArrayForByte(data, 5);

        // Bits from low to high: 0x01 super cycle enabled, 0x02 new flow, 0x04 start button
        // enabled, 0x08 press start button, 0x10 can do top-off, 0x20 can do super cycle, 0x40
        // Hercules ADC top-off; 0x80 is not read. Flags 0x51 set the first, fifth and seventh.
        superCycleEnabled = (1 == (flags & 0x01));
        boolean B2 = (2 == (flags & 0x02));
        supportNewFlow = B2;

        startButtonEnabled = (4 == (flags & 0x04));
        pressStartButton = (8 == (flags & 0x08));
        canDoTopOff = (0x10 == (flags & 0x10));
        canDoSuperCycle = (0x20 == (flags & 0x20));
        supportHerculesAdcTopOff = (0x40 == (flags & 0x40));

        // Top-off price from the slice 6..8 and time at index 8 need at least 9 data bytes.
        if (data.length >= 9) {
            topOffVendPrice = ByteUtils.subByteArray(data, 6, 8);
            topOffTime = ByteUtils.subByteArrayForByte(data,8);
        }


        // The Hercules fields at 9..12 need both the 0x40 flag and 13 data bytes; a 13-byte data
        // section with flags 0x11 fills the top-off fields but leaves these at their defaults.
        if(supportHerculesAdcTopOff && data.length >= 13) {
            herculesAdcTopOffPrice = ByteUtils.subByteArray(data, 9, 11);
            herculesAdcTopOffTime = ByteUtils.subByteArrayForByte(data, 11);
            herculesAdcVendTime = ByteUtils.subByteArrayForByte(data, 12);
        }
    }

    @Override
    public void checkData() {

    }

    @Override
    public byte[] getCmdCode() {
        return cmdCode;
    }

    public byte getErrorCode() {
        return errorCode;
    }

    public boolean isCan_do_super_cycle() {
        return canDoSuperCycle;
    }

    public boolean isSupport_Hercules_adc_top_off() {
        return supportHerculesAdcTopOff;
    }

    public byte[] getVend_Price() {
        return vendPrice;
    }

    public boolean isSuper_cycle_enabled() {
        return superCycleEnabled;
    }

    public boolean isStart_button_enabled() {
        return startButtonEnabled;
    }

    public boolean isSupport_new_flow() {
        return supportNewFlow;
    }

    public boolean isPress_start_button() {
        return pressStartButton;
    }

    public boolean isCan_do_top_off() {
        return canDoTopOff;
    }

    public byte[] getTop_off_Vend_Price() {
        return topOffVendPrice;
    }

    public byte getTop_off_Time() {
        return topOffTime;
    }

    public byte[] getHercules_adc_top_off_price() {
        return herculesAdcTopOffPrice;
    }

    public byte getHercules_adc_top_off_time() {
        return herculesAdcTopOffTime;
    }

    public byte getHercules_adc_vend_time() {
        return herculesAdcVendTime;
    }
}
