/*
 * Contract the presenter drives on the screen: failure and refill dialogs, progress-bar toggles,
 * disconnecting, and access to the Bluetooth LE service.
 */
package com.evvolin.torvitro.refactor.bt;

import com.evvolin.torvitro.services.BluetoothLeService;

public interface IBTMainView {
    public void ui_dialog_get_noInfo();

    public void disconnectBt();

    public void ui_dialog_start_fail();

    public void ui_dialog_refill_account();

    public void progressBarOff();

    public void progressBarOn();

    BluetoothLeService getBluetoothLeService();
}
