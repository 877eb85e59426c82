/*
 * Finds the code for the machine the user is at, saves it through ConfigManager.saveSrc and then
 * moves on to SignInActivityV8. On Start, the main path uses the bound BluetoothLeService to check
 * location and Bluetooth permissions, turn Bluetooth on and scan for five seconds; processDevice
 * takes the code from the first matching device name. If the timer fires with nothing found,
 * showNotFoundState rewires the buttons so the user can type the seven-character code or scan a QR
 * code. Permission and activity results come back by request code (1, 6, 334, 8888) and resume the
 * step that asked for them.
 */
package com.evvolin.torvitro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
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
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.VerificationCodeViewSrc;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SrcAutoScanActivity extends Activity {

    public final String nickname = "alex";

    @BindView(R.id.reg_start)
    public Button mStartBtn;
    @BindView(R.id.reg_text_title)
    public TextView mTitle;
    @BindView(R.id.reg_text_instruction)
    public TextView mInstruction;
    @BindView(R.id.reg_back_manual_btn)
    public TextView mBackBtn;
    @BindView(R.id.text_or)
    public TextView textOr;
    @BindView(R.id.progress_bar_rqrc)
    public RelativeLayout progressBar;
    public Activity hostActivity;
    public Intent signInIntent;
    public SharedPreferences prefs;
    /**
     * Set as soon as a usable name is seen, so the five-second timer task skips the not-found
     * screen; reset to false if saving or navigation then fails.
     */
    public boolean deviceFound = false;
    /**
     * Null until onServiceConnected runs and again after onDestroy; the scan and permission paths
     * dereference it directly, so they rely on the service already being connected.
     */
    public BluetoothLeService bleService;
    public String srcInput;
    /**
     * Stays null on API levels up to LOLLIPOP (see initScanCallback); it is always passed together
     * with leScanCallback to startScan and stopScan.
     */
    public ScanCallback scanCallback;
    public BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {

            processDevice(device);
        }
    };
    /**
     * Created by startBleScan; processDevice cancels it on a match, so the not-found task never
     * runs after a success.
     */
    public Timer scanTimer;
    public Context dialogContext;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            bleService = ((BluetoothLeService.LocalBinder) service).getService();
            // If the service cannot initialize against this activity, the screen closes, because
            // scanning is impossible without it.
            if (!bleService.initialize(hostActivity)) {
                finish();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            bleService = null;

        }
    };
    /**
     * Read from the launching intent's "flag" extra; after a QR scan it decides between opening
     * sign-in (null or empty) and simply finishing.
     */
    public String launchFlag;

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context goes through Utils.attachBaseContext before the framework attaches it,
        // so resources are resolved against whatever context that returns.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * The callback is built only when SDK_INT is above LOLLIPOP, so on API 21 and below
     * scanCallback remains null; the inner version check repeats the same condition.
     */
    public void initScanCallback(){
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, android.bluetooth.le.ScanResult scanResult) {
                    BluetoothDevice btDevice = null;
                    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        if (scanResult.getDevice() != null) {
                            btDevice = scanResult.getDevice();
                        }
                        // btDevice stays null when the result carries no device, and processDevice
                        // returns at once for null.
                        processDevice(btDevice);
                    }
                }
            };
        }
    }

    /**
     * Parses the code out of a scanned device name. Names starting with the "TTICRBT" prefix give
     * characters 8 to 14; otherwise only names exactly 18 characters long count, giving characters
     * 2 to 8. Every other name, a null name or a missing service is ignored, and scanning
     * continues.
     */
    public final void processDevice(BluetoothDevice device) {
        if(device == null){
            return;
        }
        String machineName = device.getName();
        if(machineName == null){
            return;
        }
        if (bleService == null) {
            return;
        }
        if (machineName.toUpperCase().startsWith("TTICRBT")) {
            // The scan is stopped and the timer cancelled before parsing, so later results and the
            // timeout cannot act on the same search.
            deviceFound = true;
            bleService.stopScan(scanCallback, leScanCallback);
            scanTimer.cancel();
            try {
                // substring(8, 15) yields seven characters; a matching name shorter than 15
                // characters throws here, which lands in the catch and shows the not-found screen.
                String src = machineName.substring(8, 15);
                ConfigManager.saveSrc(src);
                Utils.changeActivity(this, SignInActivityV8.class);
            } catch (Exception ex) {
                ConfigManager.removeSrc();
                deviceFound = false;
                progressBar.setVisibility(View.GONE);
                showNotFoundState();
            }
        } else{
            // For an 18-character name, substring(2, 9) always fits, so the catch only guards
            // against failures in saveSrc or changeActivity.
            if(machineName.length() == 18){
                // When these seven characters equal the literal run of X's, the device is skipped
                // without stopping the scan, so another device can still match before the timer
                // fires.
                if(machineName.substring(2,9).toUpperCase().equals("XXXXXXX")){
                    return;
                }
                deviceFound = true;
                bleService.stopScan(scanCallback, leScanCallback);
                scanTimer.cancel();
                try {
                    String src = machineName.substring(2,9);
                    ConfigManager.saveSrc(src);
                    Utils.changeActivity(this, SignInActivityV8.class);
                } catch (Exception ex) {
                    ConfigManager.removeSrc();
                    deviceFound = false;
                    progressBar.setVisibility(View.GONE);
                    showNotFoundState();
                }
            }else{
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rqrc_autoscan);

        dialogContext = this;
        hostActivity = this;

        // Which preferences file is opened depends on AppDict.isTLC(); the result is held in
        // prefs.
        if (AppDict.isTLC()) {
            prefs = getSharedPreferences(
                    "com.prirozo.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        } else {
            prefs = getSharedPreferences(
                    "com.evvolin.prirozo.PREFERENCE_FILE_KEY", Context.MODE_PRIVATE);
        }

        Intent gattServiceIntent = new Intent(this, BluetoothLeService.class);
        // The bind is asynchronous: bleService is only set later, in onServiceConnected.
        bindService(gattServiceIntent, serviceConnection, BIND_AUTO_CREATE);

        signInIntent = SignInActivityV8.getCallingIntent(this);

        setupViews();

        initScanCallback();

        // Read last, after the views are wired, because nothing before it needs the flag.
        launchFlag = getIntent().getStringExtra("flag");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disconnects before unbinding so the service is told to release its link while this
        // activity still holds the binder.
        bleService.disconnect();
        unbindService(serviceConnection);
        bleService = null;

        if (Utils.isNetworkAvailable(dialogContext)) {
            onDestroySync();
        }
    }

    public final void setupViews() {
        // Must run before any other line here, since every @BindView field is null until it does.
        ButterKnife.bind(this);

        // The back button shows only when AppConfig.SRC already holds a code; a null SRC also
        // counts as not empty here, because "".equals(null) is false.
        if (!"".equals(AppConfig.SRC)) {
            mBackBtn.setVisibility(View.VISIBLE);
        } else {
            mBackBtn.setVisibility(View.GONE);
        }

        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.changeActivity(SrcAutoScanActivity.this, SignInActivityV8.class);
            }
        });

        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The no-network dialog is shown, but the click still continues on to the location
                // check and the scan.
                if (!Utils.isNetworkAvailable(dialogContext)) {
                    CommonDialog.openSingleDialog(dialogContext,
                            getString(R.string.err_title_server_new),
                            getString(R.string.err_msg_try_again_new));
                }

                // checkLocation is given request code 1, the same code onActivityResult case 1
                // handles to start scanning.
                if (!Utils.checkLocation(hostActivity, 1)) {
                    return;
                }
                enableBluetoothAndScan();
            }
        });

        // A long press opens the older seven-character input dialog as a second way to enter the
        // code by hand.
        mStartBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSrcInputDialog();
                return true;
            }
        });
    }

    public final void requestCameraAndScan() {
        // If the camera permission is missing, only the request is made;
        // onRequestPermissionsResult with code 8888 calls this method again once it is granted.
        if (ContextCompat.checkSelfPermission(SrcAutoScanActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(SrcAutoScanActivity.this,
                    new String[]{Manifest.permission.CAMERA},
                    8888);
        } else {
            // The ZXing integrator starts the capture screen, and its result comes back in
            // onActivityResult under IntentIntegrator.REQUEST_CODE.
            IntentIntegrator qrScanIntegrator = new IntentIntegrator(this);
            qrScanIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
            qrScanIntegrator.setPrompt(getString(R.string.qr_code_viewfinder));
            qrScanIntegrator.setOrientationLocked(false);
            qrScanIntegrator.setBeepEnabled(false);
            qrScanIntegrator.initiateScan();
        }
    }


    /**
     * Shows the progress bar, starts scanning and schedules a one-shot timeout 5000 ms later. If a
     * device matched in the meantime, the timeout only stops the scan; otherwise it hides the bar
     * and shows the not-found screen.
     */
    public final void startBleScan() {

        progressBar.setVisibility(View.VISIBLE);
        bleService.startScan(scanCallback, leScanCallback);

        //stop scan process after 5 seconds
        try {
            scanTimer = new Timer();
            TimerTask ttask = new TimerTask() {
                @Override
                public void run() {

                    // TimerTask runs on the Timer's own thread, and onDestroy may have nulled the
                    // service by then, hence the null check.
                    if (bleService != null) {
                        bleService.stopScan(scanCallback, leScanCallback);
                    }

                    if (!deviceFound) {
                        // View changes must happen on the UI thread, so they are posted from the
                        // timer thread.
                        SrcAutoScanActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setVisibility(View.GONE);
                                showNotFoundState();
                            }
                        });
                    }
                }
            };
            scanTimer.schedule(ttask, 5000);
        } catch (Exception ex) {
            ex.printStackTrace();
            progressBar.setVisibility(View.GONE);
        }
    }

    public final void enableBluetoothAndScan(){
        // The scan and connect permissions are requested only when bleService.isAndroid12() is
        // true; the answer comes back under request code 6 and resumes the flow in
        // onRequestPermissionsResult.
        if(bleService.isAndroid12()){
            if(!bleService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                bleService.requestPermission(
                        hostActivity,
                        new String[]{
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT
                        },
                        6
                );
                return;
            }
        }

        // Scanning starts at once only when turnOnBluetooth returns true; otherwise the flow
        // resumes from onActivityResult case 1, using the same code 1 passed here.
        if (bleService.turnOnBluetooth(hostActivity, 1)) {
            startBleScan();
        }
    }

    /**
     * Switches the screen to the not-found state. Start now opens the newer code-entry dialog (the
     * long press still opens the older one), and the second button either returns to sign-in or
     * starts a QR scan, depending on AppDict.isHercules().
     */
    public final void showNotFoundState() {
        mTitle.setText(getString(R.string.reg_not_found));
        mInstruction.setText(getString(R.string.reg_instruction2));
        mStartBtn.setText(getString(R.string.reg_manual_input));
        // This replaces the listener set in setupViews, so Start no longer rescans after a failed
        // search.
        mStartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNewSrcInputDialog();
            }
        });

        if(AppDict.isHercules()){
            textOr.setVisibility(View.INVISIBLE);
            mBackBtn.setVisibility(View.VISIBLE);
            mBackBtn.setText(R.string.reg_back_to_signin);
            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.changeActivity(SrcAutoScanActivity.this, SignInActivityV8.class);
                }
            });
        } else {
            textOr.setVisibility(View.VISIBLE);
            mBackBtn.setVisibility(View.VISIBLE);
            mBackBtn.setText(R.string.reg_scan_qr);
            mBackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestCameraAndScan();
                }
            });
        }
    }

    /**
     * Only the length is checked, so exactly seven characters are accepted: "1234567" is saved and
     * opens sign-in, while "123456" opens the invalid-code dialog.
     */
    public final void showSrcInputDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(dialogContext);
        alertDialog.setTitle(getString(R.string.rqrc_input_src_title));
        alertDialog.setMessage(getString(R.string.rqrc_input_src_msg));

        final View inputView = getLayoutInflater().inflate(R.layout.item_input_src, null);
        alertDialog.setView(inputView);

        alertDialog.setNegativeButton(getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                EditText editText = (EditText) inputView.findViewById(R.id.item_input_src);

                srcInput = editText.getText().toString();

                if (srcInput.length() != 7) {
                    showInvalidCodeDialog();
                } else {
                    ConfigManager.saveSrc(srcInput);
                    Utils.changeActivity(SrcAutoScanActivity.this, SignInActivityV8.class);
                }
            }
        });

        Dialog dialog = alertDialog.create();

        // Asks for the soft keyboard to be shown with the dialog, so the user can type straight
        // away.
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        switch (requestCode) {
            // Result of the request made with code 1: once the user has turned Bluetooth on, the
            // scanner is reinitialised and the scan begins.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    bleService.leScanInit();
                    startBleScan();
                }
                break;
            // The 100 ms delayed post runs on the current thread's looper; location is then
            // checked again before continuing to the Bluetooth step.
            case 334:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultCode == RESULT_OK) {
                            if (!Utils.checkLocation(hostActivity, 1)) {
                                return;
                            }
                            //start ble scan
                            enableBluetoothAndScan();
                        }
                    }
                }, 100);
                break;

            case IntentIntegrator.REQUEST_CODE:
                IntentResult result = IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);
                // Contents are null when the scan was cancelled, and then nothing is saved.
                if (result.getContents() != null) {
                    String content = result.getContents();

                    // The non-greedy group captures the text inside each pair of angle brackets,
                    // and only the first match is saved: "<1234567><abc>" saves "1234567". Content
                    // with no brackets saves nothing.
                    Pattern MY_PATTERN = Pattern.compile("<(.*?)>");
                    Matcher mat = MY_PATTERN.matcher(content);

                    int riter = 0;
                    while (mat.find()) {
                        if (riter == 0) {
                            ConfigManager.saveSrc(mat.group(1));
                        }
                        riter++;
                    }
                }

                // This runs whether or not a code was read.
                if(TextUtils.isEmpty(launchFlag)){
                    Utils.changeActivity(SrcAutoScanActivity.this, SignInActivityV8.class);
                }else{
                    this.finish();
                }

                break;
        }
    }

    /**
     * Retry reopens the older input dialog; OK just closes this one, leaving the user on the
     * current screen.
     */
    public final void showInvalidCodeDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(dialogContext);
        alertDialog.setTitle(getString(R.string.rqrc_invalid_src_title));
        alertDialog.setMessage(getString(R.string.code_7_digits));

        alertDialog.setNegativeButton(getString(R.string.retry),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showSrcInputDialog();
                    }
                });

        alertDialog.setPositiveButton(getString(R.string.Ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        Dialog dialog = alertDialog.create();

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Utils.isNetworkAvailable(dialogContext)) {
            onResumeSync();
        }
    }

    /**
     * Runs from onResume only when a network is available; it has no body.
     */
    public final void onResumeSync() {

    }

    /**
     * Runs from onDestroy only when a network is available; it has no body.
     */
    public final void onDestroySync() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request code resumes the step that asked for it: 4 turns Bluetooth on with code 3,
        // 5 reinitialises the scanner, and 8888 retries the camera scan.
        if (requestCode == 4) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bleService.turnOnBluetooth(this, 3);
            }
        }else if (requestCode == 5) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bleService.leScanInit();
            }
        }else if (requestCode == 8888) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestCameraAndScan();
            }
        }else if (requestCode == 334) {
            // For code 334, grantResults is not read; location is checked again, and the flow goes
            // on to the Bluetooth step.
            if (!Utils.checkLocation(hostActivity, 1)) {
                return;
            }
            //start ble scan
            enableBluetoothAndScan();
        }else if (requestCode == 6) {
            // Answer to the request made in enableBluetoothAndScan: if granted, the flow continues
            // the same way as that method; if denied, a dialog explains that Bluetooth permission
            // is needed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (bleService.turnOnBluetooth(hostActivity, 1)) {
                    startBleScan();
                }
            } else {
                CommonDialog.openSingleDialog(this, getString(R.string.unable_use_bt), getString(R.string.grant_bt_permission));
            }
        }

    }

    /**
     * Same flow as showSrcInputDialog, but it reads the code from a VerificationCodeViewSrc and
     * shows errors through CommonDialog.openDoubleDialog, whose Retry reopens this dialog.
     */
    public final void showNewSrcInputDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(dialogContext);
        alertDialog.setTitle(getString(R.string.rqrc_input_src_title));
        alertDialog.setMessage(getString(R.string.rqrc_input_src_msg));

        final View inputView = getLayoutInflater().inflate(R.layout.item_input_src_new, null);
        alertDialog.setView(inputView);

        alertDialog.setNegativeButton(getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        alertDialog.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                VerificationCodeViewSrc editText = (VerificationCodeViewSrc) inputView.findViewById(R.id.vv_input_src);

                String str = editText.getInputContent();

                // Again only the length is tested, so any seven characters the view returns are
                // saved as the code.
                if (str.length() != 7) {
                    CommonDialog.openDoubleDialog(
                            dialogContext,
                            getString(R.string.retry),
                            getString(R.string.dialog_ok),
                            getString(R.string.rqrc_invalid_src_title),
                            getString(R.string.rqrc_invalid_src_msg),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    showNewSrcInputDialog();
                                }
                            },
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            },
                            null);
                } else {
                    ConfigManager.saveSrc(str);
                    Utils.changeActivity(SrcAutoScanActivity.this, SignInActivityV8.class);
                }


            }
        });

        Dialog dialog = alertDialog.create();

        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        dialog.show();
    }


}
