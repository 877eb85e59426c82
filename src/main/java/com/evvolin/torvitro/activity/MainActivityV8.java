/*
 * The home screen once signed in. Its frame (BaseActivityV8) holds the title bar and the drawer,
 * whose content is MainMenuFragment; its own layout (content_main3) holds MainHreadFragment (balance,
 * wallet choice, Add, Add card), StartTypeFragment (start a machine by its number or its QR code)
 * and MyCyclesFragment (the running cycles).
 * MainPageHelper loads the home data: the wallets and the balance (fetching the public key first
 * when none is saved), credit and bonus, the location, the account info (points), new messages,
 * the terms versions and the sub-account invitations. The helpers and the fragments talk to this
 * screen through the LiveDataBus keys ending in _MAIN.
 * A machine QR code carrying the encrypted payment payload is paid through the server, and the
 * QR code for the machine to read is then shown; a machine number (or a QR code naming the reader)
 * starts a Bluetooth search for the machine's reader, under a scan timer.
 * The running cycles are restored from ConfigManager with their count-down timers, and
 * CycleServiceHelper keeps the cycle notification service going; a tap on that notification comes
 * back here with its extras.
 * stopScanOnExit, stopScanAndCancelTimer and sendGuideAccessibilityEvent are woven as AspectJ
 * weaves them: each call goes to its aspect, and the body, in
 * the static method of the same name, runs when the aspect proceeds through MainActivityV8$AjcClosure1/3/5.
 */
