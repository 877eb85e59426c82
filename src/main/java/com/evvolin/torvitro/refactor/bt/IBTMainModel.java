/*
 * Contract for storing reader packets, looking them up by command code, and teardown.
 */
package com.evvolin.torvitro.refactor.bt;

import com.evvolin.torvitro.refactor.bt.response.BluetoothResponse;

public interface IBTMainModel {
    BluetoothResponse getResponse(String commandCode);

    void onBtDataReturned(byte[] byteArray);

    void onDestroy();
}
