/*
 * Lets the user identify a washer or dryer, either by scanning a QR code or by typing a label
 * number, then finds it over Bluetooth LE, reads its details and hands them to the host activity.
 * Both entry buttons go through BluetoothLeService binding, location and Bluetooth permission
 * checks and Bluetooth enabling, and the permission or enable results re-enter the same path
 * through onRequestPermissionsResult and onActivityResult. The chosen key is kept in labelId,
 * labelSuffix, machineNumber, regionCode and deviceName, which the scan callbacks compare with
 * 18-character advertised names before connecting. After GATT services are discovered,
 * gattUpdateReceiver walks connectStep 0 to 2 through the VI, GV and GI exchanges and reports
 * serial, model, machine type and firmware through OnFragment2InteractionListener. The receiver is
 * registered only between onResume and onPause, and a ScanTimeoutTask bounds each scan to
 * SCAN_PERIOD, with at most one automatic retry for QR scans.
 */
package com.evvolin.torvitro.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.AnyOrientationCaptureActivity;
import com.evvolin.torvitro.MyServiceRequestActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host must be a MyServiceRequestActivity that also implements OnFragment2InteractionListener,
 * because onAttach casts the same context to both.
 */
public class MyServiceRequest2Fragment extends Fragment {
    private static final String TAG = "MyServiceRequest2Fragment";

    /**
     * Set in onAttach and cleared in onDetach, so it is checked for null before a connected
     * machine is reported.
     */
    public OnFragment2InteractionListener interactionListener;

    @BindView(R.id.manual_btn)
    public ImageView btnInputLabelId;
    @BindView(R.id.start_btn)
    public ImageView btnScanQrcode;
    @BindView(R.id.tv_or)
    public TextView tvOR;

    /**
     * Same object as interactionListener, typed as the host activity for progress bar, handler and
     * service binding calls; it is null after onDetach, which is why many callbacks test it.
     */
    public MyServiceRequestActivity activity;
    /**
     * Null until the binding started by a press handler completes in serviceConnection, and again
     * after onServiceDisconnected or onDestroyView.
     */
    public BluetoothLeService bluetoothService;
    /**
     * Collects hex text from ACTION_DATA_RETURNED broadcasts and is cleared only when a full frame
     * is recognized, so a response split over several notifications is joined before parsing.
     */
    public StringBuffer receivedData;
    /**
     * Stays null on API 21 and below, since initScanCallback only builds it above that level; it
     * is passed together with leScanCallback to every start and stop call.
     */
    public ScanCallback scanCallback;

    /**
     * Nulled in onStop and recreated in onResume and onActivityResult; while it is null,
     * startScanning posts no scan stop and sendHandlerMessage sends nothing.
     */
    public Handler handler;
    /**
     * scanning is set by startScanning and cleared by its delayed stop or by a new QR result;
     * deviceFound is what ScanTimeoutTask checks to decide that a scan failed; connected follows
     * the GATT connected and reset events.
     */
    public boolean scanning, deviceFound, connected;
    /**
     * One scan lasts 10 s; the same delay drives the handler that stops scanning and the
     * ScanTimeoutTask that retries or reports failure.
     */
    private static final long SCAN_PERIOD = 10000;
    /**
     * deviceName holds the search key before a scan (a three-digit label or a machine number) and
     * the full 18-character advertised name after a match; an empty value means there is no usable
     * key, and no scan is started.
     */
    public String deviceName = "", deviceAddress;

    /**
     * A new Timer is created on every startScanning call; it is cancelled on a match, when
     * services are discovered, on a new QR result, in onStop and in onDestroyView.
     */
    public Timer scanTimer;

    public String param1, param2;
    /**
     * 0 waits for the VI reply, 1 for the GV reply and 2 for the GI reply; resetConnectionState
     * and service discovery set it back to 0.
     */
    public int connectStep = 0;
    /**
     * Typed label, left-padded to three digits by showInputDialog; it is compared with the last
     * three characters of advertised names and cleared after a match so later advertisements do
     * not match again.
     */
    public String labelId = "";
    /**
     * Filled from the GV reply by tag (1, 2, 4, 14) and from the GI reply; all but locationId are
     * passed to onConnectMachineSuccess.
     */
    public String locationId, serialNumber, modelNumber, firmwareVersion, machineType;

    /**
     * Six characters taken from a QR value; compared with characters 9 to 14 of advertised names
     * and cleared on a match.
     */
    public String machineNumber = "";
    /**
     * Two characters from a 16-character QR value; compared with the first two characters of
     * advertised names, and only together with machineNumber.
     */
    public String regionCode = "";
    /**
     * Three-character QR value; compared with the name suffix either directly or through the
     * neighbouring-number rule in the scan callbacks.
     */
    public String labelSuffix = "";
    /**
     * Counts scan attempts: it starts at 1, ScanTimeoutTask raises it on each failed scan, retries
     * only while it stays below 3, and then resets it to 1.
     */
    public int scanCount = 1;
    /**
     * Read in onServiceConnected to replay the press that started the binding.
     */
    public int pendingScanType = 0; // 0=none, 1=scanQR, 2=manualInput