package com.evvolin.torvitro.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.evvolin.torvitro.AnyOrientationCaptureActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.SpUtils;
import com.evvolin.torvitro.adapters.MyCyclesAdapter;
import com.evvolin.torvitro.adapters.StartTypeAdapter;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.data.AccountBalance;
import com.evvolin.torvitro.bus.LiveDataBus;
import com.evvolin.torvitro.callbacks.ApiCallBackListener;
import com.evvolin.torvitro.callbacks.EventCallBackListener;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ContentMain3Binding;
import com.evvolin.torvitro.dialog.EnterMachineNumberDialog;
import com.evvolin.torvitro.dialog.InvitationDialog;
import com.evvolin.torvitro.dialog.LoadingDialog2;
import com.evvolin.torvitro.dialog.MessageDialog;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.TipDialogKt;
import com.evvolin.torvitro.fragment.MainHreadFragment;
import com.evvolin.torvitro.fragment.MainMenuFragment;
import com.evvolin.torvitro.fragment.MyCyclesFragment;
import com.evvolin.torvitro.fragment.StartTypeFragment;
import com.evvolin.torvitro.fragment.WebDialogFragment;
import com.evvolin.torvitro.helpers.CycleServiceHelper;
import com.evvolin.torvitro.helpers.LocationHepler;
import com.evvolin.torvitro.helpers.MainPageHelper;
import com.evvolin.torvitro.helpers.MainHelper;
import com.evvolin.torvitro.helpers.MachineOfflineCallBack;
import com.evvolin.torvitro.dialog.PriceTipDialog;
import com.evvolin.torvitro.dialog.SuperCycleDialog;
import com.evvolin.torvitro.dialog.StackSelectTypeDialog;
import com.evvolin.torvitro.dialog.callbacks.PulseDialogCallBack;
import com.evvolin.torvitro.dialog.topoff.PriceTopOffDialogManger;
import com.evvolin.torvitro.dialog.TopOffDialogV8;
import com.evvolin.torvitro.dialog.callbacks.TopOffDialogCallback;
import com.evvolin.torvitro.dialog.callbacks.SuperCycleCallback;
import com.prirozo.ble.BLEProtocol;
import com.prirozo.ble.data.ADCStackPriceStrategy;
import com.prirozo.ble.data.CommonPriceStrategy;
import com.prirozo.ble.data.DevicesInfo;
import com.prirozo.ble.data.FirmwareInfo;
import com.prirozo.ble.data.HerculesADCTopOffPriceStrategy;
import com.prirozo.ble.data.Rates;
import com.prirozo.ble.request.GIReq;
import com.prirozo.ble.request.GPReq;
import com.prirozo.ble.request.GVReq;
import com.prirozo.ble.request.ReqCmd;
import com.prirozo.ble.request.SEReq;
import com.prirozo.ble.request.VIReq;
import com.prirozo.ble.response.GIRes;
import com.prirozo.ble.response.GPRes;
import com.prirozo.ble.response.GVRes;
import com.prirozo.ble.response.SERes;
import com.prirozo.ble.response.VIRes;
import com.evvolin.torvitro.models.AccountInfoResponse;
import com.evvolin.torvitro.models.AccountPoints;
import com.evvolin.torvitro.models.BaseCallBackModel;
import com.evvolin.torvitro.models.CheckInviteResponse;
import com.evvolin.torvitro.models.CycleStatus;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.MachineOfflineResponse;
import com.evvolin.torvitro.models.QRCodeParameter;
import com.evvolin.torvitro.models.QRCodeResponse;
import com.evvolin.torvitro.models.RoomStatus;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.responseModels.NewMessageResponse;
import com.evvolin.torvitro.receivers.CycleListReceiver;
import com.evvolin.torvitro.services.BluetoothLeService;
import com.evvolin.torvitro.subaccount.ChangeAccountActivity;
import com.evvolin.torvitro.utils.ByteUtils;
import com.evvolin.torvitro.utils.DisplayQRCodeDialog;
import com.evvolin.torvitro.utils.Encrypt;
import com.evvolin.torvitro.utils.Utils;
import com.torvitro.common.task.annotions.DelayedTask;
import com.torvitro.common.task.annotions.TaskThread;
import com.torvitro.common.task.aspect.DelayedTaskAspectJ;
import com.torvitro.common.thead.annotions.RunInMainThread;
import com.torvitro.common.thead.aspect.InterceptMainThreadAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityV8 extends BaseActivityV8 implements StartTypeAdapter.ItemCliclListener,
        MyCyclesAdapter.AddTimeCliclListener {

    private static final int REQUEST_CHANGE_ACCOUNT = 101;
    // What BluetoothLeService.initialize asks for: Bluetooth turned on, the connect and the scan permissions
    private static final int REQUEST_SERVICE_ENABLE_BT = 3;
    private static final int REQUEST_SERVICE_CONNECT_PERMISSION = 4;
    private static final int REQUEST_SERVICE_SCAN_PERMISSION = 5;
    private static final int REQUEST_BT_PERMISSION = 1004;
    private static final int REQUEST_ENABLE_BT = 1005;
    private static final int REQUEST_NOTIFICATIONS = 8003;
    private static final int REQUEST_CAMERA = 8888;
    /** How long one search for a machine's reader lasts. */
    private static final long SCAN_PERIOD = 10 * 1000L;
    /** Filled in by AdsRepository once the location's ad level is known. */
    private static final String ADS_CALLBACK_KEY = "INITBANNERAD_CALLBACK_API_MAIN";

    // The AspectJ join points of stopScanOnExit, stopScanAndCancelTimer and sendGuideAccessibilityEvent
    private static JoinPoint.StaticPart stopScanOnExitPart;
    private static JoinPoint.StaticPart stopScanAndCancelTimerPart;
    private static JoinPoint.StaticPart sendGuideAccessibilityEventPart;

    static {
        Factory factory = new Factory("MainActivityV8.java", MainActivityV8.class);
        stopScanOnExitPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopScanOnExit",
                "com.evvolin.torvitro.activity.MainActivityV8", "", "", "", "void"), 0);
        stopScanAndCancelTimerPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "stopScanAndCancelTimer",
                "com.evvolin.torvitro.activity.MainActivityV8", "", "", "", "void"), 0);
        sendGuideAccessibilityEventPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "sendGuideAccessibilityEvent",
                "com.evvolin.torvitro.activity.MainActivityV8", "com.app.hubert.guide.core.Controller", "controller", "", "void"), 0);
    }

    /**
     * True while a machine start is under way (the search for a reader, or a QR code payment);
     * MainHreadFragment's Add waits for it to end.
     */
    public boolean mProgressed = false;

    public ContentMain3Binding binding;
    public MainHreadFragment hreadFragment;
    public StartTypeFragment startTypeFragment;
    public MyCyclesFragment myCyclesFragment;
    public MainPageHelper mainPageHelper;
    public final CycleServiceHelper cycleServiceHelper = new CycleServiceHelper();
    public final LocationHepler locationHelper = new LocationHepler();

    /** Set when this screen was opened right after signing in. */
    public boolean fromSignIn = false;

    /** The count-down timer of each running cycle, by "uln,roomId,labelId". */
    public final HashMap<String, MyCountDownTimer> cycleCountDownTimer = new HashMap<>();
    /** The keys of statusMap, in the order the status list shows them. */
    public final ArrayList<String> parentList = new ArrayList<>();

    /** The invitations to become a sub account that are still to be answered. */
    public final List<CheckInviteResponse.DataBean> inviteBeans = new ArrayList<>();

    /** The guides this screen has put up (or found shown before). */
    public final Set<String> guidesAsked = new HashSet<>();

    /** The layout each guide page put on the screen, by its guide. */
    public final Map<Controller, View> guideViews = new HashMap<>();

    // The search for a machine's reader
    public BluetoothLeService leService;
    public boolean bleBound = false;
    public boolean scanning = false;
    public Timer scanTimer;
    public boolean gattReceiverRegistered = false;
    /** The machine number (the reader name's last three characters) being searched for. */
    public String searchLabel = "";
    /** The reader serial (the reader name's characters 9 to 14) being searched for. */
    public String searchSerial = "";
    public String deviceAddress;
    /** A search asked for before the Bluetooth service was bound, or before Bluetooth was allowed. */
    public boolean searchPending = false;

    public final CycleListReceiver cycleListReceiver = new CycleListReceiver();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The start panel and the cycle list take this screen as their listener, so the fragment
        // manager rebuilds them through this factory after the process was killed.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                if (StartTypeFragment.class.getName().equals(className)) {
                    return new StartTypeFragment(MainActivityV8.this);
                }
                if (MyCyclesFragment.class.getName().equals(className)) {
                    return new MyCyclesFragment(MainActivityV8.this);
                }
                return super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        binding = ContentMain3Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());
        mainPageHelper = new MainPageHelper(this, this);

        setupTitle();
        attachFragments();
        bindLiveBus();

        fromSignIn = getIntent().getBooleanExtra("signin", false);
        handleIntent(getIntent());

        restartCycles();
        // Screen on or unlocked: CycleListReceiver asks for the cycles' times again (MAIN_RESTART_CYCLESTATUS)
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        ContextCompat.registerReceiver(this, cycleListReceiver, screen, ContextCompat.RECEIVER_NOT_EXPORTED);
        cycleServiceHelper.restartCycleService(this);
        cycleServiceHelper.requestNotificationsPermission(this);

        loadHomeData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        initStartType();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupTitle();
        showBalance();
        showPoints();
        showCycles();
        if (!gattReceiverRegistered) {
            ContextCompat.registerReceiver(this, gattReceiver, BluetoothLeService.makeGattUpdateIntentFilter(),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            gattReceiverRegistered = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gattReceiverRegistered) {
            unregisterReceiver(gattReceiver);
            gattReceiverRegistered = false;
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Back from another screen (adding funds, a history...): the balance may have changed.
        mainPageHelper.getNewBalance(0, false, balanceListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (scanning || deviceAddress != null) {
            stopScanOnExit();
        }
        mProgressed = false;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(cycleListReceiver);
        if (bleBound) {
            unbindService(bleConnection);
            bleBound = false;
        }
        for (MyCountDownTimer timer : cycleCountDownTimer.values()) {
            timer.cancel();
        }
        cycleCountDownTimer.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (progressIsOn) {
            progressBarOff();
            if (scanning || deviceAddress != null) {
                stopScanOnExit();
            }
            mProgressed = false;
        } else {
            super.onBackPressed();
        }
    }

    /** The title shows the account in use; a tap on it switches between the main and sub accounts. */
    public final void setupTitle() {
        mTitle.setText(TextUtils.isEmpty(mainId) ? AppConfig.USER_NAME : mainName);
        titleView.setRightIcon(AppConfig.THIRD_USER_PIC);
        if (Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) >= 2420L) {
            mTitle.setOnClickListener(this::onTitleClick);
        } else {
            mTitle.setOnClickListener(null);
        }
    }

    private void onTitleClick(View v) {
        if (mProgressed || !"1".equals(AppConfig.APP_SETTING_WALLET)) {
            return;
        }
        startActivityForResult(ChangeAccountActivity.getCallingIntent(this, mTitle.getText().toString().trim()),
                REQUEST_CHANGE_ACCOUNT);
    }

    private void attachFragments() {
        FragmentManager fm = getSupportFragmentManager();
        hreadFragment = (MainHreadFragment) fm.findFragmentById(R.id.fl_hread);
        startTypeFragment = (StartTypeFragment) fm.findFragmentById(R.id.start_type);
        myCyclesFragment = (MyCyclesFragment) fm.findFragmentById(R.id.my_cycles);
        boolean hasMenu = fm.findFragmentById(R.id.main_menu) != null;
        if (hreadFragment != null && startTypeFragment != null && myCyclesFragment != null && hasMenu) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        if (hreadFragment == null) {
            hreadFragment = new MainHreadFragment();
            transaction.replace(R.id.fl_hread, hreadFragment);
        }
        if (startTypeFragment == null) {
            startTypeFragment = new StartTypeFragment(this);
            transaction.replace(R.id.start_type, startTypeFragment);
        }
        if (myCyclesFragment == null) {
            myCyclesFragment = new MyCyclesFragment(this);
            transaction.replace(R.id.my_cycles, myCyclesFragment);
        }
        // The drawer's menu is attached at once here: it follows the location (room status) and
        // signs the user out when the location stops supporting the app.
        if (!hasMenu) {
            transaction.replace(R.id.main_menu, new MainMenuFragment());
        }
        transaction.commitNow();
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A tap on the cycle notification
        if (intent.hasExtra(CycleServiceHelper.KEY_NOTIFICATION_ID)) {
            cycleServiceHelper.handleNotification(this, intent);
        }
        // An account chosen in ChangeAccountActivity opened from elsewhere
        if (intent.getBooleanExtra("change", false)) {
            intent.removeExtra("change");
            switchAccount(intent.getStringExtra("mainId"), intent.getStringExtra("mainName"));
        }
        // A location chosen on the map
        if (intent.getBooleanExtra("changeLocation", false)) {
            intent.removeExtra("changeLocation");
            locationHelper.changeLocation(this, intent.getStringExtra("src_code"), mainId);
        }
        // A tapped notification's message
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(content)) {
            intent.removeExtra("title");
            intent.removeExtra("content");
            TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, title, content,
                    getString(R.string.dialog_ok), null, null, null);
        }
    }

    /** The first loads of the home data. */
    private void loadHomeData() {
        mainPageHelper.getNewBalance(0, true, balanceListener);
        mainPageHelper.getLocation(mainId);
        mainPageHelper.getAccountInfo(mainId, accountInfoListener);
        mainPageHelper.selectLanguageRequest();
        mainPageHelper.shwoMessage((hasMessages, messages) -> {
            showMessages(messages);
            return Unit.INSTANCE;
        });
        mainPageHelper.getPPTCversion((ppUrl, ppVersion, tcUrl, tcVersion) -> {
            showPolicyUpdates(ppUrl, ppVersion, tcUrl, tcVersion);
            return Unit.INSTANCE;
        });
        checkInvitations();
        mainPageHelper.checkOvoEwalletForUWash(() -> {
            mainPageHelper.getNewBalance(0, false, balanceListener);
            return Unit.INSTANCE;
        });
    }

    private void bindLiveBus() {
        LiveDataBus.INSTANCE.with("PROGRESSBAR_STATUS_MAIN", Boolean.class).observe(this, on -> {
            if (Boolean.TRUE.equals(on)) {
                progressBarOn();
            } else {
                progressBarOff();
            }
        });
        LiveDataBus.INSTANCE.with("PROGRESSBAR_STATUS_LOADING", Boolean.class).observe(this, on -> {
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (Boolean.TRUE.equals(on)) {
                LoadingDialog2.Companion.getInstance(this).show();
            } else {
                LoadingDialog2.Companion.getInstance(this).dismiss();
            }
        });
        LiveDataBus.INSTANCE.with("DrawerLayout_close", Boolean.class).observe(this, close -> {
            DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        LiveDataBus.INSTANCE.with("GET_NEW_BALANCE_MAIN", Integer.class).observe(this, which ->
                mainPageHelper.getNewBalance(which, false, balanceListener));
        LiveDataBus.INSTANCE.with("REFRESH_BALANCE_MAIN", Void.class).observe(this, v -> refreshCreditAndBonus());
        LiveDataBus.INSTANCE.with("MAIN_HEAD_ACCOUNT_TYPE_TEXT", String.class).observe(this, name -> {
            if (headReady() && name != null) {
                hreadFragment.setAccountTypeText(name);
            }
        });
        LiveDataBus.INSTANCE.with("GET_ACCOUNT_INFO_MAIN", Void.class).observe(this, v ->
                mainPageHelper.getAccountInfo(mainId, accountInfoListener));
        LiveDataBus.INSTANCE.with("GET_NEW_MESSAGE_MAIN", Void.class).observe(this, v ->
                mainPageHelper.shwoMessage((hasMessages, messages) -> {
                    showMessages(messages);
                    return Unit.INSTANCE;
                }));
        LiveDataBus.INSTANCE.with("POINTS_VISIBILITY_MAIN", Boolean.class).observe(this, visible -> showPoints());
        LiveDataBus.INSTANCE.with("INIT_START_TYPE_LOCATION_MAIN", Void.class).observe(this, v -> initStartType());
        LiveDataBus.INSTANCE.with("GET_ADS_CONFIG_MAIN", Void.class).observe(this, v ->
                mainPageHelper.getAdLevel(ADS_CALLBACK_KEY));
        LiveDataBus.INSTANCE.with(ADS_CALLBACK_KEY, Void.class).observe(this, v -> {
            AdvertisingManager.getInstance().addBannerToRelativeLayout(this, MainActivityV8.class.getSimpleName(), mRlRootFrame);
            AdvertisingManager.getInstance().loadInterstitialAd(this);
        });
        LiveDataBus.INSTANCE.with("SHOW_ADS_FULL_PAGE_MAIN", Boolean.class).observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                AdvertisingManager.getInstance().showInterstitialAd(this);
            }
        });
        // Screen on or unlocked: the cycles' times are brought up to date
        LiveDataBus.INSTANCE.with("MAIN_RESTART_CYCLESTATUS", Void.class).observe(this, v -> restartCycles());
    }

    // ---------------------------------------------------------------- balance and account

    private boolean headReady() {
        return hreadFragment != null && hreadFragment.getView() != null;
    }

    /** The answer of getNewBalance: the wallets and their balances are in AppConfig by now. */
    public final ApiCallBackListener<Response<ResponseBody>> balanceListener = new ApiCallBackListener<Response<ResponseBody>>() {
        @Override
        public void onSuccess(Response<ResponseBody> response) {
            if (response == null) {
                return;
            }
            if (response.code() == 200) {
                if (fromSignIn || AppConfig.IS_GETBALANCE) {
                    // a wallet whose card is gone is not kept as the selected one
                    mainPageHelper.deleteCard();
                }
                showBalance();
                if ("1".equals(AppConfig.APP_SETTING_WALLET)) {
                    refreshCreditAndBonus();
                    showAddFundsGuide();
                }
            } else if (response.code() == 401) {
                logout(getString(R.string.err_session_expired_msg));
            } else {
                showBalance();
            }
        }

        @Override
        public void onFailed() {
            showBalance();
        }

        @Override
        public void onInterrupt(Integer errorCode) {
            showBalance();
        }
    };

    /** Credit and bonus of the main account, or the balance of the sub account in use. */
    public final void refreshCreditAndBonus() {
        if (!TextUtils.isEmpty(mainId)) {
            mainPageHelper.refreshSubAccountBlance(mainId, mainName, refreshed -> {
                showBalance();
                return Unit.INSTANCE;
            });
            return;
        }
        mainPageHelper.getCreditAndBonusFromAccountInfo(new ApiCallBackListener<BaseCallBackModel<Integer>>() {
            @Override
            public void onSuccess(BaseCallBackModel<Integer> result) {
                if (result != null && result.getCode() == 401) {
                    logout(getString(R.string.err_session_expired_msg));
                    return;
                }
                showBalance();
            }

            @Override
            public void onFailed(Integer errorCode) {
                showBalance();
            }

            @Override
            public void onFailed() {
                showBalance();
            }
        });
    }

    /** The header from what AppConfig holds now. */
    public final void showBalance() {
        if (!headReady()) {
            return;
        }
        hreadFragment.setAccountTypeVisibility(mainId);
        if (!TextUtils.isEmpty(AppConfig.APP_SETTING_WALLETNAME)) {
            hreadFragment.setAccountTypeText(AppConfig.APP_SETTING_WALLETNAME);
        }
        boolean prirozo = "1".equals(AppConfig.APP_SETTING_WALLET);
        String balance = AppConfig.APP_SETTING_BALANCE;
        if (prirozo) {
            if (!TextUtils.isEmpty(mainId)) {
                balance = AppConfig.ADDFOUND_ACCOUNT_BLACNE;
            } else {
                for (AccountBalance.AccountBalanceBean bean : AppConfig.APP_SUCCESS_WALLET_LIST) {
                    if ("1".equals(bean.getTransType())) {
                        try {
                            balance = Utils.formatTouchBalance(hreadFragment.getSettingBalance(bean));
                            AppConfig.APP_SETTING_BALANCE = balance;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
        hreadFragment.setBalanceVisibility(View.VISIBLE);
        hreadFragment.setBalanceText(Utils.formatMoney(TextUtils.isEmpty(balance) ? "0" : balance));
        hreadFragment.setAddBtnVisibility(prirozo ? View.VISIBLE : View.GONE);
        hreadFragment.setAddCardVisibility(!prirozo && !AppConfig.APP_WALLETCARD_SUCCESS ? View.VISIBLE : View.GONE);

        boolean hasBonus = prirozo && TextUtils.isEmpty(mainId) && !TextUtils.isEmpty(AppConfig.BONUS_BALANCE)
                && !"0".equals(AppConfig.BONUS_BALANCE);
        if (hasBonus) {
            hreadFragment.setBonusText(Utils.formatMoney(AppConfig.BONUS_BALANCE) + " " + getString(R.string.history_bouns));
        }
        hreadFragment.setBonusVisibility(hasBonus ? View.VISIBLE : View.GONE);
    }

    /** The points line: for the main account of a location with points, in the app's own wallet. */
    public final void showPoints() {
        if (!headReady()) {
            return;
        }
        AccountPoints points = AppConfig.accountPointsInfo;
        boolean visible = AppConfig.LOCATION_OPEN_POINTS && TextUtils.isEmpty(mainId)
                && "1".equals(AppConfig.APP_SETTING_WALLET) && points != null && points.isOpen();
        if (visible) {
            hreadFragment.setPointsText(points.getPoints() + getString(R.string.points_pts2));
        }
        hreadFragment.setPointsVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>> accountInfoListener =
            new ApiCallBackListener<BaseCallBackModel<AccountInfoResponse>>() {
                @Override
                public void onSuccess(BaseCallBackModel<AccountInfoResponse> result) {
                    if (result == null) {
                        return;
                    }
                    if (result.getCode() == 401) {
                        logout(getString(R.string.err_session_expired_msg));
                        return;
                    }
                    showPoints();
                    showBalance();
                }
            };

    /** Takes up the account chosen in ChangeAccountActivity: an empty id is the main account. */
    public final void switchAccount(String id, String name) {
        mainId = id == null ? "" : id;
        mainName = name == null ? "" : name;
        setupTitle();
        showBalance();
        showPoints();
        if (TextUtils.isEmpty(mainId)) {
            mainPageHelper.getNewBalance(0, false, balanceListener);
        } else {
            refreshCreditAndBonus();
        }
    }

    // ---------------------------------------------------------------- prompts

    private void showMessages(ArrayList<NewMessageResponse.MsgsBean> messages) {
        if (messages == null || messages.isEmpty() || isFinishing()) {
            return;
        }
        NewMessageResponse.MsgsBean first = messages.get(0);
        MessageDialog.Companion.showMessageDialog(this, first.getTitle() == null ? "" : first.getTitle(),
                first.getBody() == null ? "" : first.getBody(), new int[]{1}, messages);
    }

    /**
     * A changed Terms and Conditions or Privacy Policy is shown once; the version shown is kept, so
     * it is not shown again.
     */
    private void showPolicyUpdates(String ppUrl, String ppVersion, String tcUrl, String tcVersion) {
        FragmentManager fm = getSupportFragmentManager();
        if (isFinishing() || fm.isStateSaved()) {
            return;
        }
        if (!TextUtils.isEmpty(tcUrl)) {
            WebDialogFragment.newInstance(tcUrl).show(fm, "terms_update");
            SpUtils.putTCVersion(this, tcVersion);
        }
        if (!TextUtils.isEmpty(ppUrl)) {
            WebDialogFragment.newInstance(ppUrl).show(fm, "privacy_update");
            SpUtils.putPPVersion(this, ppVersion);
        }
    }

    /** Invitations to become a sub account of another user, for the main account where sub accounts exist. */
    private void checkInvitations() {
        if (!TextUtils.isEmpty(mainId) || Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) < 2420L) {
            return;
        }
        mainPageHelper.checkInviteList(inviteBeans, list -> {
            if (list != null && !list.isEmpty()) {
                showInvitation(new ArrayList<>(list), 0);
            }
            return Unit.INSTANCE;
        });
    }

    /** Asks about the invitation at index, answers it on the server, then goes on with the next one. */
    private void showInvitation(List<CheckInviteResponse.DataBean> list, int index) {
        if (index >= list.size() || isFinishing()) {
            return;
        }
        InvitationDialog.Companion.showInvitationDialog(this, this, index, list, (applyId, status) -> {
            mainPageHelper.sendInviteOperation(applyId, status, new Callback<ValidateUserResponse>() {
                @Override
                public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
                    if (response.code() == 200) {
                        inviteBeans.remove(list.get(index));
                    }
                    showInvitation(list, index + 1);
                }

                @Override
                public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
                    showInvitation(list, index + 1);
                }
            });
            return Unit.INSTANCE;
        });
    }

    // ---------------------------------------------------------------- guides

    /** Points out the Add button once, the first time the app's own wallet is shown. */
    private void showAddFundsGuide() {
        if (!headReady() || hreadFragment.getBinding().txtAdd.getVisibility() != View.VISIBLE) {
            return;
        }
        showGuide("guide_add_funds", hreadFragment.getBinding().txtAdd, R.layout.guide_add_funds, R.id.guide_adddounds_remove);
    }

    /** Points out the cycle list once, the first time a cycle is listed. */
    private void showCycleGuide() {
        showGuide("guide_cycle", binding.myCycles, R.layout.guide_cycle, R.id.guide_adddounds_got);
    }

    private void showGuide(String label, View highlight, int layoutRes, int dismissId) {
        // NewbieGuide counts a guide as shown only once it is on screen, so a second call before
        // then would put it up twice.
        if (!guidesAsked.add(label)) {
            return;
        }
        GuidePage page = GuidePage.newInstance()
                .addHighLight(highlight)
                .setLayoutRes(layoutRes, dismissId)
                .setEverywhereCancelable(false)
                .setOnLayoutInflatedListener((view, controller) -> guideViews.put(controller, view));
        NewbieGuide.with(this)
                .setLabel(label)
                .addGuidePage(page)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        sendGuideAccessibilityEvent(controller);
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        guideViews.remove(controller);
                    }
                })
                .show();
    }

    /**
     * Lets a screen reader announce the guide once it is laid out: the guide covers the screen, so
     * its page is what the user is on.
     */
    @DelayedTask(initialDelay = 500, unit = TimeUnit.MILLISECONDS, threadType = TaskThread.MAIN_THREAD, taskCode = 1201)
    public void sendGuideAccessibilityEvent(Controller controller) {
        JoinPoint joinPoint = Factory.makeJP(sendGuideAccessibilityEventPart, this, this, controller);
        DelayedTaskAspectJ.aspectOf().aroundJoinPoint(
                new MainActivityV8$AjcClosure5(new Object[]{this, controller, joinPoint}).linkClosureAndJoinPoint(69648),
                ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(DelayedTask.class));
    }

    // The body of sendGuideAccessibilityEvent
    static void sendGuideAccessibilityEvent(MainActivityV8 activity, Controller controller, JoinPoint joinPoint) {
        View guide = activity.guideViews.get(controller);
        if (guide == null || !guide.isAttachedToWindow()) {
            return;
        }
        AccessibilityManager manager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled()) {
            return;
        }
        guide.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    // ---------------------------------------------------------------- start panel and cycles

    /** The start options follow the location's machine method: a number alone, or a number and a QR code. */
    public final void initStartType() {
        if (startTypeFragment == null || startTypeFragment.getView() == null) {
            return;
        }
        String method = AppConfig.MACHINE_METHOD;
        startTypeFragment.initScanType(method != null && TextUtils.isDigitsOnly(method) ? method : "");
        startTypeFragment.setShowType(2);
    }

    /** Restores the running cycles saved in ConfigManager, with a count-down timer for each. */
    public final void restartCycles() {
        cycleServiceHelper.restartCycleStatus(cycleCountDownTimer, cycleList, (HashMap<String, List<RoomStatus>>) statusMap,
                parentList, (millisInFuture, countDownInterval, dataSet, parents, roomStatus) -> new MyCountDownTimer(
                        millisInFuture, countDownInterval, castGroups(dataSet), parents, roomStatus));
        showCycles();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, List<RoomStatus>> castGroups(Map<String, ? extends List<? extends RoomStatus>> groups) {
        return (Map<String, List<RoomStatus>>) (Map<String, ?>) groups;
    }

    public final void showCycles() {
        if (myCyclesFragment == null || myCyclesFragment.getView() == null) {
            return;
        }
        myCyclesFragment.setData(cycleList);
        if (!cycleList.isEmpty()) {
            showCycleGuide();
        }
    }

    // StartTypeAdapter.ItemCliclListener: start by the machine number
    @Override
    public void onNumber() {
        if (mProgressed || !checkNetwork()) {
            return;
        }
        EnterMachineNumberDialog.onShow(this, new EventCallBackListener<String>() {
            @Override
            public void onCacel(String params) {
            }

            @Override
            public void onRight(String params) {
                onMachineNumberEntered(params == null ? "" : params.trim());
            }
        });
    }

    private void onMachineNumberEntered(String input) {
        StringBuilder number = new StringBuilder(input);
        // Machine numbers are three digits on the reader: "7" is "007"
        while (number.length() > 0 && number.length() < 3) {
            number.insert(0, "0");
        }
        if (number.length() != 3 || !TextUtils.isDigitsOnly(number)) {
            TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CONFIRM, getString(R.string.machine_number_invalid),
                    getString(R.string.tip_main_input_num), null, null, getString(R.string.dialog_ok), () -> {
                        onNumber();
                        return Unit.INSTANCE;
                    });
            return;
        }
        topOffRoom = null;
        startMachineSearch(number.toString(), "");
    }

    // StartTypeAdapter.ItemCliclListener: start by the machine's QR code
    @Override
    public void onQRCode() {
        if (mProgressed || !checkNetwork()) {
            return;
        }
        startQrScan();
    }

    // MyCyclesAdapter.AddTimeCliclListener: more time for a running cycle goes through its reader
    @Override
    public void onAdd(RoomStatus room) {
        if (mProgressed || !checkNetwork() || TextUtils.isEmpty(room.getLabelId())) {
            return;
        }
        topOffRoom = room;
        startMachineSearch(room.getLabelId(), "");
    }

    private boolean checkNetwork() {
        if (isNetworkAvailable()) {
            return true;
        }
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.err_title_server_new),
                getString(R.string.err_refill_msg), getString(R.string.dialog_ok), null, null, null);
        return false;
    }

    public final void startQrScan() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(AnyOrientationCaptureActivity.class);
        integrator.setPrompt(getString(R.string.qr_code_viewfinder));
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
    }

    /**
     * A machine QR code holds either the payment payload, encrypted with the vendor id (it then
     * names sn and vp), or the reader's name between angle brackets: its three-digit machine
     * number, or its full 18-character name.
     */
    private void onQrScanned(String contents) {
        QRCodeResponse payload = decodeQrPayload(contents);
        if (payload != null) {
            vendByQRCode(contents, payload);
            return;
        }
        topOffRoom = null;
        Matcher matcher = Pattern.compile("<(.*?)>").matcher(contents);
        while (matcher.find()) {
            String code = matcher.group(1);
            if (code.length() == 3) {
                startMachineSearch(code, "");
                return;
            } else if (code.length() == 18) {
                startMachineSearch(code.substring(15, 18), code.substring(9, 15));
                return;
            }
        }
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.invalid_qr_code),
                getString(R.string.scan_valid_qr_code), getString(R.string.dialog_ok), null, null, null);
    }

    @Nullable
    private QRCodeResponse decodeQrPayload(String contents) {
        try {
            String decrypted = Encrypt.QRCodeDecrypt(AppConfig.VENDOR_ID, contents);
            if (TextUtils.isEmpty(decrypted)) {
                return null;
            }
            String json = ByteUtils.hexStringToString(decrypted);
            if (json == null || !json.contains("sn") || !json.contains("vp") || json.contains("<") || json.contains(">")) {
                return null;
            }
            return new Gson().fromJson(json, QRCodeResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pays the machine named by the QR code through the server; the server's answer is then shown as
     * the QR code for the machine to read, and kept (getRecord) so the history can show it again.
     */
    private void vendByQRCode(String contents, QRCodeResponse payload) {
        final boolean[] told = {false};
        boolean enough = mainPageHelper.validateBalance(mainId, messageId -> {
            told[0] = true;
            TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.err_title_server_new),
                    getString(messageId), getString(R.string.dialog_ok), null, null, null);
            return Unit.INSTANCE;
        });
        if (!enough) {
            if (!told[0]) {
                showInsufficientBalance();
            }
            return;
        }
        mProgressed = true;
        mainPageHelper.deductMoneyQRCodeScanner(mainId, contents, null,
                new ApiCallBackListener<BaseCallBackModel<MachineOfflineResponse>>() {
                    @Override
                    public void onSuccess(BaseCallBackModel<MachineOfflineResponse> result) {
                        mProgressed = false;
                        if (result != null && result.getCode() == 401) {
                            logout(getString(R.string.err_session_expired_msg));
                            return;
                        }
                        MachineOfflineResponse data = result == null ? null : result.getData();
                        if (result == null || result.getCode() != 200 || data == null || !"0".equals(data.getErrorType())) {
                            String message = data != null && !TextUtils.isEmpty(data.getMessage()) && !"0".equals(data.getErrorType())
                                    ? data.getMessage() : getString(R.string.please_try_again);
                            TipDialog.Companion.onShow(MainActivityV8.this, TipDialogKt.TYPE_CANCEL, getString(R.string.purchase_fail),
                                    message, getString(R.string.dialog_ok), null, null, null);
                            return;
                        }
                        mainPageHelper.getRecord(payload, new ApiCallBackListener<String>() {
                            @Override
                            public void onSuccess(String timestamp) {
                                showMachineQrCode(payload, timestamp);
                            }
                        });
                        mainPageHelper.getNewBalance(0, false, balanceListener);
                    }

                    @Override
                    public void onFailed() {
                        mProgressed = false;
                        TipDialog.Companion.onShow(MainActivityV8.this, TipDialogKt.TYPE_CANCEL, getString(R.string.err_title_server_new),
                                getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok), null, null, null);
                    }

                    @Override
                    public void onInterrupt(Integer errorCode) {
                        mProgressed = false;
                        if (errorCode != null && errorCode == 2) {
                            showInsufficientBalance();
                        } else {
                            TipDialog.Companion.onShow(MainActivityV8.this, TipDialogKt.TYPE_CANCEL, getString(R.string.purchase_fail),
                                    getString(R.string.please_try_again), getString(R.string.dialog_ok), null, null, null);
                        }
                    }
                });
    }

    private void showInsufficientBalance() {
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.insufficient_balance_title),
                getString(R.string.insufficient_balance_msg), getString(R.string.dialog_ok), null, null, null);
    }

    /** The paid cycle's QR code, for the machine to read: the same one the history shows again. */
    private void showMachineQrCode(QRCodeResponse payload, String timestamp) {
        FragmentManager fm = getSupportFragmentManager();
        if (isFinishing() || fm.isStateSaved()) {
            return;
        }
        QRCodeParameter parameter = new QRCodeParameter(payload.getSn(), payload.getVp(), payload.getSe(), AppConfig.USER_ID, timestamp);
        String content = Encrypt.QRCodeEncrypt(payload.getSn(), AppConfig.VENDOR_ID, new Gson().toJson(parameter));
        DisplayQRCodeDialog dialog = DisplayQRCodeDialog.newInstance(content);
        dialog.setCancelable(false);
        dialog.show(fm, DisplayQRCodeDialog.TAG);
    }

    // ---------------------------------------------------------------- the search for a reader

    /**
     * Looks for the reader of machine label (or of the reader serial, when given) for SCAN_PERIOD;
     * the Bluetooth service is bound and Bluetooth allowed and turned on first.
     */
    public final void startMachineSearch(String label, String serial) {
        searchLabel = label;
        searchSerial = serial;
        if (leService == null) {
            searchPending = true;
            if (!bleBound) {
                bleBound = bindService(new Intent(this, BluetoothLeService.class), bleConnection, BIND_AUTO_CREATE);
            }
            return;
        }
        if (!Utils.checkLocation(this, 0)) {
            return;
        }
        if (leService.isAndroid12() && !leService.hasPermission(Manifest.permission.BLUETOOTH_SCAN)) {
            searchPending = true;
            leService.requestPermission(this, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_BT_PERMISSION);
            return;
        }
        if (!leService.turnOnBluetooth(this, REQUEST_ENABLE_BT)) {
            searchPending = true;
            return;
        }
        searchPending = false;
        mProgressed = true;
        progressBarOn();
        scanning = true;
        leService.startScan(null, leScanCallback);
        scanTimer = new Timer();
        scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                stopScanAndCancelTimer();
                runOnUiThread(() -> onMachineNotFound());
            }
        }, SCAN_PERIOD);
    }

    private void onMachineNotFound() {
        if (deviceAddress != null || isFinishing()) {
            return;
        }
        mProgressed = false;
        progressBarOff();
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.machine_not_found),
                getString(R.string.check_machine_number), getString(R.string.dialog_ok), null, null, null);
    }

    /** Readers advertise an 18-character name: the serial at 9 to 14, the machine number at 15 to 17. */
    public final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device == null || !scanning || deviceAddress != null) {
                return;
            }
            String name = device.getName();
            if (name == null || name.length() != 18) {
                return;
            }
            boolean found = !TextUtils.isEmpty(searchSerial)
                    ? name.substring(9, 15).equals(searchSerial)
                    : name.substring(15, 18).equals(searchLabel);
            if (!found) {
                return;
            }
            deviceAddress = device.getAddress();
            stopScanAndCancelTimer();
            runOnUiThread(() -> {
                if (leService != null && deviceAddress != null) {
                    leService.connect(deviceAddress);
                }
            });
        }
    };

    public final ServiceConnection bleConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            leService = ((BluetoothLeService.LocalBinder) service).getService();
            // initialize asks for the Bluetooth permissions (requests 4 and 5) or to turn Bluetooth
            // on (request 3) when needed; the search goes on once that is answered.
            if (!leService.initialize(MainActivityV8.this)) {
                leService = null;
                return;
            }
            if (searchPending && leService.bluetoothAdapter.isEnabled()
                    && (!leService.isAndroid12() || leService.hasPermission(Manifest.permission.BLUETOOTH_SCAN))) {
                startMachineSearch(searchLabel, searchSerial);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            leService = null;
        }
    };

    /** The reader's connection state; the search ends once the reader is connected and its services known. */
    public final BroadcastReceiver gattReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED.equals(action)) {
                // The reader conversation starts: who are you (VI)
                readerBuffer.reset();
                sendToReader(new VIReq.Builder(AppConfig.VENDOR_ID)
                        .isSupportOffline(true)
                        .isSupportFeature1Response(true)
                        .isSupportADCTopOff(true)
                        .build());
            } else if (BluetoothLeService.ACTION_DATA_RETURNED.equals(action)) {
                onReaderData(intent.getStringExtra(BluetoothLeService.EXTRA_DATA));
            } else if (BluetoothLeService.ACTION_GATT_DISCONNECTED.equals(action)
                    || BluetoothLeService.ACTION_GATT_UNEXPECTED_DISCONNECT.equals(action)
                    || BluetoothLeService.ACTION_GATT_SERVICES_ERROR.equals(action)
                    || BluetoothLeService.ACTION_GATT_CHARACTERISTIC_ERROR.equals(action)) {
                deviceAddress = null;
                mProgressed = false;
                progressBarOff();
            }
        }
    };

    // ---------------------------------------------------------------- the reader conversation

    /** The reader's notifications, until they make one whole frame. */
    public final ByteArrayOutputStream readerBuffer = new ByteArrayOutputStream();
    /** What the connected reader told of its machine (VI, GV) and its price (GP). */
    public DevicesInfo readerDevice;
    public FirmwareInfo readerMachine;
    public GPRes readerPrice;
    /** The start being paid: the price in cents, the choice (0 normal, 1 super cycle, 2 top-off, 3 pulses) and its count. */
    public int startPrice, startChoice, startCount;
    /** The machine of a stacked unit chosen for the start: 1 the upper, 2 the lower, else 0. */
    public int stackPocket;
    /** The running cycle that more time is asked for (MyCycles' add), else null: a start. */
    public RoomStatus topOffRoom;

    public final boolean sendToReader(ReqCmd req) {
        return leService != null && leService.sendData(req.getData(), req.getCommandName());
    }

    private void onReaderData(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return;
        }
        byte[] chunk = ByteUtils.hexStringToByteArray(hex.replace(" ", ""));
        readerBuffer.write(chunk, 0, chunk.length);
        byte[] frame = readerBuffer.toByteArray();
        if (!BLEProtocol.verifyResponse(frame)) {
            return;
        }
        readerBuffer.reset();
        byte[] data = BLEProtocol.unwrap(frame);
        switch (BLEProtocol.parseCommandCode(data)) {
            case "VI": {
                VIRes res = new VIRes(data, false);
                if (!res.isSuccess()) {
                    onReaderRefused(data[2]);
                    return;
                }
                readerDevice = res.getDevicesInfo();
                sendToReader(new GVReq());
                break;
            }
            case "GV":
                readerMachine = new GVRes(data).getFirmwareInfo();
                readerPrice = null;
                // A start needs the machine idle; more time needs it running
                sendToReader(topOffRoom != null ? new GPReq(0) : new GIReq(GIReq.MODE_MACHINE_STATUS));
                break;
            case "GP":
                readerPrice = new GPRes(data);
                if (!readerPrice.isSuccess()) {
                    onReaderRefused(data[2]);
                    return;
                }
                if (topOffRoom != null) {
                    chooseTopOff();
                } else {
                    chooseCycle();
                }
                break;
            case "SE": {
                SERes res = new SERes(data);
                if (res.isSuccess()) {
                    // The machine runs: how long for
                    startPrice = res.getVendPrice();
                    sendToReader(new GIReq(GIReq.MODE_REMAN_IN_TIME));
                } else {
                    onReaderRefused(data[2]);
                }
                break;
            }
            case "GI": {
                GIRes res = new GIRes(data);
                if (res.isSuccess() && res.getInfo().getMode() == GIReq.MODE_MACHINE_STATUS) {
                    if (res.getInfo().getValue() == GIRes.MachineInfo.STATUS_RUNNING) {
                        onReaderRefused((byte) 0x02);
                    } else {
                        sendToReader(new GPReq(0));
                    }
                    break;
                }
                if (!res.isSuccess() && readerPrice == null) {
                    // the status query before a start was refused: nothing was paid
                    onReaderRefused(data[2]);
                    break;
                }
                onMachineStarted(startPrice, res.isSuccess() && res.getInfo().getMode() == GIReq.MODE_REMAN_IN_TIME
                        ? res.getInfo().getValue() : 0);
                break;
            }
            default:
                break;
        }
    }

    /** The reader won't start its machine: busy, out of order, or any other answer. */
    private void onReaderRefused(byte code) {
        endReaderConversation();
        int message = code == 0x02 ? R.string.reader_machine_busy
                : code == 0x06 ? R.string.reader_machine_out_of_order : R.string.reader_start_failed;
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.machine_alert),
                getString(message), getString(R.string.dialog_ok), null, null, null);
    }

    private void endReaderConversation() {
        mProgressed = false;
        stackPocket = 0;
        progressBarOff();
        if (leService != null && deviceAddress != null) {
            leService.disconnect();
        }
        deviceAddress = null;
    }

    /** The machine of a stacked unit, pulses or the normal or super cycle where the machine offers them, then the price to confirm. */
    private void chooseCycle() {
        progressBarOff();
        if (readerDevice != null && readerDevice.getMachineType() == DevicesInfo.MachineType.ADC_STACK && stackPocket == 0) {
            StackSelectTypeDialog.Companion.onShow(this, AppConfig.ACCOUNT_BALANCE, new StackSelectTypeDialog.SelectTypeCallback() {
                @Override
                public void onConfirm(int type, @NonNull String money) {
                    stackPocket = type;
                    chooseCycle();
                }

                @Override
                public void onCancel() {
                    endReaderConversation();
                }
            });
            return;
        }
        if (readerPrice.isSupportHerculesADCTopOff()) {
            choosePulses();
            return;
        }
        Rates rates = new Rates(readerPrice.getVendPrice(), readerPrice.getExtraPrice(), 1);
        if (readerPrice.isSupportSuperCycle() && readerPrice.isSuperCycleEnable()) {
            SuperCycleDialog.Companion.onShow(this, new SuperCycleCallback() {
                @Override
                public void onNormall() {
                    confirmStart(new CommonPriceStrategy(rates).calcTotalPrice(), 0, 0);
                }

                @Override
                public void onSuper() {
                    confirmStart(new ADCStackPriceStrategy(rates).calcTotalPrice(), 1, 1);
                }

                @Override
                public void onCancel() {
                    endReaderConversation();
                }
            });
            return;
        }
        confirmStart(new CommonPriceStrategy(rates).calcTotalPrice(), 0, 0);
    }

    /** The pulses bought with the start, each at the reader's pulse price: a stacked unit's price or an ADC machine's. */
    private void choosePulses() {
        int pulsePrice = readerPrice.getHerculesADCTopOffPrice();
        PriceTopOffDialogManger.INSTANCE.openPulseDialog(this, readerMachine.getLabelID(), String.valueOf(pulsePrice), 1, false, 0,
                new PulseDialogCallBack() {
                    @Override
                    public void onConfirm(int volume, StringBuilder usTime) {
                        PriceTopOffDialogManger.INSTANCE.dismiss();
                        int pulses = volume / pulsePrice;
                        Rates rates = new Rates(readerPrice.getVendPrice(), pulsePrice, pulses);
                        // A stacked unit's machine was chosen before the pulses
                        confirmStart((stackPocket != 0 ? new ADCStackPriceStrategy(rates) : new HerculesADCTopOffPriceStrategy(rates)).calcTotalPrice(),
                                3, pulses);
                    }

                    @Override
                    public void onAdd(Integer deviceSelect, Integer port, Integer addTime) {
                    }

                    @Override
                    public void onMinus(Integer deviceSelect, Integer port, Integer minusTime) {
                    }

                    @Override
                    public void onCancel() {
                        PriceTopOffDialogManger.INSTANCE.dismiss();
                        endReaderConversation();
                    }
                });
    }

    /** More time for the running cycle, at the reader's top-off price and minutes. */
    private void chooseTopOff() {
        progressBarOff();
        if (!readerPrice.isSupportTopOff()) {
            onReaderRefused((byte) 0);
            return;
        }
        int price = new HerculesADCTopOffPriceStrategy(new Rates(0, readerPrice.getTopOffPrice(), 1)).calcTotalPrice();
        TopOffDialogV8.Companion.onShow(this, true, 1, String.valueOf(readerPrice.getTopOffTime()), 0, false, 0,
                String.valueOf(price), price, new TopOffDialogCallback() {
                    @Override
                    public void onConfirm(Integer volume) {
                        payStart(price, 2, 1);
                    }

                    @Override
                    public void onCancel() {
                        endReaderConversation();
                    }
                });
    }

    private void confirmStart(int price, int choice, int count) {
        PriceTipDialog.Companion.onShow(this, TipDialogKt.TYPE_ALL, getString(R.string.history_start_machine_for),
                getString(R.string.reader_start_price, Utils.formatMoney(String.valueOf(price))),
                getString(R.string.dialog_cancel), () -> {
                    endReaderConversation();
                    return Unit.INSTANCE;
                }, getString(R.string.confirm_next), () -> {
                    payStart(price, choice, count);
                    return Unit.INSTANCE;
                });
    }

    /** The portal charges the balance; the reader is then told to start (SE) at that price. */
    private void payStart(int price, int choice, int count) {
        startPrice = price;
        startChoice = choice;
        startCount = count;
        progressBarOn();
        Handler failed = new Handler(Looper.getMainLooper(), msg -> {
            endReaderConversation();
            return true;
        });
        new MainHelper().deductMoney(String.valueOf(price), this, failed, mainId, deviceAddress, "",
                new MachineOfflineCallBack() {
                    @Override
                    public void onRsaEncryptExpection() {
                    }

                    @Override
                    public void onUIDialogRefillAccount() {
                        showInsufficientBalance();
                    }

                    @Override
                    public void onResponse(Response<ResponseBody> response) {
                        String errorType = "";
                        try {
                            if (response.code() == 401) {
                                endReaderConversation();
                                logout(getString(R.string.err_session_expired_msg));
                                return;
                            }
                            errorType = new org.json.JSONObject(response.body().string()).optString("error_type");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if ("0".equals(errorType)) {
                            sendToReader(new SEReq((short) price, new byte[]{(byte) choice, (byte) count, (byte) stackPocket}));
                        } else {
                            endReaderConversation();
                            if ("2".equals(errorType)) {
                                showInsufficientBalance();
                            } else {
                                TipDialog.Companion.onShow(MainActivityV8.this, TipDialogKt.TYPE_CANCEL, getString(R.string.purchase_fail),
                                        getString(R.string.please_try_again), getString(R.string.dialog_ok), null, null, null);
                            }
                        }
                    }
                });
    }

    /** The machine runs: the balance is read again and the reader's data and transaction go to the portal. */
    private void onMachineStarted(int price, int minutes) {
        RoomStatus room = new RoomStatus();
        if (readerMachine != null) {
            room.setUln(readerMachine.getUln());
            room.setRoomId(readerMachine.getRoomID());
            room.setLabelId(stackPocket == 1 ? upperLabel(readerMachine.getLabelID()) : readerMachine.getLabelID());
            room.setSerialNumber(readerMachine.getMachineID());
            room.setMachineId(readerMachine.getMachineID());
            room.setDeviceName(readerMachine.getBtName());
        }
        room.setDryer(readerDevice != null && readerDevice.getMachineType() != DevicesInfo.MachineType.HYBRID_WASHER
                && readerDevice.getMachineType() != DevicesInfo.MachineType.WHIRLPOOL_WASHER);
        room.setShowTopOffButton(readerPrice != null && readerPrice.isSupportTopOff());
        endReaderConversation();
        if (minutes > 0) {
            startCycle(room, minutes);
        }
        new MainHelper().getMachineType(room, "", price);
        mainPageHelper.getNewBalance(0, false, balanceListener);
        TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.reader_start_title),
                getString(R.string.reader_machine_started), getString(R.string.dialog_ok), null, null, null);
    }

    /** A stacked unit's upper machine carries the number after its lower one's, which is the reader's label. */
    private static String upperLabel(String label) {
        if (!label.matches("\\d+")) {
            return label;
        }
        return String.format(Locale.ROOT, "%0" + label.length() + "d", Long.parseLong(label) + 1);
    }

    /**
     * The started cycle joins My cycles with its count-down (kept an hour after its end, as finished)
     * and the cycle service's notification.
     */
    private void startCycle(RoomStatus room, int minutes) {
        long remaining = minutes * 60_000L;
        room.setRemainingTime(remaining);
        room.setRemainingTimeForMinutes(minutes);
        room.setLoseByFinishTime(System.currentTimeMillis() + remaining + IN_HOUR_MILLIS);
        String key = room.getUln() + "," + room.getRoomId() + "," + room.getLabelId();
        for (int i = cycleList.size() - 1; i >= 0; i--) {
            RoomStatus each = cycleList.get(i);
            if (key.equals(each.getUln() + "," + each.getRoomId() + "," + each.getLabelId())) {
                cycleList.remove(i);
            }
        }
        cycleList.add(0, room);
        cycleServiceHelper.startMachineUpdateTime(room, cycleList, cycleCountDownTimer,
                each -> new MyCountDownTimer(each.getRemainingTime(), 60_000L, statusMap, parentList, each));
        MyCountDownTimer old = cycleCountDownTimer.remove(key);
        if (old != null) {
            old.cancel();
        }
        MyCountDownTimer timer = new MyCountDownTimer(remaining, 60_000L, statusMap, parentList, room);
        timer.start();
        cycleCountDownTimer.put(key, timer);
        ConfigManager.saveCycleList(new Gson().toJson(cycleList) + "/=0=/" + System.currentTimeMillis());
        showCycles();
        CycleStatus cycle = new CycleStatus();
        cycle.copy(room);
        cycle.setRemainingTime(remaining);
        cycleServiceHelper.updateCycleStatusList(this, cycle);
        ConfigManager.saveCycleService(new Gson().toJson(cycleStatusList));
    }

    /** Ends the search for a reader: the scan stops and the scan timer is cancelled. */
    @RunInMainThread
    public void stopScanAndCancelTimer() {
        JoinPoint joinPoint = Factory.makeJP(stopScanAndCancelTimerPart, this, this);
        InterceptMainThreadAspectJ.aspectOf().aroundJoinPoint(
                new MainActivityV8$AjcClosure3(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(RunInMainThread.class));
    }

    // The body of stopScanAndCancelTimer
    static void stopScanAndCancelTimer(MainActivityV8 activity, JoinPoint joinPoint) {
        activity.scanning = false;
        if (activity.leService != null) {
            activity.leService.stopScan(null, activity.leScanCallback);
        }
        if (activity.scanTimer != null) {
            activity.scanTimer.cancel();
            activity.scanTimer = null;
        }
    }

    /** Leaving the screen ends the search and lets go of the reader. */
    @RunInMainThread
    public void stopScanOnExit() {
        JoinPoint joinPoint = Factory.makeJP(stopScanOnExitPart, this, this);
        InterceptMainThreadAspectJ.aspectOf().aroundJoinPoint(
                new MainActivityV8$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648),
                ((MethodSignature) joinPoint.getSignature()).getMethod().getAnnotation(RunInMainThread.class));
    }

    // The body of stopScanOnExit
    static void stopScanOnExit(MainActivityV8 activity, JoinPoint joinPoint) {
        stopScanAndCancelTimer(activity, joinPoint);
        if (activity.leService != null && activity.deviceAddress != null) {
            activity.leService.disconnect();
        }
        activity.deviceAddress = null;
        activity.searchPending = false;
    }

    // ---------------------------------------------------------------- results

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null && result.getContents() != null) {
                onQrScanned(result.getContents());
            }
        } else if (requestCode == REQUEST_CHANGE_ACCOUNT) {
            if (resultCode == ChangeAccountActivity.RESULT_OK && data != null) {
                switchAccount(data.getStringExtra("mainId"), data.getStringExtra("mainName"));
            }
        } else if (requestCode == REQUEST_ENABLE_BT || requestCode == REQUEST_SERVICE_ENABLE_BT) {
            if (resultCode == RESULT_OK && searchPending) {
                startMachineSearch(searchLabel, searchSerial);
            } else if (resultCode != RESULT_OK) {
                searchPending = false;
                TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.unable_use_bt),
                        getString(R.string.turn_on_bt), getString(R.string.dialog_ok), null, null, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CAMERA) {
            if (granted) {
                startQrScan();
            }
        } else if (requestCode == REQUEST_BT_PERMISSION || requestCode == REQUEST_SERVICE_SCAN_PERMISSION
                || requestCode == REQUEST_SERVICE_CONNECT_PERMISSION) {
            if (granted && searchPending) {
                startMachineSearch(searchLabel, searchSerial);
            } else if (grantResults.length == 0) {
                // the request was interrupted (another one was open): nothing was answered
                searchPending = false;
            } else if (!granted) {
                searchPending = false;
                TipDialog.Companion.onShow(this, TipDialogKt.TYPE_CANCEL, getString(R.string.unable_use_bt),
                        getString(R.string.turn_on_bt), getString(R.string.dialog_ok), null, null, null);
            }
        } else if (requestCode == REQUEST_NOTIFICATIONS) {
            if (granted) {
                cycleServiceHelper.restartCycleService(this);
            }
        }
    }
}
