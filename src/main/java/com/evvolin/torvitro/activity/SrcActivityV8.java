/*
 * Lets the user find a machine's seven-character SRC in one of four ways: typing it, typing a
 * short machine number, scanning a QR code, or an automatic nearby scan. It then saves the SRC
 * through ConfigManager and opens SignInActivityV8. The three Bluetooth paths each check network,
 * location, Android 12 scan permission and Bluetooth power in turn, and onRequestPermissionsResult
 * and onActivityResult resume the matching step by request code. startScan arms two five-second
 * timeouts and starts both scan callbacks, which match 18-character device names against shared
 * target fields set by the input or QR step. A legacy-callback match saves the SRC from the name,
 * while a newer-callback match connects over GATT and gattReceiver reads the SRC from the device's
 * reply.
 */
package com.evvolin.torvitro.activity;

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
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.AnyOrientationCaptureActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.dialog.AlertDialog;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.SrcInputDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SrcActivityV8 extends AppCompatActivity{
    /**
     * Bound Bluetooth service; null until onServiceConnected runs, and set back to null when the
     * service disconnects or the activity is destroyed, so most callers check it first.
     */
    public BluetoothLeService leService;
    /**
     * Built by initScanCallback only on API levels above Lollipop; otherwise it stays null and is
     * still passed to the service's start and stop calls together with leScanCallback.
     */
    public ScanCallback scanCallback;

    /**
     * True from startScan until the five-second handler timeout or a QR result stops the scan;
     * onActivityResult reads it to decide whether a scan must be stopped first.
     */
    public boolean scanning;
    /**
     * Main-thread handler created in onCreate, used to post the delayed scan stop.
     */
    public Handler handler;

    /**
     * At most one pending scan timeout; startScan cancels the previous timer before scheduling a
     * new one, and a match cancels it.
     */
    public Timer scanTimer;

    /**
     * Collects hex text from successive ACTION_DATA_RETURNED broadcasts until a whole frame has
     * arrived; it is cleared only when a complete frame is detected.
     */
    public StringBuffer receivedData;
    public Activity activity;

    public Intent signInIntent;

    public AlertDialog alertDialog;

    public SharedPreferences prefs;
    /**
     * SRC taken from user input or parsed from a device name or reply; every saved value is seven
     * characters, taken as characters 2 to 8 of a longer string or checked for length 7.
     */
    public String srcCode;
    /**
     * Address of the matched device, used by the newer scan callback to open the GATT connection.
     */
    public String deviceAddress;

    public final String ownerName = "jordan";


    /**
     * Reply stage for the GATT exchange: 0 means the reply to "GV" is expected; on any other value
     * a complete frame only disconnects.
     */
    public int stage = 0;
    /**
     * Cleared at the start of every scan callback call and set when the current device name
     * matches a target; only then does the callback stop scanning and act.
     */
    public boolean deviceFound = false;
    /**
     * Set by the GATT connected broadcast and cleared by disconnectBt or when the machine number
     * dialog opens.
     */
    public boolean gattConnected = false;

    /**
     * Read from the launching intent; the value "click" makes onPause record a preference flag.
     */
    public String flag;

    public int lastAction = 1;
    /**
     * Six-character serial taken from a QR token; compared with characters 9 to 14 of device names
     * and cleared after a match on it.
     */
    public String deviceSerial = "";
    /**
     * Two-character product code from a 16-character QR token; compared with the first two
     * characters of device names together with deviceSerial.
     */
    public String productCode = "";
    /**
     * Three-character short code from a QR token; matched against the last three characters of a
     * name, or against that suffix plus one.
     */
    public String shortCode = "";
    /**
     * Main match target: a three-digit machine number, a QR token or a serial; a successful match
     * overwrites it with the full 18-character device name.
     */
    public String scanResult = "";
    /**
     * Padded machine number typed by the user; the legacy callback also compares it with name
     * suffixes.
     */
    public String labelId = "";
    public String pendingValue = "";


    /**
     * Selects the matching rules in the scan callbacks: 1 after a QR scan, 2 after a typed machine
     * number, 3 for the automatic scan, where any suitable device is accepted.
     */
    public int scanMode = 1;
    /**
     * Created in onCreate; showProgress assumes it exists, while dismissProgress tolerates null.
     */
    public ProgressDialog progressDialog;

    /**
     * The three entry cards reuse one layout, so each card is found first and its own tv_src and
     * image_src children are filled; looking these ids up on the activity would only reach the
     * first match.
     */
    public final void setupEntryOptions() {
        View includeEnterNumber = findViewById(R.id.include_enter_number);
        ((TextView) includeEnterNumber.findViewById(R.id.tv_src)).setText(getResources().getString(R.string.rqsrc_machine_num));
        Drawable numberIcon = getResources().getDrawable(R.drawable.src_machine_num_v8_img);
        ((ImageView) includeEnterNumber.findViewById(R.id.image_src)).setImageDrawable(numberIcon);

        View includeScanQrCode = findViewById(R.id.include_scan_code);
        ((TextView) includeScanQrCode.findViewById(R.id.tv_src)).setText(getResources().getString(R.string.scan_qrcode));
        Drawable scanIcon = getResources().getDrawable(R.drawable.src_qrcode_v8_img);
        ((ImageView) includeScanQrCode.findViewById(R.id.image_src)).setImageDrawable(scanIcon);

        View includeRoomCode = findViewById(R.id.include_enter_src);
        ((TextView) includeRoomCode.findViewById(R.id.tv_src)).setText(getResources().getString(R.string.rqsrc_room_code));
        Drawable roomIcon = getResources().getDrawable(R.drawable.src_room_code_v8_img);
        ((ImageView) includeRoomCode.findViewById(R.id.image_src)).setImageDrawable(roomIcon);
    }

    /**
     * Checks run in a fixed order (network, location, scan permission, Bluetooth power), and each
     * failing check returns early so its own result callback can restart the flow.
     */
    public final void startMachineNumberFlow() {
        if (!Utils.isNetworkAvailable(activity)) {
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            return;
        }

        if (!Utils.checkLocation(activity, 1)) {
            return;
        }
        // When the service is not yet bound it is only bound here; onServiceConnected just
        // initializes it, so the user has to tap the card again to continue.
        if (leService != null) {
            // On Android 12 and later, a missing BLUETOOTH_SCAN grant requests both scan and
            // connect; request code 7 makes onRequestPermissionsResult continue to the Bluetooth
            // power check.
            if (leService.isAndroid12() && !leService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                leService.requestPermission(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 7);
                return;
            }

            // Request code 2 matches the onActivityResult branch that reinitializes scanning and
            // opens the same number input once Bluetooth is enabled.
            if (leService.turnOnBluetooth(this, 2)) {
                showMachineNumberInput();
            }
        } else {
            Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
            bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Reuses an already added input dialog found by tag, or creates one in room-code mode (type
     * 1), and installs fresh listeners either way so they point at this activity's state.
     */
    public final void showRoomCodeInput() {
        FragmentManager fm = getSupportFragmentManager();
        SrcInputDialog currentDialog = (SrcInputDialog) fm.findFragmentByTag(SrcInputDialog.TAG);
        if (currentDialog == null) {
            currentDialog = SrcInputDialog.newInstance(getString(R.string.enter_room_code_title), getString(R.string.enter_room_code_content), 1);
        }
        // Copied into a final local so the anonymous listener can dismiss the same dialog
        // instance.
        final SrcInputDialog inputDialog = currentDialog;
        currentDialog.setOnButtonOkClickListener(new SrcInputDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String input) {
                srcCode = input;
                // Only a seven-character entry is accepted; anything else, including null, closes
                // the dialog and offers a retry tip.
                if (srcCode == null || srcCode.length() != 7) {
                    inputDialog.dismiss();
                    showInvalidSrcTip();
                } else {
                    ConfigManager.saveSrc(srcCode);
                    Utils.changeActivity(SrcActivityV8.this, SignInActivityV8.class);
                }
            }
        });
        currentDialog.setOnButtonCancelClickListener(new SrcInputDialog.OnButtonCancelClickListener() {
            @Override
            public void onButtonCancelClicked() {
                // Cancelling drops any Bluetooth connection held by the service.
                leService.disconnect();
            }
        });
        currentDialog.setCancelable(false);
        // A dialog still showing is dismissed before being shown again under the same tag.
        if (currentDialog.isShowing())
            currentDialog.dismiss();
        currentDialog.show(fm, SrcInputDialog.TAG);
    }

    /**
     * Two-button tip; its cancel action (the retry button) reopens the room-code input, and
     * confirm simply closes it.
     */
    public final void showInvalidSrcTip() {
        TipDialog.Companion.onShow(SrcActivityV8.this, 3, getString(R.string.rqrc_invalid_src_title), getString(R.string.code_7_digits),
                getString(R.string.retry), getString(R.string.Ok), new DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void onCancel() {
                        showRoomCodeInput();
                    }
                });
    }

    /**
     * Resets connection state, hides any progress dialog and clears scanResult so a new number is
     * required before a scan can start.
     */
    public final void showMachineNumberInput() {
        gattConnected = false;
        dismissProgress();
        scanResult = "";
        FragmentManager fm = getSupportFragmentManager();
        SrcInputDialog currentDialog = (SrcInputDialog) fm.findFragmentByTag(SrcInputDialog.TAG);
        if (currentDialog == null) {
            currentDialog = SrcInputDialog.newInstance(getString(R.string.washbaord_input_label_title), getString(R.string.enter_machine_num_content), 2);
        }

        currentDialog.setOnButtonOkClickListener(new SrcInputDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String input) {
                // Inputs shorter than three characters are left-padded with zeros; the loop bound
                // shrinks as the builder grows, so "5" becomes "005" and "12" becomes "012", while
                // "1234" is left unchanged.
                StringBuilder builder = new StringBuilder(input);
                if (builder.length() != 3 && builder.length() > 0) {
                    for (int i = 0; i <= 3 - builder.length(); i++)
                        builder.insert(0, "0");
                }
                // Empty input leaves scanResult empty from the reset above, which leads to the
                // invalid-number tip.
                if (!"".equals(builder.toString())) {
                    scanResult = builder.toString();
                    labelId = builder.toString();
                }

                if (!"".equals(scanResult)) {
                    showProgress(getString(R.string.washboard_process_popup));
                    // Mode 2 makes the callbacks compare name suffixes with the padded number held
                    // in scanResult and labelId.
                    startScan(true, 2);
                } else {
                    TipDialog.Companion.onShow(SrcActivityV8.this, 2, getString(R.string.machine_number_invalid), getString(R.string.enter_found_number),
                            null, getString(R.string.dialog_ok), new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Confirming the invalid-number tip reopens the input so the
                                    // user can try again.
                                    showMachineNumberInput();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                }
                // Toggling with HIDE_NOT_ALWAYS hides the soft keyboard the input dialog opened.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        currentDialog.setOnButtonCancelClickListener(new SrcInputDialog.OnButtonCancelClickListener() {
            @Override
            public void onButtonCancelClicked() {
                leService.disconnect();
            }
        });
        currentDialog.setCancelable(false);
        if (currentDialog.isShowing())
            currentDialog.dismiss();
        currentDialog.show(fm, SrcInputDialog.TAG);
    }

    /**
     * If the dialog is already showing, the new message is not applied.
     */
    public final void showProgress(String message) {
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    /**
     * One-button tip whose callbacks do nothing; it is used for all simple error and notice
     * messages here.
     */
    public final void showTipDialog(String title, String message, String button) {
        TipDialog.Companion.onShow(this, 1, title, message, button, null, new DialogCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Records the mode the callbacks will use, arms the timeouts, then starts scanning through the
     * service with both callbacks.
     */
    public final void startScan(boolean presetTimer, int scan_mode) {
        scanMode = scan_mode;
        // Stops scanning after x seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanning = false;
                if (leService != null) {
                    leService.stopScan(scanCallback, leScanCallback);
                }
            }
        }, 5000L);
        try {
            // Cancelling the old timer keeps only one ScanTimeoutTask pending; a Timer cannot be
            // reused after cancel, hence the new instance.
            if (scanTimer != null) {
                scanTimer.cancel();
            }
            scanTimer = new Timer();
            // ScanTimeoutTask gets this activity and the mode so the timeout can react for the
            // flow that started the scan.
            scanTimer.schedule(new ScanTimeoutTask(this, scan_mode), 5000L);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before the start call so a QR result arriving meanwhile knows to stop this scan.
        scanning = true;
        if (leService != null) {
            leService.startScan(scanCallback, leScanCallback);
        }
    }
    /**
     * Same check order as the machine number flow but with its own request codes (1003, 1004,
     * 1005) so results resume the automatic scan in mode 3.
     */
    public final void startAutoScan() {
        if (!Utils.isNetworkAvailable(activity)) {
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            return;
        }

        if (!Utils.checkLocation(activity, 1003)) {
            return;
        }
        if (leService != null) {
            if (leService.isAndroid12() && !leService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                leService.requestPermission(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 1004);
                return;
            }

            if (leService.turnOnBluetooth(this, 1005)) {
                // A separate loading indicator is shown here; handleScannedDevice dismisses it on
                // a match.
                ProgressDialogLoading.show(activity);
                startScan(true, 3);
            }
        } else {
            Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
            bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Without camera permission it only requests it (code 8888) and onRequestPermissionsResult
     * calls back here; otherwise it opens the ZXing scanner, whose result arrives under
     * IntentIntegrator.REQUEST_CODE.
     */
    public final void startQrScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 8888);
        } else {
            //init the intent Integrator
            IntentIntegrator integrator = new IntentIntegrator(this);
            // The custom capture activity together with setOrientationLocked(false) allows
            // scanning in any orientation.
            integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
            //set basic properties
            integrator.setPrompt(getString(R.string.qr_code_viewfinder));
            integrator.setOrientationLocked(false);
            integrator.setBeepEnabled(false);
            integrator.initiateScan();
        }
    }

    /**
     * Shared teardown for every GATT failure and finished exchange: resets the stage, hides
     * progress, disconnects the service if bound and clears the connected flag.
     */
    public final void disconnectBt() {
        stage = 0;
        dismissProgress();
        if (leService != null) {
            leService.disconnect();
        }
        gattConnected = false;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped by Utils before the activity uses it.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes 1, 2 and 1005 come from the Bluetooth enable prompt of the QR, machine
        // number and automatic flows; each reinitializes scanning and resumes its step, or
        // explains that Bluetooth is off.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    leService.leScanInit();
                    startQrScan();
                } else {
                    showTipDialog(getString(R.string.unable_bt_title), getString(R.string.unable_bt_message), getString(R.string.dialog_ok));
                }
                break;
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    leService.leScanInit();
                    startAutoScan();
                } else {
                    showTipDialog(getString(R.string.unable_bt_title), getString(R.string.unable_bt_message), getString(R.string.dialog_ok));
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    leService.leScanInit();
                    showMachineNumberInput();
                } else {
                    showTipDialog(getString(R.string.unable_bt_title), getString(R.string.unable_bt_message), getString(R.string.dialog_ok));
                }
                break;
            case IntentIntegrator.REQUEST_CODE:
                // For any result, including a cancelled scan, the parsed result is used; null
                // contents clear scanResult.
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult.getContents() != null) {
                    String code = scanResult.getContents();
                    // Each <...> segment in the QR text is taken as a token, and every token is
                    // classified by its length.
                    Pattern pattern = Pattern.compile("<(.*?)>");
                    Matcher matcher = pattern.matcher(code);
                    while (matcher.find()) {
                        String index = matcher.group(1);
                        // Token length picks the meaning: 3 is a short code, 18 beginning with
                        // "TTI" yields a serial from characters 12 to 17, 16 yields a product code
                        // from characters 8 and 9 and a serial from 10 to 15, and 7 is an SRC used
                        // at once.
                        if (index.length() == 3) { // short code
                            shortCode = index;
                            this.scanResult = index;
                        } else if (index.length() == 18 && index.startsWith("TTI")) {
                            deviceSerial = index.substring(12, 18);
                            this.scanResult = index;
                        } else if (index.length() == 16) {
                            deviceSerial = index.substring(10, 16);
                            productCode = index.substring(8, 10);
                            this.scanResult = deviceSerial;
                        } else if (index.length() == 7) {
                            // A seven-character token needs no Bluetooth lookup, so it is saved
                            // and the method returns before the scan logic below.
                            ConfigManager.saveSrc(index);
                            Utils.changeActivity(SrcActivityV8.this, SignInActivityV8.class);
                            return;
                        } else {
                            showTipDialog(getString(R.string.invalid_qr_code), getString(R.string.scan_valid_qr_code), getString(R.string.dialog_ok));
                        }
                    }
                } else {
                    this.scanResult = "";
                }

                // A scan still running from an earlier attempt is stopped before a new one begins.
                if (scanning) {
                    leService.stopScan(scanCallback, leScanCallback);
                    scanning = false;
                }
                // A scan in mode 1 starts only for an accepted result with data and a non-empty
                // target; an accepted result that yielded no target shows the invalid-QR tip
                // instead.
                if (!"".equals(this.scanResult) && resultCode == RESULT_OK && data != null) {
                    showProgress(getString(R.string.washboard_process_popup));
                    startScan(true, 1);
                } else {
                    if ("".equals(this.scanResult) && resultCode == RESULT_OK && data != null) {
                        showTipDialog(getString(R.string.invalid_qr_code), getString(R.string.scan_valid_qr_code), getString(R.string.dialog_ok));
                    }
                }
                break;
            default:
                break;
        }
    }

    //扫描参数
    public void initScanCallback() {
        // The ScanResult-based callback exists only above Lollipop; on older versions only
        // leScanCallback can report devices.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ScanCallback() {
                @SuppressLint("NewApi")
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    // Cleared per result so a match from an earlier result cannot carry over.
                    deviceFound = false;
                    BluetoothDevice sBluetoothDevice = null;
                    if (result.getDevice() != null) {
                        sBluetoothDevice = result.getDevice();
                    }
                    // Automatic mode ignores the targets and lets handleScannedDevice decide on
                    // any named device.
                    if (scanMode == 3)
                    {
                        handleScannedDevice(sBluetoothDevice);
                        return;
                    }

                    if (sBluetoothDevice != null && leService != null) {
                        String sDeviceName = sBluetoothDevice.getName();
                        //获取设备labelID
                        if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(15, 18).equals(scanResult)) {
                            deviceFound = true;
                            scanResult = sDeviceName;
                            leService.stopScan(scanCallback, leScanCallback);
                            deviceAddress = sBluetoothDevice.getAddress();
                            leService.stopScan(scanCallback, leScanCallback);
                        } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(0, 2).equals(productCode)
                                && sDeviceName.substring(9, 15).equals(deviceSerial)) {
                            deviceFound = true;
                            scanResult = sDeviceName;
                            leService.stopScan(scanCallback, leScanCallback);
                            deviceAddress = sBluetoothDevice.getAddress();
                            leService.stopScan(scanCallback, leScanCallback);
                            deviceSerial = "";
                            productCode = "";
                        } else if (sDeviceName != null && sDeviceName.length() == 18 && (sDeviceName.startsWith("Nn") || sDeviceName.startsWith("SO") ||
                                sDeviceName.startsWith("SF") || sDeviceName.startsWith("DO") || sDeviceName.startsWith("DF") || sDeviceName.startsWith("BO") || sDeviceName.startsWith("BF")) &&
                                !sDeviceName.substring(15, 18).equalsIgnoreCase("xxx")) {
                            if (!sDeviceName.substring(15, 18).equalsIgnoreCase("xxx")) {
                                // Example: suffix "041" gives plus 42, which is padded to "042",
                                // so that name matches short code "041" or "042"; a non-numeric
                                // suffix keeps plus at -1, so only the exact suffix is compared.
                                String tmp = "" + sDeviceName.substring(15, 18);
                                int plus = -1;
                                try {
                                    plus = Integer.parseInt(sDeviceName.substring(15, 18)) + 1;
                                } catch (NumberFormatException e) {
                                    // non-numeric suffix: only the exact suffix is compared
                                }
                                String newTmp = plus < 0 ? tmp : plus + "";
                                // Padding applies only to the incremented number, since tmp is
                                // always three characters; "9" becomes "009" and "10" becomes
                                // "010", while 1000 stays four digits.
                                if (newTmp.length() == 1) {
                                    newTmp = "00" + Integer.parseInt(newTmp);
                                } else if (newTmp.length() == 2) {
                                    newTmp = "0" + Integer.parseInt(newTmp);
                                }
                                // The serial check takes priority within this prefix group, before
                                // the short code comparison.
                                if (sDeviceName.substring(9, 15).equals(deviceSerial)) {
                                    deviceFound = true;
                                    scanResult = sDeviceName;
                                    leService.stopScan(scanCallback, leScanCallback);
                                    deviceAddress = sBluetoothDevice.getAddress();
                                    leService.stopScan(scanCallback, leScanCallback);
                                    deviceSerial = "";
                                }else if(tmp.equals(shortCode) || newTmp.equals(shortCode)){
                                    deviceFound = true;
                                    scanResult = sDeviceName;
                                    leService.stopScan(scanCallback, leScanCallback);
                                    deviceAddress = sBluetoothDevice.getAddress();
                                    leService.stopScan(scanCallback, leScanCallback);
                                    shortCode = "";
                                }
                            }
                        } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(15, 18).equals(shortCode)) {
                            deviceFound = true;
                            scanResult = sDeviceName;
                            leService.stopScan(scanCallback, leScanCallback);
                            deviceAddress = sBluetoothDevice.getAddress();
                            leService.stopScan(scanCallback, leScanCallback);
                            shortCode = "";
                        } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(9, 15).equals(deviceSerial)) {
                            deviceFound = true;
                            scanResult = sDeviceName;
                            leService.stopScan(scanCallback, leScanCallback);
                            deviceAddress = sBluetoothDevice.getAddress();
                            leService.stopScan(scanCallback, leScanCallback);
                            shortCode = "";
                        }
                        // A match in this callback does not save the SRC; it stops scanning and
                        // the timeout and opens a GATT connection, and gattReceiver reads the SRC
                        // from the device's reply.
                        if (deviceFound) {
                            leService.stopScan(scanCallback, leScanCallback);
                            if (scanTimer != null) {
                                scanTimer.cancel();
                            }
                            leService.connect(deviceAddress);
                        }
                    }
                }
            };
        }
    }

    //扫描参数
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int i, byte[] bytes) {
            deviceFound = false;
            if (device != null && leService != null) {
                String sDeviceName = device.getName();
                if (scanMode == 3)
                {
                    handleScannedDevice(device);
                    return;
                }
                //获取设备labelID
                if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(15, 18).equals(scanResult)) {
                    leService.stopScan(scanCallback, leScanCallback);
                    deviceFound = true;
                    labelId = "";
                } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(15, 18).equals(labelId)) {
                    leService.stopScan(scanCallback, leScanCallback);
                    deviceFound = true;
                    labelId = "";
                } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(0, 2).equals(productCode)
                        && sDeviceName.substring(9, 15).equals(deviceSerial)) {
                    scanResult = sDeviceName;
                    leService.stopScan(scanCallback, leScanCallback);
                    deviceFound = true;
                    deviceSerial = "";
                    productCode = "";
                } else if (sDeviceName != null && sDeviceName.length() == 18 && (sDeviceName.startsWith("Nn") || sDeviceName.startsWith("SO") ||
                        sDeviceName.startsWith("SF") || sDeviceName.startsWith("DO") || sDeviceName.startsWith("DF") || sDeviceName.startsWith("BO") || sDeviceName.startsWith("BF"))
                        && !sDeviceName.substring(15, 18).equalsIgnoreCase("xxx")) {
                    // Same plus-one suffix comparison as the newer callback, here also compared
                    // with labelId.
                    String tmp = "" + sDeviceName.substring(15, 18);
                    int plus = -1;
                    try {
                        plus = Integer.parseInt(sDeviceName.substring(15, 18)) + 1;
                    } catch (NumberFormatException e) {
                        // non-numeric suffix: only the exact suffix is compared
                    }
                    String newTmp = plus < 0 ? tmp : plus + "";
                    if (newTmp.length() == 1) {
                        newTmp = "00" + Integer.parseInt(newTmp);
                    } else if (newTmp.length() == 2) {
                        newTmp = "0" + Integer.parseInt(newTmp);
                    }
                    if (sDeviceName.substring(9, 15).equals(deviceSerial)) {
                        leService.stopScan(scanCallback, leScanCallback);
                        scanResult = sDeviceName;
                        deviceSerial = "";
                        deviceFound = true;
                    } else if (tmp.equals(labelId) || newTmp.equals(labelId) || tmp.equals(shortCode) || newTmp.equals(shortCode)) {
                        leService.stopScan(scanCallback, leScanCallback);
                        scanResult = sDeviceName;
                        labelId = "";
                        shortCode = "";
                        deviceFound = true;
                    }
                } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(15, 18).equals(shortCode)) {
                    leService.stopScan(scanCallback, leScanCallback);
                    deviceFound = true;
                    shortCode = "";
                } else if (sDeviceName != null && sDeviceName.length() == 18 && sDeviceName.substring(9, 15).equals(deviceSerial)) {
                    scanResult = sDeviceName;
                    leService.stopScan(scanCallback, leScanCallback);
                    deviceFound = true;
                    deviceSerial = "";
                }
                // For every rule, scanResult is replaced with the full name before the SRC is cut
                // from it.
                if (deviceFound) {
                    scanResult = sDeviceName;
                    deviceAddress = device.getAddress();
                    leService.stopScan(scanCallback, leScanCallback);
                    // Characters 2 to 8 of the 18-character name are the seven-character SRC; then
                    // Bluetooth is torn down and sign-in opens.
                    srcCode = scanResult.toString().substring(2,9);
                    ConfigManager.saveSrc(srcCode);
                    disconnectBt();
                    Utils.changeActivity(SrcActivityV8.this,SignInActivityV8.class);
                }
            }
        }
    };

    /**
     * Captures the service instance once binding completes; if initialize returns false the
     * activity closes, since none of the Bluetooth flows can work without it.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            leService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!leService.initialize(SrcActivityV8.this)) {
                SrcActivityV8.this.finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            leService = null;
        }
    };

    //蓝牙事件接收
    public final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.evvolin.prirozo.ACTION_GATT_CONNECTED".equals(action)) {
                gattConnected = true;
            } else if ("com.evvolin.prirozo.ACTION_GATT_UNEXPECTED_DISCONNECT".equals(action)) {
                disconnectBt();
            } else if ("com.evvolin.prirozo.ACTION_GATT_DISCONNECTED".equals(action)) {
                disconnectBt();
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                leService.stopScan(scanCallback, leScanCallback);

                stage = 0;
                if (!leService.sendData(null, "GV")) {
                    disconnectBt();
                }
            } else if ("com.evvolin.prirozo.ACTION_GATT_SERVICES_ERROR".equals(action)) {
                disconnectBt();
            } else if ("com.evvolin.prirozo.ACTION_GATT_CHARACTERISTIC_ERROR".equals(action)) {
                disconnectBt();
            } else if ("com.evvolin.prirozo.ACTION_DATA_AVAILABLE".equals(action)) {
                // nothing to handle here
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // nothing to handle here
            } else if ("com.evvolin.prirozo.ACTION_DATA_RETURNED".equals(action)) { //蓝牙返回的数据
                // Replies can arrive in several broadcasts, so the hex text is appended and the
                // whole buffer decoded each time.
                receivedData.append(intent.getStringExtra("com.evvolin.prirozo.EXTRA_DATA"));
                receivedData.toString().replace(" ", "");

                // Spaces are removed from the buffered hex text before it is turned into bytes.
                byte[] tmpByte = ByteUtils.hexStringToByteArray(receivedData.toString().replace(" ",""));
                int errCode = Utils.getLengthFromToken(tmpByte);

                // The frame counts as complete when the byte count minus five equals the length
                // read by Utils.getLengthFromToken; for example, 12 bytes with a value of 7 is
                // complete, while a shorter partial frame keeps waiting for more data.
                if (tmpByte.length - 5 == errCode) {
                    // Cleared before parsing so a parse failure does not leave stale bytes in
                    // front of the next reply.
                    receivedData.setLength(0);

                    if (stage == 0) {
                        // Utils.checkErrorcode decides whether the reply is usable; a rejected
                        // reply ends the connection with a machine-not-found tip.
                        boolean isDataValid = Utils.checkErrorcode(SrcActivityV8.this, tmpByte, true, false, false,false);
                        if (!isDataValid) {
                            disconnectBt();
                            showTipDialog(getString(R.string.machine_not_found), getString(R.string.try_again), getString(R.string.dialog_ok));
                            return;
                        }
                        // tmpByte[6] holds the number of entries, and entries start at byte 7,
                        // each being a tag byte, a length byte and that many value bytes.
                        int index = 7;
                        int length = 0;
                        try {
                            // entries are laid out as tag byte, length byte, value bytes
                            for (int i = 0; i < tmpByte[6]; i++) {
                                index += length;
                                length = tmpByte[index + 1];
                                // The tag byte is compared through its decimal text, so this
                                // matches tag value 11.
                                if(String.valueOf(tmpByte[index]).equals("11")){
                                    StringBuffer builder = new StringBuffer();
                                    for (int j = 1; j <= length; j++) {
                                        // Each value byte is converted to one character, building
                                        // the entry's text.
                                        builder.append((char) (Integer.parseInt(String.valueOf(tmpByte[index + j + 1]))));
                                    }
                                    // Entries longer than ten characters yield the SRC from
                                    // characters 2 to 8; shorter ones are treated as machine not
                                    // found.
                                    if(builder.length()>10) {
                                        srcCode = builder.toString().substring(2,9);
                                        ConfigManager.saveSrc(srcCode);
                                        disconnectBt();
                                        Utils.changeActivity(SrcActivityV8.this, SignInActivityV8.class);
                                    }else{
                                        disconnectBt();
                                        showTipDialog(getString(R.string.machine_not_found), getString(R.string.try_again), getString(R.string.dialog_ok));
                                    }
                                }
                                // Skips the tag and length bytes; the next pass then skips this
                                // entry's value.
                                index += 2;
                            }
                        } catch (Exception e) {
                            disconnectBt();
                            showTipDialog(getString(R.string.machine_not_found), getString(R.string.try_again), getString(R.string.dialog_ok));
                            return;
                        }
                    } else {
                        // A complete frame at any other stage just closes the connection.
                        leService.disconnect();
                    }
                }
            }
        }
    };

    /**
     * Used only in automatic mode (scan mode 3): instead of matching a target, it accepts the
     * first suitable named device, saves its SRC and opens sign-in.
     */
    public final void handleScannedDevice(BluetoothDevice targetDevice) {
        String sDeviceName = targetDevice.getName();
        if (sDeviceName == null || leService == null) {
            return;
        }

        // Names starting with "TTICRBT" in any case carry the SRC in characters 8 to 14.
        if(sDeviceName.toUpperCase().startsWith("TTICRBT"))
        {
            deviceFound = true;
            leService.stopScan(scanCallback, leScanCallback);
            scanTimer.cancel();

            try{
                dismissProgress();
                ConfigManager.saveSrc(sDeviceName.substring(8, 15));
                Utils.changeActivity(SrcActivityV8.this,SignInActivityV8.class);
            }
            catch (Exception e){
                ConfigManager.removeSrc();
                deviceFound = false;
            }
        }
        else{
            //获取设备labelID
            if (sDeviceName != null && sDeviceName.length() == 18 ) {
                // Other 18-character names are accepted unless characters 2 to 8 are all X, which
                // this code treats as having no usable SRC.
                boolean XXXMachine = sDeviceName.substring(2,9).toUpperCase().equals("XXXXXXX");
                if(XXXMachine == false && sDeviceName != null) {
                    deviceFound = true;
                    leService.stopScan(scanCallback, leScanCallback);
                    scanTimer.cancel();

                    try{
                        ProgressDialogLoading.dismiss();
                        dismissProgress();
                        ConfigManager.saveSrc(sDeviceName.substring(2, 9));
                        Utils.changeActivity(SrcActivityV8.this,SignInActivityV8.class);
                    }
                    catch (Exception e){
                        ConfigManager.removeSrc();
                        deviceFound = false;
                    }
                }
            }
        }
    }

    /**
     * Has no body; onDestroy calls it only when a network is available.
     */
    public final void unregisterManagers() {
    }

    /**
     * Has no body; onResume calls it only when a network is available.
     */
    public final void checkForCrashes() {
    }

    /**
     * The service is bound and the progress dialog, handler and receive buffer are created here,
     * before any click, scan or broadcast can use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rqrcv8);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        ButterKnife.bind(this);
        activity = this;

        // AppDict.isTLC chooses which of two private preference files is opened.
        if (AppDict.isTLC())
            prefs = this.getSharedPreferences("com.prirozo.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        else
            prefs = this.getSharedPreferences("com.evvolin.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);

        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);

        signInIntent = new Intent(this, SignInActivityV8.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        handler = new Handler();
        receivedData = new StringBuffer();

        // Must run before any scan starts, since startScan passes scanCallback to the service.
        initScanCallback();

        // The flag is read once here; onPause uses it.
        flag = getIntent().getStringExtra("flag");
        setupEntryOptions();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unregisters the receiver that onResume registers; the two calls must stay paired or the
     * framework throws on an unmatched unregister.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(gattReceiver);
        // When this screen was opened with flag "click", leaving it records "from_sign_out" as
        // true.
        if ("click".equals(flag))
            SharedPreferencesUtils.putBoolean(this, "from_sign_out", true);
    }

    /**
     * Each request code resumes the flow that asked; codes 6, 7 and 1004 move on to the Bluetooth
     * power check for QR, machine number and automatic scan, and 8888 reopens the camera scanner
     * once granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    leService.leScanInit();
                }
                break;
            case 335:
                startAutoScan();
                break;
            case 334:
                startMachineNumberFlow();
                break;
            case 333:
                onScanQRPressed();
                break;
            case 1004:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (leService.turnOnBluetooth(this, 1005)) {
                        startAutoScan();
                    }
                } else {
                    showTipDialog(getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission), getString(R.string.dialog_ok));
                }
                break;
            case 7:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (leService.turnOnBluetooth(this, 2)) {
                        showMachineNumberInput();
                    }
                } else {
                    showTipDialog(getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission), getString(R.string.dialog_ok));
                }
                break;
            case 6:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (leService.turnOnBluetooth(this, 1)) {
                        startQrScan();
                    }
                } else {
                    showTipDialog(getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission), getString(R.string.dialog_ok));
                }
                break;
            case 8888:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startQrScan();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    leService.turnOnBluetooth(this, 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registers for the service's GATT broadcasts; from API 33 the receiver is marked not
     * exported, so only this app can deliver them.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(gattReceiver, BluetoothLeService.makeGattUpdateIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(gattReceiver, BluetoothLeService.makeGattUpdateIntentFilter());
        if (Utils.isNetworkAvailable(this)) {
            checkForCrashes();
        }
    }

    /**
     * Runs the QR flow's checks in order with request codes 0, 6 and 1; once Bluetooth is on the
     * camera scanner opens, since a QR token may still need a device scan.
     */
    public void onScanQRPressed() {
        if (!Utils.isNetworkAvailable(activity)) {
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            return;
        }

        if (!Utils.checkLocation(activity, 0)) {
            return;
        }
        if (leService != null) {
            if (leService.isAndroid12() && !leService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                leService.requestPermission(this, new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}, 6);
                return;
            }

            if (leService.turnOnBluetooth(this, 1)) {
                startQrScan();
            }
        } else {
            Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
            bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        }
    }

    /**
     * Closes the alert dialog, cancels the pending scan timeout, drops the connection and unbinds
     * the service bound in onCreate, then clears leService so late callbacks see it as gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (alertDialog != null)
            alertDialog.dismiss();

        if (scanTimer != null) {
            scanTimer.cancel();
        }
        if (leService != null) {
            leService.disconnect();
        }
        unbindService(serviceConnection);
        leService = null;

        if (Utils.isNetworkAvailable(this)) {
            unregisterManagers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * ButterKnife routes taps on the four entry cards here; the automatic option first asks for
     * confirmation in a tip dialog.
     */
    @OnClick({R.id.include_enter_number, R.id.include_scan_code, R.id.include_enter_src, R.id.card_src_auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_src_auto:
                TipDialog.Companion.onShow(this, 3, getString(R.string.rqsrc_auto_title),
                        getString(R.string.rqsrc_auto_msg), null, null, new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                // Utils.isFastClick rejects a quick repeat confirm so two
                                // automatic scans are not started.
                                if (Utils.isFastClick()) return;
                                startAutoScan();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.include_enter_number:
                startMachineNumberFlow();
                break;
            case R.id.include_scan_code:
                onScanQRPressed();
                break;
            case R.id.include_enter_src:
                showRoomCodeInput();
                break;
            default:
                break;

        }
    }


    /**
     * Safe to call before or after the dialog exists; it is used by every path that ends a scan or
     * a connection.
     */
    public final void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
