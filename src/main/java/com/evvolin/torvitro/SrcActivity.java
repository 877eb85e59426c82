/*
 * Gets a seven-character code, stores it with ConfigManager.saveSrc and then opens
 * SignInActivity2. The code can be typed into a dialog, read straight from a scanned QR code, or
 * fetched over Bluetooth LE. For the Bluetooth route, a QR code or a typed three-digit number
 * gives identifiers that are compared with the names of scanned devices. A matching device is
 * connected, the command "GV" is sent once services are discovered, and the reply is read by
 * gattUpdateReceiver. Scan callbacks, the receiver and the UI handlers all share the identifier
 * fields, packingNo and bleService, so each step depends on what the one before it left there.
 */
package com.evvolin.torvitro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.dialog.AlertDialog;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most state is kept in public fields because the BLE callbacks, the broadcast receiver, the
 * timers and the dialog listeners all read and write the same values.
 */
public class SrcActivity extends Activity {
    public final String tag = "dev_tag";

    /**
     * Set in onServiceConnected and cleared on disconnect and in onDestroy, so entry points check
     * it for null before using Bluetooth.
     */
    public BluetoothLeService bleService;
    /**
     * Collects hex text from successive ACTION_DATA_RETURNED broadcasts until a whole frame has
     * arrived. It is cleared only once a frame is complete.
     */
    public StringBuffer tmpSB;
    /**
     * Holds the last code that was entered or parsed, before it is passed to
     * ConfigManager.saveSrc.
     */
    public String srcCode;
    public ProgressDialog pDialog;
    /**
     * Kept as a field so that onStop and onDestroy can dismiss the entry dialog if it is still
     * open.
     */
    public AlertDialog srcDialog;
    /**
     * Read from the launching intent. The value "click" makes onPause set the from_sign_out
     * preference.
     */
    public String flag;
    public Intent signInIntent;
    /**
     * True while a scan started by startScan may still be running. onActivityResult uses it to
     * stop a leftover scan before a new one starts.
     */
    public boolean scanning;
    public Handler mHandler;
    public Activity currentActivity;

    /**
     * Only one timeout task is pending at a time, because startScan cancels any earlier Timer
     * before it creates a new one.
     */
    public Timer timer;
    /**
     * Protocol stage for incoming frames. Only stage 0, the reply to "GV", is parsed. Every
     * assignment in this class sets it to 0.
     */
    public int step = 0;

    /**
     * MAC address of the matched device, saved just before connect is called.
     */
    public String address;
    /**
     * found is recomputed for each scan result. connected turns true on ACTION_GATT_CONNECTED and
     * false in resetConnection and showVendorInputDialog.
     */
    public boolean found = false, connected = false;

    public int scanMode = 1;
    public SharedPreferences sp;




    /**
     * Identifiers used to match device names. mDeviceSNO (six characters) and mProType (two
     * characters) come from a QR code. pLaundryVendorID is a typed number, and mLaundryVendorID is
     * a three-character QR code. Each one is cleared after a match so it cannot match a device in
     * a later scan.
     */
    public String mDeviceSNO = "";
    public String mProType = "";
    public String pLaundryVendorID = "";
    public String sDeviceName = "";
    public String mLaundryVendorID = "";
    /**
     * Before a scan this holds the wanted label or serial. After a match it is replaced with the
     * full 18-character device name.
     */
    public String packingNo = "";


    @BindView(R.id.progress_bar_rqrc)
    public RelativeLayout progressBar;

