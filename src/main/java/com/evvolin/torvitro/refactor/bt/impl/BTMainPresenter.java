/*
 * Drives the reader handshake. Each handler reads the newest matching reply from the model and
 * decides the next command; on a rejection or a failed send it shows a failure dialog and
 * disconnects. After VI, a reader with RSA support is sent CS with the configured shell key, and
 * the reader's CS is answered with AR carrying its serial, a random value and the local time. AR
 * or AE is then answered with GP, which carries part of the value token, while a reader without
 * RSA support goes from VI straight to GP. FC leads to a GV request.
 */
package com.evvolin.torvitro.refactor.bt.impl;

import android.os.Handler;
import android.os.Looper;

import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.refactor.bt.IBTMainModel;
import com.evvolin.torvitro.refactor.bt.IBTMainPresenter;
import com.evvolin.torvitro.refactor.bt.IBTMainView;
import com.evvolin.torvitro.refactor.bt.response.AEResponse;
import com.evvolin.torvitro.refactor.bt.response.ARResponse;
import com.evvolin.torvitro.refactor.bt.response.CSResponse;
import com.evvolin.torvitro.refactor.bt.response.VIResponse;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.EncryptionFilter;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BTMainPresenter<V extends IBTMainView> implements IBTMainPresenter {

    public static final boolean Open_Refactor = false;

    public static final boolean Open_Log_Debug = false;
    public static final boolean Open_Log_Check = false;

    public static final String Tag_Check = "Bluetooth_CheckData";
    public static final String Tag_Debug = "Bluetooth_Debug";

    public IBTMainModel model;
    public Handler handler;

    /**
     * Held weakly so the presenter does not keep the screen alive. getView returns null once the
     * view is collected or after onDestroy, and the handlers call getView() without a null check.
     */
    public WeakReference<V> viewRef;

    /**
     * Epoch milliseconds one minute after the latest successful GP send; for example, a send at
     * 1,000,000 ms gives 1,060,000 ms.
     */
    public long deadline;

    public BTMainPresenter(V view) {
        viewRef = new WeakReference<>(view);
        model = new com.evvolin.torvitro.refactor.bt.impl.BTMainModel(this);
        // Bound to the main looper, so anything posted to it runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public final V getView() {
        if (viewRef != null) {
            return viewRef.get();
        }

        return null;
    }

    @Override
    public boolean sendBtData(byte[] data, String cmd) {
        return false;
    }

    @Override
    public void handleAE() {
        AEResponse response = (AEResponse) model.getResponse("AE");

        // Error code 0 means accepted, and RSA encryption is switched on before GP goes out. Any
        // other code switches it off and ends the session.
        if (response.getErrorCode() == 0) {
            EncryptionFilter.get().setRSAEncryptAbility(true);

            boolean isSend = false;

            byte[] gp_data = new byte[4];
            boolean isSetSuccess = true;
            // The token is hex. 20 hex characters decode to 10 bytes and pass, while 18 characters
            // decode to 9 bytes and leave the default new byte[4] payload.
            if (ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN).length < 10) {
                isSetSuccess = false;
            }
            if (isSetSuccess) {
                gp_data = ByteUtils.subByteArray(ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN), 6, 10);
            }
            isSend = sendBtData(gp_data, "GP");
            if (isSend) {
                deadline = System.currentTimeMillis() + 60 * 1000;
            } else {
                getView().ui_dialog_start_fail();
                getView().disconnectBt();
            }
        } else {
            EncryptionFilter.get().setRSAEncryptAbility(false);
            getView().ui_dialog_start_fail();
            getView().disconnectBt();
        }

    }

    @Override
    public void handleAR() {
        ARResponse response = (ARResponse) model.getResponse("AR");

        // Makes the same decision as handleAE, using the AR reply's error code.
        if (response.getErrorCode() == 0) {
            EncryptionFilter.get().setRSAEncryptAbility(true);

            boolean isSend = false;

            byte[] gp_data = new byte[4];
            boolean isSetSuccess = true;
            if (ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN).length < 10) {
                isSetSuccess = false;
            }

            if (isSetSuccess) {
                gp_data = ByteUtils.subByteArray(ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN), 6, 10);
            }
            isSend = sendBtData(gp_data, "GP");
            if (isSend) {
                deadline = System.currentTimeMillis() + 60 * 1000;
            } else {
                getView().ui_dialog_start_fail();
                getView().disconnectBt();
            }
        } else {
            EncryptionFilter.get().setRSAEncryptAbility(false);
            getView().ui_dialog_start_fail();
            getView().disconnectBt();
        }
    }

    @Override
    public void handleCS() {
        CSResponse response = (CSResponse) model.getResponse("CS");

        // Takes the key from the reader's CS reply, cuts it at index 3 with ByteUtils.subByteArray
        // and hex-encodes the result.
        byte[] keyData = ByteUtils.subByteArray(response.getReader_Shell_key(), 3);
        String readerKey = ByteUtils.byteArrayToHexString(keyData);
        EncryptionFilter.get().initShellKeyEncrypt(readerKey);  // 收到 cs, 就确定了key of shell

        byte[] readerSn = response.getReader_SN();
        String randomString = EncryptionFilter.get().getRandom(16);
        // The random string is registered with EncryptionFilter, and the same string goes into the
        // AR payload below.
        EncryptionFilter.get().initRandomNumEncrypt(randomString);

        //添加time date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Formatted in the device's default time zone. The 14 digits go through the same hex
        // decoder as the random string, after the reader serial and the random value.
        String currentTime = sdf.format(new Date());
        byte[] data = ByteUtils.joinByteArray(readerSn, ByteUtils.hexStringToByteArray(randomString), ByteUtils.hexStringToByteArray(currentTime));

        boolean isSend = sendBtData(data, "AR");
        if (!isSend) {
            getView().ui_dialog_start_fail();
            getView().disconnectBt();
        }
    }

    @Override
    public void handleGV() {
    }

    @Override
    public void handleGP() {
    }

    @Override
    public void handleGI() {
    }

    @Override
    public void handleFC() {
        boolean isSend = sendBtData(null, "GV");
        if (isSend) {
            getView().progressBarOff();
        } else {
            getView().ui_dialog_get_noInfo();
            getView().disconnectBt();
        }
    }

    @Override
    public void handleSE() {
    }

    @Override
    public void handleCO() {
    }

    @Override
    public void handleVI() {
        VIResponse response = (VIResponse) model.getResponse("VI");

        if (response.isSupport_RSA_Encryption()) {
            // The shell key must be exactly 38 hex characters, which is 19 bytes after decoding. A
            // null key, or a key of any other length, ends the session before anything is sent.
            if (AppConfig.SHELL_KEY == null || AppConfig.SHELL_KEY.length() != 38) {
                getView().ui_dialog_start_fail();
                getView().disconnectBt();
                return;
            }

            boolean isSend = sendBtData(ByteUtils.hexStringToByteArray(AppConfig.SHELL_KEY), "CS");
            if (!isSend) {
                getView().ui_dialog_start_fail();
                getView().disconnectBt();
            }
        } else {
            // Without RSA support the CS/AR exchange is skipped and GP is sent directly, using the
            // same token rule as handleAE.
            boolean isSend = false;

            byte[] data = new byte[4];
            boolean isSetSuccess = true;
            if (ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN).length < 10) {
                isSetSuccess = false;
            }
            if (isSetSuccess) {
                data = ByteUtils.subByteArray(ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN), 6, 10);
            }
            isSend = sendBtData(data, "GP");
            if (isSend) {
                deadline = System.currentTimeMillis() + 60 * 1000;
            } else {
                getView().ui_dialog_start_fail();
                getView().disconnectBt();
            }
        }
    }

    @Override
    public void onBtDataReturned(byte[] byteArray) {
    }

    @Override
    public void onDestroy() {
        // After this, getView returns null and model is null, so no handler may run afterwards.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }

        if (model != null) {
            model.onDestroy();
            model = null;
        }

        // This only requests garbage collection; the runtime may ignore it.
        System.gc();
    }
}
