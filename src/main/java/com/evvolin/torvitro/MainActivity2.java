/*
 * Runs the home screen. It restores saved cycle countdowns and routes the user to the source,
 * sign-in or home view based on stored config. A scanned QR code becomes a token request followed
 * by a machine-search dialog. onCreate loads config, builds the views, restores cycles and binds
 * the BLE service, whose connection callback hands the service to the InteractionFlow created
 * right after the bind. Token and balance requests go through RemoteDataRepository and write their
 * results into static AppConfig fields and ConfigManager storage. They are collected in one
 * CompositeDisposable, which onDestroy clears along with the receiver, the service binding and the
 * flow.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.prirozo.ble.TTIByteUtils;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.adapters.HomeCyclesAdapter;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.InvalidPublicKeyException;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.ble.InteractionFlow;
import com.evvolin.torvitro.ble.InteractionView;
import com.evvolin.torvitro.ble.data.ProductQRCodeInfo;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ContentMainBinding;
import com.evvolin.torvitro.models.QRCodeResponse;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.responseModels.TokenResponse;
import com.evvolin.torvitro.services.BluetoothLeService2;
import com.evvolin.torvitro.subaccount.ChangeAccountActivity;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.Logger;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.widget.MyCyclesItemDecoration;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.HttpException;

/**
 * Implements InteractionView so it can be passed as the view to InteractionFlow in onCreate.
 * Fields used below such as cycleList, machineTimerMap, statusMap, mainId, mainName, userIdView
 * and progressBar come from BaseActivity.
 */
public final class MainActivity2 extends BaseActivity implements InteractionView {

    public static final String TAG = MainActivity2.class.getSimpleName();

    /**
     * One shared repository serves both network calls below, and each subscription it returns goes
     * into disposables.
     */
    public final RemoteDataRepository repository = RemoteDataRepository.getInstance();
    /**
     * Holds every request subscription so onDestroy can cancel them all with one clear(), keeping
     * late responses from reaching a destroyed activity's views.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created with the activity so the same instance is registered in registerCloseReceiver and
     * unregistered in onDestroy.
     */
    public final CloseDialogReceiver closeDialogReceiver = new CloseDialogReceiver();
    /**
     * Starts with a null list; restoreCycles fills it through updateAdapter, and setupCycles
     * attaches it to the RecyclerView.
     */
    public final HomeCyclesAdapter cyclesAdapter = new HomeCyclesAdapter(this, null);

    public ContentMainBinding binding;

    /**
     * Null until onServiceConnected runs; machineScanCallback calls stopScan on it.
     */
    public BluetoothLeService2 bleService;
    /**
     * Created after the bind request in onCreate, and released both when the service disconnects
     * and in onDestroy.
     */
    public InteractionFlow interactionFlow;

    public LinearLayoutManager cyclesLayoutManager;
    /**
     * Target position for the arrow buttons, recomputed from the layout manager on every click.
     */
    public int cyclePosition;
    /**
     * Holds only the most recently started timer; the full set is kept in machineTimerMap.
     */
    public BaseActivityV8.MyCountDownTimer cycleTimer;
    /**
     * Index of the wallet shown as selected in the wallet popup, updated on each pick.
     */
    public int walletIndex = 0;
    /**
     * Read from the "signin" extra in setupUserId; when true, processBalance also runs
     * updateWalletSelection.
     */
    public boolean fromSignIn = false;
    /**
     * Set from each scanned product code and read by the token success handler to build the dialog
     * label.
     */
    public ProductQRCodeInfo productInfo;

    /**
     * Token decoded from its hex string; parseBalanceBytes reads the balance out of it.
     */
    public byte[] tokenBytes;

