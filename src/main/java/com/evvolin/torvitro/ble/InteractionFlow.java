/*
 * Drives the first Bluetooth LE exchange with a device by reacting to GATT broadcasts sent by
 * BluetoothLeService2. When a device connects, it reloads a string-list cache from file. When
 * services are discovered, it sends a VI request through the service passed to init. When data
 * comes back, it verifies and unwraps the frame and keeps the device info from a successful VI
 * reply. Call the constructor first, then init before discovery completes, and release exactly
 * once.
 */
package com.evvolin.torvitro.ble;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirozo.ble.BLEProtocol;
import com.prirozo.ble.data.DevicesInfo;
import com.prirozo.ble.request.VIReq;
import com.prirozo.ble.response.VIRes;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.services.BluetoothLeService2;
import com.evvolin.torvitro.utils.Logger;
import com.evvolin.torvitro.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public final class InteractionFlow {
    private final static String TAG = "InteractionFlow";
    private InteractionView view;
    private BluetoothLeService2 service;
    private DevicesInfo devicesInfo;
    /**
     * Replaced in full on every connection. The map keys are strings and the values are string
     * lists, restored from JSON.
     */
    private final HashMap<String, ArrayList<String>> cache = new HashMap<>();
    private Context context;


    public InteractionFlow(Context context, InteractionView view) {
        this.context = context;
        this.view = view;
        // The receiver is registered at once, so broadcasts can arrive before init. A
        // services-discovered event at that point sends no VI request.
        context.registerReceiver(gattUpdateReceiver, BluetoothLeService2.generateGattUpdateIntentFilter());
    }

    /**
     * Until this runs, service is null and the receiver skips the VI request.
     */
    public void init(BluetoothLeService2 service) {
        this.service = service;
    }

    /**
     * The context is nulled after unregistering, so a second call skips unregisterReceiver. That
     * call throws IllegalArgumentException for a receiver that is no longer registered. After
     * release, this object handles no further broadcasts.
     */
    public void release() {
        if (context != null) {
            context.unregisterReceiver(gattUpdateReceiver);
            context = null;
        }
        if (service != null) {
            service = null;
        }
        if (view != null) {
            view = null;
        }
    }

    /**
     * Frames that fail verifyResponse, or whose command code is empty, are dropped silently. Only
     * "VI" is handled. A failed VI reply leaves the earlier devicesInfo in place.
     */
    private void parseResponse(byte[] data) {
        if (BLEProtocol.verifyResponse(data)) {
            byte[] unwrap = BLEProtocol.unwrap(data);
            String cmd = BLEProtocol.parseCommandCode(unwrap);
            if (TextUtils.isEmpty(cmd))
                return;

            switch (cmd) {
                case "VI":
                    VIRes res = new VIRes(unwrap,false);
                    if (res.isSuccess()) {
                        devicesInfo = res.getDevicesInfo();
                        Logger.i(TAG, "Device info: " + devicesInfo.toString());
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An empty or null file clears the cache. Otherwise the JSON is parsed with a TypeToken, so
     * Gson keeps the generic HashMap<String, ArrayList<String>> type despite erasure, and the old
     * contents are replaced.
     */
    private void loadCacheFromFile() {
        String cacheStr = Utils.readStringFromFile();
        if (!TextUtils.isEmpty(cacheStr)) {
            Gson gson = new Gson();
            HashMap<String, ArrayList<String>> hashMap = gson.fromJson(cacheStr, new TypeToken<HashMap<String, ArrayList<String>>>() {
            }.getType());
            cache.clear();
            cache.putAll(hashMap);
        } else {
            cache.clear();
        }
    }

    /**
     * Builds a VI request for AppConfig.VENDOR_ID with every listed capability flag on, wraps it
     * in the BLE framing and sends it. Turning off a flag here changes what the device is told the
     * app supports.
     */
    private void sendViRequest(BluetoothLeService2 service) {
        byte[] wrapData = BLEProtocol.wrap(new VIReq.Builder(AppConfig.VENDOR_ID)
                .isSupportOffline(true)
                .isSupportFeature2(true)
                .isSupportFeature1Response(true)
                .isSupportADCTopOff(true)
                .isSupportEncrypt2(true)
                .isSupportNewStartupProc(true)
                .isSupportUltraPulse(true)
                .isSupportVendingMachine(true)
                .isSupportRandomKey(true)
                .isSupportEncrypt25(true)
                .build());

        service.sendData(wrapData);
    }


    private final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Only the three action strings below take part in the flow; any other action is
            // ignored.
            switch (action) {
                case "com.evvolin.torvitro.ACTION_GATT_CONNECTED":
                    loadCacheFromFile();
                    break;

                case "com.evvolin.torvitro.ACTION_GATT_SERVICES_DISCOVERED":
                    if (service != null) {
                        sendViRequest(service);
                    }
                    break;

                case "com.evvolin.torvitro.ACTION_DATA_RETURNED":
                    final byte[] data = intent.getByteArrayExtra("com.evvolin.torvitro.EXTRA_DATA");
                    //Do data parsing
                    parseResponse(data);
                    break;

                default:
                    break;
            }
        }
    };
}
