/*
 * Runs an Android service that holds one GATT connection to a BLE device and relays its traffic to
 * the app through broadcasts limited to the app's package. Clients bind through LocalBinder, call
 * initialize() to get the adapter, then call connect(address). From there gattCallback takes over:
 * it discovers services after connecting and picks one of two service and characteristic pairs,
 * recorded in profileType. sendData() enables notifications and writes the payload in chunks, and
 * replies come back through onCharacteristicChanged as ACTION_DATA_RETURNED broadcasts. The
 * connected and disconnectRequested flags are shared between the public calls and the callback,
 * and they decide which disconnect action is broadcast.
 */
package com.evvolin.torvitro.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prirozo.ble.TTIByteUtils;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.AppUtils;

import java.util.UUID;

/**
 *         Service for managing connection and data communication with a GATT server hosted on a
 *         given Bluetooth LE device.
 */
public class BluetoothLeService2 extends Service {

    public static final String TAG = BluetoothLeService2.class.getSimpleName();

    public static final String ACTION_GATT_CONNECTED = "com.evvolin.torvitro.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.evvolin.torvitro.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.evvolin.torvitro.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.evvolin.torvitro.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.evvolin.torvitro.EXTRA_DATA";
    /**
     * Holds the same string as EXTRA_DATA and is not added to the filter built by
     * generateGattUpdateIntentFilter().
     */
    public static final String ACTION_EXTRA_DATA = "com.evvolin.torvitro.EXTRA_DATA";

    public static final String ACTION_GATT_CHARACTERISTIC_ERROR = "com.evvolin.torvitro.ACTION_GATT_CHARACTERISTIC_ERROR";
    public static final String ACTION_GATT_SERVICES_ERROR = "com.evvolin.torvitro.ACTION_GATT_SERVICES_ERROR";
    public static final String ACTION_DATA_RETURNED = "com.evvolin.torvitro.ACTION_DATA_RETURNED";
    public static final String ACTION_GATT_UNEXPECTED_DISCONNECT = "com.evvolin.torvitro.ACTION_GATT_UNEXPECTED_DISCONNECT";
    public static final String ACTION_GATT_RESTART = "com.evvolin.torvitro.ACTION_GATT_RESTART";

    /**
     * Set only by initialize(). connect() returns false while it is null, and sendData()
     * dereferences it, so initialize() must succeed first.
     */
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;

    public BluetoothGattService gattService;
    /**
     * The write target chosen in onServicesDiscovered; sendData() refuses to run while it is null.
     */
    public BluetoothGattCharacteristic characteristic;

    public BluetoothDevice bluetoothDevice;

    /**
     * Address last passed to connect(); a later connect() with the same address reuses
     * bluetoothGatt instead of opening a new one.
     */
    public String deviceAddress;

    public final IBinder serviceBinder = new LocalBinder();
    /**
     * Counts consecutive reconnects after a status-133 disconnect; connect() and any other
     * disconnect reset it to 0.
     */
    public int reconnectAttempts = 0;
    /** Refused writes of the chunk being sent; at 50 (about 5 s) the chunk is given up. */
    public int refusedWrites = 0;
    /**
     * 0 until services are discovered, then 1 if the first service UUID was found, otherwise 2;
     * enableNotification() uses it to choose the notify characteristic.
     */
    public int profileType;

    /**
     * Set true as soon as connect() starts a connection, before the callback confirms it, so it
     * means connecting or connected; close() does nothing while it is false.
     */
    public boolean connected = false;
    /**
     * Set by disconnect() so that the next STATE_DISCONNECTED is reported as
     * ACTION_GATT_DISCONNECTED instead of ACTION_GATT_UNEXPECTED_DISCONNECT; the callback and
     * resetConnection() clear it.
     */
    public boolean disconnectRequested = false;