    /**
     * Explicit intent that starts this activity with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainActivity2.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loads stored config before super.onCreate and before the setup calls below, which read
        // AppConfig values such as MACHINE_METHOD, SRC and USER_ID.
        ConfigManager.initData();
        super.onCreate(savedInstanceState);

        // inflate home layout
        binding = ContentMainBinding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());

        // setup views
        setupViews();
        // setupViews must run first, because restoreCycles writes into the binding and into the
        // adapter that setupCycles attaches.
        registerCloseReceiver();
        restoreCycles();
        // setupUserId may call finish(), but onCreate still goes on to bind the service. onDestroy
        // then unregisters the receiver and unbinds the service, so each pair stays balanced.
        setupUserId();

        // init ble service
        bindBleService();

        // start interaction
        interactionFlow = new InteractionFlow(this, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending requests are cancelled so their callbacks can no longer update this screen.
        disposables.clear();
        unregisterReceiver(closeDialogReceiver);
        unbindService(serviceConnection);
        interactionFlow.release();
    }

    public final void bindBleService() {
        Intent intent = BluetoothLeService2.getCallingIntent(this);
        // BIND_AUTO_CREATE starts the service if it is not running; unbindService in onDestroy
        // releases this connection.
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to the service's LocalBinder, so this works only with the
            // in-process service.
            bleService = ((BluetoothLeService2.LocalBinder) service).getService();
            // If initialization fails the screen closes, and onDestroy then unbinds.
            if (!bleService.initialize()) {
                finish();
                return;
            }

            if (interactionFlow != null) {
                interactionFlow.init(bleService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the flow is released; bleService keeps its last value.
            if (interactionFlow != null) {
                interactionFlow.release();
            }
        }
    };

    public final void restoreCycles() {
        // Rebuilds cycles only when a saved string exists and the inherited list is present but
        // still empty, so a second call cannot add duplicates; otherwise it only syncs the group's
        // visibility. The saved value has the form "<json list>/=0=/<save time in ms>". A value
        // that does not split into exactly two parts is ignored.
        if (!TextUtils.isEmpty(ConfigManager.getCycleList()) && cycleList != null && cycleList.isEmpty()) {
            String[] cycleListStr = ConfigManager.getCycleList().split("/=0=/");
            if (cycleListStr.length != 2) {
                return;
            }
            Gson gson = new Gson();
            String cycleJson = cycleListStr[0];
            List<RoomStatus> list = gson.fromJson(cycleJson, new TypeToken<List<RoomStatus>>() {
            }.getType());
            if (list.isEmpty()) {
                return;
            }

            long now = new Date().getTime();
            long lastTime = Long.parseLong(cycleListStr[1]);
            // Time passed since the list was last saved. Each entry's remaining time is reduced by
            // this amount.
            long lastElapsed = now - lastTime;

            List<RoomStatus> cycleList1 = new ArrayList<>();
            List<RoomStatus> cycleList2 = new ArrayList<>();

            // With 600000 ms left and 240000 ms elapsed, an entry keeps 360000 ms in its current
            // group. With 120000 ms left and 300000 ms elapsed, it enters the one-hour phase with
            // 3600000 - (300000 - 120000) = 3420000 ms. An entry whose remaining time plus 3600000
            // is not above the elapsed time is dropped.
            for (RoomStatus roomStatus : list) {
                long remainingTime = roomStatus.getRemainingTime();

                if (remainingTime > lastElapsed && !roomStatus.isInHour()) {
                    roomStatus.setRemainingTime(remainingTime - lastElapsed);
                    cycleList1.add(roomStatus);
                } else if (remainingTime > lastElapsed && roomStatus.isInHour()) {
                    roomStatus.setRemainingTime(remainingTime - lastElapsed);
                    cycleList2.add(roomStatus);
                } else if (remainingTime + 3600000L > lastElapsed) {
                    roomStatus.setRemainingTime(3600000L - (lastElapsed - remainingTime));
                    roomStatus.setInHour(true);
                    cycleList2.add(roomStatus);
                }
            }

            // Entries outside the hour phase come first, followed by those in it.
            cycleList.addAll(cycleList1);
            cycleList.addAll(cycleList2);

            binding.gMyCyclesGroup.setVisibility(cycleList.isEmpty() ? View.GONE : View.VISIBLE);

            // Saves the aged list with the current time, so the next restore measures elapsed time
            // from now and not from the older save.
            String cycleListNew = gson.toJson(cycleList) + "/=0=/" + new Date().getTime();
            ConfigManager.saveCycleList(cycleListNew);

            // 开始计时
            machineTimerMap.clear();
            for (RoomStatus roomStatus : cycleList) {
                cycleTimer = new BaseActivityV8.MyCountDownTimer(roomStatus.getRemainingTime(), 1000 * 60, statusMap, parentList, roomStatus);
                cycleTimer.start();
                // Key format "uln,roomId,labelId" identifies the timer for one machine.
                String key = roomStatus.getUln() + "," + roomStatus.getRoomId() + "," + roomStatus.getLabelId();
                machineTimerMap.put(key, cycleTimer);
            }
        } else {
            // With no inherited list there is nothing to show, so the arrows and adapter are left
            // untouched.
            if (cycleList == null) {
                return;
            }
            binding.gMyCyclesGroup.setVisibility(cycleList.isEmpty() ? View.GONE : View.VISIBLE);
        }

        // More than four cycles makes the list scroll, so both arrows show blue and take taps.
        // Exactly four shows them gray and not clickable, and fewer hides them.
        if (cycleList.size() > 4) {
            Drawable drawableLeft = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_blue, null);
            binding.ivCyclesClickRight.setImageDrawable(drawableLeft);

            Drawable drawableRight = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_blue, null);
            binding.ivCyclesClickLeft.setImageDrawable(drawableRight);

            binding.ivCyclesClickRight.setVisibility(View.VISIBLE);
            binding.ivCyclesClickLeft.setVisibility(View.VISIBLE);

            binding.ivCyclesClickRight.setClickable(true);
            binding.ivCyclesClickLeft.setClickable(true);

            binding.ivCyclesClickRight.setOnClickListener(this::onCyclesRightClick);
            binding.ivCyclesClickLeft.setOnClickListener(this::onCyclesLeftClick);
        } else if (cycleList.size() == 4) {
            Drawable drawableRight = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_gray, null);
            binding.ivCyclesClickRight.setImageDrawable(drawableRight);

            Drawable drawableLeft = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_gray, null);
            binding.ivCyclesClickLeft.setImageDrawable(drawableLeft);

            binding.ivCyclesClickRight.setVisibility(View.VISIBLE);
            binding.ivCyclesClickLeft.setVisibility(View.VISIBLE);

            binding.ivCyclesClickRight.setClickable(false);
            binding.ivCyclesClickLeft.setClickable(false);
        } else {
            binding.ivCyclesClickRight.setVisibility(View.GONE);
            binding.ivCyclesClickLeft.setVisibility(View.GONE);
        }

        // Reached whenever the list exists, so the adapter also gets the list when nothing was
        // restored.
        cyclesAdapter.updateAdapter(cycleList);
    }

    /**
     * Routes by stored config. Without SRC it opens the source screen, the auto-scan variant when
     * AppDict.isCoinamatic() holds, and closes this one. Without USER_ID it opens sign-in and
     * closes. Only with both set does the home screen stay and show a name.
     */
    public final void setupUserId() {
        if (TextUtils.isEmpty(AppConfig.SRC)) {
            Intent targetIntent;
            if (AppDict.isCoinamatic()) {
                targetIntent = new Intent(this, SrcAutoScanActivity.class);
            } else {
                targetIntent = new Intent(this, SrcActivity.class);
            }
            startActivity(targetIntent);
            finish();
        } else {
            if (TextUtils.isEmpty(AppConfig.USER_ID)) {
                Intent intent = SigninActivity.getCallingIntent(this);
                startActivity(intent);
                finish();
            } else {
                if (getIntent() != null) {
                    fromSignIn = getIntent().getBooleanExtra("signin", false);
                }
                // Shows mainName when mainId is set, otherwise the stored user name.
                String username = TextUtils.isEmpty(mainId) ? AppConfig.USER_NAME : mainName;
                userIdView.setText(username);

                // The name becomes tappable only when the portal version is at least 2420.
                if (isPortalVersionSupported()) {
                    userIdView.setOnClickListener(this::onUserIdClick);
                }
            }
        }
    }

