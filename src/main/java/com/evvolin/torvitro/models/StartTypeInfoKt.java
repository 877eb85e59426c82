/*
 * Two distinct int codes for the start type: NUMBER_START_TYPE is 1 and QR_CODE_START_TYPE is 2.
 */
package com.evvolin.torvitro.models;

public final class StartTypeInfoKt {

    public final static int NUMBER_START_TYPE = 1;
    public final static int QR_CODE_START_TYPE = 2;
}
