/*
 * Runs a bound Android service that owns one Bluetooth LE GATT connection: it sets up the adapter
 * and scanner, connects to an address, finds one of two known services and writes outgoing data to
 * its characteristic in 20-byte chunks. Results reach clients as broadcasts limited to this app's
 * package, using the actions that makeGattUpdateIntentFilter registers; characteristic values
 * travel in EXTRA_DATA as hex text. Clients get the instance through LocalBinder, call initialize
 * with an Activity, then connect, wait for ACTION_GATT_SERVICES_DISCOVERED and only then call
 * sendData. The GATT callback thread, the main looper and callers all share the public state
 * fields; only close is synchronized.
 */
package com.evvolin.torvitro.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.EncryptionFilter;
import com.evvolin.torvitro.utils.Utils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class BluetoothLeService extends Service {
    public BluetoothManager bluetoothManager;
    /**
     * Set by initialize; adapterEnable, leScanInit, turnOnBluetooth and the scan methods use it
     * without a null check, so initialize must have succeeded first.
     */
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothLeScanner bluetoothLeScanner;
    /**
     * Address from the last connect call; reconnecting to the same address reuses bluetoothGatt
     * while that object still exists.
     */
    public String deviceAddress;
    /**
     * Current GATT client. It is null after close and is replaced when a disconnect with status
     * 133 opens a new client.
     */
    public BluetoothGatt bluetoothGatt;
    public BluetoothDevice bluetoothDevice;
    /**
     * Reconnects made after disconnects with status 133; at most 3, then it is reset to 0 and the
     * disconnect is broadcast.
     */
    public int connectAttempts = 0;
    /** Refused writes of the chunk being sent; at 50 (about 5 s) the chunk is given up. */
    public int refusedWrites = 0;

    /**
     * Action strings for the broadcasts sent by broadcastAction and broadcastCharacteristicUpdate;
     * EXTRA_DATA is the extra key for the hex text of a characteristic value.
     */
    public final static String
            ACTION_GATT_CONNECTED = "com.evvolin.prirozo.ACTION_GATT_CONNECTED",
            ACTION_GATT_RESTART = "com.evvolin.prirozo.ACTION_GATT_RESTART",
            ACTION_GATT_DISCONNECTED = "com.evvolin.prirozo.ACTION_GATT_DISCONNECTED",
            ACTION_GATT_UNEXPECTED_DISCONNECT = "com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT",
            ACTION_GATT_SERVICES_DISCOVERED = "com.evvolin.prirozo.ACTION_GATT_SERVICES_DISCOVERED",
            ACTION_GATT_SERVICES_ERROR = "com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR",
            ACTION_GATT_CHARACTERISTIC_ERROR = "com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR",
            ACTION_DATA_AVAILABLE = "com.evvolin.prirozo.ACTION_DATA_AVAILABLE",
            ACTION_DATA_RETURNED = "com.evvolin.prirozo.ACTION_DATA_RETURNED",
            EXTRA_DATA = "com.evvolin.prirozo.EXTRA_DATA";
    /**
     * Reconnects after disconnects with status 8: up to 5, one second apart, before the service
     * gives up.
     */
    public int retryCount = 0;
    /**
     * False only while close is releasing the GATT; a close call that finds it false just clears
     * isConnected.
     */
    public boolean closeAllowed = true;
    /**
     * Becomes true as soon as connectGatt or gatt.connect is issued, not when the link comes up;
     * connect treats true as a request to tear down.
     */
    public boolean isConnected = false;


    /**
     * Service 1 writes through CHARACTERISTIC1 and receives notifications on CHARACTERISTIC1_1;
     * service 2 uses CHARACTERISTIC2 for both.
     */
    private final static UUID UUID_SERVICE1 = UUID.fromString("49535343-fe7d-4ae5-8fa9-9fafd205e455");
    private final static UUID UUID_CHARACTERISTIC1 = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    private final static UUID UUID_CHARACTERISTIC1_1 = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    private final static UUID UUID_SERVICE2 = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private final static UUID UUID_CHARACTERISTIC2 = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    /**
     * Chunk length given to Utils.divideBytes in sendData; each resulting array is written as one
     * characteristic value.
     */
    public final static int BYTE_ARRAY_SIZE = 20;

    //True means intentional false means error
    public boolean intentionalDisconnect = false;
    /**
     * 0 before any discovery, then 1 or 2 for the service found; it picks the characteristics in
     * onServicesDiscovered and setCharacteristicNotification.
     */
    public int serviceIndex = 0;

    /**
     * Switches the radio on directly, without the system prompt that turnOnBluetooth shows; does
     * nothing if it is already on.
     */
    @SuppressLint("MissingPermission")
    public void adapterEnable() {
        if (!bluetoothAdapter.isEnabled())
            bluetoothAdapter.enable(); // 打开蓝牙
    }

    /**
     * Both are set by onServicesDiscovered; sendData refuses to send while mGattCharacteristic is
     * null.
     */
    public BluetoothGattService mGattService;
    public BluetoothGattCharacteristic mGattCharacteristic;
    /**
     * Every connectGatt call passes this one callback, so reconnects and retries feed the same
     * handlers and shared fields.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        @SuppressLint("MissingPermission")
        public void onConnectionStateChange(BluetoothGatt gatt, int status/*Success/Failure*/, int newState) {
            // Connected is broadcast first, then the callback thread sleeps 600 ms before service
            // discovery; its result arrives in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                String intentAction = ACTION_GATT_CONNECTED;
                broadcastAction(intentAction);
                try {
                    Thread.sleep(600);
                    gatt.discoverServices();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Status 8 retries gatt.connect on the same client. Example: retryCount goes 0→5
                // over five tries; the sixth status-8 disconnect resets it, closes and reports an
                // unexpected disconnect. Returning here keeps the client open between retries.
                if (status == 8) {
                    // GATT callbacks arrive on a binder thread without a Looper
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (retryCount < 5) {
                                retryCount++;
                                gatt.connect();
                            } else {
                                retryCount = 0;
                                isConnected = false;
                                close();
                                broadcastAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
                            }
                        }
                    }, 1000);
                    return;
                } else {
                    String intentAction;
                    // intentionalDisconnect, set by disconnect(), chooses between the normal and
                    // unexpected action; clearing it makes the next drop count as unexpected
                    // unless disconnect is called again.
                    if (intentionalDisconnect) {
                        intentAction = ACTION_GATT_DISCONNECTED;
                    } else {
                        intentAction = ACTION_GATT_UNEXPECTED_DISCONNECT;
                    }
                    intentionalDisconnect = false;
                    isConnected = false;
                    // Uses the field, not the gatt argument; close then releases that client and
                    // sets the field to null.
                    bluetoothGatt.disconnect();
                    close();

                    // Status 133 opens a fresh client with autoConnect false and sends no
                    // broadcast. Example: connectAttempts 0, 1 and 2 give three reconnects; a
                    // fourth 133 falls through, resets the counter and broadcasts the action
                    // chosen above.
                    if (status == 133 && connectAttempts < 3) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            bluetoothGatt = bluetoothDevice.connectGatt(
                                    BluetoothLeService.this, false, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            bluetoothGatt = bluetoothDevice.connectGatt(
                                    BluetoothLeService.this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                        } else {
                            bluetoothGatt = bluetoothDevice.connectGatt(BluetoothLeService.this, false, gattCallback);
                        }
                        connectAttempts++;
                        return;
                    }

                    connectAttempts = 0;
                    broadcastAction(intentAction);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Service 1 is preferred; service 2 is tried only when service 1 is absent, and
            // serviceIndex records which lookup was made last.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mGattService = gatt.getService(UUID_SERVICE1);
                serviceIndex=1;
                if(null == mGattService){
                    mGattService = gatt.getService(UUID_SERVICE2);
                    serviceIndex=2;
                }

                // No known service gives SERVICES_ERROR, a missing characteristic gives
                // CHARACTERISTIC_ERROR, and only a found characteristic gives SERVICES_DISCOVERED,
                // which clients wait for before sending.
                if (mGattService == null) {
                    String intentAction = ACTION_GATT_SERVICES_ERROR;
                    broadcastAction(intentAction);
                } else {
                    if(serviceIndex==1){
                        mGattCharacteristic = mGattService.getCharacteristic(UUID_CHARACTERISTIC1);
                    } else if (serviceIndex==2){
                        mGattCharacteristic = mGattService.getCharacteristic(UUID_CHARACTERISTIC2);
                    }

                    if (mGattCharacteristic == null) {
                        String intentAction = ACTION_GATT_CHARACTERISTIC_ERROR;
                        broadcastAction(intentAction);
                    } else {
                        String intentAction = ACTION_GATT_SERVICES_DISCOVERED;
                        broadcastAction(intentAction);
                    }

                }
            } else if (status == 129) {
                // Toast Connection failed
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), getString(R.string.connection_failed), Toast.LENGTH_LONG).show();
                    }
                });
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Only successful reads are broadcast, as ACTION_DATA_AVAILABLE, and logged as hex.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcastCharacteristicUpdate(ACTION_DATA_AVAILABLE, characteristic);
                String str = new String(characteristic.getValue());
                Utils.printByteAsHex(characteristic.getValue(), "READ");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications enabled by setCharacteristicNotification arrive here and are broadcast
            // as ACTION_DATA_RETURNED.
            broadcastCharacteristicUpdate(ACTION_DATA_RETURNED, characteristic);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Write completions are broadcast as ACTION_DATA_AVAILABLE whatever the status,
            // carrying the value just written, so a receiver can't tell them from reads by action
            // alone.
            broadcastCharacteristicUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {

        }
    };

    /**
     * Handed to every bound client; through getService they call this instance's public methods
     * directly.
     */
    public final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    /**
     * Registers all nine action constants; EXTRA_DATA is left out because it is an extra key, not
     * an action.
     */
    public static IntentFilter makeGattUpdateIntentFilter() {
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


    /**
     * Bind to Service
     *
     * @param intent onBind
     * @return IBinder
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Unbind from all Gatt Profile Connections
     *
     * @param intent onUnbind
     * @return boolean
     */
    @Override
    public boolean onUnbind(Intent intent) {
        // Any unbind releases the GATT client; the inherited onUnbind returns false.
        close();
        return super.onUnbind(intent);
    }

    /**
     * Broadcast Intent handling
     *
     * @param action String
     */
    public final void broadcastAction(final String action) {
        final Intent intent = new Intent(action);
        // Limiting the intent to this app's package keeps other apps from receiving it.
        intent.setPackage(MyApplication.getInstance().getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The raw value and action are passed to EncryptionFilter before formatting; a null or empty
     * value gives a broadcast without EXTRA_DATA.
     */
    public final void broadcastCharacteristicUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);
        byte[] dataReturn = characteristic.getValue();
        EncryptionFilter.get().observeReceive(action, dataReturn);


        if (dataReturn != null && dataReturn.length > 0) {
            final StringBuilder stringBuilder = new StringBuilder(dataReturn.length);
            for (byte byteChar : dataReturn)
                stringBuilder.append(String.format("%02X ", byteChar));
            intent.putExtra(EXTRA_DATA, stringBuilder.toString());
        }
        intent.setPackage(MyApplication.getInstance().getPackageName());
        sendBroadcast(intent);

    }

    /**
     * Toggles: while isConnected it disconnects, closes and returns false. Otherwise true only
     * means a connection was requested; the outcome comes through the callback. On API 26+ it uses
     * autoConnect true, on older versions false.
     */
    @SuppressLint("MissingPermission")
    public boolean connect(String address) {
        if (!isConnected) {
            if (bluetoothAdapter != null && address != null) {
                // Same address with a surviving client reuses it; after close the field is null,
                // so a new client is created.
                if (deviceAddress != null && address.equals(deviceAddress) && bluetoothGatt != null) {
                    if (bluetoothGatt.connect()) {
                        isConnected = true;
                        return true;
                    } else {
                        broadcastAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
                        return false;
                    }
                }

                bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
                if (bluetoothDevice == null) {
                    broadcastAction(ACTION_GATT_UNEXPECTED_DISCONNECT);
                    return false;
                }

                // Counters and the close guard are reset so retries from an earlier device don't
                // limit this one.
                connectAttempts = 0;
                retryCount = 0;
                closeAllowed = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bluetoothGatt = bluetoothDevice.connectGatt(
                            this, true, gattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    bluetoothGatt = bluetoothDevice.connectGatt(
                            this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                } else {
                    bluetoothGatt = bluetoothDevice.connectGatt(
                            this, false, gattCallback);
                }
                deviceAddress = address;
                isConnected = true;
                return true;
            } else {
                return false;
            }
        } else {
            disconnect();
            close();
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public void disconnect() {
        // Set before anything else so the coming disconnect callback reports
        // ACTION_GATT_DISCONNECTED rather than an unexpected drop.
        intentionalDisconnect = true;
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            isConnected = false;
            return;
        }
        isConnected = false;
        // The client is closed later, by the STATE_DISCONNECTED branch of the callback; the cache
        // refresh makes the next connection discover services again.
        bluetoothGatt.disconnect();
        refreshDeviceCache();
    }

    @SuppressLint("MissingPermission")
    public synchronized void close() {
        isConnected = false;
        if (!closeAllowed)
            return;
        closeAllowed = false;
        if (bluetoothGatt == null) {
            closeAllowed = true;
            return;
        }
        refreshDeviceCache();
        bluetoothGatt.close();
        bluetoothGatt = null;
        closeAllowed = true;
        isConnected = false;
    }

    /**
     * Read and write both do nothing before initialize or after close; their results arrive in
     * onCharacteristicRead and onCharacteristicWrite.
     */
    @SuppressLint("MissingPermission")
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.readCharacteristic(characteristic);
    }

    @SuppressLint("MissingPermission")
    public void writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        bluetoothGatt.writeCharacteristic(characteristic);
    }

    @SuppressLint("MissingPermission")
    public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            return;
        }
        if(serviceIndex==1){
            characteristic = mGattService.getCharacteristic(UUID_CHARACTERISTIC1_1);
        } else if(serviceIndex==2){
            characteristic = mGattService.getCharacteristic(UUID_CHARACTERISTIC2);
        }
        bluetoothGatt.setCharacteristicNotification(characteristic, enabled);
    }

    /**
     * Returns null after close or before any connect.
     */
    public BluetoothGatt getGatt() {
        return bluetoothGatt == null ? null : bluetoothGatt;
    }

    /**
     * Returns null without a client; otherwise the services from the last discovery.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        if (bluetoothGatt == null)
            return null;
        return bluetoothGatt.getServices();
    }

    public boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * On API 21+ it fails when the adapter gives no scanner; on older versions it returns true and
     * leaves bluetoothLeScanner unset.
     */
    public boolean leScanInit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (null == (bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner())) {
                return false;
            }
        }

        return true;
    }

    public void requestPermission(Activity activity, String[] permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, permission, requestCode);
    }

    /**
     * Returns false only when the manager or adapter is missing. A true result may mean that only
     * a permission request or an enable prompt was started; the outcome arrives in the activity's
     * result callbacks with request codes 5, 4 or 3, and the caller must follow up there.
     */
    public boolean initialize(Activity activity) {
        final int REQUEST_CODE_SCAN_PERMISSION = 5;
        final int REQUEST_CODE_CONNECT_PERMISSION = 4;
        final int REQUEST_CODE_BT_OPEN = 3;
        if (null == bluetoothManager) {
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (null == bluetoothManager) {
                return false;
            }
        }

        if (null == (bluetoothAdapter = bluetoothManager.getAdapter())) {
            return false;
        } else {
            if(bluetoothAdapter.isEnabled()){
                // On Android 12+ an enabled adapter needs BLUETOOTH_SCAN and a disabled one needs
                // BLUETOOTH_CONNECT; both permissions are requested together in either case.
                if(isAndroid12() && !hasPermission(Manifest.permission.BLUETOOTH_SCAN)){
                    requestPermission(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE_SCAN_PERMISSION);
                } else{
                    leScanInit();
                }
            } else {
                if(isAndroid12() && !hasPermission(Manifest.permission.BLUETOOTH_CONNECT)){
                    requestPermission(activity, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN}, REQUEST_CODE_CONNECT_PERMISSION);
                } else {
                    turnOnBluetooth(activity, REQUEST_CODE_BT_OPEN);
                }
            }
        }

        return true;
    }

    @SuppressLint("MissingPermission")
    public boolean turnOnBluetooth(Activity activity, int requestCode) {
        if (!bluetoothAdapter.isEnabled()) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
            return false;
        }
        leScanInit();
        return true;
    }

    @SuppressLint("MissingPermission")
    public void startScan(BluetoothAdapter.LeScanCallback callback) {
        if (this.bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON) {
            this.bluetoothAdapter.startLeScan(callback);
        }
    }

    @SuppressLint("MissingPermission")
    public void stopScan(BluetoothAdapter.LeScanCallback callback) {
        if (null != callback) {
            if (null != this.bluetoothAdapter)
                this.bluetoothAdapter.stopLeScan(callback);
        }
    }

    @SuppressLint("MissingPermission")
    public void startScan(ScanCallback callback, BluetoothAdapter.LeScanCallback leCallback) {
        this.bluetoothAdapter.startLeScan(leCallback);
    }

    @SuppressLint("MissingPermission")
    public void stopScan(ScanCallback callback, BluetoothAdapter.LeScanCallback leCallback) {
        stopScan(leCallback);
    }

    /**
     * Blocks the calling thread, at least 50 ms per chunk; for example three chunks take 150 ms or
     * more. The log shows the packet before encryption. A write failure stops the loop and returns
     * false, and chunks already written stay sent.
     */
    public boolean sendData(@Nullable byte[] data, @Nullable String address) {
        if (mGattCharacteristic == null || bluetoothGatt == null || !bluetoothAdapter.isEnabled()) {
            // Missing characteristic, client or powered adapter tears the connection down before
            // returning false.
            resetConnectionState();
            return false;
        }
        // Notifications are enabled before each send so the device's replies arrive as
        // ACTION_DATA_RETURNED.
        setCharacteristicNotification(mGattCharacteristic, true);
        try {
            byte[][] dataArr = Utils.divideBytes(EncryptionFilter.get().encrypt(data, address), BYTE_ARRAY_SIZE);

            Utils.printByteAsHex(Utils.packetFormater(data, address), "Data Sent to Device");

            for (byte[] b : dataArr) {
                mGattCharacteristic.setValue(b);
                // Each chunk gets its own budget of refused writes.
                refusedWrites = 0;
                try {
                    write(bluetoothGatt, mGattCharacteristic);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean sendDatabyString(String data,@Nullable String address) {
        // The hex text is converted by ByteUtils and then follows the same path as sendData.
        byte[] d=ByteUtils.hexStringToByteArray(data);
        return sendData(d,address);
    }


    /**
     * A refused write is retried every 100 ms by recursion; the 50th refusal throws, which ends up
     * as about 4.9 s of retries. It also throws at once if bluetoothGatt no longer refers to gatt
     * because the client was closed or replaced. An interrupt is printed and write returns as if
     * it had succeeded.
     */
    @SuppressLint("MissingPermission")
    public void write(BluetoothGatt gatt,
                      BluetoothGattCharacteristic characteristic) {
        boolean written = gatt.writeCharacteristic(characteristic);
        try {
            if (written) {
                Thread.sleep(50);
            } else if (bluetoothGatt == gatt && ++refusedWrites < 50) {
                Thread.sleep(100);
                write(gatt, characteristic);
            } else {
                throw new IllegalStateException("Connection lost");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    // Clears the cached GATT services through the hidden BluetoothGatt.refresh()
    public final boolean refreshDeviceCache() {
        // Returns false when there is no client or when the reflective call throws for any reason.
        try {
            BluetoothGatt gatt = bluetoothGatt;
            if (null != gatt) {
                Method refreshMethod = gatt.getClass().getMethod("refresh");
                return (Boolean) refreshMethod.invoke(bluetoothGatt);
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Unlike disconnect, it leaves intentionalDisconnect false and closes the client directly
     * without calling gatt.disconnect.
     */
    public final void resetConnectionState() {
        intentionalDisconnect = false;
        isConnected = false;
        close();
    }
}