    private void onUserIdClick(View v) {
        // Ignores taps while either Bluetooth panel is showing and unless wallet "1" is selected.
        // It passes the shown name as "mainSub" under request code 101.
        if (rl_bt_message.getVisibility() != View.VISIBLE && rl_bt_connect.getVisibility() != View.VISIBLE) {
            if (!"1".equals(AppConfig.APP_SETTING_WALLET)) {
                return;
            }
            Intent intent = new Intent(this, ChangeAccountActivity.class);
            intent.putExtra("mainSub", userIdView.getText().toString().trim());
            startActivityForResult(intent, 101);
        }
    }

    public final void setupCycles() {
        // Horizontal layout reversed and stacked from the end, so position 0 sits at the right
        // edge and higher positions extend to the left.
        cyclesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        // Read before the adapter is attached, when the layout has no children, so it starts as
        // RecyclerView.NO_POSITION (-1).
        cyclePosition = cyclesLayoutManager.findFirstVisibleItemPosition();
        cyclesLayoutManager.setStackFromEnd(true);
        cyclesLayoutManager.setReverseLayout(true);

        binding.rvCycleList.setLayoutManager(cyclesLayoutManager);
        binding.rvCycleList.addItemDecoration(new MyCyclesItemDecoration(this));
        binding.rvCycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The callback can fire before a layout manager is set, hence the null check.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }

                int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();