    /**
     * Binding is asynchronous, so bleService stays null until this callback runs.
     */
    public ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            bleService = ((BluetoothLeService.LocalBinder) iBinder).getService();
            // If the service cannot initialize, the activity closes, because none of the Bluetooth
            // paths can work without it.
            if (!bleService.initialize(SrcActivity.this)) {
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;
        }
    };

    /**
     * Legacy scan callback. Device names of exactly 18 characters are read as: characters 0–2 a
     * type, 9–15 a six-character serial, and 15–18 a three-character label. The branches are tried
     * in order and the first match wins.
     */
    public BluetoothAdapter.LeScanCallback mLeScanClallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] b) {
            // Reset on every result, so a connection starts only when this particular result
            // matched.
            found = false;
            if (device != null && bleService != null) {
                String sDeviceName = device.getName();
                // Exact label match against packingNo. The vendor-input path sets this to the
                // padded three-digit number.
                if(null != sDeviceName && sDeviceName.length()==18 &&
                        sDeviceName.substring(15, 18).equals(packingNo)){
                    bleService.stopScan(mScanCallback, mLeScanClallback);
                    found = true;
                    pLaundryVendorID = "";
                }else if(null != sDeviceName && sDeviceName.length()==18 &&
                        sDeviceName.substring(15, 18).equals(pLaundryVendorID)){ //扫描到输入的labelID
                    bleService.stopScan(mScanCallback, mLeScanClallback);
                    found = true;
                    pLaundryVendorID = "";
                }else if (null != sDeviceName && sDeviceName.length()==18 &&
                        sDeviceName.substring(0, 2).equals(mProType) &&
                        sDeviceName.substring(9, 15).equals(mDeviceSNO) ) {
                    // Type plus serial match, for identifiers taken from a 16-character QR
                    // segment.
                    packingNo = sDeviceName;
                    bleService.stopScan(mScanCallback, mLeScanClallback);
                    found = true;
                    mDeviceSNO = "";
                    mProType = "";
                }else if(null != sDeviceName && sDeviceName.length()==18 && (sDeviceName.startsWith("Nn") ||sDeviceName.startsWith("SO") ||
                        sDeviceName.startsWith("SF") || sDeviceName.startsWith("DO")||
                        sDeviceName.startsWith("DF") || sDeviceName.startsWith("BO") ||
                        sDeviceName.startsWith("BF")) && !sDeviceName.substring(15, 18).equalsIgnoreCase("xxx")
                        && sDeviceName.substring(15, 18).matches("\\d{3}")){

                    // Named prefix with a numeric label. The label also matches when it is one
                    // less than the wanted ID. For example, suffix "041" gives tLabelID "041" and
                    // tLabelID2 "42", which is padded to "042". A wanted ID of "042" therefore
                    // matches device "...041".
                    String tLabelID = "" + sDeviceName.substring(15, 18);
                    // A suffix of "999" gives "1000". That has four characters, so it can never
                    // equal a three-character ID.
                    String tLabelID2 = "" + (Integer.parseInt(sDeviceName.substring(15, 18)) + 1); // 获取该标签加一的值
                    //补全01到100的0
                    if (tLabelID2.length() == 1) {
                        tLabelID2 = "00" + Integer.parseInt(tLabelID2);
                    } else if (tLabelID2.length() == 2) {
                        tLabelID2 = "0" + Integer.parseInt(tLabelID2);
                    }
                    // The serial is checked first inside this branch, because the serial branch
                    // further down is never reached for prefixed names.
                    if (sDeviceName.substring(9, 15).equals(mDeviceSNO)) {
                        bleService.stopScan(mScanCallback,mLeScanClallback);
                        packingNo = sDeviceName;
                        mDeviceSNO = "";
                        found = true;
                    } else if (tLabelID.equals(pLaundryVendorID) || tLabelID2.equals(pLaundryVendorID)
                            || tLabelID.equals(mLaundryVendorID) || tLabelID2.equals(mLaundryVendorID)) {
                        // The full device name replaces packingNo, and both label IDs are cleared
                        // so that a later scan does not match a stale number.
                        bleService.stopScan(mScanCallback,mLeScanClallback);
                        packingNo = sDeviceName;
                        pLaundryVendorID = "";
                        mLaundryVendorID = "";
                        found = true;
                    }
                }else if (null != sDeviceName && sDeviceName.length()==18 &&
                        sDeviceName.substring(15, 18).equals(mLaundryVendorID)){
                    // Exact match on a label from a QR code, for names without one of the listed
                    // prefixes.
                    bleService.stopScan(mScanCallback,mLeScanClallback);
                    found = true;
                    mLaundryVendorID = "";
                }else if (null != sDeviceName && sDeviceName.length()==18 &&
                        sDeviceName.substring(9, 15).equals(mDeviceSNO)) {
                    // Serial-only match, for names without a listed prefix or with a non-numeric
                    // label.
                    packingNo = sDeviceName;
                    bleService.stopScan(mScanCallback,mLeScanClallback);
                    found = true;
                    mDeviceSNO = "";
                }
                // Every matching branch ends here. The address is saved and the scan is stopped
                // again before the connect request is made.
                if (found) {
                    packingNo = sDeviceName;
                    address = device.getAddress();
                    bleService.stopScan(mScanCallback, mLeScanClallback);
                    try {
                        // Holds the thread that delivers scan callbacks for half a second, between
                        // stopping the scan and connecting.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A successful connect is reported as broadcasts that gattUpdateReceiver
                    // handles.
                    bleService.connect(address);
                }
            }
        }
    };

    /**
     * Must run before startScan, because both scan callbacks are passed to bleService together. On
     * API 21 and below, mScanCallback stays null.
     */
    public void initScanCallback() {
        // Builds a ScanCallback only when the SDK level is above 21.
        if (Build.VERSION.SDK_INT > 21) {
            // Uses the same name layout as the legacy callback. Each match connects directly and
            // clears the identifier it used, instead of setting found.
            mScanCallback = new ScanCallback() {
                @SuppressLint("NewApi")
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    BluetoothDevice device = null;
                    if (result.getDevice() != null)
                        device = result.getDevice();

                    // Results without a device, or that arrive before the service is bound, are
                    // ignored.
                    if (device != null && bleService != null) {
                        String sDeviceName = device.getName();
                        // Also matches the typed three-digit number, because
                        // onVendorInputConfirmed copies it into packingNo.
                        if(null != sDeviceName && sDeviceName.length()==18 &&
                                sDeviceName.substring(15, 18).equals(packingNo)){
                            packingNo = sDeviceName;
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                            address = device.getAddress();
                            bleService.connect(address);
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                        }else if (null != sDeviceName && sDeviceName.length()==18 &&
                                sDeviceName.substring(0, 2).equals(mProType) &&
                                sDeviceName.substring(9, 15).equals(mDeviceSNO) ) {
                            packingNo = sDeviceName;
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                            address = device.getAddress();
                            bleService.connect(address);
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                            mDeviceSNO = "";
                            mProType = "";
                        }else if (null != sDeviceName && sDeviceName.length()==18 && (sDeviceName.startsWith("Nn") ||sDeviceName.startsWith("SO") ||
                                sDeviceName.startsWith("SF") || sDeviceName.startsWith("DO")||
                                sDeviceName.startsWith("DF") || sDeviceName.startsWith("BO") ||
                                sDeviceName.startsWith("BF")) && !sDeviceName.substring(15, 18).equalsIgnoreCase("xxx")){
                            // A prefixed name whose label is not three digits enters the outer
                            // branch but matches nothing here. The later else-if branches are
                            // skipped for such a name.
                            if (!sDeviceName.substring(15, 18).equalsIgnoreCase("xxx") && sDeviceName.substring(15, 18).matches("\\d{3}")) {
                                String tLabelID = "" + sDeviceName.substring(15, 18);
                                String tLabelID2 = "" + (Integer.parseInt(sDeviceName.substring(15, 18)) + 1); // 获取该标签加一的值
                                //补全01到100的0
                                if (tLabelID2.length() == 1) {
                                    tLabelID2 = "00" + Integer.parseInt(tLabelID2);
                                } else if (tLabelID2.length() == 2) {
                                    tLabelID2 = "0" + Integer.parseInt(tLabelID2);
                                }
                                // Same serial-then-label order as the legacy callback. This one
                                // compares only mLaundryVendorID, using the label and the label
                                // plus one.
                                if (sDeviceName.substring(9, 15).equals(mDeviceSNO)) {
                                    packingNo = sDeviceName;
                                    bleService.stopScan(mScanCallback, mLeScanClallback);
                                    address = device.getAddress();
                                    bleService.connect(address);
                                    bleService.stopScan(mScanCallback, mLeScanClallback);
                                    mDeviceSNO = "";
                                } else if (tLabelID.equals(mLaundryVendorID)
                                        || tLabelID2.equals(mLaundryVendorID)) {
                                    // For example, with mLaundryVendorID "100", a device whose
                                    // label is "099" matches, because 99 + 1 gives "100".
                                    packingNo = sDeviceName;
                                    bleService.stopScan(mScanCallback, mLeScanClallback);
                                    address = device.getAddress();
                                    bleService.connect(address);
                                    bleService.stopScan(mScanCallback, mLeScanClallback);
                                    mLaundryVendorID = "";
                                }
                            }
                        }else if (null != sDeviceName && sDeviceName.length()==18 &&
                                sDeviceName.substring(15, 18).equals(mLaundryVendorID)){
                            // Exact label match for names without a listed prefix.
                            packingNo = sDeviceName;
                            bleService.stopScan(mScanCallback, mLeScanClallback);
                            address = device.getAddress();
                            bleService.connect(address);
                            bleService.stopScan(mScanCallback, mLeScanClallback);
                            mLaundryVendorID = "";
                        }else if (null != sDeviceName && sDeviceName.length()==18 &&
                                sDeviceName.substring(9, 15).equals(mDeviceSNO)) {
                            // Serial-only match for names that none of the earlier branches
                            // caught.
                            packingNo = sDeviceName;
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                            address = device.getAddress();
                            bleService.connect(address);
                            bleService.stopScan(mScanCallback,mLeScanClallback);
                            mLaundryVendorID = "";
                        }
                    }
                }
            };
        }
    }

    /**
     * Created by initScanCallback and passed, together with the legacy callback, to every
     * startScan and stopScan call.
     */
    public ScanCallback mScanCallback;

    /**
     * Drives the connection after a device matches. A discovered service triggers the "GV"
     * request, and returned data is reassembled and parsed into the code. Every failure path calls
     * resetConnection, and most of them also show a retry dialog.
     */
    public final BroadcastReceiver gattUpdateReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            byte[] tmpByte;

            // Only records the state. Requests are sent once services are discovered.
            if ("com.evvolin.prirozo.ACTION_GATT_CONNECTED".equals(action)) {
                connected = true;
            } else if ("com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT".equals(action)) {
                // Both kinds of disconnect reset the shared state and close the progress dialog.
                resetConnection();
            } else if ("com.evvolin.prirozo.ACTION_GATT_DISCONNECTED".equals(action)) {
                resetConnection();
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                // Stops any scan that is still running and restarts the parser at stage 0 before
                // sending the request.
                bleService.stopScan(mScanCallback, mLeScanClallback);
                step = 0;
                // If the request cannot be sent, the connection is dropped, because no reply will
                // arrive.
                if (!bleService.sendData(null, "GV"))
                    resetConnection();
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR".equals(action)) {
                resetConnection();
            } else if ("com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR".equals(action)) {
                resetConnection();
            } else if ("com.evvolin.prirozo.ACTION_DATA_AVAILABLE".equals(action)) {
                // nothing to handle for this action
            }else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The connected device's name is read into a local variable but not used
                // afterwards.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 3);
                switch (state) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (bluetoothDevice != null) {
                            // 连接成功
                            String name = bluetoothDevice.getName();
                        }
                        break;
                    default:
                        break;

                }
            }
            else if ("com.evvolin.prirozo.ACTION_DATA_RETURNED".equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 3);

                switch (state) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        if (bluetoothDevice != null) {
                            // 连接成功
                            String name = bluetoothDevice.getName();
                        }
                        break;
                    default:
                        break;

                }
                // The reply can arrive in several broadcasts, so each piece is appended until the
                // frame is complete.
                tmpSB.append(intent.getStringExtra("com.evvolin.prirozo.EXTRA_DATA"));
                tmpSB.toString().replace(" ", "");

                // Spaces are removed before decoding, so the hex text may be spaced or unspaced.
                tmpByte = ByteUtils.hexStringToByteArray(tmpSB.toString().replace(" ", ""));
                // The frame is complete when its total byte count minus 5 equals the length read
                // by Utils.getLengthFromToken. Until then the buffer keeps growing.
                if (tmpByte.length - 5 == Utils.getLengthFromToken(tmpByte)) {
                    // Cleared before parsing, so the next frame starts from an empty buffer even
                    // if this one fails.
                    tmpSB.setLength(0);
                    if (step == 0) {
                        // Frames that Utils.checkErrorcode rejects end the connection and show the
                        // retry dialog.
                        if (Utils.checkErrorcode(SrcActivity.this, tmpByte, true, false, false, false)) {
                            try {

                                // Parses a list of tag-length-value entries that starts at byte 7.
                                // Byte 6 holds the number of entries.
                                int index = 7;
                                byte length = 0;
                                // Each pass moves index past the previous value and then reads the
                                // new length at index + 1. For example, an entry with tag at 7 and
                                // length 4 at 8 has its value in bytes 9–12. After the +2 step
                                // below, index is 9, and the next pass adds 4 to reach the next
                                // tag at 13.
                                for (int i = 0; i < tmpByte[6]; i++) {
                                    index = index + length;
                                    length = tmpByte[index+1];
                                    // Only tag value 11 carries the code. Other entries are
                                    // skipped.
                                    if (String.valueOf(tmpByte[index]).equals("11")) {
                                        StringBuffer sb1 = new StringBuffer();
                                        for (int j = 1; j <= length; j++){
                                            // Each value byte becomes one character, taken from
                                            // the byte's decimal value.
                                            sb1.append((char) Integer.parseInt(String.valueOf(tmpByte[index + j +1])));
                                        }
                                        // Values of 10 characters or fewer are treated as no
                                        // machine found.
                                        if(sb1.length() >10) {
                                            // Keeps the seven characters at positions 2–8. For
                                            // example, a 12-character value "ABCDEFGHIJKL" gives
                                            // "CDEFGHI".
                                            srcCode = sb1.toString().substring(2,9);
                                            ConfigManager.saveSrc(srcCode);
                                            resetConnection();
                                            Utils.changeActivity(SrcActivity.this, SignInActivity2.class);
                                        }
                                        else{
                                            resetConnection();
                                            CommonDialog.openSingleDialog(SrcActivity.this,
                                                    getString(R.string.machine_not_found),
                                                    getString(R.string.try_again));
                                        }
                                    }
                                    // Steps past the tag and length bytes. The next pass then adds
                                    // the value length.
                                    index = index + 2;
                                }
                            } catch (Exception e) {
                                // A malformed frame that reads past the end of the array lands
                                // here and is shown as machine not found.
                                resetConnection();
                                CommonDialog.openSingleDialog(SrcActivity.this,
                                        getString(R.string.machine_not_found),
                                        getString(R.string.try_again));
                                return;
                            }
                        } else {
                            resetConnection();
                            CommonDialog.openSingleDialog(SrcActivity.this,
                                    getString(R.string.machine_not_found),
                                    getString(R.string.try_again));
                        }
                    } else {
                        // Frames at any stage other than 0 end the connection.
                        bleService.disconnect();
                    }
                }
            }
        }
    };

    /**
     * Maps the three entry points: typing the code, typing a machine number for a Bluetooth
     * lookup, and scanning a QR code.
     */
    @OnClick({R.id.src_enter_img, R.id.src_machine_num, R.id.src_scan_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.src_enter_img:   //输入扫描码
                showEnterSrcDialog();
                break;
            case R.id.src_machine_num:
                checkBluetoothForVendorInput();
                break;
            case R.id.src_scan_img:
                onScanQRPressed();
                break;
        }
    }

    /**
     * The dialog cannot be cancelled by the user. It closes only through the cancel button, the
     * invalid-input path, or onStop and onDestroy.
     */
    public final void showEnterSrcDialog(){
        srcDialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setContentView(R.layout.dialog_enter_src)
                .create();
        srcDialog.show();

        // The view lookups run after show(), so the dialog's content view has already been
        // created.
        VerificationCodeView codeView = (VerificationCodeView) srcDialog.getView(R.id.dialog_src_edit);
        TextView mOk = (TextView) srcDialog.getView(R.id.dialog_src_ok);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srcCode = codeView.getInputContent();
                // Anything other than exactly seven characters, including null, closes this dialog
                // and shows the invalid-code dialog, which offers a retry.
                if (srcCode == null || srcCode.length() != 7) {
                    srcDialog.cancel();
                    showInvalidSrcDialog();
                } else {
                    // A valid code is stored and the next screen opens without dismissing this
                    // dialog. onStop dismisses it.
                    ConfigManager.saveSrc(srcCode);
                    Utils.changeActivity(SrcActivity.this, SignInActivity2.class);
                }
            }
        });

        // Cancel only closes the dialog and stores nothing.
        TextView mCancel = (TextView) srcDialog.getView(R.id.dialog_src_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srcDialog.cancel();
            }
        });

    }

    /**
     * The negative button reopens the entry dialog, and the positive button only closes this one.
     */
    public final void showInvalidSrcDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.rqrc_invalid_src_title));
        builder.setMessage(getString(R.string.code_7_digits));

        builder.setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                showEnterSrcDialog();
            }
        });
        builder.setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        // Asks for the soft keyboard to be visible when the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        Button positiveButton = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_button_back));
        Button negativeButton = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_button_back));
    }

    /**
     * Sets up the shared objects that the later callbacks assume exist: the service binding, the
     * progress dialog, the handler, the frame buffer and the scan callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rqrc);
        ButterKnife.bind(this);
        currentActivity = this;
        // The preferences file name depends on AppDict.isTLC().
        if (AppDict.isTLC())
            sp = getSharedPreferences("com.prirozo.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        else
            sp = getSharedPreferences("com.evvolin.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        // Binding is asynchronous, so bleService may still be null when the user first taps a
        // button. The entry points then rebind instead of scanning.
        bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);
        signInIntent = new Intent(this, SignInActivity2.class);
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        mHandler = new Handler();
        // Must exist before any ACTION_DATA_RETURNED broadcast, because the receiver appends to it
        // without a null check.
        tmpSB = new StringBuffer();
        initScanCallback();

        // May be null if the launching intent has no "flag" extra. onPause compares it with equals
        // on a constant, so null does no harm there.
        flag = getIntent().getStringExtra("flag");

    }

    /**
     * Closes the number dialog and drops any Bluetooth connection.
     */
    private void cancelVendorInput(DialogInterface dialog, int which){
        dialog.cancel();
        bleService.disconnect();
    }

    /**
     * Retry just opens the number dialog again, and that dialog clears packingNo.
     */
    private void retryVendorInput(DialogInterface dialog, int which){
        showVendorInputDialog();
    }

    /**
     * Pads the typed number to three digits, stores it as the scan target and starts a scan in
     * mode 2.
     */
    private void onVendorInputConfirmed(View vendorView, DialogInterface dialog, int which) {
        EditText et = vendorView.findViewById(R.id.item_input_vendorid);
        StringBuilder s = new StringBuilder(et.getText().toString());
        // Adds leading zeros while the length is still short. The loop bound uses the current
        // length, which changes each pass. "7" becomes "07" and then "007", and "42" becomes
        // "042". Input longer than three characters is left as it is.
        if (s.length() != 3 && s.length() > 0) {
            for (int i = 0; i <= 3 - s.length(); i++) {
                s.insert(0, '0');
            }
        }

        // Empty input leaves packingNo empty, because showVendorInputDialog cleared it before the
        // dialog opened.
        if (!("".equals(s.toString()))) {
            packingNo = s.toString();
            pLaundryVendorID = s.toString();
        }

        // A non-empty number starts the scan. An empty one shows an error whose button reopens the
        // input dialog.
        if (!"".equals(packingNo)) {
            showProgress(getString(R.string.washboard_process_popup));
            startScan(true, 2);
        } else {
            CommonDialog.openSingleDialog(SrcActivity.this,
                    getString(R.string.machine_number_invalid),
                    getString(R.string.enter_found_number),(DialogInterface.OnClickListener) (dialog1, which1) -> retryVendorInput(dialog1, which1));
        }

        // Hides the soft keyboard after the input dialog closes.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Clears connected, the progress dialog and packingNo first, so the scan starts from the
     * number entered in this dialog only.
     */
    public final void showVendorInputDialog() {
        connected = false;
        dismissProgress();
        packingNo = "";
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.washbaord_input_label_title));
        builder.setMessage(getString(R.string.washbaord_input_label_msg));
        View vendorView = getLayoutInflater().inflate(R.layout.item_input_vendorid, null);
        builder.setView(vendorView);
        // Both buttons forward to private methods. The positive one also passes the inflated view
        // so the typed text can be read.
        builder.setNegativeButton(getString(R.string.dialog_cancel),((DialogInterface.OnClickListener) (dialog, which) -> cancelVendorInput(dialog, which)));
        builder.setPositiveButton(getString(R.string.dialog_ok), ((DialogInterface.OnClickListener) (dialog, which) -> onVendorInputConfirmed(vendorView, dialog, which)));
        builder.setCancelable(false);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        Button positiveButton = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(this, R.color.color_button_back));
        Button negativeButton = dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(this, R.color.color_button_back));
    }

    /**
     * If the dialog is already showing, the call does nothing and the message stays unchanged.
     */
    public final void showProgress(String str) {
        if (!pDialog.isShowing()) {
            pDialog.setMessage(str);
            pDialog.show();
        }
    }

    /**
     * Does nothing when enable is false. Otherwise it starts a scan that is stopped after five
     * seconds and also schedules a ScanTimeoutTask with the given mode. Callers use mode 1 for the
     * QR path and mode 2 for the typed number.
     */
    public final void startScan(final boolean enable, int scanMode) {
        // Copied into a final local so the scheduled task can use it. The parameter hides the
        // field of the same name.
        final int mode = scanMode;

        if (enable) {
            // Stops the scan through the main-thread handler after 5000 ms, whether or not a
            // device matched.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanning = false;
                    if (bleService != null)
                        bleService.stopScan(mScanCallback, mLeScanClallback);

                }
            }, 5*1000);

            try{
                // Any pending timeout from an earlier scan is cancelled so that only the newest
                // task runs.
                if (timer != null)
                    timer.cancel();
                // Timer runs its task on its own background thread, not on the main thread.
                timer = new Timer();
                // one-shot task after 5 seconds
                timer.schedule(new ScanTimeoutTask(SrcActivity.this, mode), 5*1000);
            }
            catch(Exception ex) {
                ex.printStackTrace();
            }
            // Set before starting, so a QR result that comes back during the scan can stop it.
            scanning = true;
            if (bleService != null) {
                bleService.startScan(mScanCallback, mLeScanClallback);
            }
        }
    }

    /**
     * Releases resources in a fixed order: dialogs, the timer and the connection first, then the
     * service binding. After that, bleService is set to null so late callbacks skip their work.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the entry dialog so the activity does not leak its window.
        if (srcDialog != null) {
            srcDialog.dismiss();
        }
        if(timer != null)
            timer.cancel();

        // Disconnects before unbinding while the service reference is still valid.
        if (bleService != null)
            bleService.disconnect();
        // Matches the bindService call in onCreate. The extra bindService calls in the entry
        // points are not unbound separately.
        unbindService(mServiceConnection);
        bleService = null;
        if (Utils.isNetworkAvailable(SrcActivity.this)) {
            onDestroyNetworkCleanup();
        }
    }

    public final void onDestroyNetworkCleanup() {

    }

    /**
     * Paired with registration in onResume, so the receiver is active only while the activity is
     * in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(gattUpdateReceiver);


        // Marks that this screen was left after a sign-out click.
        if ("click".equals(flag)) {
            SharedPreferencesUtils.putBoolean(this, "from_sign_out", true);
        }
    }

    /**
     * Request codes 0 and 1 are the codes passed to Utils.checkLocation by the two entry points,
     * and they re-run those entry points whatever the result. Codes 6 and 7 come from the
     * Bluetooth permission requests, and 8888 comes from the camera request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Re-running the entry point checks the permissions again, so a denial only brings
            // back the same prompt or stops there.
            case 0:
                onScanQRPressed();
                break;
            case 1:
                checkBluetoothForVendorInput();
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bleService.turnOnBluetooth(this, 3);
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    bleService.leScanInit();
                }
                break;
            // Continues the QR path after Bluetooth permissions are granted. The 1 passed to
            // turnOnBluetooth matches onActivityResult case 1.
            case 6:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (bleService.turnOnBluetooth(this, 1))
                        startQrScan();
                } else {
                    CommonDialog.openSingleDialog(this,
                            getString(R.string.unable_use_bt),
                            getString(R.string.grant_bt_permission));
                }
                break;
            // Continues the number-input path. The 2 matches onActivityResult case 2.
            case 7:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (bleService.turnOnBluetooth(this, 2))
                        showVendorInputDialog();
                } else {
                    CommonDialog.openSingleDialog(this,
                            getString(R.string.unable_use_bt),
                            getString(R.string.grant_bt_permission));
                }
                break;
            // With the camera allowed, startQrScan is called again and now launches the scanner.
            case 8888:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrScan();
                }
                break;

        }
    }

    /**
     * Registers the GATT receiver each time the activity returns to the foreground.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onResume() {
        super.onResume();
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(gattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(gattUpdateReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        }
        // Calls onResumeNetworkCheck only when Utils.isNetworkAvailable returns true.
        if (Utils.isNetworkAvailable(SrcActivity.this)) {
            onResumeNetworkCheck();
        }
    }

    public final void onResumeNetworkCheck() {

    }

    /**
     * Checks the network, then location, then Bluetooth permissions, then whether Bluetooth is on.
     * Each check either stops or starts a request whose result continues the flow in
     * onRequestPermissionsResult or onActivityResult.
     */
    public void onScanQRPressed() {
        if (!Utils.isNetworkAvailable(currentActivity)) {
            CommonDialog.openSingleDialog(currentActivity,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
            return;
        }
        // Utils.checkLocation returning false ends the tap here.
        if (!Utils.checkLocation(currentActivity, 0)) {
            return;
        }
        if (bleService != null) {
            // On Android 12 and later, both scan and connect permissions are requested under code
            // 6.
            if (bleService.isAndroid12() && !bleService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                bleService.requestPermission(SrcActivity.this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 6);
            } else {
                // Proceeds only when turnOnBluetooth returns true. Otherwise onActivityResult case
                // 1 continues the flow.
                if (bleService.turnOnBluetooth(this, 1)) {
                    startQrScan();
                }
            }
        } else {
            // The service was not bound, so this tap only rebinds. The user has to tap again once
            // it is connected.
            bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * The scan result comes back in onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public final void startQrScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8888);
        } else {
            // Uses the ZXing integrator with a capture screen that is not locked to one
            // orientation and does not beep.
            IntentIntegrator integrator = new IntentIntegrator(this);
            integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
            integrator.setPrompt(this.getString(R.string.qr_code_viewfinder));
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    /**
     * Same chain of checks as onScanQRPressed, using request codes 1 and 7 and ending at the
     * number-input dialog.
     */
    public final void checkBluetoothForVendorInput() {
        if (!Utils.isNetworkAvailable(currentActivity)) {
            CommonDialog.openSingleDialog(currentActivity,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
            return;
        }
        if (!Utils.checkLocation(currentActivity, 1)) {
            return;
        }
        // Requires a bound service because the number dialog's cancel button calls
        // bleService.disconnect.
        if (bleService != null) {
            if (bleService.isAndroid12() && !bleService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                bleService.requestPermission(SrcActivity.this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 7);
            } else {
                if (bleService.turnOnBluetooth(this, 2)) {
                    showVendorInputDialog();
                }
            }
        } else {
            // Rebinds only. The user has to tap again once the service is connected.
            bindService(new Intent(this, BluetoothLeService.class), mServiceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Null check covers calls made before onCreate has created the dialog.
     */
    public final void dismissProgress() {
        if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
    }

    @Override //当调用startActivityForResult 启动的Activity结束之后，回调当前Activity的方法 onActivityResult
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cases 1 and 2 are the Bluetooth-enable results for the QR path and the number path. The
        // ZXing case parses the scanned text.
        switch (requestCode) {
            // Once Bluetooth is turned on, the scanner is reinitialized before the QR flow
            // continues.
            case 1:
            {
                if (resultCode == Activity.RESULT_OK) {
                    bleService.leScanInit();
                    startQrScan();
                } else {
                    CommonDialog.openSingleDialog(this,
                            getString(R.string.unable_use_bt),
                            getString(R.string.turn_on_bt));
                }
                break;
            }
            case 2:
            {
                if (resultCode == Activity.RESULT_OK) {
                    bleService.leScanInit();
                    showVendorInputDialog();
                } else {
                    CommonDialog.openSingleDialog(this,
                            getString(R.string.unable_use_bt),
                            getString(R.string.turn_on_bt));
                }
                break;
            }
            // Reads each segment between angle brackets and classifies it by length. The last
            // matching segment sets the target, and each unrecognised segment opens its own
            // invalid-code dialog.
            case IntentIntegrator.REQUEST_CODE: {

                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                boolean srcSaved = false;
                // When the content is present but has no recognised segment, packingNo keeps
                // whatever it held before.
                if (result.getContents() != null) {

                    String content = result.getContents();

                    // The lazy group stops at the first '>', so "<042><ABCDEFG>" yields "042" and
                    // then "ABCDEFG".
                    Pattern pattern = Pattern.compile("<(.*?)>");
                    Matcher matcher = pattern.matcher(content);

                    while (matcher.find()) {
                        String code = matcher.group(1);

                        // A three-character segment is a label. It is compared with the last three
                        // characters of device names.
                        if (code.length() == 3) {
                            mLaundryVendorID = code;
                            packingNo = code;
                        } else if (code.length() == 18 && code.startsWith("TTI")) {
                            // An 18-character segment starting with "TTI" supplies the serial from
                            // characters 12–17. The whole segment becomes packingNo.
                            mDeviceSNO = code.substring(12, 18);
                            packingNo = code;
                        } else if (code.length() == 16) {
                            // A 16-character segment supplies the serial from characters 10–15 and
                            // the type from characters 8–9. Both must match in the legacy
                            // callback's type branch.
                            mDeviceSNO = code.substring(10, 16);
                            mProType = code.substring(8, 10);
                            packingNo = mDeviceSNO;
                        } else if (code.length() == 7){
                            // A seven-character segment is the code itself, so it is saved without
                            // Bluetooth. srcSaved suppresses the invalid-code dialog below.
                            ConfigManager.saveSrc(code);
                            srcSaved = true;
                            Utils.changeActivity(this, SignInActivity2.class);
                        }else {
                            CommonDialog.openSingleDialog(SrcActivity.this,
                                    getString(R.string.invalid_qr_code), getString(R.string.scan_valid_qr_code));
                        }
                    }
                } else {
                    // A cancelled or empty scan clears the target so no Bluetooth scan starts.
                    packingNo = "";
                }

                // Stops a scan left over from an earlier attempt before a new one may start.
                if (scanning) {
                    bleService.stopScan(mScanCallback, mLeScanClallback);
                    scanning = false;
                }

                // Scans in mode 1 only for a successful result with data and a non-empty target.
                if (!"".equals(packingNo) && resultCode == RESULT_OK && data != null) {
                    showProgress(getString(R.string.washboard_process_popup));
                    startScan(true, 1);
                } else if ("".equals(packingNo) && resultCode == RESULT_OK && data != null && !srcSaved) {
                    CommonDialog.openSingleDialog(SrcActivity.this,
                            getString(R.string.invalid_qr_code),
                            getString(R.string.scan_valid_qr_code));
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the shared state to idle: stage 0, no progress dialog, no connection. Each error and
     * disconnect path in the receiver calls it.
     */
    public final void resetConnection() {
        step = 0;
        dismissProgress();
        if (bleService != null)
            bleService.disconnect();
        connected = false;
    }

    /**
     * The entry dialog is closed when the activity is no longer visible, including after a valid
     * code opens the next screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (srcDialog != null) {
            srcDialog.dismiss();
        }
    }

    /**
     * Wraps the base context with Utils.attachBaseContext before the activity uses it.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }
}