    public MyServiceRequest2Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two values under the keys param1 and param2, which onCreate reads back; arguments
     * set this way are restored when the system recreates the fragment.
     */
    public static MyServiceRequest2Fragment newInstance(String param1, String param2) {
        MyServiceRequest2Fragment fragment = new MyServiceRequest2Fragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    /**
     * Views are bound before initScanType because it changes the visibility of the bound buttons
     * and tvOR; the modern scan callback is built here so it exists before any scan starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_service_request2, container, false);
        ButterKnife.bind(this, view);

        initScanCallback();

        // ✅ 按钮初始显示状态（按 AppConfig.MACHINE_METHOD 控制）
        // MACHINE_METHOD: 2 or 3 -> 扫码+输入都显示；其他 -> 只显示输入
        initScanType(AppConfig.MACHINE_METHOD);

        handler = new Handler();
        receivedData = new StringBuffer();

        return view;
    }


    /**
     * 根据 AppConfig.MACHINE_METHOD 显示/隐藏 扫码按钮、输入按钮、以及中间 tvOR
     * methodStr: "2" / "3" 全部显示；其他值只显示输入按钮
     */
    public final void initScanType(String methodStr) {
        // A non-numeric MACHINE_METHOD throws NumberFormatException here; 4 and any number other
        // than 2 or 3 get the manual-only layout.
        int method = Integer.parseInt(methodStr);

        switch (method) {
            case 2:
            case 3: {
                // ✅ 两个按钮都显示 + 中间 or 显示
                btnScanQrcode.setVisibility(View.VISIBLE);
                btnInputLabelId.setVisibility(View.VISIBLE);
                tvOR.setVisibility(View.VISIBLE);
                break;
            }

            case 4:
            default: {
                // ✅ 只显示手动输入
                btnScanQrcode.setVisibility(View.GONE);
                btnInputLabelId.setVisibility(View.VISIBLE);
                tvOR.setVisibility(View.GONE); // ✅ 不显示 "or"
                break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the context implements the listener but is not a MyServiceRequestActivity, the cast
        // throws ClassCastException; if it does not implement the listener, the RuntimeException
        // below stops the attach.
        if (context instanceof OnFragment2InteractionListener) {
            activity = (MyServiceRequestActivity) context;
            interactionListener = (OnFragment2InteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Cancels any pending scan timeout, drops the GATT link and unbinds the service, so no scan
     * result or timeout comes back into a fragment without a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideProgressBar();
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        if (bluetoothService != null) {
            bluetoothService.disconnect();
            activity.unbindService(serviceConnection);
            bluetoothService = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
        activity = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        // Removing the queued callbacks discards the pending scan stop from startScanning;
        // onResume creates a new handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Paired with the registration in onResume so the receiver is registered only while the
     * fragment is in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        activity.unregisterReceiver(gattUpdateReceiver);
    }

    /**
     * API 33 and later require an export flag, so the receiver is registered as not exported
     * there; older levels use the two-argument form.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }
        if(Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(gattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(gattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        }
    }

    /** 点击扫码二维码后进行的操作 */
    public void onScanQRPressed() {
        // Returns early if Utils.checkLocation fails; 0 is also handled in
        // onRequestPermissionsResult, where it simply re-runs this method.
        if (!Utils.checkLocation(activity, 0)) return;

        // With a bound service, the Android 12 scan and connect permissions are requested under
        // code 6, otherwise turnOnBluetooth gets 1, matching case 1 in onActivityResult, and the
        // QR scan starts only if it returns true. Without a service, binding starts and
        // pendingScanType records this press for onServiceConnected.
        if (bluetoothService != null) {
            if (bluetoothService.isAndroid12() && !bluetoothService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                bluetoothService.requestPermission(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 6);
            }else {
                if (bluetoothService.turnOnBluetooth(activity, 1)) {
                    startQrScan(R.string.qr_code_viewfinder);
                }
            }
        } else {
            Intent gattServiceIntent = new Intent(activity, BluetoothLeService.class);
            activity.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            pendingScanType = 1;
        }
    }

    /** 点击手动输入标签id后进行的操作 */
    public void onInputPressed() {
        // Same flow as onScanQRPressed with its own codes: 1 for the location check, 7 for the
        // permission request, 2 for Bluetooth enabling and pendingScanType 2, ending in the label
        // input dialog.
        if (!Utils.checkLocation(activity, 1)) return;
        if (bluetoothService != null) {
            if (bluetoothService.isAndroid12() && !bluetoothService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                bluetoothService.requestPermission(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 7);
            }else {
                if(bluetoothService.turnOnBluetooth(activity, 2)) {
                    showInputDialog();
                }
            }
        } else {
            Intent gattServiceIntent = new Intent(activity, BluetoothLeService.class);
            activity.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            pendingScanType = 2;
        }
    }

    /**
     * Stores the bound service and replays the press that triggered the binding by clicking the
     * matching button, which goes back through onViewClicked now that bluetoothService is set.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            bluetoothService = ((BluetoothLeService.LocalBinder) service).getService();
            // A failed initialize asks the host activity to finish.
            if (!bluetoothService.initialize(activity)) {
                activity.finish();
            }

            // Check permissions for Android 12+
            if (bluetoothService.isAndroid12() && !bluetoothService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                // Without the scan permission the pending press is not replayed; the next tap
                // reaches the permission request in the press handler.
                return;
            }

            // Proceed with pending scan action
            switch (pendingScanType) {
                case 1: // Scan QR Code
                    // The click is posted to the UI thread and reaches onViewClicked, so the click
                    // throttle and all checks run again for the replayed press.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView startButton = getActivity().findViewById(R.id.start_btn);
                                startButton.performClick();
                            }
                        });
                    }
                    break;
                case 2: // Manual Input
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView inputButton = getActivity().findViewById(R.id.manual_btn);
                                inputButton.performClick();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bluetoothService = null;
        }
    };

    /**
     * Both buttons are throttled through Utils.preventCritClick with 500 ms before the press
     * handler runs.
     */
    @OnClick({R.id.manual_btn, R.id.start_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 手动输入标签id
            case R.id.manual_btn:
                Utils.preventCritClick(view, 500);
                onInputPressed();
                break;

            // 跳转到扫描二维码页面
            case R.id.start_btn:
                Utils.preventCritClick(view, 500);
                onScanQRPressed();
                break;
        }
    }

    /**
     * Only acts when enable is true. It schedules two separate timeouts of SCAN_PERIOD: the
     * handler post stops the scan and clears scanning, and ScanTimeoutTask decides on a retry or a
     * failure dialog. mode is 1 for QR and 2 for typed labels and is passed on to the task;
     * deviceFound is cleared before the scan starts so an earlier match does not count.
     */
    public final void startScanning(boolean enable, int mode) {
        if (enable) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanning = false;
                        if (bluetoothService != null) {
                            bluetoothService.stopScan(scanCallback, leScanCallback);
                        }
                        if (activity != null) {
                            activity.invalidateOptionsMenu();
                        }
                    }
                }, SCAN_PERIOD);
            }
            try {
                scanTimer = new Timer();
                scanTimer.schedule(new ScanTimeoutTask(mode), SCAN_PERIOD);
            } catch (Exception e) {
                e.printStackTrace();
            }
            deviceFound = false;
            scanning = true;
            if (bluetoothService != null) {
                bluetoothService.startScan(scanCallback, leScanCallback);
            }
        }
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    // Legacy BLE scan callback
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        // Branches are tried in order and the first that matches an 18-character name wins: suffix
        // equals deviceName, suffix equals labelId, region code plus machine number, listed
        // prefixes with the neighbouring-number rule, suffix equals labelSuffix, then machine
        // number alone. Each branch clears the keys it used; the connect block at the end does the
        // actual connection.
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Reset on every callback so the connect block at the end runs only for a match found
            // in this call.
            deviceFound = false;
            if(device == null || bluetoothService == null) return;
            String deviceName = device.getName();


            if (deviceName != null && deviceName.length() == 18) {
                Log.d(TAG, "onScanResult: sDeviceName==" + deviceName);
            }

            // Positions used below: characters 0-1 are compared with regionCode, 9-14 with
            // machineNumber and 15-17 with the three-digit label keys.
            if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(MyServiceRequest2Fragment.this.deviceName)) {
                bluetoothService.stopScan(scanCallback, leScanCallback);
                deviceFound = true;

                labelId = "";
                machineNumber = "";
                regionCode = "";
            } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(labelId)) {
                bluetoothService.stopScan(scanCallback, leScanCallback);
                deviceFound = true;

                labelId = "";
            } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(0, 2).equals(regionCode)
                    && deviceName.substring(9, 15).equals(machineNumber)) {
                MyServiceRequest2Fragment.this.deviceName = deviceName;
                bluetoothService.stopScan(scanCallback, leScanCallback);
                deviceFound = true;

                machineNumber = "";
                regionCode = "";
            } else if (deviceName != null && deviceName.length() == 18 && (deviceName.substring(0, 2).equals("Nn") || deviceName.substring(0, 2).equals("SO") || deviceName.substring(0, 2).equals("SF") || deviceName.substring(0, 2).equals("DO")
                    || deviceName.substring(0, 2).equals("DF") || deviceName.substring(0, 2).equals("BO") || deviceName.substring(0, 2).equals("BF"))
                    && !deviceName.substring(15, 18).equalsIgnoreCase("xxx")) {
                // s1 is the name's three-character suffix and s2 that number plus one, left-padded
                // back to three digits; a non-numeric suffix keeps s2 equal to s1. Example: suffix
                // 041 gives s2 042, 009 gives 010, and 999 gives 1000.
                String s1 = deviceName.substring(15, 18);
                String s2;
                try {
                    s2 = (Integer.parseInt(deviceName.substring(15, 18)) + 1) + "";
                } catch (NumberFormatException e) {
                    s2 = s1;
                }
                if (s2.length() == 1) {
                    s2 = "00" + Integer.parseInt(s2);
                } else if (s2.length() == 2) {
                    s2 = "0" + Integer.parseInt(s2);
                }

                // A machine-number match takes priority; otherwise a device whose suffix equals
                // the key or is one below it is accepted, so typing 042 also selects a device
                // advertising 041.
                if (deviceName.substring(9, 15).equals(machineNumber)) {
                    bluetoothService.stopScan(scanCallback, leScanCallback);
                    MyServiceRequest2Fragment.this.deviceName = deviceName;

                    machineNumber = "";
                    deviceFound = true;
                } else if (s1.equals(labelId) || s2.equals(labelId) || s1.equals(labelSuffix) || s2.equals(labelSuffix)) {
                    bluetoothService.stopScan(scanCallback, leScanCallback);
                    MyServiceRequest2Fragment.this.deviceName = deviceName;
                    MyServiceRequest2Fragment.this.labelId = "";
                    deviceFound = true;

                    labelSuffix = "";
                }
            } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(labelSuffix)) {
                bluetoothService.stopScan(scanCallback, leScanCallback);
                deviceFound = true;

                labelSuffix = "";
            }else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(9, 15).equals(machineNumber)) {
                MyServiceRequest2Fragment.this.deviceName = deviceName;
                bluetoothService.stopScan(scanCallback, leScanCallback);
                deviceFound = true;

                machineNumber = "";

            }

            // Keeps the full advertised name, connects by address and cancels the retry timer so
            // ScanTimeoutTask does not report a device that was found.
            if(deviceFound) {
                MyServiceRequest2Fragment.this.deviceName = deviceName;
                deviceAddress = device.getAddress();
                bluetoothService.connect(deviceAddress);
                bluetoothService.stopScan(scanCallback, leScanCallback);
                if (scanTimer != null) {
                    scanTimer.cancel();
                }
            }
        }
    };


    /**
     * Builds the callback only above API 21. It checks the same keys in almost the same order as
     * leScanCallback, but connects inside each branch and applies the neighbouring-number rule
     * only to the Nn prefix.
     */
    public void initScanCallback() {
        if (Build.VERSION.SDK_INT > 21) {
            scanCallback = new ScanCallback() {

                @SuppressLint("NewApi")
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = result.getDevice() != null ? result.getDevice() : null;
                    if(device == null || bluetoothService == null) return;
                    String deviceName = device.getName();


                    if (deviceName != null && deviceName.length() == 18) {
                        Log.d(TAG, "onScanResult: sDeviceName==" + deviceName);
                    }

                    // Only this branch sets deviceFound and cancels scanTimer directly; for the
                    // other branches the timer is cancelled by the services-discovered broadcast.
                    if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(MyServiceRequest2Fragment.this.deviceName)) {
                        deviceFound = true;
                        if (scanTimer != null) {
                            scanTimer.cancel();
                        }
                        MyServiceRequest2Fragment.this.deviceName = deviceName;
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        deviceAddress = device.getAddress();
                        bluetoothService.connect(deviceAddress);
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                    } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(labelId)) {
                        Log.d(TAG, "onScanResult: 输labelid==" + labelId);
                        MyServiceRequest2Fragment.this.deviceName = deviceName;
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        deviceAddress = device.getAddress();
                        bluetoothService.connect(deviceAddress);
                        bluetoothService.stopScan(scanCallback, leScanCallback);

                        labelId = "";
                    } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(0, 2).equals(regionCode)
                            && deviceName.substring(9, 15).equals(machineNumber)) {
                        Log.d(TAG, "onScanResult: 扫码==" + machineNumber);
                        MyServiceRequest2Fragment.this.deviceName = deviceName;
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        deviceAddress = device.getAddress();
                        bluetoothService.connect(deviceAddress);
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        machineNumber = "";
                        regionCode = "";
                    } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(0, 2).equals("Nn")) {
                        if (!deviceName.substring(15, 18).equalsIgnoreCase("xxx")) {
                            String s1 = deviceName.substring(15, 18);
                            // s2 is the suffix plus one, padded back to three digits; for example
                            // suffix 007 gives 008 and 099 gives 100.
                            String s2 = (Integer.parseInt(deviceName.substring(15, 18)) + 1) + "";
                            if (s2.length() == 1) {
                                s2 = "00" + Integer.parseInt(s2);
                            } else if (s2.length() == 2) {
                                s2 = "0" + Integer.parseInt(s2);
                            }


                            if (deviceName.substring(9, 15).equals(machineNumber)) {
                                MyServiceRequest2Fragment.this.deviceName = deviceName;
                                bluetoothService.stopScan(scanCallback, leScanCallback);
                                deviceAddress = device.getAddress();
                                bluetoothService.connect(deviceAddress);
                                bluetoothService.stopScan(scanCallback, leScanCallback);

                                machineNumber = "";
                            } else if (s1.equals(labelId) || s2.equals(labelId) || s1.equals(labelSuffix) || s2.equals(labelSuffix)) {
                                MyServiceRequest2Fragment.this.deviceName = deviceName;
                                bluetoothService.stopScan(scanCallback, leScanCallback);
                                deviceAddress = device.getAddress();
                                bluetoothService.connect(deviceAddress);
                                bluetoothService.stopScan(scanCallback, leScanCallback);
                                labelId = "";

                                labelSuffix = "";
                            }
                        }
                    } else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(15, 18).equals(labelSuffix)) {

                        MyServiceRequest2Fragment.this.deviceName = deviceName;
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        deviceAddress = device.getAddress();
                        bluetoothService.connect(deviceAddress);
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        labelSuffix = "";

                    }else if (deviceName != null && deviceName.length() == 18 && deviceName.substring(9, 15).equals(machineNumber)) {

                        MyServiceRequest2Fragment.this.deviceName = deviceName;
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        deviceAddress = device.getAddress();
                        bluetoothService.connect(deviceAddress);
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                        labelSuffix = "";

                        machineNumber = "";
                    }
                }
            };
        }
    }

    /**
     * Each request code resumes the flow that asked for it: 0 and 1 re-run the press handlers, 6
     * and 7 continue the QR scan or typed input after the Android 12 Bluetooth request, and 8888
     * is the camera request from startQrScan. Only the first grant result is checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                onScanQRPressed();
                break;
            case 1:
                onInputPressed();
                break;
            // On grant, 4 continues by enabling Bluetooth and 5 by initializing the LE scanner; a
            // denial of either shows the Bluetooth permission dialog and turns the progress bar
            // off.
            case 4:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bluetoothService.turnOnBluetooth(activity, 3);
                }else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission));
                    activity.progressBarOff();
                }
                break;
            case 5:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bluetoothService.leScanInit();
                }else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission));
                    activity.progressBarOff();
                }
                break;
            case 6:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(bluetoothService.turnOnBluetooth(activity, 1)) {
                        startQrScan(R.string.qr_code_viewfinder);
                    }
                }else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission));
                    activity.progressBarOff();
                }
                break;
            case 7:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(bluetoothService.turnOnBluetooth(activity, 2)) {
                        showInputDialog();
                    }
                }else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission));
                    activity.progressBarOff();
                }
                break;
            case 8888:
                if (grantResults.length > 0 && grantResults[0]
                        == PackageManager.PERMISSION_GRANTED) {
                    startQrScan(R.string.qr_code_viewfinder);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "fragment onActivityResult: requestCode==" + requestCode + "  resultCode==" + resultCode + "  data==" + data);
        super.onActivityResult(requestCode, resultCode, data);
        // A fresh handler is created because a result can arrive after onStop nulled it, and
        // startScanning needs it to post the scan stop.
        handler = new Handler();
        switch (requestCode) {
            case IntentIntegrator.REQUEST_CODE:

                // IntentIntegrator.REQUEST_CODE is the zxing code for the scan launched in
                // startQrScan; a cancelled scan gives null contents.
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result.getContents() != null) {
                    String contents = result.getContents();
                    // Every value between angle brackets is examined, and deviceName ends up from
                    // the last recognized one. A 3-character value sets deviceName and
                    // labelSuffix; an 18-character value starting with TTI gives machineNumber
                    // from characters 12-17 and keeps the whole value as deviceName; a
                    // 16-character value gives regionCode from 8-9 and machineNumber from 10-15,
                    // which also becomes deviceName. Other lengths change nothing.
                    Pattern pattern = Pattern.compile("<(.*?)>");
                    Matcher matcher = pattern.matcher(contents);

                    while (matcher.find()) {
                        String extractedValue = matcher.group(1); // Extracted value between < and >
                        if(extractedValue.length() == 3) {
                            deviceName = labelSuffix = extractedValue;
                        }else if(extractedValue.length() == 18 && extractedValue.startsWith("TTI")){
                            machineNumber = extractedValue.substring(12, 18);
                            deviceName = extractedValue;
                        }else if(extractedValue.length() == 16) {
                            machineNumber = extractedValue.substring(10, 16);
                            regionCode = extractedValue.substring(8, 10);
                            deviceName = machineNumber;
                        }
                    }
                } else {
                    // A cancelled scan clears deviceName so no BLE search starts below; the cast
                    // requires the host to extend BaseActivityV8.
                    deviceName = "";
                    if(((BaseActivityV8)activity).progressBar.isShown()) {
                        activity.progressBarOff();
                    }
                    hideProgressBar();
                }

                // Stop scanning
                if (scanning) {
                    bluetoothService.stopScan(scanCallback, leScanCallback);
                    if (scanTimer != null) {
                        scanTimer.cancel();
                    }
                    scanning = false;
                }

                // A search starts only for a successful result with data and a usable key. A
                // successful scan with no recognized value shows the invalid-QR dialog, and a
                // cancelled one does nothing more.
                if(!"".equals(deviceName) && resultCode == Activity.RESULT_OK && data != null) {
                    showProgressBar(getString(R.string.washboard_process_popup));
                    //开启定时器，倒计时10秒
                    startScanning(true, 1/*表示扫码流程*/);
                }else if("".equals(deviceName) && resultCode == Activity.RESULT_OK && data != null) {
                    CommonDialog.openSingleDialog(activity, getString(R.string.invalid_qr_code), getString(R.string.scan_valid_qr_code));
                }

                break;
            // 333 and 334 re-run the QR or typed-input press after 100 ms when the result is OK;
            // otherwise the location dialog is shown.
            case 333://scan
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == activity.RESULT_OK) {
                            onScanQRPressed();
                        } else {
                            CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.location_permission));
                            activity.progressBarOff();
                        }
                    }
                }, 100);
                break;
            case 334://input
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == activity.RESULT_OK) {
                            onInputPressed();
                        } else {
                            CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.location_permission));
                            activity.progressBarOff();
                        }
                    }
                }, 100);
                break;
            // 1 and 2 are the codes the press handlers pass to turnOnBluetooth; once Bluetooth is
            // on, the LE scanner is initialized and the QR scan or the input dialog opens.
            case 1:
                if (resultCode == activity.RESULT_OK) {
                    bluetoothService.leScanInit();
                    startQrScan(R.string.qr_code_viewfinder);
                } else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.turn_on_bt));
                    activity.progressBarOff();
                }
                break;
            case 2:
                if (resultCode == activity.RESULT_OK) {
                    bluetoothService.leScanInit();
                    showInputDialog();
                } else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.unable_use_bt), getString(R.string.turn_on_bt));
                    activity.progressBarOff();
                }
                break;
        }
    }

    // Runs when a scan attempt did not find the machine in time
    class ScanTimeoutTask extends TimerTask {
        /**
         * 1 for a QR scan and 2 for a typed label; it selects the behaviour after the first failed
         * attempt.
         */
        private int scanType;

        public ScanTimeoutTask(int scanType) {
            super();
            this.scanType = scanType;
        }

        /**
         * Runs on the Timer thread SCAN_PERIOD after startScanning, so UI work is posted with
         * runOnUiThread. Trace from scanCount 1: the first timeout makes it 2, so a QR scan
         * restarts once and a typed label shows the try-again dialog; the next timeout makes it 3,
         * resets it to 1 and shows the invalid-number dialog, whose button reopens the input
         * dialog. When deviceFound is true it does nothing.
         */
        @Override
        public void run() {
            if (!deviceFound) {
                    if (bluetoothService != null) {
                        bluetoothService.stopScan(scanCallback, leScanCallback);
                    }
                    scanCount++;
                    if (scanCount < 3) {
                        if(scanType == 1) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetConnectionState();
                                        showProgressBar(getString(R.string.washboard_process_popup));
                                        // The restart creates a new timer for the same mode, so
                                        // the retry is also limited to SCAN_PERIOD.
                                        startScanning(true, scanType);
                                    }
                                });
                            }
                        }else if(scanType == 2) {
                            if (getActivity() != null) {
                                resetConnectionState();
                                getActivity().runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {//输入标签id提示无法连接此洗衣机，请重试。
                                                hideProgressBar();
                                                CommonDialog.openSingleDialog(activity, getString(R.string.machine_not_found),
                                                        getString(R.string.try_again), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                showInputDialog();
                                                            }
                                                        });
                                            }
                                        }
                                );
                            }
                        }
                    } else {
                        scanCount = 1;
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {//标签id或机器编号无效，请输入正确编号。
                                            hideProgressBar();
                                            CommonDialog.openSingleDialog(activity, getString(R.string.machine_number_invalid),
                                                    getString(R.string.enter_found_number), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            showInputDialog();
                                                        }
                                                    });

                                        }
                                    }
                            );
                        }else {
                            hideProgressBar();
                        }

                    }
            }
        }

    }

    /**
     * Action strings must match those broadcast by BluetoothLeService. Unexpected disconnects,
     * service errors and characteristic errors notify the activity through sendHandlerMessage and
     * reset the connection, while a normal disconnect only resets it.
     */
    public final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if ("com.evvolin.prirozo.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
                activity.invalidateOptionsMenu();
            } else if ("com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT".equals(action)) {
                resetConnectionState();
                sendHandlerMessage();
            } else if ("com.evvolin.prirozo.ACTION_GATT_DISCONNECTED".equals(action)) {
                resetConnectionState();
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Service discovery starts the exchange: scanning and the timeout stop,
                // connectStep returns to 0 and the vendor packet is sent as VI; a failed send is
                // handled like a service error.
                bluetoothService.stopScan(scanCallback, leScanCallback);
                if (scanTimer != null) {
                    scanTimer.cancel();
                }
                connectStep = 0;

                boolean sendSuccess = bluetoothService.sendData(buildVendorPacket(), "VI");
                if (!sendSuccess) {
                    sendHandlerMessage();
                    resetConnectionState();
                }
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR".equals(action)) {
                sendHandlerMessage();
                resetConnectionState();
            } else if ("com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR".equals(action)) {
                sendHandlerMessage();
                resetConnectionState();
            } else if ("com.evvolin.prirozo.ACTION_DATA_AVAILABLE".equals(action)) {
                // ignored
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int connectionState = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTING);
                if (connectionState == BluetoothAdapter.STATE_CONNECTED) {
                    BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (connectedDevice != null) {
                        Log.e("TAG", "ACTION_CONNECTION_STATE_CHANGED name=" + connectedDevice.getName());
                    }
                }
            } else if ("com.evvolin.prirozo.ACTION_DATA_RETURNED".equals(action)) {
                int connectionState1 = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTING);
                if (connectionState1 == BluetoothAdapter.STATE_CONNECTED) {
                    BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (connectedDevice != null) {
                        Log.e("TAG", "ACTION_CONNECTION_STATE_CHANGED name=" + connectedDevice.getName());
                    }
                }

                // Hex chunks are appended and decoded with spaces removed; a frame counts as
                // complete when its byte count is 5 more than the length Utils.getLengthFromToken
                // reads from it. Example: a 12-byte decode completes only if that length is 7;
                // otherwise the text is kept and the next chunk is appended.
                receivedData.append(intent.getStringExtra("com.evvolin.prirozo.EXTRA_DATA"));
                String strtest = receivedData.toString().replace(" ", "");
                byte[] tmpByte = ByteUtils.hexStringToByteArray(receivedData.toString().replace(" ", ""));
                Log.d(TAG, "onReceive: 十进制tmpByte==" + Arrays.toString(tmpByte));
                Log.d(TAG, "onReceive: 十六进制tmpByte==" + receivedData.toString());

                if (tmpByte.length - 5 == Utils.getLengthFromToken(tmpByte)) {
                    receivedData.setLength(0);
                    switch (connectStep) {
                        case 0:
                            // Step 0 checks the VI reply through Utils.checkErrorcode; success
                            // sends GV with no payload and moves to step 1, and failure
                            // disconnects and shows the machine-not-found dialog.
                            boolean showSuccess = Utils.checkErrorcode(activity, tmpByte, true, false, false, false);
                            if (showSuccess) {
                                connectStep = 1;

                                if (!bluetoothService.sendData(null, "GV")) {
                                    sendHandlerMessage();
                                    resetConnectionState();
                                }
                            } else {
                                resetConnectionState();//失败，断开蓝牙
                                CommonDialog.openSingleDialog(activity, getString(R.string.machine_not_found), getString(R.string.try_again));
                            }
                            break;
                        case 1:
                            // Step 1 parses the GV reply as tag-length-value entries: byte 6 holds
                            // the entry count, the first entry starts at index 7, and each entry
                            // is a tag byte, a length byte and that many value bytes, so the next
                            // entry starts at k + 2 + len. Example: an entry at 7 with length 3
                            // has its value at 9-11 and the next entry at 12. Parsing stops early
                            // when a length is negative or runs past the frame.
                            byte len = 0;
                            int k = 7;
                            for (int i = 0; tmpByte.length > 6 && i < (int) tmpByte[6]; i++) {
                                k = k + len;
                                if (k + 1 >= tmpByte.length) {
                                    break;
                                }
                                len = tmpByte[k + 1];
                                if (len < 0 || k + 1 + len >= tmpByte.length) {
                                    break;
                                }
                                Log.d(TAG, "onReceive: position==" + k + "  subCount==" + len);

                                // Tags 1, 2, 4 and 14 fill locationId, modelNumber, serialNumber
                                // and firmwareVersion; each nonzero value byte becomes one char
                                // and zero bytes are skipped, so zero padding does not appear in
                                // the strings. Other tags are skipped.
                                if (String.valueOf(tmpByte[k]).equals("1")) {
                                    StringBuffer sb1 = new StringBuffer();
                                    for (int s = 1; s <= len; s++) {
                                        if (tmpByte[k + s + 1] != 0) {
                                            sb1.append(((char) Integer.parseInt(String.valueOf(tmpByte[k + s + 1]))));
                                        }
                                    }
                                    locationId = sb1.toString();
                                    Log.d(TAG, "locationId --> " + sb1.toString());
                                    Log.d(TAG, "locationId本地: " + AppConfig.LOCATION_ID);
                                }
                                if (String.valueOf(tmpByte[k]).equals("2")) {
                                    StringBuffer sb1 = new StringBuffer();
                                    for (int s = 1; s <= len; s++) {
                                        if (tmpByte[k + s + 1] != 0) {
                                            sb1.append(((char) Integer.parseInt(String.valueOf(tmpByte[k + s + 1]))));
                                        }
                                    }
                                    modelNumber = sb1.toString();
                                    Log.d(TAG, "onReceive: sb1==" + sb1.toString());
                                }
                                if (String.valueOf(tmpByte[k]).equals("4")) {
                                    StringBuffer sb1 = new StringBuffer();
                                    for (int s = 1; s <= len; s++) {
                                        if (tmpByte[k + s + 1] != 0) {
                                            sb1.append(((char) Integer.parseInt(String.valueOf(tmpByte[k + s + 1]))));
                                        }
                                    }
                                    serialNumber = sb1.toString();
                                    Log.d(TAG, "onReceive: sb2==" + sb1.toString());
                                }
                                if (String.valueOf(tmpByte[k]).equals("14")) {
                                    StringBuffer sb1 = new StringBuffer();
                                    for (int s = 1; s <= len; s++) {
                                        if (tmpByte[k + s + 1] != 0) {
                                            sb1.append(((char) Integer.parseInt(String.valueOf(tmpByte[k + s + 1]))));
                                        }
                                    }
                                    firmwareVersion = sb1.toString();
                                    Log.d(TAG, "onReceive: sb3==" + sb1.toString());
                                }

                                k += 2;
                            }
                            // GI is sent with the one-byte payload 1 even if parsing stopped
                            // early; only a successful send moves to step 2.
                            if (bluetoothService.sendData(new byte[]{1}, "GI")) {
                                connectStep = 2;
                            } else {
                                sendHandlerMessage();
                                resetConnectionState();
                            }
                            break;
                        case 2:
                            // Step 2 reads the GI reply only when byte 5 is 0 and byte 6 is 1; a
                            // type byte other than 0 or 1 leaves machineType as it was.
                            if (tmpByte.length >= 8 && tmpByte[5] == 0 && tmpByte[6] == 1) {
                                if (0 == Integer.parseInt(String.valueOf(tmpByte[7]))) {// Dryer
                                    machineType = "Dryer";
                                } else if (1 == Integer.parseInt(String.valueOf(tmpByte[7]))) {// Washer
                                    machineType = "Washer";
                                }
                                if (deviceName.startsWith("Nn")) {//Stack机器
                                    machineType += "_Stack";
                                }
                                Log.d(TAG, "--------------->" + deviceName + "<---------------" + machineType);
                            }

                            // Characters 2 to 8 of the advertised name are passed as the last
                            // argument, which needs deviceName to be at least 9 characters long;
                            // the GATT link is dropped after reporting.
                            if (interactionListener != null) {
                                interactionListener.onConnectMachineSuccess(serialNumber, modelNumber, machineType, firmwareVersion, deviceName.substring(2, 9));
                            }

                            hideProgressBar();
                            bluetoothService.disconnect();
                            break;
                        default:
                            hideProgressBar();
                            bluetoothService.disconnect();
                            break;
                    }
                }

            }
        }
    };

    /**
     * Builds the VI payload: the bytes of AppConfig.VENDOR_ID, then the three bytes of TTI, then a
     * single byte 1. Example: a 5-character vendor id gives a 9-byte packet with TTI at 5-7 and 1
     * at index 8. The size comes from the string length, so VENDOR_ID must encode to one byte per
     * character.
     */
    public final byte[] buildVendorPacket() {
        byte[] packet = new byte[AppConfig.VENDOR_ID.length() + 4];
        byte[] vendorByte = AppConfig.VENDOR_ID.getBytes();
        byte[] tiByte = "TTI".getBytes();
        System.arraycopy(vendorByte, 0, packet, 0, vendorByte.length);
        System.arraycopy(tiByte, 0, packet, vendorByte.length, tiByte.length);
        packet[vendorByte.length + tiByte.length] = (byte) 1;
        return packet;
    }

    /**
     * Closes any open GATT session first, so no earlier link is open when the QR result starts a
     * new search. Without camera permission it requests it under 8888, and
     * onRequestPermissionsResult calls back here; otherwise zxing opens
     * AnyOrientationCaptureActivity with rotation allowed and no beep, and the result returns
     * under IntentIntegrator.REQUEST_CODE.
     */
    public final void startQrScan(Integer promptResId) {
        if (bluetoothService != null) {
            bluetoothService.disconnect();
            bluetoothService.close();
        }
        if (ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 8888);
        } else {
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
            integrator.setPrompt(getString(promptResId));
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    /**
     * Implemented by the host activity; called after each GI reply that arrives while the listener
     * is attached, with the values read during the exchange.
     */
    public interface OnFragment2InteractionListener {
        void onConnectMachineSuccess(String serialNumber, String modelNumber, String machineType, String firmwareVersion, String deviceName);
    }


    /**
     * Returns the exchange to step 0, turns the progress bar off and drops the GATT link; it works
     * with a detached fragment or an unbound service.
     */
    public final void resetConnectionState() {
        connectStep = 0;
        if(activity != null) {
            activity.progressBarOff();
        }
        hideProgressBar();
        if (bluetoothService != null) {
            bluetoothService.disconnect();
        }
        connected = false;
    }

    /**
     * Turns on the host's progress bar; does nothing after onDetach.
     */
    public final void showProgressBar(String message) {
        if (activity != null) {
            activity.progressBarOn();
        }
    }

    public final void hideProgressBar() {
        if (activity != null) {
            activity.progressBarOff();
        }
    }

    /**
     * Posts message 16 to the host activity's mHandler; nothing is sent while the fragment is
     * detached or between onStop and the next onResume, when handler is null.
     */
    public final void sendHandlerMessage() {
        if (getActivity() != null && handler != null) {
            ((MyServiceRequestActivity) getActivity()).mHandler.sendEmptyMessage(16);
        }
    }

    /**
     * Clears connected and deviceName first so an earlier key cannot start a search. The field
     * takes digits only, the dialog cannot be dismissed by back or by touching outside, and the
     * keyboard opens with it.
     */
    public final void showInputDialog() {
        connected = false;
        hideProgressBar();
        deviceName = "";

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.washbaord_input_label_title));
        builder.setMessage(getString(R.string.washbaord_input_label_msg));
        final View dialogView = getLayoutInflater().inflate(R.layout.item_input_src, null);
        builder.setView(dialogView);
        EditText inputText = (EditText) dialogView.findViewById(R.id.item_input_src);
        inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputText.setSingleLine(true);
        builder.setNegativeButton(getString(R.string.dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                EditText input = (EditText) dialogView.findViewById(R.id.item_input_src);
                String inputStr = input.getText().toString();
                // Inputs shorter than three digits are left-padded with zeros: 5 becomes 005 and
                // 12 becomes 012; longer inputs and an empty one stay as they are.
                if (inputStr.length() != 3) {
                    if (inputStr.length() > 0) {
                        for (int i = 0; i <= 3 - inputStr.length(); i++) {
                            inputStr = "0" + inputStr;
                        }
                    }
                }
                labelId = inputStr;
                // An empty entry leaves deviceName empty, which takes the invalid-number branch
                // below and reopens this dialog.
                if (!"".equals(labelId)) {
                    deviceName = labelId;
                }
                // Any earlier GATT session is closed before the new search starts.
                if(bluetoothService != null) {
                    bluetoothService.disconnect();
                    bluetoothService.close();
                }

                if (!"".equals(deviceName)) {
                    showProgressBar(getString(R.string.washboard_process_popup));
                    //开启定时器，倒计时10秒
                    startScanning(true, 2/*表示手动输入流程*/);
                } else {
                    CommonDialog.openSingleDialog(activity, getString(R.string.machine_number_invalid),
                            getString(R.string.enter_found_number), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showInputDialog();
                                }
                            });
                }

                // Toggles off the keyboard that SOFT_INPUT_STATE_VISIBLE opened with the dialog.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        // The colours are set after show() because AlertDialog returns its buttons from getButton
        // only once the dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(activity, R.color.color_button_back));
    }


}