    /**
     * Lists every action this service broadcasts, for registering a receiver; the extra-data
     * strings are not actions and are left out.
     */
    public static IntentFilter generateGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_CONNECTED);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(ACTION_DATA_AVAILABLE);
        intentFilter.addAction(ACTION_DATA_RETURNED);
        intentFilter.addAction(ACTION_GATT_CHARACTERISTIC_ERROR);
        intentFilter.addAction(ACTION_GATT_SERVICES_ERROR);
        intentFilter.addAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
        intentFilter.addAction(ACTION_GATT_RESTART);
        return intentFilter;
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BluetoothLeService2.class);
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {

        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            if (newState == BluetoothProfile.STATE_CONNECTED) {

                //Broadcast connection intent
                broadcastAction(ACTION_GATT_CONNECTED);

                try {
                    // Wait briefly before discovering services
                    Thread.sleep(600);
                    // Discovery is started on the gatt argument, as the field may be cleared during
                    // the wait; its result arrives in onServicesDiscovered.
                    gatt.discoverServices();
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

                // The action is chosen before the flag is cleared, so one disconnect() call
                // affects only this one event.
                String intentAction = disconnectRequested ? ACTION_GATT_DISCONNECTED : ACTION_GATT_UNEXPECTED_DISCONNECT;
                disconnectRequested = false;

                bluetoothGatt.disconnect();
                close();
                connected = false;

                // Status 133: retry the connection a few times before reporting the disconnect
                if ((status == 133) && reconnectAttempts < 3) {
                    // With the limit of 3, consecutive status-133 disconnects trigger reconnects
                    // at attempts 0, 1 and 2. The fourth sees reconnectAttempts == 3, resets it to
                    // 0 and broadcasts, so listeners hear nothing during the retries.
                    bluetoothGatt = connectGatt(bluetoothDevice);
                    reconnectAttempts++;
                } else {
                    reconnectAttempts = 0;
                    broadcastAction(intentAction);
                }
            }

        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Status 129 only shows a failure toast; any other non-success status is ignored
            // without a broadcast.
            if (status == BluetoothGatt.GATT_SUCCESS || status == 129) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // The first service UUID is tried first, and profileType becomes 2 as soon as
                    // it is missing, even if the second lookup also fails.
                    gattService = gatt.getService(UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455"));
                    profileType = 1;

                    if (gattService == null) {
                        profileType = 2;
                        gattService = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
                    }
                    if (gattService != null) {
                        // Profile 1 writes to a different characteristic than the one
                        // enableNotification() later uses, while profile 2 uses the same
                        // characteristic for both.
                        if (profileType == 1)
                            characteristic = gattService.getCharacteristic(UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3"));
                        else if (profileType == 2)
                            characteristic = gattService.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
                        if (characteristic != null) {
                            broadcastAction(ACTION_GATT_SERVICES_DISCOVERED);
                        } else {
                            broadcastAction(ACTION_GATT_CHARACTERISTIC_ERROR);
                        }
                    } else {
                        broadcastAction(ACTION_GATT_SERVICES_ERROR);
                    }

                } else {
                    new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BluetoothLeService2.this, getString(R.string.connection_failed), Toast.LENGTH_LONG).show());
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only successful reads are broadcast, unlike writes below.
            if (status == BluetoothGatt.GATT_SUCCESS)
                broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            // Broadcast whatever the status, so ACTION_DATA_AVAILABLE also follows a failed write
            // and carries the characteristic's current value.
            broadcastCharacteristic(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            // Notifications enabled by enableNotification() arrive here and reach receivers as
            // ACTION_DATA_RETURNED.
            broadcastCharacteristic(ACTION_DATA_RETURNED, characteristic);
        }

    };

    /**
     * Lets a client in the same process that binds to the service call its public methods directly
     * on the returned instance.
     */
    public class LocalBinder extends Binder {
        public BluetoothLeService2 getService() {
            return BluetoothLeService2.this;
        }
    }

    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return true if the initialization is successful.
     */
    public boolean initialize() {
        // Returns false when either the system service or its adapter is unavailable.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager == null)
            return false;
        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null)
            return false;
        return true;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return serviceBinder;
    }

    @Override
    public boolean onUnbind(final Intent intent) {
        // After using a given device, you should make sure that
        // BluetoothGatt.close() is called
        // such that resources are cleaned up properly. In this particular example,
        // close() is invoked when the UI is disconnected from the Service.
        close();
        return super.onUnbind(intent);
    }


    public void stopScan(BluetoothAdapter.LeScanCallback mLeScanCallback) {
    }

    /**
     * Connect to the GATT server hosted on the Bluetooth LE device.
     *
     * @param address The device address of the destination device.
     *
     * @return Return true if the connection is initiated successfully. The connection result is
     *         reported <code>asynchronously</code> through the {@code
     *         BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt,
     *         int, int)} callback.
     */
    @SuppressLint("MissingPermission")
    public boolean connect(String address) {

        // Returns false while a connection is being made or held; a disconnect event or close()
        // must clear the flag first.
        if (connected) {
            return false;
        }

        if (bluetoothAdapter == null || TextUtils.isEmpty(address)) {
            return false;
        }

        // Previously connected device.  Try to reconnect.
        if (TextUtils.equals(address, deviceAddress) && bluetoothGatt != null) {
            // Reuses the existing BluetoothGatt for the same address; if it refuses to reconnect,
            // the failure is broadcast as an unexpected disconnect.
            if (bluetoothGatt.connect()) {
                connected = true;
                return true;
            } else {
                broadcastAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
                return false;
            }
        }

        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);

        bluetoothDevice = device;
        if (bluetoothDevice == null) {
            broadcastAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
            return false;
        }

        // A new device starts a fresh budget for status-133 reconnects.
        reconnectAttempts = 0;
        this.deviceAddress = address;
        // connected is set before connectGatt() is even called, so a second connect() in the
        // meantime is refused.
        connected = true;
        bluetoothGatt = connectGatt(device);
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result
     * is reported asynchronously through the {@code
     * BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     */
    @SuppressLint("MissingPermission")
    public void disconnect() {
        disconnectRequested = true;

        // With no connection object, no callback will follow, so connected is cleared here
        // directly.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            connected = false;
            return;
        }

        bluetoothGatt.disconnect();
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    @SuppressLint("MissingPermission")
    public void close() {
        // Does nothing unless connected is true, so repeated calls after the first have no effect.
        if (!connected)
            return;

        connected = false;
        if (bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.close();
        // Clearing the reference makes the next connect() build a new BluetoothGatt instead of
        // reusing the closed one.
        bluetoothGatt = null;
    }






    public boolean sendData(@NonNull byte[] data) {

        // Any missing piece resets the connection state without a disconnect request and returns
        // false; no broadcast is sent on this path.
        if (characteristic == null || bluetoothGatt == null || !bluetoothAdapter.isEnabled()) {

            resetConnection();
            return false;
        }

        // Notifications are enabled on every send, before the first chunk, so replies to this
        // payload reach onCharacteristicChanged.
        enableNotification(characteristic);
        // The payload is split with a size argument of 20, and each piece is written in order.
        // Each write blocks until it is accepted, refused 50 times or the connection is closed, so
        // this method runs synchronously on the caller's thread.
        byte[][] partitionedData = TTIByteUtils.dividePacket(data, 20);

        for (byte[] aPartitionedData : partitionedData) {
            characteristic.setValue(aPartitionedData);
            refusedWrites = 0;
            writeCharacteristicWithRetry(bluetoothGatt, characteristic);
        }

        return true;
    }

    @SuppressLint("MissingPermission")
    public final BluetoothGatt connectGatt(@NonNull BluetoothDevice device) {
        int sdkVersion = Build.VERSION.SDK_INT;

        // On Android 8.0 and later, autoConnect is true and the LE 1M PHY is requested. On 6.0 to
        // 7.1, autoConnect is false with LE transport, and older versions use the plain overload.
        if (sdkVersion >= Build.VERSION_CODES.O) {
            return device.connectGatt(this, true, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
        } else if (sdkVersion >= Build.VERSION_CODES.M) {
            return device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            return device.connectGatt(this, false, gattCallback);
        }
    }

    @SuppressLint("MissingPermission")
    public final void enableNotification(BluetoothGattCharacteristic characteristic) {
        // Does nothing without an adapter or an open connection.
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        // For profiles 1 and 2 the argument is replaced by a lookup, so it is used only while
        // profileType is still 0.
        if (profileType == 1) {
            characteristic = gattService.getCharacteristic(UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616"));
        } else if (profileType == 2) {
            characteristic = gattService.getCharacteristic(UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb"));
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, true);
    }

    public final void resetConnection() {
        // Clearing disconnectRequested first means a later STATE_DISCONNECTED event is reported as
        // unexpected.
        disconnectRequested = false;
        close();
    }


    public final void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        // Restricting the intent to the app's package keeps these broadcasts from reaching
        // receivers in other apps.
        intent.setPackage(AppUtils.getPackageName(this));
        sendBroadcast(intent);
    }


    public final void broadcastCharacteristic(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        // The extra is left out when the value is empty, so receivers must allow EXTRA_DATA to be
        // absent.
        if (!TTIByteUtils.isByteArrayEmpty(data)) {
            intent.putExtra(EXTRA_DATA, data);
        }
        intent.setPackage(AppUtils.getPackageName(this));
        sendBroadcast(intent);
    }

    public final void writeCharacteristicWithRetry(BluetoothGatt gatt,
                                              BluetoothGattCharacteristic characteristic) {
        // A false return means the write was not queued; the method then sleeps 100 ms and calls
        // itself again while that gatt is still the open connection, up to 50 tries. An accepted
        // write is followed by a 50 ms pause, so a write accepted on the third try costs
        // 100 + 100 + 50 = 250 ms.
        boolean writeSuccess = gatt.writeCharacteristic(characteristic);
        try {
            if (writeSuccess) {
                Thread.sleep(50);
            } else if (bluetoothGatt == gatt && ++refusedWrites < 50) {
                Thread.sleep(100);
                writeCharacteristicWithRetry(gatt, characteristic);
            }
        } catch (InterruptedException exception) {
            exception.printStackTrace();
        }
    }


}