                // Arrow images change only when more than four cycles exist. An arrow turns gray
                // when the end it points to is reached, meaning the first or last item is fully
                // visible. Both turn blue when neither end is fully visible.
                if (firstCompletelyVisibleItemPosition == 0 && cycleList.size() > 4) {
                    Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_gray, null);
                    binding.ivCyclesClickRight.setImageDrawable(leftDrawable);
                }
                if (lastCompletelyVisibleItemPosition == itemCount - 1 && cycleList.size() > 4) {
                    Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_gray, null);
                    binding.ivCyclesClickLeft.setImageDrawable(rightDrawable);
                }
                if (firstCompletelyVisibleItemPosition > 0 && lastCompletelyVisibleItemPosition < itemCount - 1 && cycleList.size() > 4) {
                    Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_blue, null);
                    Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_blue, null);
                    binding.ivCyclesClickLeft.setImageDrawable(leftDrawable);
                    binding.ivCyclesClickRight.setImageDrawable(rightDrawable);
                }
            }
        });
        binding.rvCycleList.setAdapter(cyclesAdapter);
    }

    public final void setupTitleBar() {
        mTitle.setVisibility(View.GONE);
        bar_userinfo_line.setVisibility(View.VISIBLE);
    }

    public final void setupViews() {
        // Wires the fixed parts of the screen; the machine input layout depends on the stored
        // MACHINE_METHOD.
        setupTitleBar();
        highlightBottomHome();
        setupMachineInput(AppConfig.MACHINE_METHOD);

        setupCycles();
        mNavigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

        DrawableCanClose();

        binding.ivAddFunds.setOnClickListener(this::onAddFundsClick);
        binding.rlRefill.setOnClickListener(this::onRefillClick);
        binding.llChangeWallet.setOnClickListener(this::onChangeWalletClick);
    }

    // no action on tap
    public static void onInputMachineClick(View view) {
    }

    @SuppressLint("WrongConstant")
    public final void registerCloseReceiver() {
        // Listens for the system broadcast sent when system dialogs close, for example on the home
        // or recent-apps keys.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);

        // RECEIVER_NOT_EXPORTED exists only from API 33 on, so older versions use the overload
        // without flags.
        if (isAndroid13OrAbove()) {
            registerReceiver(closeDialogReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeDialogReceiver, filter);
        }
    }

    public final void setupMachineInput(String method) {
        // Only a non-empty, all-digit method changes the layout; anything else leaves the views as
        // inflated.
        if (TextUtils.isEmpty(method)) {
            return;
        }
        if (!TextUtils.isDigitsOnly(method)) {
            return;
        }

        View.OnClickListener onInputClickListener = MainActivity2::onInputMachineClick;
        View.OnClickListener onScanListener = this::onScanClick;

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rlInputMachineNumber.getLayoutParams();
        int value = Integer.parseInt(method);

        // Values 2 and 3 shift the machine-number box toward the left (bias 0.07) and show the
        // scan button beside it. Any other number, e.g. 1, centers the box (bias 0.5) and hides
        // the scan group.
        switch (value) {
            case 2:
            case 3: {
                layoutParams.horizontalBias = 0.07f;
                binding.rlInputMachineNumber.setLayoutParams(layoutParams);
                binding.gScanQrCodeGroup.setVisibility(View.VISIBLE);
                binding.rlInputMachineNumber.setVisibility(View.VISIBLE);
                binding.rlScanQrCode.setVisibility(View.VISIBLE);

                binding.rlInputMachineNumber.setOnClickListener(onInputClickListener);
                binding.rlScanQrCode.setOnClickListener(onScanListener);
                break;
            }

            default: {
                layoutParams.horizontalBias = 0.5f;
                binding.rlInputMachineNumber.setLayoutParams(layoutParams);
                binding.rlInputMachineNumber.setVisibility(View.VISIBLE);

                binding.rlInputMachineNumber.setOnClickListener(onInputClickListener);
                binding.gScanQrCodeGroup.setVisibility(View.GONE);
                break;
            }
        }
    }

    private void onScanClick(View v) {
        startQrScan();
    }

    private void onAddFundsClick(View view) {
        openRefill();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void onCyclesLeftClick(View view) {
        // Moves four items past the last visible one, capped at the list size. With the last
        // visible item at 3 and ten cycles, it scrolls to 7.
        cyclePosition = cyclesLayoutManager.findLastVisibleItemPosition();
        cyclePosition = Math.min(cyclePosition + 4, cycleList.size());
        binding.rvCycleList.smoothScrollToPosition(cyclePosition);
        if (cyclePosition <= 0) {
            Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_gray, null);
            binding.ivCyclesClickLeft.setImageDrawable(rightDrawable);
        }
        // With more than four cycles, scrolling this way always leaves items behind on the other
        // side, so the right arrow turns blue.
        if (cycleList.size() > 4) {
            Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_blue, null);
            binding.ivCyclesClickRight.setImageDrawable(leftDrawable);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void onCyclesRightClick(View view) {
        // Moves back four items from the first visible one, or to 0 when that is four or less. A
        // first visible item of 9 gives 5, and 3 gives 0.
        cyclePosition = cyclesLayoutManager.findFirstVisibleItemPosition();
        if (cyclePosition > 4) {
            cyclePosition = cyclePosition - 4;
            binding.rvCycleList.smoothScrollToPosition(cyclePosition);
        } else {
            cyclePosition = 0;
            binding.rvCycleList.smoothScrollToPosition(0);
        }
        if (cyclePosition >= cycleList.size()) {
            Drawable rightDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_right_gray, null);
            binding.ivCyclesClickRight.setImageDrawable(rightDrawable);
        }
        // With more than four cycles, items remain in the other direction, so the left arrow turns
        // blue.
        if (cycleList.size() > 4) {
            Drawable leftDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.click_left_blue, null);
            binding.ivCyclesClickLeft.setImageDrawable(leftDrawable);
        }
    }

    private void onRefillClick(View view) {
        openRefill();
    }

    private void onChangeWalletClick(View view) {
        // Wallet switching needs the network. An empty supported-wallet list leaves nothing to
        // choose, so the tap is ignored.
        if (!Utils.isNetworkAvailable(mContext)) {
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            return;
        }
        if (AppConfig.APP_SUPPORT_WALLET_LIST.isEmpty()) {
            return;
        }
        showWalletPopup();
    }

    public final void openRefill() {
        // Refill is offered only for wallet "1". When AppDict.isPILIP() holds it opens
        // QrCodeActivity, otherwise RefillActivity.
        if (!"1".equals(AppConfig.APP_SETTING_WALLET)) {
            return;
        }
        Intent intent;
        if (AppDict.isPILIP()) {
            intent = new Intent(this, QrCodeActivity.class);
        } else {
            intent = new Intent(this, RefillActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Colors the home tab as active and the room-status and request-service tabs as inactive, then
     * shows the bottom bar.
     */
    public final void highlightBottomHome() {
        bottom_home_tv.setTextColor(getResources().getColor(R.color.color_bottom_button));
        bottom_home_tv.setTextColor(getResources().getColor(R.color.color_bottom_button));
        bottom_room_status_tv.setTextColor(getResources().getColor(R.color.col03));
        bottom_request_service_tv.setTextColor(getResources().getColor(R.color.col03));

        bottom_home_img.setImageResource(R.drawable.bottom_home_on);
        bottom_home_img.setColorFilter(getResources().getColor(R.color.color_bottom_button));

        bottom_room_status_img.setImageResource(R.drawable.bottom_roomstatus_off);
        bottom_request_service_img.setImageResource(R.drawable.bottom_request_off);

        showBottomBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scanner's request code is handled here; the scan was started by startQrScan.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            onQrScanResult(requestCode, resultCode, data);
        }
    }

    public final void onQrScanResult(int requestCode, int resultCode, @Nullable Intent data) {
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Contents are null when the scan is cancelled, and then neither branch below runs.
        String qrcode_ID = result.getContents();
        Logger.d(TAG, "contents = " + qrcode_ID);
        // When AppDict.isCpmobile() holds, a code that passes isValidQrPayload is handled as an
        // encrypted payload. It needs a network connection and no active mainId, and is then
        // decrypted with VENDOR_ID and read as JSON.
        if (AppDict.isCpmobile() && !TextUtils.isEmpty(qrcode_ID) && isValidQrPayload(qrcode_ID)) {
            if (!Utils.isNetworkAvailable(this)) {
                CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_refill_msg));
                return;
            }
            if (!TextUtils.isEmpty(mainId)) {
                CommonDialog.openSingleDialog(mContext, getString(R.string.account_error), getString(R.string.use_primary_account));
                return;
            }

            String qrCodeStr = ByteUtils.hexStringToString(Encrypt.QRCodeDecrypt(AppConfig.VENDOR_ID, result.getContents()));
            QRCodeResponse info = gson.fromJson(qrCodeStr, QRCodeResponse.class);
        } else if (qrcode_ID != null) {
            // Any other non-null content is treated as a product code and kept in productInfo for
            // the token handler.
            productInfo = new ProductQRCodeInfo(qrcode_ID);
            Logger.i(TAG, "Scan QR Code : " + productInfo);

            // With network, this shows the progress dialog and requests a token. Offline, an
            // OFFLINE value of "0" shows an error. Otherwise the search dialog opens directly,
            // labelled with the label ID for version 1 codes and the serial number for others.
            if (isNetworkAvailable()) {
                showTokenProgress();
                startTokenFlow();
            } else {
                if (TextUtils.equals("0", AppConfig.OFFLINE)) {
                    CommonDialog.openSingleDialog(this, getString(R.string.err_title_server_new), getString(R.string.err_refill_msg));
                } else {
                    DrawableCanClose();
                    String labelID = productInfo.getProductVersion() == 1 ? productInfo.getLabelID() : productInfo.getSerialNum(); // v1为label ID
                    showScanDialog(getString(R.string.dialog_search_enter, labelID));
                }
            }
        }
    }

    public final void showTokenProgress() {
        TokenProgressDialog dialog = TokenProgressDialog.newInstance();
        showDialogFragment(dialog, TokenProgressDialog.TAG);
    }

    public final void startTokenFlow() {
        // Passes mainId as the sub id, so the token is requested for that account when mainId is
        // set and without one otherwise.
        progressBarOn();
        getTokenViaQuick(mainId);
    }

    public final void getTokenViaQuick(String subId) {
        // Sends the stored key, user, device, location and user token. The subscription goes into
        // disposables so onDestroy can cancel it.
        Disposable disposable = repository.getTokenQuick(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.DEVICE_UUID,
                        AppConfig.LOCATION_ENCRYPTION, AppConfig.USER_TOKEN, subId)
                .subscribeWith(new APIObserver<TokenResponse>() {
                    @Override
                    public void onNext(TokenResponse response) {
                        // Token handling runs only with wallet "1". The hex token is decoded and
                        // its balance extracted; the token is saved only when mainId is empty; the
                        // balance text is refreshed only for a sub-account request.
                        if (TextUtils.equals("1", AppConfig.APP_SETTING_WALLET)) {
                            AppConfig.VALUE_TOKEN = response.getToken();
                            AppConfig.VALUE_TOKEN_NEW = AppConfig.VALUE_TOKEN;
                            tokenBytes = ByteUtils.hexStringToByteArray(AppConfig.VALUE_TOKEN);
                            AppConfig.ACCOUNT_BALANCE = String.valueOf(parseBalanceBytes(tokenBytes));
                            if (TextUtils.isEmpty(mainId)) {
                                ConfigManager.saveValueToken(AppConfig.VALUE_TOKEN, false);
                            }
                            ConfigManager.saveAcntBalance(AppConfig.ACCOUNT_BALANCE);
                            if (!TextUtils.isEmpty(subId)) {
                                binding.tvCreditBalance.setText(Utils.formatMoney(AppConfig.ACCOUNT_BALANCE));
                            }

                            // A zero balance reveals the add-funds button, which showAddFunds
                            // again limits to wallet "1".
                            if (Integer.parseInt(AppConfig.ACCOUNT_BALANCE) == 0) {
                                showAddFunds();
                            }
                        }

                        // After every successful response the search dialog opens, labelled from
                        // productInfo when a code was scanned and with an empty label otherwise.
                        DrawableCanClose();

                        String labelID = "";
                        if (productInfo != null) {
                            labelID = productInfo.getProductVersion() == 1 ? productInfo.getLabelID() : productInfo.getSerialNum(); // v1为label ID
                        }
                        String scanDialogMessage = getString(R.string.dialog_search_enter, labelID);
                        showScanDialog(scanDialogMessage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a 504 is handled here, by hiding the progress bar when it is
                        // showing; other errors get only APIObserver's handling.
                        if (e instanceof HttpException) {
                            int errorCode = ((HttpException) e).code();
                            if (errorCode == 504) {
                                if (progressBar.isShown()) {
                                    progressBarOff();
                                }
                            }
                        }
                    }
                });

        disposables.add(disposable);
    }

    public final void refreshBalance() {
        // Sends the stored credentials with the trimmed public key, and passes the response to
        // processBalance.
        Disposable disposable = repository.getBalance(AppConfig.WASHBOARD_KEY, AppConfig.USER_ID, AppConfig.LOCATION_CODE,
                        AppConfig.USER_TOKEN, getPublicKeyPayload())
                .subscribeWith(new APIObserver<AccountBalance>() {
                    @Override
                    public void onNext(AccountBalance response) {
                        processBalance(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        boolean isInvalidPublicKey = false;
                        if (e instanceof InvalidPublicKeyException) {
                            isInvalidPublicKey = true;
                        }
                    }
                });

        disposables.add(disposable);
    }

    @NonNull
    public final String getPublicKeyPayload() {
        // Decodes the Base64 USER_PUBLIC_KEY and strips every CR and LF. It then drops the first
        // 26 and last 24 characters; a decoded string shorter than 50 characters makes substring
        // throw.
        String publicKey = new String(Base64.decode(AppConfig.USER_PUBLIC_KEY, Base64.NO_WRAP));
        publicKey = publicKey.replaceAll("(\r\n|\r|\n|\n\r)", "");
        return publicKey.substring(26, publicKey.length() - 24);
    }

    public final void processBalance(AccountBalance response) {
        // Rebuilds wallet state from the balance response. Each entry updates SUPPORT_PRIROZO, the
        // current wallet's success flag and the supported and successful wallet lists, and then an
        // unusable current wallet is replaced.
        List<AccountBalance.AccountBalanceBean> mAccountBalance = response.getAccountBalance();
        if (AppConfig.ATRIUM_SIGN_IN) {
            // 将 transType 为 6 的数据移动到集合顶部
            int index = -1;
            int size = mAccountBalance.size();
            for (int i = 0; i < size; i++) {
                AccountBalance.AccountBalanceBean bean = mAccountBalance.get(i);
                boolean noProcessedCase = "6".equals(bean.getTransType());
                if (noProcessedCase) {
                    index = i;
                    break;
                }
            }
            // Removing before reinserting at 0 keeps the size unchanged. Only the first match
            // moves, so any later transType "6" entries keep their places.
            if (index != -1) {
                AccountBalance.AccountBalanceBean bean = mAccountBalance.get(index);
                mAccountBalance.remove(index);
                mAccountBalance.add(0, bean);
            }
        }
        String transType;
        String payment;
        String status;
        // Stays true when no entry has the current wallet's transType. In that case only an empty
        // success list triggers the fallback below.
        boolean walletSuccess = true;
        for (int i = 0; i < mAccountBalance.size(); i++) {
            AccountBalance.AccountBalanceBean bean = mAccountBalance.get(i);
            transType = bean.getTransType();
            payment = bean.getPayment();
            status = bean.getStatus();

            // The entry with transType "1" decides SUPPORT_PRIROZO from its payment state.
            if ("1".equals(transType)) {
                AppConfig.SUPPORT_PRIROZO = "enable".equals(payment);
            }

            if (AppConfig.APP_SETTING_WALLET.equals(transType)) {
                walletSuccess = "enable".equals(payment) && "success".equals(status);
            }

            // save supported wallet
            ConfigManager.saveSupportWallet();
            // Enabled entries are appended to the supported list, and those with status "success"
            // also to the successful list, in response order after the reorder above.
            if ("enable".equals(payment)) {
                AppConfig.APP_SUPPORT_WALLET_LIST.add(bean);
                Logger.i(TAG, "onResponse: " + transType);
                if ("success".equals(status)) {
                    AppConfig.APP_SUCCESS_WALLET_LIST.add(bean);
                }
            }
        }

        // 当前钱包不可用（不支持、不成功），更换默认钱包
        if (!walletSuccess || AppConfig.APP_SUCCESS_WALLET_LIST.isEmpty()) {
            // Fallback order is wallet "1" when SUPPORT_PRIROZO holds, else the first successful
            // wallet, else the first supported one, else "1". For example, with SUPPORT_PRIROZO
            // false and only wallet "3" enabled but not successful, the setting becomes "3".
            if (AppConfig.SUPPORT_PRIROZO) {
                AppConfig.APP_SETTING_WALLET = "1";
            } else {
                if (AppConfig.APP_SUCCESS_WALLET_LIST.isEmpty()) {
                    if (!AppConfig.APP_SUPPORT_WALLET_LIST.isEmpty()) {
                        AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUPPORT_WALLET_LIST.get(0).getTransType();
                    } else {
                        AppConfig.APP_SETTING_WALLET = "1";
                    }
                } else {
                    AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUCCESS_WALLET_LIST.get(0).getTransType();
                }
            }
        }
        ConfigManager.saveSupportWalletList(AppConfig.APP_SUPPORT_WALLET_LIST);

        // The extra selection check runs only after sign-in or when IS_GETBALANCE is set.
        if (fromSignIn || AppConfig.IS_GETBALANCE) {
            updateWalletSelection();
        }
    }

    public final void updateWalletSelection() {
        // With no successful wallets the selection is neither changed nor saved.
        if (AppConfig.APP_SUCCESS_WALLET_LIST.size() == 0) {
            return;
        }
        // The first supported entry whose name equals the current setting and whose status is not
        // "success" causes a switch. The new setting is "1" when SUPPORT_PRIROZO holds, else the
        // first successful wallet's transType.
        for (AccountBalance.AccountBalanceBean bean : AppConfig.APP_SUPPORT_WALLET_LIST) {
            if (AppConfig.APP_SETTING_WALLET.equals(bean.getName()) && !"success".equals(bean.getStatus())) {
                if (AppConfig.SUPPORT_PRIROZO) {
                    AppConfig.APP_SETTING_WALLET = "1";
                } else {
                    AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUCCESS_WALLET_LIST.get(0).getTransType();
                }
                break;
            }
        }

        // save currently selected wallet
        ConfigManager.saveWallentSelect(AppConfig.APP_SETTING_WALLET, 2);
    }

    public final void showScanDialog(String message) {
        BTScanDialog dialog = BTScanDialog.newInstance(message);
        // Cancel just dismisses the dialog, with no further action.
        dialog.setOnCancelButtonClickListener(() -> dialog.dismiss());
        showDialogFragment(dialog, BTScanDialog.TAG);
    }

    public final void showAddFunds() {
        // The add-funds button is shown only for wallet "1"; other wallets leave it as it is.
        if ("1".equals(AppConfig.APP_SETTING_WALLET)) {
            binding.ivAddFunds.setVisibility(View.VISIBLE);
        }
    }

    public final boolean isPortalVersionSupported() {
        // The number taken from LAUNDRY_PORTAL_VERSION is compared against 2420; setupUserId uses
        // the result to enable taps on the name.
        return Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) >= 2420L;
    }

    // 展示吸顶钱包popupWindow
    public final void showWalletPopup() {
        // The arrow points up while the popup is open and returns to 0 degrees on a pick or a
        // dismiss.
        binding.ivChangeWalletIcon.setRotation(180f);
        CommmonPopWindow.showWallet(this, binding.llChangeWallet, walletIndex, AppConfig.APP_SUCCESS_WALLET_LIST,
                new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int position) {
                        // Position indexes APP_SUCCESS_WALLET_LIST, the list given to the popup.
                        // The pick becomes the setting, its balance and card status are copied,
                        // and the choice is saved with mode 1.
                        walletIndex = position;
                        binding.ivChangeWalletIcon.setRotation(0f);
                        AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUCCESS_WALLET_LIST.get(position).getTransType();
                        AppConfig.APP_SETTING_BALANCE = Utils.formatTouchBalance("" + AppConfig.APP_SUCCESS_WALLET_LIST.get(position).getBalance());
                        AppConfig.APP_WALLETCARD_SUCCESS = "success".equals(AppConfig.APP_SUCCESS_WALLET_LIST.get(position).getStatus());
                        // save currently selected wallet
                        ConfigManager.saveWallentSelect(AppConfig.APP_SETTING_WALLET, 1);
                        binding.tvChangeWalletName.setText(AppConfig.APP_SUCCESS_WALLET_LIST.get(position).getName());
                        Logger.i(TAG, "getUserPosition: 点击了" + AppConfig.APP_SETTING_WALLET);
                        // Both branches request a fresh balance and show the cached one at once.
                        // Wallets other than "1" also hide the bonus balance and the add-funds
                        // button.
                        if ("1".equals(AppConfig.APP_SETTING_WALLET)) {
                            refreshBalance();
                            binding.tvCreditBalance.setText(Utils.formatMoney(AppConfig.APP_SETTING_BALANCE));
                        } else {
                            binding.tvBonusBalance.setVisibility(View.GONE);
                            binding.ivAddFunds.setVisibility(View.GONE);
                            refreshBalance();
                            binding.tvCreditBalance.setText(Utils.formatMoney(AppConfig.APP_SETTING_BALANCE));
                        }
                    }

                    @Override
                    public void onDismissL() {
                        binding.ivChangeWalletIcon.setRotation(0f);
                    }
                });
    }

    public final void startQrScan() {
        // Opens the ZXing scanner in a capture activity that allows any orientation, without a
        // beep. The result returns through onActivityResult under IntentIntegrator.REQUEST_CODE.
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        intentIntegrator.setPrompt(getString(R.string.qr_code_viewfinder));
        intentIntegrator.setOrientationLocked(false);
        intentIntegrator.setBeepEnabled(false);
        intentIntegrator.initiateScan();
    }

    public final long parseBalanceBytes(byte[] tokenBytes) {
        // An empty token yields 0.
        if (ByteUtils.isEmpty(tokenBytes)) {
            return 0L;
        }
        // Otherwise the four bytes at offsets 6 to 9 are converted with bytes2LongLE; a token
        // shorter than 10 bytes makes arraycopy throw.
        byte[] balanceBytes = new byte[4];
        System.arraycopy(tokenBytes, 6, balanceBytes, 0, 4);

        return TTIByteUtils.bytes2LongLE(balanceBytes);
    }

    public final boolean isValidQrPayload(String qrcode_ID) {
        // Decrypts with VENDOR_ID and rejects an empty result. The decoded text must contain both
        // "sn" and "vp" and neither "<" nor ">".
        String Qrcode = Encrypt.QRCodeDecrypt(AppConfig.VENDOR_ID, qrcode_ID);
        if (TextUtils.isEmpty(Qrcode)) {
            return false;
        }
        String qr = ByteUtils.hexStringToString(Qrcode);
        return qr != null
                && !qr.equals("")
                && qr.contains("sn")
                && qr.contains("vp")
                && !qr.contains("<")
                && !qr.contains(">");
    }

    public final boolean isAndroid13OrAbove() {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Static, so it holds no reference to the activity.
     */
    public static class CloseDialogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Other actions are ignored; for this action, the "reason" extra names what closed the
            // dialogs.
            if (!TextUtils.equals(intent.getAction(), Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                return;
            }

            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey") || TextUtils.equals(reason, "recentapps")) {
                // 暂时不做任何处理
            }
        }
    }

    public final BluetoothAdapter.LeScanCallback logScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Results are ignored when AppDict.isPILIP() holds, and whenever the device or
            // bleService is missing.
            if (AppDict.isPILIP()) {
                return;
            }
            if (device != null && bleService != null) {
                String deviceName = device.getName();
                if (!TextUtils.isEmpty(deviceName) && deviceName.length() == 18) {
                    String productModel = deviceName.substring(15);
                    String productVoltage = deviceName.substring(0, 2);
                    String serialNum = deviceName.substring(9, 15);
                }
            }
        }
    };

    public final BluetoothAdapter.LeScanCallback machineScanCallback = new BluetoothAdapter.LeScanCallback() {

        private final HashSet<String> seenNames = new HashSet<>();

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Null devices are skipped before the name is read.
            if (device == null) {
                return;
            }

            String deviceName = device.getName();
            // Only device names of exactly 18 characters are considered.
            if (TextUtils.isEmpty(deviceName) || deviceName.length() != 18) {
                return;
            }

            // Characters 2 to 8 form a seven-character shortNum.
            String shortNum = deviceName.substring(2, 9);
            // Scanning stops at the first such device unless shortNum is "XXXXXXX" (any case) or
            // begins with "DS" or "BOX". A shortNum of "BOX1234", for example, keeps the scan
            // going.
            if (!shortNum.equalsIgnoreCase("XXXXXXX") && !"DS".equalsIgnoreCase(shortNum.substring(0, 2)) && !"BOX".equalsIgnoreCase(shortNum.substring(0, 3))) {
                bleService.stopScan(machineScanCallback);
            }
        }
    };

}
