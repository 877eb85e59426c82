/*
 * Contract for the presenter: one handler per reader command code, a send method that reports
 * success, delivery of incoming data, and teardown.
 */
package com.evvolin.torvitro.refactor.bt;

public interface IBTMainPresenter {
    void handleFC();

    void handleAR();

    void handleCS();

    void handleGI();

    void handleGP();

    void handleGV();

    void handleAE();

    void handleSE();

    void handleVI();

    void handleCO();

    boolean sendBtData(byte[] data, String cmd);

    void onBtDataReturned(byte[] byteArray);

    void onDestroy();
}
