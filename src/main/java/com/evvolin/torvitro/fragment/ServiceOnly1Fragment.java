/*
 * Lets the user pick a machine type and a problem. For ordinary types the choice goes to the host
 * activity as the next step; for the "other" type a free-text problem report is submitted.
 * Alongside this, the fragment binds BluetoothLeService in onStart and runs a five-second BLE
 * scan. The first accepted device triggers a location request, as does a timeout with no device or
 * missing scan permission, and the response overwrites static AppConfig fields and is saved
 * through ConfigManager. The service reference, timer, deviceFound flag, deviceCount and
 * scannedNames are shared by the scan callback, the timer thread and the lifecycle methods.
 */
package com.evvolin.torvitro.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.SendProblemResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ServiceOnly1Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceOnly1Fragment extends Fragment {
    @BindView(R.id.ll_other_desc)
    public LinearLayout llOtherDesc;
    @BindView(R.id.sp_type)
    public Spinner spType;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.sp_problem_type)
    public Spinner spProblemType;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_number_other)
    public TextView tvNumberOther;
    @BindView(R.id.tv_number)
    public TextView tvNumber;
    @BindView(R.id.submit)
    public TextView submit;
    /**
     * Unbinder returned by ButterKnife in onCreateView; onDestroyView releases the bound views
     * through it.
     */
    public Unbinder binding;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public String paramOne;
    public String paramTwo;
    /**
     * Set in onServiceConnected and nulled in onStop or on disconnect. onRequestPermissionsResult
     * and onDeviceFound dereference it without a check, so those paths need a connected service.
     */
    public BluetoothLeService blueToothLeService;
    public ServiceOnlyActivity activity;
    public ServiceOnly1Fragment.OnFragmentInteractionListener mListener;
    /**
     * Set true once onDeviceFound accepts a device, and reverted only if getLocation throws.
     * startScan does not reset it, so after one success a later timed-out scan sends no location
     * request from the timer.
     */
    public boolean deviceFound = false;
    /**
     * Captured from AppConfig.SRC when the fragment is constructed. It is sent with location
     * requests made after a device is found, and it is saved by the location callback.
     */
    public String sourceCode = AppConfig.SRC;
    public ScanCallback scanCallback;
    public Timer scanTimer;
    /**
     * Distinct 18-character names accepted during the current scan. It is recreated by startScan,
     * which must therefore run before the scan callback reads it.
     */
    public HashSet<String> scannedNames;
    /**
     * Counts acceptances in the current scan. onDeviceFound runs only when it becomes exactly 1,
     * so later matches in the same scan are ignored.
     */
    public int deviceCount = 0;

    public ServiceOnly1Fragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back, including after
     * the fragment is recreated.
     */
    public static ServiceOnly1Fragment newInstance(String param1, String param2) {
        ServiceOnly1Fragment fragment = new ServiceOnly1Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("MissingPermission")
    public final void onDeviceFound(BluetoothDevice device) {
        if (device != null) {
            String deviceName = device.getName();
            if (deviceName != null) {
                if (deviceName.toUpperCase().startsWith("TTICRBT")) {
                    deviceFound = true;
                    //扫描到设备就停止扫描
                    blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                    // Cancelling keeps the five-second task from running, so it neither stops the
                    // scan again nor sends its own location request.
                    scanTimer.cancel();
                    try {
                        WbApiModule.getLocation(mLocationCallback, sourceCode);
                    } catch (Exception e) {
                        deviceFound = false;
                    }

                } else {
                    deviceFound = true;
                    //扫描到设备就停止扫描
                    blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                    scanTimer.cancel();
                    try {
                        WbApiModule.getLocation(mLocationCallback, sourceCode);
                    } catch (Exception e) {
                        deviceFound = false;
                    }
                }
            }
        }

    }

    /**
     * Resets the per-scan state, starts the scan and schedules a one-shot task 5000 ms later. The
     * task runs on the Timer's own thread, so it stops the scan there and posts the location
     * request to the UI thread. blueToothLeService must be non-null on entry.
     */
    public final void startScan() {
        deviceCount = 0;
        scannedNames = new HashSet<>();
        blueToothLeService.startScan(scanCallback, mBluetoothAdapterCallback);
        try {
            scanTimer = new Timer();
            scanTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (blueToothLeService != null) {
                        blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                    }
                    // When no device was accepted, location is requested without sourceCode.
                    if (!deviceFound) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WbApiModule.getLocation(mLocationCallback);
                            }
                        });
                    }
                }
            }, 5000L);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3://从蓝牙页面返回
                // Until the rebind from onStart completes, onServiceConnected starts the scan.
                if (blueToothLeService == null) {
                    break;
                }
                blueToothLeService.leScanInit();
                if (blueToothLeService.isAndroid12() && !blueToothLeService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                    WbApiModule.getLocation(mLocationCallback);
                } else {
                    startScan();
                }
                break;
            case 333:
                // The 333 work runs 100 ms later on this thread's looper. It stops early when
                // Utils.checkLocation(activity, 0) returns false.
                new Handler().postDelayed(new Runnable() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void run() {
                        if (!Utils.checkLocation(activity, 0)) {
                            return;
                        }
                        blueToothLeService.leScanInit();
                        if (blueToothLeService.isAndroid12() && !blueToothLeService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                            WbApiModule.getLocation(mLocationCallback);
                        } else {
                            startScan();
                        }
                    }
                }, 100);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement the listener and must also be a ServiceOnlyActivity, or the
        // cast fails with ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            activity = (ServiceOnlyActivity) context;
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_only1, container, false);
        // Fills the @BindView fields and wires the @OnClick handler, so every view access below
        // must follow this call.
        binding = ButterKnife.bind(this, view);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both counters show the current length against 1000; for example, 12 characters
                // give "(12/1000)".
                tvNumber.setText("(" + etContent.getText().length() + "/1000)");
                tvNumberOther.setText("(" + etContent.getText().length() + "/1000)");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ArrayAdapter<CharSequence> types = ArrayAdapter.createFromResource(activity, R.array.machine_type, android.R.layout.simple_spinner_item);
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(types);
        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selection is compared as text with string resources, so the type labels must
                // match those resource strings exactly.
                String item = spType.getSelectedItem().toString();
                // For the "other" type, the problem spinner and its counter are hidden, the
                // free-text block is shown and the button reads submit. onViewClicked makes the
                // same test to choose the action.
                if (getString(R.string.spinner_other).equals(item)) {
                    tv2.setVisibility(View.GONE);
                    spProblemType.setVisibility(View.GONE);
                    tvNumber.setVisibility(View.GONE);
                    llOtherDesc.setVisibility(View.VISIBLE);
                    submit.setText(getString(R.string.btn_submit));
                } else {
                    tv2.setVisibility(View.VISIBLE);
                    spProblemType.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the block's layout space, unlike the GONE used for the other
                    // views.
                    llOtherDesc.setVisibility(View.INVISIBLE);
                    submit.setText(getString(R.string.btn_next));
                    // problem type
                    int problemTypeId = R.array.machine_problems_wp;
                    // Only the dryer label switches to machine_problems_dp; every other type uses
                    // machine_problems_wp.
                    if (getString(R.string.sr2_fragment_dryer).equals(item)) {
                        problemTypeId = R.array.machine_problems_dp;
                    }
                    ArrayAdapter<CharSequence> problems = ArrayAdapter.createFromResource(activity, problemTypeId, android.R.layout.simple_spinner_item);
                    problems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spProblemType.setAdapter(problems);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // 默认列表
        ArrayAdapter<CharSequence> problems = ArrayAdapter.createFromResource(activity, R.array.machine_problems_wp, android.R.layout.simple_spinner_item);
        problems.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProblemType.setAdapter(problems);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, because the fragment instance can outlive its view.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after detach; onNextPressed and the submit callback check it before use.
        mListener = null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!Utils.checkLocation(activity, 0)) {
            return;
        }
        if (blueToothLeService != null) {
            if (blueToothLeService.isAndroid12() && !blueToothLeService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                WbApiModule.getLocation(mLocationCallback);
            } else {
                startScan();
            }
        }
        // 赋值不为空
        etContent.setText(((ServiceOnlyActivity) getActivity()).content);
        if (!TextUtils.isEmpty(((ServiceOnlyActivity) getActivity()).content)) {
            // 获取EditText的文字数量
            int len = etContent.getText().length();
            // 设置光标位置
            etContent.setSelection(len);
        }
    }

    public void onNextPressed() {
        if (mListener != null) {
            // Passes the type label, the problem label, the trimmed text and the type's spinner
            // position.
            mListener.onClickNext(spType.getSelectedItem().toString(), spProblemType.getSelectedItem().toString(), etContent.getText().toString().trim(), spType.getSelectedItemPosition());
        }

    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (!Utils.checkLocation(activity, 0)) {
                    return;
                }
                blueToothLeService.leScanInit();
                if (blueToothLeService.isAndroid12() && !blueToothLeService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                    WbApiModule.getLocation(mLocationCallback);
                } else {
                    startScan();
                }
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //允许权限，执行操作
                    blueToothLeService.turnOnBluetooth(activity, 3);
                } else {
                    //拒绝权限做的操作
                    WbApiModule.getLocation(mLocationCallback);
                }
                break;
            case 5:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //允许权限，执行操作
                    blueToothLeService.leScanInit();
                    startScan();
                } else {
                    //拒绝权限做的操作
                    WbApiModule.getLocation(mLocationCallback);
                }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Intent gattServiceIntent = new Intent(activity, BluetoothLeService.class);
        // BIND_AUTO_CREATE creates the service if needed. Scanning begins from onServiceConnected,
        // not here.
        activity.bindService(gattServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinds, stops any scan and drops the reference. A pending timer task is not cancelled
        // here, so its null check on the service is what protects it.
        activity.unbindService(serviceConnection);
        if (blueToothLeService != null) {
            blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
        }
        blueToothLeService = null;
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {
        // The service comes from its LocalBinder and the activity is finished if initialize fails.
        // A scan starts only when the location check passes and, on Android 12 or later,
        // BLUETOOTH_SCAN is granted; otherwise nothing is requested here.
        public void onServiceConnected(ComponentName className, IBinder service) {
            blueToothLeService = ((BluetoothLeService.LocalBinder) service).getService();
            if (!blueToothLeService.initialize(activity)) {
                activity.finish();
            }
            if (!Utils.checkLocation(activity, 0)) {
                return;
            }
            if (!blueToothLeService.isAndroid12() || blueToothLeService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
                startScan();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            blueToothLeService = null;
        }
    };

    /**
     * Only names of exactly 18 characters are considered. Characters 2 to 8 form a 7-character
     * code. Codes equal to "XXXXXXX" or starting with "DS" or "BOX" are skipped.
     */
    public BluetoothAdapter.LeScanCallback mBluetoothAdapterCallback = new BluetoothAdapter.LeScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(BluetoothDevice device, final int rssi, byte[] scanRecord) {
            if (device != null) {
                String deviceName = device.getName();

                // 剔除掉ds型号的机器，由于前几个字符一致，会导致被认为搜到了3台机
                if (deviceName != null && deviceName.length() == 18) {
                    // 1 截取机器代码
                    String src = deviceName.substring(2, 9);
                    if (blueToothLeService != null && !src.toUpperCase().equals("XXXXXXX")) {
                        int sameSrcCount = 0;
                        if (!"DS".equals(src.substring(0, 2).toUpperCase()) && !"BOX".equals(src.substring(0, 3).toUpperCase())) {
                            // Every accepted name bumps deviceCount and stops the scan; only the
                            // first acceptance calls onDeviceFound.
                            deviceCount++;
                            // 1个
                            blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                            if (deviceCount == 1) {
                                onDeviceFound(device);
                            }
                            scannedNames.add(deviceName);
                            // For a code other than AppConfig.SRC, names in the set with the same
                            // code are counted. Since the set holds distinct names, a count of 2
                            // means two different devices. Example: the first device reaches
                            // deviceCount 1 and onDeviceFound; a second name with the same code
                            // gives deviceCount 2 and then 3, with no second call.
                            if (!src.equals(AppConfig.SRC)) {
                                // count scanned devices that carry the same machine code
                                for (String scannedName : scannedNames) {
                                    // substring(2, 9) works on every entry because only
                                    // 18-character names are ever added.
                                    if (src.equals(scannedName.substring(2, 9))) {
                                        sameSrcCount++;
                                    }
                                }
                                if (sameSrcCount >= 2) {
                                    deviceCount++;
                                    blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                                    if (deviceCount == 1) {
                                        onDeviceFound(device);
                                    }
                                }
                            } else {
                                deviceCount++;
                                blueToothLeService.stopScan(scanCallback, mBluetoothAdapterCallback);
                                if (deviceCount == 1) {
                                    onDeviceFound(device);
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    @OnClick(R.id.submit)
    public void onViewClicked() {
        String item = spType.getSelectedItem().toString();
        if (getString(R.string.spinner_other).equals(item)) {
            onSubmitPressed();
        } else {
            onNextPressed();
        }

    }

    public interface OnFragmentInteractionListener {
        /**
         * status receives the type spinner's position, not a response status.
         */
        void onClickNext(String p1, String p2, String content, int status);

        void onClickSubmit();
    }

    /**
     * Requires a network and non-empty text. Emptiness is tested on the untrimmed text, while the
     * trimmed text is sent along with "none" and four empty strings.
     */
    public void onSubmitPressed() {
        if (activity.isNetworkAvailable()) {
            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                if (activity != null) {
                    activity.progressBarOn();
                }
                // create Ticket
                WbApiModule.sendProblem(new Callback<SendProblemResponse>() {
                    @Override
                    public void onFailure(Call<SendProblemResponse> call, Throwable t) {
                        if (activity != null) {
                            activity.progressBarOff();
                        }
                        // Any transport failure gets the same fixed failed/check-internet dialog.
                        CommonDialog.openSingleDialog(activity, getString(R.string.submit_failed), getString(R.string.check_internet));
                    }

                    @Override
                    public void onResponse(Call<SendProblemResponse> call, Response<SendProblemResponse> response) {
                        if (activity != null) {
                            activity.progressBarOff();
                        }
                        int code = response.code();
                        String description = Utils.getErrorFromResponse(response);
                        // Only 200 counts as success. Any other code shows the error text from
                        // Utils.getErrorFromResponse, or nothing when that text is empty.
                        if (code == 200) {
                            if (mListener != null) {
                                mListener.onClickSubmit();
                            }
                        } else if (!TextUtils.isEmpty(description)) {
                            CommonDialog.openSingleDialog(activity, "", description);
                        }

                    }
                }, "none", etContent.getText().toString().trim(), "", "", "", "");
            } else {
                CommonDialog.openSingleDialog(activity, "", getString(R.string.submit_issue));
            }
        } else {
            CommonDialog.openSingleDialog(activity, getString(R.string.submit_failed), getString(R.string.check_internet));
        }
    }

    /**
     * 获取location 回调
     */
    public Callback<LocationResponse> mLocationCallback = new Callback<LocationResponse>() {
        @Override
        public void onFailure(Call<LocationResponse> call, Throwable t) {
            // Failures are only printed; the user sees nothing and no retry happens.
            t.printStackTrace();
        }

        @Override
        public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
            if (response.code() == 200) {
                // 或者scanonly  如果有变更就强制退出
                String v = response.body().getServiceOnly();
                // This compares the returned flag with the value stored before this response. On a
                // change it logs out, yet the fields below are still overwritten and saved.
                if (!AppConfig.SERVICE_ONLY.equals(v)) {
                    activity.logout("", getString(R.string.location_info_changed));
                }
                AppConfig.LOCATION_NAME = response.body().getLocationName();
                AppConfig.SITE_CODE = response.body().getSiteCode();
                AppConfig.ZIPCODE = response.body().getZipCode();
                AppConfig.DEVICE_TYPE = response.body().getDeviceType();
                AppConfig.MACHINE_METHOD = response.body().getMethod();
                AppConfig.LOCATION_CODE = response.body().getUln();
                AppConfig.BT_CAPABILITY = response.body().getBtCapability();
                AppConfig.MOBIL_CAPABILITY = response.body().getMobilCapability();
                AppConfig.SMS_Ability = response.body().getSmsAbility();
                AppConfig.BONUS_Ability = response.body().getBonusAbility();
                AppConfig.LAUNDRY_PORTAL_VERSION = response.body().getLaundryPortalVersion();
                AppConfig.REFERAL_Ability = response.body().getReferalAbility();
                AppConfig.OFFLINE = response.body().getOffline();
                AppConfig.LOCATION_ID = response.body().getLocationId();
                AppConfig.NEW_SERVER = response.body().getNewServer();
                AppConfig.GOOGLE_ABILITY = response.body().getGoogleAbility();
                AppConfig.FACEBOOK_ABILITY = response.body().getFacebookAbility();
                AppConfig.HIDE_REFUND = response.body().getHideRefund();
                AppConfig.SERVICE_ONLY = response.body().getServiceOnly();
                ConfigManager.saveLocationInfo();
                // Saves sourceCode, AppConfig.SRC as it was at construction, even when the request
                // came from the timeout path without it.
                ConfigManager.saveSrc(sourceCode);
            }
        }
    };
}
