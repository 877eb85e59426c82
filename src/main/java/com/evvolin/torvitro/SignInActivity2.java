/*
 * Runs the sign-in screen and the configuration chain that must finish before any login can reach
 * the server. Each normal resume can restart the chain: a vendor id (built in or fetched), then a
 * zipped API key and washboard URL request, then the location record, whose response fills
 * `AppConfig`, sets which buttons show and, when `loginState` is 2, retries a login that failed
 * earlier. Email, phone, biometric, Google, Facebook and web-based logins all copy the account
 * result into `AppConfig`, then either open the main screen or collect a phone number before
 * registration. The fields `loginState`, `loginInProgress`, `thirdBoard`, `activityResultState`
 * and `skipNextResume` carry state between these asynchronous callbacks, and Rx subscriptions are
 * kept in `disposables`.
 */
package com.evvolin.torvitro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.RoomStatus.NotificationCountdown;
import com.evvolin.torvitro.RoomStatus.SpUtils;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SrcActivityV8;
import com.evvolin.torvitro.ads.AdvertisingManager;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.ServiceGenerator;
import com.evvolin.torvitro.api.UnsetException;
import com.evvolin.torvitro.api.data.AccountInfo;
import com.evvolin.torvitro.api.data.AdLevel;
import com.evvolin.torvitro.api.data.SMSCode;
import com.evvolin.torvitro.models.SelectLanguageResponse;
import com.evvolin.torvitro.responseModels.LanguageResponse;
import com.evvolin.torvitro.api.data.ThirdPartyLoginResult;
import com.evvolin.torvitro.api.data.VerifyPhoneNumResult;
import com.evvolin.torvitro.api.data.WashboardInfo;
import com.evvolin.torvitro.api.data.WashboardUrl;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivitySigninBinding;
import com.evvolin.torvitro.databinding.DialogInputCodeBinding;
import com.evvolin.torvitro.forgotpassword.BindPhoneActivity;
import com.evvolin.torvitro.forgotpassword.SmsCodeActivity;
import com.evvolin.torvitro.models.FaceBookUserInfo;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.LocationResponseSigin;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.StatusBarUtils;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SignInActivity2 extends AppCompatActivity {
    /**
     * Created once per instance and passed every activity result in `onActivityResult`, so the
     * callback registered on the Facebook login button receives its login outcome.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();
    private ActivitySigninBinding binding;
    private String email;
    private String password;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RemoteDataRepository repository = RemoteDataRepository.getInstance();
    private List<country_info_model> countryList;
    private int countryCode;
    private String shortCode;
    /**
     * Starts true and is cleared the first time either language dialog in `loadSupportLanguages`
     * opens, so that dialog appears at most once per activity instance however often the language
     * list reloads.
     */
    private boolean languageDialogEnabled = true;
    /**
     * Selects what `handleLocationResponse` does after a location loads. 1 is set by
     * `startWashboardSetup`; it silences location errors and only dismisses progress. 2 is set
     * after an `UnsetException` during login; it retries that login. 3 opens registration.
     */
    private int loginState;
    /**
     * 100 means no web sign-in result is waiting. `onActivityResult` sets 0 for request 1002 and 1
     * for request 1003. `onResume` consumes the value and sets it back to 100, but only once
     * `AppConfig.USER_ID` is non-empty.
     */
    private int activityResultState = 100;
    private GoogleApiClient googleApiClient;
    /**
     * Login source code sent with third-party logins and copied into `AppConfig.THIRD_BOARD`.
     * `onResume` resets it to "0". Facebook sets "1", Google sets "2", and the two web results set
     * "4" and "8". The biometric prompt is offered only while it is "0".
     */
    private String thirdBoard;
    /**
     * True while a Google login is pending or a third-party login waits for configuration. While
     * it is true, `onResume` skips the setup chain and the registration redirect, and location
     * state 2 calls `loginThirdParty` instead of the email or phone login.
     */
    private boolean loginInProgress;
    /**
     * Filled only by the forgot-password path and sent to `sendSmsCode` together with
     * `phoneCountryCode`.
     */
    private String phoneNumber = "";
    /**
     * Not reassigned in this class, so `onForgetClicked` strips a leading "0" from every number
     * that starts with one.
     */
    private int phoneCountryCode = 62;
    /**
     * Sent to `RegistrationV2Activity` as the "toReg" extra. It is 2 after an email or phone login
     * that has no bound phone, 4 after such a third-party login, and takes the "currentProgress"
     * extra when the screen is reached through the registration redirect.
     */
    private int signInProgress = 0;
    /**
     * Set after the permanent-lockout dialog is shown once, so repeated lockout errors in the same
     * instance do not stack more dialogs.
     */
    private boolean biometricAuthError = false;

    /**
     * Holds the number of the last successful phone login. It is assigned in `loginWithPhone` and
     * is not read elsewhere in this class.
     */
    private String phone;

    /**
     * Plain intent for starting this screen. It sets no extras, so the "fromRegV2" redirect branch
     * in `onResume` stays inactive for it.
     */
    public static Intent getCallingIntent(Context mContext) {
        return new Intent(mContext, SignInActivity2.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one `Utils.attachBaseContext` returns before any
        // resource of this activity is resolved.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the shared activity stack before registering itself. The reverse order would
        // remove this activity too.
        ActivityManager.getInstance().removeAllActivity();
        ActivityManager.getInstance().addActivity(this);
        // The SDK is initialised before the binding inflates, because the layout contains the
        // Facebook login button that `initFacebookLogin` configures.
        FacebookSdk.sdkInitialize(getApplicationContext());
        binding = ActivitySigninBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A recreated instance (saved state present) does not rebuild itself. It relaunches
        // `SplashActivity` in a cleared task and returns before `initViews`, so none of its
        // listeners are attached.
        if (savedInstanceState != null) {
            Intent splash = new Intent(this, SplashActivity.class);
            splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(splash);
            return;
        }
        initViews();
        // Being offline only shows a dialog here; creation continues, and `onResume` checks again.
        if (!Utils.isNetworkAvailable(this)) {
            CommonDialog.openSingleDialog(this, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        }
        // Set true so the first `onResume` runs the full setup chain. With `WASHBOARD_URL` known
        // and this flag true, the else branch clears the flag and calls `startWashboardSetup`.
        // Later resumes see false and only check biometric login.
        locationLoaded = true;
        // Marks the session as the main account in shared preferences; nothing in this class reads
        // it back.
        SharedPreferencesUtils.putBoolean(this, "main_account", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending Rx request so its callbacks cannot touch views after destruction.
        // The Retrofit callbacks in `loadDisplayInfo` and `sendSmsCode` are not tracked here.
        disposables.clear();
        ActivityManager.getInstance().removeActivity(this);
    }

    /**
     * Back first closes the phone-confirm panel when it is visible, and leaves the screen only
     * once the panel is gone.
     */
    @Override
    public void onBackPressed() {
        // 是否在确认手机号阶段
        if (binding.rlConfirm.getVisibility() == View.GONE) {
            super.onBackPressed();
            return;
        }
        // Clearing `USER_ID` stops a waiting web sign-in result from starting a third-party login
        // on the next resume, because that branch requires a non-empty id.
        AppConfig.USER_ID = "";
        binding.rlConfirm.setVisibility(View.GONE);
        StatusBarUtils.adapterStatusBarSignIn(this, R.color.col_State_Sign_M, R.color.col_State_Sign_Low);
    }

    @Override
    public void onStart() {
        super.onStart();
        // `googleApiClient` stays null when Google sign-in is unsupported, hence the null check
        // here and in `onStop`.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    /**
     * Set just before `loginThirdParty` starts from the Google result. That result arrives before
     * the following resume, which must not reset `thirdBoard` to "0" or restart setup while the
     * login is in flight.
     */
    private boolean skipNextResume = false;

    @Override
    public void onResume() {
        super.onResume();
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }
        // Computed before anything else so that a return from registration does not also pop up
        // the biometric prompt.
        boolean fromRegV2 = false;

        if (!loginInProgress && "fromRegV2".equals(getIntent().getStringExtra("redirect"))) {
            fromRegV2 = true;
        }

        // Each resume starts with no third-party source. Only the web-result branch below sets a
        // new one before logging in.
        thirdBoard = "0";
        CommonDialog.dismissDialog(this);
        // Handles the result of `SigninWebActivity` that `onActivityResult` recorded. The login
        // itself waits until `AppConfig.USER_ID` is non-empty; until then the pending state stays
        // set.
        if (activityResultState != 100 && !TextUtils.isEmpty(AppConfig.USER_ID)) {//Trium登录回调
            ProgressDialogLoading.show(this);
            // State 0 (request 1002) logs in with source "4" and wallet selection "6". State 1
            // (request 1003, the student-card web flow) uses source "8" and wallet "7".
            if (activityResultState == 0) {//Trium登录
                thirdBoard = "4";
                ConfigManager.saveWallentSelect("6", 0);
            } else if (activityResultState == 1) {
                ConfigManager.saveWallentSelect("7", 0);
                thirdBoard = "8";
            }
            // Reset before the login starts, so a later resume does not repeat it. The return
            // skips the setup chain and the redirect handling.
            activityResultState = 100;
            loginThirdParty();
            return;
        }

        if (!Utils.isNetworkAvailable(this)) {
            CommonDialog.openSingleDialog(this, getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        } else {
            // Trace: on the first resume after creation `locationLoaded` is true, so the else
            // branch runs and calls `startWashboardSetup`. On later resumes, once a URL is known,
            // only `checkBiometricLogin` runs, and it is skipped when coming back from
            // registration.
            if (!TextUtils.isEmpty(AppConfig.WASHBOARD_URL) && !locationLoaded) {
                if (!fromRegV2) {
                    checkBiometricLogin();
                }
            } else {
                locationLoaded = false;
                if (!loginInProgress) {
                    startWashboardSetup();
                }
            }
            // Ads reload on every online resume once a location code is known, and again from
            // `handleLocationResponse` after a fresh location load.
            if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
                loadAdsConfig(AppConfig.LOCATION_CODE);
            }
        }

        // The launching intent keeps its extras, so this redirect branch runs on each ordinary
        // resume while no third-party login is in progress.
        if (!loginInProgress && "fromRegV2".equals(getIntent().getStringExtra("redirect"))) {
            // Passed on to registration as "toReg" when `verifyPhone` succeeds.
            signInProgress = getIntent().getIntExtra("currentProgress", 0);
            binding.progressBarSignin.setVisibility(View.GONE);

            // portal versions below 2380 use the input dialog, newer ones the country selector
            if (isPortalVersionBelow2380()) showInputCodeDialog();
            else initCountrySelector();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the connect in `onStart` and skips a client that never connected.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        ProgressDialogLoading.dismiss();
        // Clears the flag that Facebook cancel or error set, so the biometric prompt is suppressed
        // only until this screen stops.
        SharedPreferencesUtils.putBoolean(this, "from_sign_out", false);
    }

    private void startWashboardSetup() {
        // State 1 makes `loadLocation` errors silent and lets `handleLocationResponse` just
        // dismiss progress once the location arrives.
        loginState = 1;
        ProgressDialogLoading.show(this);
        // 1. check vendor id
        if (!AppDict.isCpmobile() && !AppDict.isPrirozoCampus() && !AppDict.isUWash() &&
                !AppDict.isLatinAmericaNotHardVendorId()) {
            // The listed app variants must ask the server for their vendor id. All others save the
            // built-in id and go straight to the key and URL request.
            ConfigManager.saveVendorId(Utils.getVendorId());
            // 2. get washboard config
            loadWashboardConfig(AppConfig.SRC, AppConfig.VENDOR_ID);
        } else {
            // 1. get vendor id
            fetchVendorId(AppConfig.SRC);
        }
    }

    /**
     * Re-entry into setup after a login hit `UnsetException`, or after registration was tapped
     * without a URL. Unlike `startWashboardSetup` it leaves `loginState` alone and, for built-in
     * vendors, asks before reloading.
     */
    private void checkVendorConfig() {
        // 1. check vendor id
        if (AppDict.isCpmobile() || AppDict.isPrirozoCampus() || AppDict.isUWash() ||
                AppDict.isLatinAmericaNotHardVendorId()) {
            // 1. get vendor id
            fetchVendorId(AppConfig.SRC);
        } else {
            // With a built-in vendor id, a missing key or URL leads to a retry dialog for the
            // washboard config. A present config with an address of "--" means no location has
            // been applied yet.
            ConfigManager.saveVendorId(Utils.getVendorId());

            if (TextUtils.isEmpty(AppConfig.WASHBOARD_KEY) || TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
                CommonDialog.openDoubleDialog(this, getString(R.string.unstable_network_ok),
                        getString(R.string.unstable_network_cancel), "", getString(R.string.unstable_network_3),
                        this::onRetryWashboardConfirmed,
                        SignInActivity2::dismissDialogOnly, null);
            } else {
                // "--" is the text `initSignInViews` puts in the address field, and
                // `handleLocationResponse` replaces it. So the location retry is offered only
                // while no location has loaded, and SMS status and languages are reloaded
                // alongside it.
                if ("--".equals(binding.signinAddress.getText().toString())) {
                    CommonDialog.openDoubleDialog(this, getString(R.string.unstable_network_ok),
                            getString(R.string.unstable_network_cancel), "", getString(R.string.unstable_network_3),
                            this::onRetryLocationConfirmed,
                            SignInActivity2::dismissRetryDialog, null);

                    // 3. get status
                    loadSmsVerifyStatus();

                    loadSupportLanguages();
                }
            }
        }
    }

    /**
     * Positive button of the missing-config dialog. It shows progress again and reruns the key and
     * URL request with the stored src and vendor id.
     */
    private void onRetryWashboardConfirmed(DialogInterface dialog, int which) {
        ProgressDialogLoading.show(this);
        loadWashboardConfig(AppConfig.SRC, AppConfig.VENDOR_ID);
        dialog.dismiss();
    }

    /**
     * Positive button of the missing-location dialog. It retries with the key and src already
     * saved in `AppConfig`.
     */
    private void onRetryLocationConfirmed(DialogInterface dialog, int which) {
        ProgressDialogLoading.show(this);
        loadLocation(AppConfig.WASHBOARD_KEY, AppConfig.SRC);
        dialog.dismiss();
    }

    private void loadWashboardConfig(String src, String vendorId) {
        // Both requests run on IO threads, and zip pairs their first results. If either fails,
        // `onError` runs once. `buildWashboardInfo` joins each host with its port, so host H with
        // port 8443 becomes "H:8443".
        disposables.add(Observable.zip(repository.getApiKey(vendorId).subscribeOn(Schedulers.io()),
                        repository.getWashboardUrl(vendorId).subscribeOn(Schedulers.io()),
                        (apiKey, url) -> buildWashboardInfo(vendorId, src, apiKey, url))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new APIObserver<WashboardInfo>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull WashboardInfo info) {
                        // The new key and URLs are stored and saved before both Retrofit clients
                        // are rebuilt. Every call below depends on that order, since each uses the
                        // rebuilt clients or the stored key.
                        AppConfig.WASHBOARD_KEY = info.getApiKey();
                        AppConfig.WASHBOARD_URL = info.getWashboardUrl();
                        AppConfig.VALUE_URL = info.getValueCodeUrl();
                        ConfigManager.saveWashboardConfig();
                        WbApiModule.initRetrofit();
                        ServiceGenerator.getInstance().initWashboardRetrofit(info.getWashboardUrl());
                        checkBiometricLogin();
                        // Uses the key from this response rather than the global one, which was
                        // assigned just above anyway.
                        loadLocation(info.getApiKey(), info.getSrc());
                        loadSmsVerifyStatus();
                        loadSupportLanguages();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Resets the login flag and progress and re-enables the Google button,
                        // then offers a retry with the same src and vendor id.
                        super.onError(e);
                        loginInProgress = false;
                        ProgressDialogLoading.dismiss();
                        if (AppConfig.APP_Support_Google) {
                            binding.signInButton.setEnabled(true);
                        }
                        showRetryDialog((dialog, which) -> retryWashboardConfig(src, vendorId, dialog, which));
                    }

                    // Shows progress again before re-subscribing, because the failed attempt
                    // dismissed it.
                    private void retryWashboardConfig(String src, String vendorId, DialogInterface dialog, int which) {
                        ProgressDialogLoading.show(SignInActivity2.this);
                        loadWashboardConfig(src, vendorId);
                        dialog.dismiss();
                    }
                })
        );
    }

    private void loadLocation(String key, String src) {
        // Delivers the raw response, so status codes and the body are read in
        // `handleLocationResponse` instead of being mapped by the repository.
        disposables.add(repository.getLocation(key, src)
                .subscribeWith(new APIObserver<Response<ResponseBody>>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull Response<ResponseBody> response) {
                        handleLocationResponse(response);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Failure during the initial setup (state 1) only clears progress. Other
                        // states get a retry dialog that repeats the request with the same key and
                        // src.
                        super.onError(e);
                        ProgressDialogLoading.dismiss();
                        loginInProgress = false;
                        // Returns silently in state 1, the state the setup chain sets.
                        if (loginState == 1) return;
                        CommonDialog.openDoubleDialog(SignInActivity2.this,
                                getString(R.string.unstable_network_ok),
                                getString(R.string.unstable_network_cancel), "",
                                getString(R.string.unstable_network_4),
                                (d, i) -> retryLocation(key, src, d, i),
                                (d, i) -> dialogDismiss(d, i), null);
                    }

                    private void retryLocation(String key, String src, DialogInterface dialog, int which) {
                        ProgressDialogLoading.show(SignInActivity2.this);
                        loadLocation(key, src);
                        dialog.dismiss();
                    }

                    private void dialogDismiss(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Consumed by `onResume` to choose between a full setup and a biometric check only.
     */
    private boolean locationLoaded = false;

    /**
     * Parses one location payload twice, as raw JSON and with Gson, then updates global
     * configuration and button visibility and continues the flow that `loginState` selects.
     */
    private void handleLocationResponse(@io.reactivex.rxjava3.annotations.NonNull Response<ResponseBody> response) {
        // An error status shows the HTTP message. Confirming it clears the stored src and returns
        // to the scan screen.
        if (!response.isSuccessful()) {
            String errMessage = response.message();
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(this, getString(R.string.err_title_loc_not_found), errMessage,
                    SignInActivity2.this::onResetSrcConfirmed);
            return;
        }

        // A successful response with no body changes nothing.
        if (response.body() == null) {
            return;
        }

        String jsonStr = null;
        try {
            // The body stream can be read only once, so it is read into a string that both the
            // `org.json` parse and the Gson parse use.
            jsonStr = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Nothing from the location is applied when the body text is empty or could not be read.
        if (TextUtils.isEmpty(jsonStr)) return;
        // A JSON failure here only logs. Values assigned before the failing key stay, and the Gson
        // parse below still runs.
        try {
            parseJsonToModel(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the saved wash location name differs from this location's name, the saved wash
        // status is cleared for the stored user and a new `NotificationCountdown` is created.
        LocationResponse data = new Gson().fromJson(jsonStr, LocationResponse.class);
        //Wash清空主动通知count
        String locationName = SpUtils.getWashLocationName(this);

        if (!TextUtils.equals(locationName, data.getLocationName())) {
            SpUtils.putWashStatusBySave(this, null, SpUtils.getWashUserId(this));
            new NotificationCountdown(getApplicationContext());
        }
        // Must run before the checks below. The portal version and the mobile capability they read
        // are assigned by `applyLocationConfig`. The ads request takes the location code straight
        // from the response.
        applyLocationConfig(data);

        // load ads config
        loadAdsConfig(data.getUln());
        // Currency and number formatting are fetched only for the Latin America variants.
        if (AppDict.isLatinAmerica()) {
            loadDisplayInfo();
        }

        // 新的washboard版本才显示第三方登录按钮
        if (isPortalVersionAbove2100()) {
            // Third-party buttons are adjusted only for portals newer than 2100. Google follows
            // `GOOGLE_ABILITY`. Facebook also needs a supported app variant; otherwise
            // `FACEBOOK_ABILITY` is forced to "0" so later reads treat it as off.
            if (isGoogleAbilityEnabled()) {
                binding.signInButton.setVisibility(View.VISIBLE);
            } else {
                binding.signInButton.setVisibility(View.GONE);
            }
            if (AppConfig.APP_Support_Google) {
                binding.signInButton.setEnabled(true);
            }
            if (isFacebookAbilityEnabled() && isFacebookLoginSupported()) {
                binding.facebookLoginButton.setVisibility(View.VISIBLE);
            } else {
                AppConfig.FACEBOOK_ABILITY = "0";
                binding.facebookLoginButton.setVisibility(View.GONE);
            }
        }
        // mobil_capability不为true时不显示登录按钮
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            // Without mobile capability, all three alternative login entries are hidden, whatever
            // was set above.
            binding.signInButton.setVisibility(View.GONE);
            binding.facebookLoginButton.setVisibility(View.GONE);
            binding.signinAtrium.setVisibility(View.GONE);
        }
        // Runs after `applyLocationConfig`, because it looks up the saved room by the
        // `LOCATION_ID` just assigned.
        saveRoomInfo(data);

        // Replacing "--" here marks the location as loaded for `checkVendorConfig`.
        binding.signinAddress.setText(AppConfig.LOCATION_NAME);
        // Default covers state 1 and any other value and just ends the progress. Case 2 retries
        // the login that failed for missing configuration. Case 3 opens registration.
        switch (loginState) {
            default:
                ProgressDialogLoading.dismiss();
                break;
            // A pending third-party login is resumed as is. Otherwise stored credentials are used
            // when biometric login is enabled for this user and location, and the typed fields are
            // used when it is not.
            case 2:
                if (AppConfig.APP_Support_Google) {
                    binding.signInButton.setEnabled(true);
                }
                String tempEmail = binding.signinEmail.getText().toString();
                String tempPassword = binding.signinPassword.getText().toString();
                String tempTelephone = binding.pnuregPhone.getText().toString();
                if (loginInProgress) {
                    loginThirdParty();
                } else {
                    //判断该locationid 是否有保存的biometric登录信息
                    String biometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##biometric_switch_status";
                    // The key combines the user name and location name, for example
                    // "a@b##Hall##biometric_switch_status", so each account and location has its
                    // own switch.
                    boolean biometricStatus = SharedPreferencesUtils.getBoolean(SignInActivity2.this, biometricSwitchStatusKey, false);
                    // UWash variants log in by phone; all others by email. Each reads the
                    // credentials the last successful login saved.
                    if (biometricStatus) {
                        if (AppDict.isUWash()) {
                            String phone = SharedPreferencesUtils.getString(SignInActivity2.this, "phone");
                            String pwd = SharedPreferencesUtils.getString(SignInActivity2.this, "pwd");
                            loginWithPhone(phone, pwd);
                        } else {
                            String email = SharedPreferencesUtils.getString(SignInActivity2.this, "email");
                            String pwd = SharedPreferencesUtils.getString(SignInActivity2.this, "pwd");
                            loginWithEmail(email, pwd);
                        }
                    } else {
                        if (AppDict.isUWash()) {
                            loginWithPhone(tempTelephone, tempPassword);
                        } else {
                            loginWithEmail(tempEmail, tempPassword);
                        }
                    }
                }
                break;
            case 3:
                ProgressDialogLoading.dismiss();
                // Registration needs both Bluetooth and mobile capability set to "true"; otherwise
                // only a message is shown.
                if (!"true".equals(AppConfig.BT_CAPABILITY) || !"true".equals(AppConfig.MOBIL_CAPABILITY)) {
                    CommonDialog.openSingleDialog(this, "", getString(R.string.location_not_mobile_compatible));
                    return;
                }
                // Portals newer than 2100 use the second registration screen; older ones the
                // first.
                if (isPortalVersionAbove2100()) {
                    Utils.changeActivity(this, RegistrationV2Activity.class);
                } else {
                    Utils.changeActivity(this, RegistrationActivity.class);
                }
                break;
        }
    }

    private void applyLocationConfig(LocationResponse data) {
        // Copies the location fields into global configuration, overwriting whatever the previous
        // location set.
        AppConfig.LOCATION_NAME = data.getLocationName();
        AppConfig.SITE_CODE = data.getSiteCode();
        AppConfig.ZIPCODE = data.getZipCode();
        AppConfig.DEVICE_TYPE = data.getDeviceType();
        AppConfig.MACHINE_METHOD = data.getMethod();
        AppConfig.LOCATION_CODE = data.getUln();
        AppConfig.BT_CAPABILITY = data.getBtCapability();
        AppConfig.MOBIL_CAPABILITY = data.getMobilCapability();
        AppConfig.SMS_Ability = data.getSmsAbility();
        AppConfig.BONUS_Ability = data.getBonusAbility();
        AppConfig.LAUNDRY_PORTAL_VERSION = data.getLaundryPortalVersion();
        AppConfig.REFERAL_Ability = data.getReferalAbility();
        AppConfig.OFFLINE = data.getOffline();
        AppConfig.LOCATION_ID = data.getLocationId();
        AppConfig.NEW_SERVER = data.getNewServer();
        AppConfig.GOOGLE_ABILITY = data.getGoogleAbility();
        AppConfig.FACEBOOK_ABILITY = data.getFacebookAbility();
        AppConfig.HIDE_REFUND = data.getHideRefund();
        AppConfig.SERVICE_ONLY = data.getServiceOnly();
        // True only when `points_open` is exactly "1".
        AppConfig.LOCATION_OPEN_POINTS = data.getPointsOpen().equals("1");
        AppConfig.CBORD_INSTITUTION = data.getCbord_institution();

        // Reset before scanning, so a location without a type "7" payment method does not keep the
        // previous location's card URL. "1" is the auth type that `signInStudentCv` maps to the
        // native student screen.
        AppConfig.LOCATION_COARD_URL = "";
        AppConfig.LOCATION_COARD_AUTH_TYPE = "1";

        // Only the first group of payment methods is examined. When several type "7" entries carry
        // info, the last one decides the card URL and auth type.
        if (data.getPaymentMethods() != null && data.getPaymentMethods().size() > 0
                && data.getPaymentMethods().get(0) != null
                && data.getPaymentMethods().get(0).size() > 0) {
            for (int i = 0; i < data.getPaymentMethods().get(0).size(); i++) {
                if (!TextUtils.isEmpty(data.getPaymentMethods().get(0).get(i).getTransType())
                        && data.getPaymentMethods().get(0).get(i).getTransType().equals("7")) {
                    if (data.getPaymentMethods().get(0).get(i).getInfo() != null) {
                        AppConfig.LOCATION_COARD_AUTH_TYPE = data.getPaymentMethods().get(0).get(i).getInfo().getAuthType();
                        AppConfig.LOCATION_COARD_URL = data.getPaymentMethods().get(0).get(i).getInfo().getAuthUrl();
                    }
                }
            }
        }

    }

    private void loadDisplayInfo() {
        // Response handling runs on a Retrofit callback outside `disposables`, so it is not
        // cancelled when the activity is destroyed.
        WbApiModule.getDisplayInfo(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On 200, the four display values come from the "message" object. On 405,
                    // fixed values per app variant are used. Any other code leaves the previous
                    // values.
                    if (response.code() == 200) {
                        String message = response.body().string();
                        JSONObject json = new JSONObject(message);
                        // A missing key or a body that is not JSON throws. It is caught below,
                        // leaving values assigned before the failure in place.
                        AppConfig.APP_MultiPay = json.getJSONObject("message").getInt("multiplier_amount");
                        AppConfig.APP_Currency_Symbol = json.getJSONObject("message").getString("currency_symbol");
                        AppConfig.APP_decimal_point_display = json.getJSONObject("message").getInt("decimal_point_display");
                        AppConfig.APP_thousand_separator = json.getJSONObject("message").getString("thousand_separator");
                        ConfigManager.saveDisplayInfo();
                    } else if (response.code() == 405) {
                        // Fallback table. For example, ProntopayChile gets multiplier 1000, "$",
                        // no decimals and "." as the thousands separator. Variants not listed get
                        // multiplier 1, "$", decimals and ",".
                        if (AppDict.isMultihousing() || AppDict.isLavax()) {
                            AppConfig.APP_MultiPay = 100;
                            AppConfig.APP_Currency_Symbol = "$";
                        } else if (AppDict.isProntopayChile()) {
                            AppConfig.APP_MultiPay = 1000;
                            AppConfig.APP_Currency_Symbol = "$";
                        } else if (AppDict.isLavanti() || AppDict.isProntopayColombia()) {
                            AppConfig.APP_MultiPay = 10000;
                            AppConfig.APP_Currency_Symbol = "$";
                        } else if (AppDict.isProntopayPeru()) {
                            AppConfig.APP_MultiPay = 10;
                            AppConfig.APP_Currency_Symbol = "S/.";
                        } else {
                            AppConfig.APP_MultiPay = 1;
                            AppConfig.APP_Currency_Symbol = "$";
                        }

                        if (AppDict.isProntopayColombia() || AppDict.isProntopayChile() ||
                                AppDict.isLavanti() || AppDict.isLavax() || AppDict.isMultihousing()) {
                            AppConfig.APP_decimal_point_display = 0;
                        } else {
                            AppConfig.APP_decimal_point_display = 1;
                        }

                        if (AppDict.isProntopayChile() || AppDict.isProntopayColombia()) {
                            AppConfig.APP_thousand_separator = ".";
                        } else {
                            AppConfig.APP_thousand_separator = ",";
                        }

                        ConfigManager.saveDisplayInfo();
                    }
                } catch (Exception e) {
                    // Parse errors dismiss any progress and log. No dialog is shown.
                    ProgressDialogLoading.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a network-level failure shows the server error dialog.
                CommonDialog.openSingleDialog(SignInActivity2.this, getString(R.string.err_title_server_new),
                        getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks the server to text a verification code to the forgot-password number, then opens
     * `SmsCodeActivity`, which receives the server message when there is one.
     */
    private void sendSmsCode() {
        ProgressDialogLoading.show(this);
        int language;
        try {
            // The current language is expected to be numeric. Any other value falls back to 4.
            language = Integer.parseInt(AppUtils.getCurrentLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            language = 4;
        }
        WbApiModule.sendSmsCode(new Callback<SMSModel>() {
            @Override
            public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
                ProgressDialogLoading.dismiss();
                try {
                    // A successful response leaves the message empty. An error body must be JSON
                    // with a "message" field; otherwise the exception below is logged and
                    // `SmsCodeActivity` does not open.
                    String message = response.errorBody() != null
                            ? new JSONObject(response.errorBody().string()).getString("message") : "";
                    Intent intent = new Intent(SignInActivity2.this, SmsCodeActivity.class);
                    intent.putExtra("phoneNum", phoneNumber);
                    intent.putExtra("countryCode", phoneCountryCode);
                    // "send_code" false is passed because the code was already requested here.
                    intent.putExtra("send_code", false);
                    intent.putExtra("message", message);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SMSModel> call, Throwable t) {
                // Network failure only shows the generic server dialog; no navigation follows.
                ProgressDialogLoading.dismiss();
                CommonDialog.openSingleDialog(SignInActivity2.this, getString(R.string.err_title_server_new),
                        getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        }, phoneNumber, phoneCountryCode, language);
    }

    private void loadAdsConfig(String locationCode) {
        // Uses the global washboard key with the given location code, so it needs configuration
        // loaded first.
        disposables.add(repository.getAdsConfig(AppConfig.WASHBOARD_KEY, locationCode)
                .subscribeWith(new APIObserver<AdLevel>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull AdLevel adLevel) {
                        // The banner is placed after the level is applied, and also on failure
                        // with ads switched off, so the layout padding from `initBannerAd` is set
                        // either way.
                        applyAdLevel(adLevel);
                        initBannerAd();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        AdvertisingManager.sAdFlag = false;
                        initBannerAd();
                    }
                }));
    }

    private void loadSmsVerifyStatus() {
        // Probes the server API generation with an empty code and type 1. The shape of the reply
        // decides `API_STATUS`.
        disposables.add(
                repository.getSMSVerifyCode(AppConfig.WASHBOARD_KEY, "", 1)
                        .subscribeWith(new APIObserver<SMSCode>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SMSCode smsCode) {
                                // No message at all means the oldest API, "V0", and the SMS switch
                                // is left unchanged.
                                if (TextUtils.isEmpty(smsCode.getMessage())) {
                                    ConfigManager.saveIsNewApi("V0");
                                    AppConfig.API_STATUS = "V0";
                                }
                                else {
                                    String smsStatus;
                                    // A message without an SMS status means "V1", which is treated
                                    // as open. With a status present it is "V2", and the status
                                    // decides. Values other than "open" and "close" leave
                                    // `IS_SMS_ENABLE` unchanged.
                                    if (TextUtils.isEmpty(smsCode.getSmsStatus())) {
                                        ConfigManager.saveIsNewApi("V1");
                                        AppConfig.API_STATUS = "V1";
                                        smsStatus = "open";
                                    } else {
                                        ConfigManager.saveIsNewApi("V2");
                                        AppConfig.API_STATUS = "V2";
                                        smsStatus = smsCode.getSmsStatus();
                                    }
                                    if ("open".equals(smsStatus)) {
                                        RegistrationActivity.IS_SMS_ENABLE = true;
                                    } else if ("close".equals(smsStatus)) {
                                        RegistrationActivity.IS_SMS_ENABLE = false;
                                    }
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                super.onError(e);
                                // A failure only clears the login flag; `API_STATUS` keeps its
                                // previous value.
                                loginInProgress = false;
                            }
                        })
        );
    }

    private void loadSupportLanguages() {
        // Read before the request, so the dialog title uses the language active when loading
        // started.
        String lanName = getLanguageName();
        disposables.add(
                repository.getSupportLanguageList(AppConfig.WASHBOARD_KEY)
                        .subscribeWith(new APIObserver<LanguageResponse>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull LanguageResponse supportLanguage) {
                                // Also ends the progress shown during the setup chain.
                                ProgressDialogLoading.dismiss();
                                List<String> supportStr = supportLanguage.getData();
                                // Rebuilds the list from scratch. Only four server names are
                                // mapped; for example ["english", "spanish", "german"] becomes
                                // ["en", "es"].
                                AppConfig.APP_SUPPORT_LANGUAGE.clear();
                                for (String strLan : supportStr) {
                                    if ("english".equals(strLan)) {
                                        AppConfig.APP_SUPPORT_LANGUAGE.add("en");
                                    } else if ("french".equals(strLan)) {
                                        AppConfig.APP_SUPPORT_LANGUAGE.add("fr");
                                    } else if ("spanish".equals(strLan)) {
                                        AppConfig.APP_SUPPORT_LANGUAGE.add("es");
                                    } else if ("indonesia".equals(strLan)) {
                                        AppConfig.APP_SUPPORT_LANGUAGE.add("in");
                                    }
                                }
                                ConfigManager.saveSupportLanguage(AppConfig.APP_SUPPORT_LANGUAGE);
                                // Only Spanish is checked on success. If the app runs in Spanish
                                // and the location does not list it, a one-time dialog restarts
                                // the screen in English.
                                if (AppConfig.CURRENT_LANGUAGE.equals("es") && !AppConfig.APP_SUPPORT_LANGUAGE.contains("es")
                                        && languageDialogEnabled) {
                                    languageDialogEnabled = false;
                                    CommonDialog.openDialog(SignInActivity2.this,
                                            getString(R.string.dialog_ok), null, null,
                                            getString(R.string.support_language_title, lanName),
                                            getString(R.string.support_language_message), -1, false,
                                            SignInActivity2.this::restartInEnglishConfirmed, null, null, null);
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                super.onError(e);
                                // On failure the supported list is cleared and saved empty. Any
                                // language other than English or French then triggers the same
                                // one-time restart dialog.
                                ProgressDialogLoading.dismiss();
                                loginInProgress = false;
                                AppConfig.APP_SUPPORT_LANGUAGE.clear();
                                ConfigManager.saveSupportLanguage(AppConfig.APP_SUPPORT_LANGUAGE);
                                if (!AppConfig.CURRENT_LANGUAGE.equals("en") && !AppConfig.CURRENT_LANGUAGE.equals("fr")
                                        && languageDialogEnabled) {
                                    languageDialogEnabled = false;
                                    CommonDialog.openDialog(SignInActivity2.this,
                                            getString(R.string.dialog_ok), null, null,
                                            getString(R.string.support_language_title, lanName),
                                            getString(R.string.support_language_message), -1, false,
                                            SignInActivity2.this::restartInEnglish, null, null, null);
                                }
                            }
                        })
        );
    }

    /**
     * Reads the raw location JSON for fields the Gson model path does not cover: the encryption
     * flag, the wallet mode and, for Cpmobile, which extra login buttons to show.
     */
    private void parseJsonToModel(@NonNull String jsonStr) throws JSONException {
        JSONObject response = new JSONObject(jsonStr);
        // Throws `JSONException` when "location" is missing. The caller only logs it, so nothing
        // below runs.
        boolean hasEncryption = response
                .getJSONObject("location")
                .has("encryption");
        // Defaults to "0" and takes the Gson-parsed value only when the key exists.
        AppConfig.LOCATION_ENCRYPTION = "0";
        if (hasEncryption) {
            AppConfig.LOCATION_ENCRYPTION = new Gson()
                    .fromJson(jsonStr, LocationResponseSigin.class)
                    .getEncryption();
        }
        // Only the first inner array of "payment_method" is used. A missing key or empty outer
        // array throws before the wallet defaults below are set.
        JSONArray jsonArray = response.getJSONArray("payment_method").getJSONArray(0);
        // Wallet defaults are stored before the empty check, so a location with no payment methods
        // still resets them.
        AppConfig.APP_SETTING_WALLET = "1";
        ConfigManager.saveWallentSelect("1", 5);
        if (jsonArray.length() <= 0) return;
        // Wallet mode "3" applies only when the sole method has trans_type "3". A list with "3"
        // plus any other entry keeps "1".
        if (jsonArray.length() == 1 && TextUtils.equals("3", jsonArray.getJSONObject(0).getString("trans_type"))) {
            AppConfig.APP_SETTING_WALLET = "3";
        }
        // Each entry must have "trans_type" and "payment" keys, or the loop throws partway and
        // leaves later entries unprocessed.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject itemObj = jsonArray.getJSONObject(i);
            String transType = itemObj.getString("trans_type");
            String payment = itemObj.getString("payment");
            // For Cpmobile only, an enabled type "6" shows the web sign-in button and an enabled
            // type "7" shows the student-card button. These views are never hidden again here.
            if (AppDict.isCpmobile() && TextUtils.equals("6", transType) && TextUtils.equals("enable", payment)) {
                AppConfig.APP_WALLET_HAVEATRIUM = true;
                binding.signinAtrium.setVisibility(View.VISIBLE);
            }
            if (AppDict.isCpmobile() && TextUtils.equals("7", transType) && TextUtils.equals("enable", payment)) {
                binding.signInStudentCv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveRoomInfo(LocationResponse data) {
        // Restores this location's saved room from the map keyed by location id. With no map yet,
        // an empty one is saved instead.
        Map<String, String> roomMap = ConfigManager.getLocationRoom();
        if (roomMap != null) {
            AppConfig.USER_ROOM = roomMap.get(AppConfig.LOCATION_ID);
        } else {
            ConfigManager.saveLocationRoom(new HashMap<>());
        }
        List<LocationResponse.Room> rooms = data.getRooms();
        // Reset first so a previous location's flag does not survive when no room qualifies.
        ConfigManager.saveIfHaveLC(false);
        ConfigManager.saveRoomList(rooms);
        if (rooms != null && !rooms.isEmpty()) {
            int i = 0;
            int len = rooms.size();
            while (i < len) {
                // Spaces are removed before the test, so a room named ": LC: Hall" becomes
                // ":LC:Hall" and sets the flag.
                String tmpName = rooms.get(i).getRoomName().replaceAll(" ", "");
                if (tmpName.length() >= 4 && tmpName.startsWith(":LC:")) {
                    ConfigManager.saveIfHaveLC(true);
                }
                i++;
            }
            // Saves "empty" or "not_empty" as text rather than a boolean, then persists the
            // location fields with `saveLocationInfo`.
            ConfigManager.saveNoRooms("not_empty");
        } else {
            ConfigManager.saveNoRooms("empty");
        }
        ConfigManager.saveLocationInfo();
    }

    private void fetchVendorId(String src) {
        // Asks the server which vendor owns this src and continues to the key and URL request on
        // success.
        disposables.add(repository.getVendorID(src)
                .subscribeWith(new APIObserver<String>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull String vendorId) {
                        ConfigManager.saveVendorId(vendorId);
                        loadWashboardConfig(src, vendorId);
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        loginInProgress = false;
                        ProgressDialogLoading.dismiss();
                        // Non-HTTP errors (connectivity and the like) get a retry dialog and
                        // return early. An HTTP error means the src was rejected, so its message
                        // is shown, and confirming clears the src and returns to the scan screen.
                        if (!(e instanceof HttpException)) {
                            showRetryDialog((d, i) -> retryVendor(src, d, i));
                            return;
                        }
                        if (AppConfig.APP_Support_Google) {
                            binding.signInButton.setEnabled(true);
                        }
                        CommonDialog.openSingleDialog(SignInActivity2.this,
                                getString(R.string.err_title_src), e.getMessage(),
                                this::resetSrc);
                    }

                    // Same reset as `onResetSrcConfirmed`. Coinamatic builds return to the
                    // automatic scanner, others to `SrcActivityV8`.
                    private void resetSrc(DialogInterface dialog, int which) {
                        ConfigManager.removeSrc();
                        Utils.changeActivity(SignInActivity2.this, AppDict.isCoinamatic() ? SrcAutoScanActivity.class : SrcActivityV8.class);
                    }

                    // Shows progress again before repeating the vendor lookup with the same src.
                    private void retryVendor(String src, DialogInterface dialog, int which) {
                        ProgressDialogLoading.show(SignInActivity2.this);
                        fetchVendorId(src);
                        dialog.dismiss();
                    }
                }));
    }

    /**
     * Shared connection-failure dialog. The caller supplies the retry action, and the negative
     * button only dismisses.
     */
    private void showRetryDialog(DialogInterface.OnClickListener onPositiveClick) {
        CommonDialog.openDoubleDialog(this, getString(R.string.unstable_network_ok),
                getString(R.string.unstable_network_cancel), "",
                getString(R.string.unstable_network_1),
                onPositiveClick, SignInActivity2::dismissNetworkDialog,
                null);
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Needs the focused view's window token. With nothing focused the keyboard is left as it
        // is.
        if (getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Flag 0 asks for the keyboard with no extra flags. The callers first make the view focusable
     * and request focus.
     */
    private void showKeyboard(View v) {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.showSoftInput(v, 0);
    }

    /**
     * Offers fingerprint or face login only when every gate passes: mobile capability, no confirm
     * panel shown, no recent Facebook cancel, and a biometric switch enabled for this user and
     * location.
     */
    private void checkBiometricLogin() {
        //不可以进行Biometric验证
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            return;
        }
        // While the phone-confirm panel is open, no prompt is shown.
        if (binding.rlConfirm.isShown()) {
            return;
        }
        // Facebook cancel or error sets this flag, and `onStop` clears it.
        boolean fromSignOutFlag = SharedPreferencesUtils.getBoolean(SignInActivity2.this, "from_sign_out", false);
        if (!fromSignOutFlag) {
            String biometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##biometric_switch_status";
            boolean biometricSwitchStatus = SharedPreferencesUtils.getBoolean(SignInActivity2.this, biometricSwitchStatusKey, false);
            if (biometricSwitchStatus) {
                // Missing or unavailable hardware leads to a dialog that can open system settings.
                // The switch stays on so login works once hardware is back.
                if (!isBiometricAvailable()) {
                    CommonDialog.openDoubleDialog(SignInActivity2.this, getString(R.string.biometric_sign_in_not_available_ok),
                            getString(R.string.biometric_sign_in_not_available_cancel),
                            getString(R.string.biometric_sign_in_not_available_title),
                            getString(R.string.biometric_sign_in_not_available_message),
                            this::onOpenSettingsClicked,
                            SignInActivity2::dismissBiometricDialog, null);
                    return;
                }
                // With nothing enrolled, the switch for this user and location is turned off so
                // later visits skip the check.
                if (!hasBiometricData()) {
                    CommonDialog.openSingleDialog(SignInActivity2.this, "",
                            getString(R.string.biometric_sign_in_no_data));
                    SharedPreferencesUtils.putBoolean(SignInActivity2.this, biometricSwitchStatusKey, false);
                    return;
                }
                // Skips the prompt when a third-party login set the source during this resume.
                if (thirdBoard.equals("0")) {
                    showBiometricPrompt();
                }
            }
        }
    }

    private void showBiometricPrompt() {
        // Binds to the looper of the calling thread, and the executor posts there, so
        // authentication callbacks run on the thread that showed the prompt.
        Handler handler = new Handler();
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };

        // The negative button lets the user fall back to the password form. Its error code is not
        // one of those handled below, so it just closes the prompt.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_login_title))
                .setNegativeButtonText(getString(R.string.biometric_prompt_use_pwd))
                .setConfirmationRequired(false)
                .build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(SignInActivity2.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // Only three error codes get a response: no biometrics (message and switch off),
                // temporary lockout (message) and permanent lockout (one dialog per instance).
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    //没有指纹或人脸数据
                    String biometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##biometric_switch_status";
                    CommonDialog.openSingleDialog(SignInActivity2.this, "", getString(R.string.biometric_sign_in_no_data));
                    //修改biometric switch数据开关状态
                    SharedPreferencesUtils.putBoolean(SignInActivity2.this, biometricSwitchStatusKey, false);
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    //错误次数太多，需要短时间后在验证
                    CommonDialog.openSingleDialog(SignInActivity2.this, "", getString(R.string.biometric_error_too_many));
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    //错误次数太多，验证系统锁定
                    if (!biometricAuthError) {
                        CommonDialog.openSingleDialog(SignInActivity2.this, getString(R.string.biometric_error_lock), getString(R.string.biometric_error_lock_message));
                        biometricAuthError = true;
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A non-matching attempt only calls the base method; the system prompt stays open
                // for another try.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Uses the credentials the last successful password login saved. Phone or email is
                // chosen by app variant, as in `handleLocationResponse`.
                String email = SharedPreferencesUtils.getString(SignInActivity2.this, "email");
                String pwd = SharedPreferencesUtils.getString(SignInActivity2.this, "pwd");
                String phone = SharedPreferencesUtils.getString(SignInActivity2.this, "phone");

                ProgressDialogLoading.show(SignInActivity2.this);
                // Tells `loginWithEmail` that this login came from biometrics, which affects which
                // name it stores.
                SharedPreferencesUtils.putBoolean(SignInActivity2.this, "biometric_login", true);

                if (AppDict.isUWash()) {
                    loginWithPhone(phone, pwd);
                } else {
                    loginWithEmail(email, pwd);
                }
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }

    private boolean isBiometricAvailable() {
        // Weak biometrics are accepted. Only "hardware unavailable" and "no hardware" count as
        // unavailable. "None enrolled" still passes here and is handled by `hasBiometricData`.
        BiometricManager biometricManager = BiometricManager.from(this);

        int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);

        return result != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
                && result != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE;
    }

    private boolean hasBiometricData() {
        BiometricManager biometricManager = BiometricManager.from(this);

        // Repeats the same query and reports false only for "none enrolled". Other failure codes
        // still return true.
        int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);

        return result != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;
    }

    private void initSignInViews() {
        // "--" is the marker that `checkVendorConfig` reads as "no location loaded yet".
        binding.signinAddress.setText("--");
        // UWash builds log in with phone and password, so the email field is swapped for the phone
        // layout.
        if (AppDict.isUWash()) {
            binding.signinEmail.setVisibility(View.GONE);
            binding.signinUWash.setVisibility(View.VISIBLE);
        }
        // Fields are prefilled only when no email is stored and the last login source was "0",
        // meaning a password login.
        if (TextUtils.isEmpty(AppConfig.USER_EMAIL) && "0".equals(AppConfig.THIRD_BOARD)) {
            binding.signinEmail.setText(AppConfig.USER_NAME);
            binding.pnuregPhone.setText(AppConfig.USER_PHONE);
            binding.signinEmail.setSelection(binding.signinEmail.getText().length());
            binding.signinRemember.setChecked(AppConfig.IS_REMEMBER_PWD);
            if (AppConfig.IS_REMEMBER_PWD) {
                // The password is stored encrypted only when "remember" was checked at login. An
                // empty decrypt result leaves the field blank.
                String decrypt = AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD);
                if (!TextUtils.isEmpty(decrypt)) {
                    binding.signinPassword.setText(decrypt);
                    binding.signinPassword.setSelection(binding.signinPassword.getText().length());
                }
            }
        }
        binding.signinRescan.setOnClickListener(this::onRescanClicked);
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.signinForget.setOnClickListener(this::onForgetClicked);

        // Student card login. Auth type "1" opens the native screen and closes this one. Type "2"
        // opens the web flow for request 1003, which leads `onResume` to a third-party login with
        // source "8". Other values do nothing.
        binding.signInStudentCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialogLoading.dismiss();
                if (AppConfig.LOCATION_COARD_AUTH_TYPE.equals("1")) {
                    Intent intent = new Intent(SignInActivity2.this, SignInStudentActivity.class);
                    startActivity(intent);
                    finish();
                } else if (AppConfig.LOCATION_COARD_AUTH_TYPE.equals("2")) {
                    Intent intent = new Intent(SignInActivity2.this, SigninWebActivity.class);
                    intent.putExtra("loginType", 1);
                    startActivityForResult(intent, 1003);
                }
            }
        });

        binding.signinSigninBtn.setOnClickListener(this::onSignInClicked);
    }

    private void onRescanClicked(View view) {
        // The "click" flag tells the scan screen it was opened from the rescan button rather than
        // from app start.
        Intent intent = new Intent(SignInActivity2.this, AppDict.isCoinamatic() ? SrcAutoScanActivity.class : SrcActivityV8.class);
        intent.putExtra("flag", "click");
        startActivity(intent);
    }

    /**
     * Same effect as back while the phone-confirm panel is open: the pending user id is cleared
     * and the sign-in status bar colours return.
     */
    private void onBackClicked(View view) {
        ProgressDialogLoading.dismiss();
        AppConfig.USER_ID = "";
        binding.rlConfirm.setVisibility(View.GONE);
        StatusBarUtils.adapterStatusBarSignIn(SignInActivity2.this, R.color.col_State_Sign_M,
                R.color.col_State_Sign_Low);
    }

    private void onForgetClicked(View view) {
        ProgressDialogLoading.dismiss();
        // Offline shows the error and stops. UWash then resets by SMS or binds a phone. Other
        // variants open the email reset screen.
        if (!Utils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        }
        if (AppDict.isUWash()) {
            String myPhone;
            // Reading the field is guarded; any exception falls back to an empty number, which
            // leads to the bind-phone screen.
            try {
                myPhone = binding.pnuregPhone.getText().toString().trim();
            } catch (Exception e) {
                e.printStackTrace();
                myPhone = "";
            }
            if (TextUtils.isEmpty(myPhone)) {
                startActivity(new Intent(this, BindPhoneActivity.class));
            } else {
                phoneNumber = myPhone;
                // The number is non-empty here, so `substring(0, 1)` is valid. With country code
                // 62, "0812345" becomes "812345" before the SMS request.
                if (phoneCountryCode == 62 && "0".equals(myPhone.substring(0, 1))) {
                    phoneNumber = phoneNumber.substring(1);
                }
                sendSmsCode();
            }
        } else {
            startActivity(new Intent(this, ForgetActivity.class));
        }
    }

    private void onSignInClicked(View view) {
        ProgressDialogLoading.dismiss();
        hideKeyboard();
        // A typed login is never a continuation of a third-party one, so a later retry through
        // state 2 uses the typed credentials.
        loginInProgress = false;
        if (!Utils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        }
        // Validation focuses the first empty field and opens the keyboard instead of sending
        // anything. Email is cleared before each typed login.
        if (AppDict.isUWash()) {
            String mPhone = binding.pnuregPhone.getText().toString();
            String mPwd = binding.signinPassword.getText().toString();
            AppConfig.USER_EMAIL = "";
            if (TextUtils.isEmpty(mPhone)) {
                binding.pnuregPhone.setFocusable(true);
                binding.pnuregPhone.setFocusableInTouchMode(true);
                binding.pnuregPhone.requestFocus();
                showKeyboard(binding.pnuregPhone);
            } else if (TextUtils.isEmpty(mPwd)) {
                binding.signinPassword.setFocusable(true);
                binding.signinPassword.setFocusableInTouchMode(true);
                binding.signinPassword.requestFocus();
                showKeyboard(binding.signinPassword);
            } else {
                ProgressDialogLoading.show(this);
                // False tells `loginWithEmail` to store the typed email as the user name.
                SharedPreferencesUtils.putBoolean(SignInActivity2.this, "biometric_login", false);
                loginWithPhone(mPhone, mPwd);
            }
        } else {
            String mEmail = binding.signinEmail.getText().toString();
            String mPwd = binding.signinPassword.getText().toString();
            AppConfig.USER_EMAIL = "";
            if (TextUtils.isEmpty(mEmail)) {
                binding.signinEmail.setFocusable(true);
                binding.signinEmail.setFocusableInTouchMode(true);
                binding.signinEmail.requestFocus();
                showKeyboard(binding.signinEmail);
            } else if (TextUtils.isEmpty(mPwd)) {
                binding.signinPassword.setFocusable(true);
                binding.signinPassword.setFocusableInTouchMode(true);
                binding.signinPassword.requestFocus();
                showKeyboard(binding.signinPassword);
            } else {
                ProgressDialogLoading.show(this);
                SharedPreferencesUtils.putBoolean(SignInActivity2.this, "biometric_login", false);
                loginWithEmail(mEmail, mPwd);
            }
        }
    }

    /**
     * Logs in with email and password through the regional or standard endpoint. On success it
     * fills the global session and saves credentials for biometric reuse.
     */
    private void loginWithEmail(String mEmail, String mPwd) {
        // 检查商户是否开启mobile capability
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            // Without mobile capability, login stops here with a message.
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(this, "", getString(R.string.location_not_mobile_compatible));
            return;
        }
        //登录成功后执行
        APIObserver<AccountInfo> observer = new APIObserver<AccountInfo>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull AccountInfo accountInfo) {
                //判断该locationid 是否有保存的biometric登录信息
                String biometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##biometric_switch_status";
                // Reads the switch for the user stored before this login, not the one just typed.
                boolean biometricSwitchStatus = SharedPreferencesUtils.getBoolean(SignInActivity2.this, biometricSwitchStatusKey, false);
                String etEmail = binding.signinEmail.getText().toString();
                boolean biometricLogin = SharedPreferencesUtils.getBoolean(SignInActivity2.this, "biometric_login", false);
                // After a biometric login with the switch on, the stored account name is kept when
                // the typed field holds a different address. For example, with switch key
                // "a@x##L##…" and "b@y" typed, the email stays "a@x".
                if (biometricSwitchStatus && !TextUtils.isEmpty(etEmail)
                        && !biometricSwitchStatusKey.contains(etEmail) && biometricLogin) {
                    email = AppConfig.USER_NAME;
                } else {
                    email = mEmail;
                }
                // Kept in fields for `buildRegistrationParams` in case a phone number must be
                // collected before registration.
                password = mPwd;
                AppConfig.USER_PHONE = accountInfo.getPhone();
                // 登录成功，保存用户信息
                AppConfig.USER_ID = accountInfo.getUserId();
                AppConfig.ACCOUNT_NO = accountInfo.getAccountNo();
                AppConfig.ACCOUNT_BALANCE = accountInfo.getAccountBalance();
                AppConfig.USER_TOKEN = accountInfo.getToken();
                AppConfig.USER_NAME = email;
                AppConfig.IS_REMEMBER_PWD = binding.signinRemember.isChecked();
                AppConfig.AUTO_REFILL = accountInfo.getAutoRefill();
                AppConfig.IS_GET_BONUS = accountInfo.getBonus();
                AppConfig.REFERRING = accountInfo.getReferring();
                AppConfig.REFERRED = accountInfo.getReferred();
                AppConfig.AMOUNT_REFERRED = accountInfo.getAccountReferred();
                AppConfig.CARD_NO = accountInfo.getCardNo();
                AppConfig.CARD_BALANCE = accountInfo.getCardBalance();
                // Marks the session as a password login, which lets `initSignInViews` prefill
                // fields next time.
                AppConfig.THIRD_BOARD = "0";

                ConfigManager.saveUserLevel(accountInfo.getUserLevel());
                // Only a remembered password is stored encrypted with `APP_AES_KEY`. Otherwise the
                // plain value is kept.
                if (binding.signinRemember.isChecked()) {
                    AppConfig.PWD = AESUtils.encrypt(AppConfig.APP_AES_KEY, password);
                } else {
                    AppConfig.PWD = password;
                }
                ProgressDialogLoading.dismiss();

                // ask for a phone number when none is bound and the portal version is above 2100
                if (TextUtils.isEmpty(AppConfig.USER_PHONE) && isPortalVersionAbove2100()) {
                    // An account without a phone on a portal newer than 2100 must add one.
                    // Progress 2 goes to registration, and portal versions decide between the
                    // dialog and the country selector.
                    ProgressDialogLoading.dismiss();
                    signInProgress = 2;

                    // portal versions below 2380 use the input dialog, newer ones the country selector
                    if (isPortalVersionBelow2380()) showInputCodeDialog();
                    else initCountrySelector();
                } else {
                    // 禁用登录提交按钮，防止重复点击
                    binding.signinSigninBtn.setEnabled(false);
                    // Disabling the button first prevents a second submit while the next screen
                    // opens.
                    ConfigManager.saveUserInfo();
                    navigateToMain();
                }
                // Saved after navigation because `finish` only schedules destruction. These are
                // the credentials the biometric path replays.
                SharedPreferencesUtils.putString(SignInActivity2.this, "email", mEmail);
                SharedPreferencesUtils.putString(SignInActivity2.this, "pwd", mPwd);
                SharedPreferencesUtils.putBoolean(SignInActivity2.this, "third_login", false);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                // Every failure shows the same sign-in message. `UnsetException` also sets state 2
                // and re-enters setup, so a location load can retry the same credentials.
                ProgressDialogLoading.dismiss();
                loginInProgress = false;
                CommonDialog.openSingleDialog(SignInActivity2.this,
                        getString(R.string.err_title_signin),
                        getString(R.string.sign_in_failed_message));
                if (e instanceof UnsetException) {
                    loginState = 2;
                    checkVendorConfig();
                }
            }
        };
        // PILIP builds use their own login call, which also sends `AppConfig.SRC`.
        if (AppDict.isPILIP()) {
            // 菲律宾市场登录接口
            loginPhilippinesMarket(mEmail, mPwd, observer);
        } else {//其他
            loginWithAccount(mEmail, mPwd, observer);
        }
    }

    private void loginWithPhone(String phone, String pwd) {
        // Phone equivalent of `loginWithEmail`. The account email becomes the user name, and the
        // country code is set to "0".
        loginWithPhoneNumber(phone, pwd, new APIObserver<AccountInfo>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull AccountInfo accountInfo) {
                SignInActivity2.this.phone = phone;
                password = pwd;

                AppConfig.USER_PHONE = accountInfo.getPhone();
                AppConfig.USER_NAME = accountInfo.getEmail();
                AppConfig.COUNTRY_CODE = "0";

                AppConfig.IS_REMEMBER_PWD = binding.signinRemember.isChecked();
                AppConfig.USER_ID = accountInfo.getUserId();
                // The account number is trimmed here, unlike in the email login.
                AppConfig.ACCOUNT_NO = accountInfo.getAccountNo().trim();
                AppConfig.ACCOUNT_BALANCE = accountInfo.getAccountBalance();
                AppConfig.USER_TOKEN = accountInfo.getToken();
                AppConfig.AUTO_REFILL = accountInfo.getAutoRefill();
                AppConfig.IS_GET_BONUS = accountInfo.getBonus();
                AppConfig.REFERRING = accountInfo.getReferring();
                AppConfig.REFERRED = accountInfo.getReferred();
                AppConfig.AMOUNT_REFERRED = accountInfo.getAccountReferred();

                ConfigManager.saveUserLevel(accountInfo.getUserLevel());
                // Same password storage rule as the email login: encrypted only when "remember" is
                // checked.
                if (binding.signinRemember.isChecked()) {
                    AppConfig.PWD = AESUtils.encrypt(AppConfig.APP_AES_KEY, password);
                } else {
                    AppConfig.PWD = password;
                }
                ProgressDialogLoading.dismiss();

                // ask for a phone number when none is bound and the portal version is above 2100
                if (TextUtils.isEmpty(AppConfig.USER_PHONE) && isPortalVersionAbove2100()) {
                    // A missing phone on a newer portal sends the user to phone binding with
                    // progress 2.
                    ProgressDialogLoading.dismiss();
                    signInProgress = 2;

                    // portal versions below 2380 use the input dialog, newer ones the country selector
                    if (isPortalVersionBelow2380()) showInputCodeDialog();
                    else initCountrySelector();
                } else {
                    binding.signinSigninBtn.setEnabled(false);
                    ConfigManager.saveUserInfo();
                    navigateToMain();
                }
                // Saves the credentials that biometric login and the state 2 retry replay for
                // UWash.
                SharedPreferencesUtils.putString(SignInActivity2.this, "phone", phone);
                SharedPreferencesUtils.putString(SignInActivity2.this, "pwd", pwd);
                SharedPreferencesUtils.putBoolean(SignInActivity2.this, "third_login", false);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // Failure handling matches the email login, including the state 2 retry after
                // `UnsetException`.
                super.onError(e);
                ProgressDialogLoading.dismiss();
                loginInProgress = false;
                CommonDialog.openSingleDialog(SignInActivity2.this,
                        getString(R.string.err_title_signin),
                        getString(R.string.sign_in_failed_message));
                if (e instanceof UnsetException) {
                    loginState = 2;
                    checkVendorConfig();
                }
            }
        });
    }

    private void navigateToMain() {
        ProgressDialogLoading.dismiss();
        Intent intent;
        // Service-only locations open `ServiceOnlyActivity` except on PILIP builds. Campus apps go
        // to room status, all others to the main screen, and this activity finishes.
        if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()) {
            intent = new Intent(SignInActivity2.this, ServiceOnlyActivity.class);
        } else {
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(SignInActivity2.this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(SignInActivity2.this, MainActivityV8.class);
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Positive button of the biometric-unavailable dialog. It opens the system settings home.
     */
    private void onOpenSettingsClicked(DialogInterface dialog, int which) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        dialog.dismiss();
    }

    //==============================================================================================
    // Phone Login Confirm Screen
    //==============================================================================================
    private void initCountrySelector() {
        // Shows the phone-binding panel and fills the country spinner from the bundled
        // country.json in file order. Selecting an entry sets `countryCode` and `shortCode` from
        // the same index and clears the typed number.
        binding.rlConfirm.setVisibility(View.VISIBLE);
        StatusBarUtils.adapterStatusBar(SignInActivity2.this, R.color.col_State_Main_M,
                R.color.col_State_Main_Low);
        //初始化手机注册绑定界面
        String jsonData = Utils.getJson("country.json");
        // `TypeToken` keeps the generic list type at run time, so Gson builds `country_info_model`
        // items rather than maps.
        Type listType = new TypeToken<List<country_info_model>>() {
        }.getType();
        countryList = new Gson().fromJson(jsonData, listType);
        List<String> countryStringList = new ArrayList<>();
        for (country_info_model item : countryList) {
            countryStringList.add(item.getName());
        }
        ArrayAdapter<String> countryAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, countryStringList);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.inclde.spArea.setAdapter(countryAdapter);
        binding.inclde.spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each country code must be numeric text, because `parseInt` throws otherwise.
                countryCode = Integer.parseInt(countryList.get(position).getCode());
                shortCode = countryList.get(position).getShort_code();
                binding.inclde.textCountryCode.setText("+" + countryCode);
                // 切换区号后清空号码输入框
                binding.inclde.regPhone.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Default selections are positions in country.json, so they depend on its order. The
        // checks are independent, and a later match overrides an earlier one. Each `setSelection`
        // fires the listener, which sets the code.
        if (AppDict.isPILIP()) {
            binding.inclde.spArea.setSelection(160);
        }
        if (AppDict.isLavax() || AppDict.isMultihousing() || AppDict.isMayalavPay() ||
                AppDict.isPrirozoWash() || AppDict.isEcoPay()) {
            binding.inclde.spArea.setSelection(131);
        }
        if (AppDict.isLavanti() || AppDict.isProntopayColombia()) {
            binding.inclde.spArea.setSelection(44);
        }
        if (AppDict.isProntopayChile() || AppDict.isActivPay()) {
            binding.inclde.spArea.setSelection(41);
        }
        if (AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
            binding.inclde.spArea.setSelection(159);
        }

        // The confirm button is wired each time the selector opens; the spinner adapter and
        // listener are replaced with it.
        binding.tvConfirm.setOnClickListener(this::onConfirmPhoneClicked);
    }

    /**
     * Negative button of the shared retry dialog; it only closes.
     */
    private static void dismissNetworkDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Normalises the typed number, checks it, then asks the server whether it is bound before
     * continuing to registration.
     */
    private void onConfirmPhoneClicked(View view) {
        String userPhone = getPhoneNum(binding.inclde.regPhone);
        // Code 63 passes the stripped number through `StrUtils.getPhoneNumPH`. Others use it as
        // typed without separators.
        if (countryCode == 63) {
            AppConfig.USER_PHONE = StrUtils.getPhoneNumPH(userPhone);
        } else {
            AppConfig.USER_PHONE = userPhone;
        }
        if (TextUtils.isEmpty(AppConfig.USER_PHONE)) {
            CommonDialog.openSingleDialog(this, getString(R.string.regist_unsuccess),
                    getString(R.string.enter_mobile_number));
            return;
        }
        // Code 1 needs exactly ten digits. "(555) 123-4567" strips to "5551234567" and passes.
        if (countryCode == 1 && AppConfig.USER_PHONE.length() != 10) {
            CommonDialog.openSingleDialog(this, getString(R.string.regist_unsuccess),
                    getString(R.string.number_10_digits));
            return;
        }

        binding.progressBarSignin.setVisibility(View.VISIBLE);

        // The code is read again from the spinner's current position, so the values sent match
        // what is selected.
        int position = binding.inclde.spArea.getSelectedItemPosition();
        countryCode = Integer.parseInt(countryList.get(position).getCode());
        shortCode = countryList.get(position).getShort_code();

        // False marks the call as coming from the panel, so an HTTP error does not reopen the
        // input dialog.
        verifyPhone(AppConfig.USER_PHONE, false);

    }

    private void verifyPhone(String mobile, boolean modifyPhoneFlag) {
        //验证该号码是否绑定
        disposables.add(repository.verifyPhoneNumber(AppConfig.WASHBOARD_KEY, mobile, 1)
                .subscribeWith(new APIObserver<VerifyPhoneNumResult>() {
                    // Any successful reply continues to registration with the number, the prepared
                    // form data, the progress value and the country. This screen then finishes.
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull VerifyPhoneNumResult response) {
                        Intent intent = new Intent(SignInActivity2.this, RegistrationV2Activity.class);
                        intent.putExtra("phone", mobile);
                        intent.putExtra("data", buildRegistrationParams(mobile));
                        intent.putExtra("toReg", signInProgress);
                        intent.putExtra("country_code", String.valueOf(countryCode));
                        intent.putExtra("country", shortCode);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                        ProgressDialogLoading.dismiss();
                        // Only HTTP errors show their message. Confirming retries input only when
                        // the number came from the dialog.
                        if (e instanceof HttpException) {
                            String errorMessage = ((HttpException) e).message();
                            CommonDialog.openSingleDialog(SignInActivity2.this, "", errorMessage,
                                    (dialog, which) -> retryVerify(modifyPhoneFlag, dialog, which));
                        }
                    }

                    private void retryVerify(boolean def, DialogInterface dialog, int which) {
                        if (def) {
                            showInputCodeDialog();//重试输入
                        }
                    }
                }));
    }

    private HashMap<String, String> buildRegistrationParams(String phone) {
        HashMap<String, String> registrationParams = new HashMap<>();
        // `email` is assigned only by `loginWithEmail` and `password` by both password logins. A
        // field never assigned in this instance is null. The confirmation repeats the password.
        registrationParams.put("email", email);
        registrationParams.put("password", password);
        registrationParams.put("confirm_password", password);
        registrationParams.put("sitecode", AppConfig.SITE_CODE);
        registrationParams.put("location_code", AppConfig.LOCATION_CODE);
        registrationParams.put("phone", phone);
        registrationParams.put("country_code", String.valueOf(countryCode));
        registrationParams.put("country", shortCode);
        return registrationParams;
    }

    public String getPhoneNum(EditText etPhone) {
        String phoneFormat = etPhone.getText().toString().trim();
        // Strips the characters the US formatter inserts: "(555) 123-4567" becomes "5551234567".
        // Blank input gives "".
        if (!TextUtils.isEmpty(phoneFormat)) {
            return phoneFormat.replace("-", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace(" ", "");
        }
        return "";
    }

    //==============================================================================================
    // Third Login
    //==============================================================================================
    private void initAtriumButton() {
        // The web sign-in button is wired even while hidden; `parseJsonToModel` makes it visible
        // for Cpmobile locations.
        binding.signinAtrium.setOnClickListener(this::onAtriumClicked);
    }

    private void onAtriumClicked(View view) {
        // Request 1002 makes `onActivityResult` set state 0, which `onResume` turns into a
        // third-party login with source "4".
        Intent intent = new Intent(SignInActivity2.this, SigninWebActivity.class);
        startActivityForResult(intent, 1002);
    }

    //==============================================================================================
    // Facebook Login
    //==============================================================================================
    private void initFacebookLogin() {
        // Logs out of any current Facebook session first, so the button always starts a new login.
        LoginManager.getInstance().logOut();

        // Visibility uses `FACEBOOK_ABILITY` as it stands at start-up. `handleLocationResponse`
        // adjusts it again after the location loads.
        if (isFacebookAbilityEnabled()) {
            binding.facebookLoginButton.setVisibility(View.VISIBLE);
        } else {
            binding.facebookLoginButton.setVisibility(View.GONE);
        }

        // Requests the email permission, so the profile fetched after login can include an
        // address.
        binding.facebookLoginButton.setReadPermissions("email");
        binding.facebookLoginButton.registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Source "1" is set before the profile request, so `loginThirdParty` sends
                        // it as a Facebook login.
                        thirdBoard = "1";
                        fetchFacebookUser(new FacebookUserCallback() {
                            @Override
                            public void onCompleted(FaceBookUserInfo faceBookUserInfo) {
                                // The email is preferred as the user name and also stored as
                                // `USER_EMAIL`. Otherwise the Facebook name is used. The Facebook
                                // id becomes the user id sent to the server.
                                if (faceBookUserInfo == null) return;
                                if (!TextUtils.isEmpty(faceBookUserInfo.email)) {
                                    AppConfig.USER_NAME = AppConfig.USER_EMAIL = faceBookUserInfo.email;
                                } else {
                                    AppConfig.USER_NAME = faceBookUserInfo.userName;
                                }
                                AppConfig.USER_ID = faceBookUserInfo.id;
                                loginThirdParty();
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                // A failed profile fetch only clears the login flag; no message is
                                // shown.
                                loginInProgress = false;
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // Cancel and error both suppress the biometric prompt until `onStop`
                        // clears the flag, so a cancelled Facebook login does not trigger a
                        // fingerprint prompt on return.
                        SharedPreferencesUtils.putBoolean(SignInActivity2.this, "from_sign_out", true);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        SharedPreferencesUtils.putBoolean(SignInActivity2.this, "from_sign_out", true);
                        if (!Utils.isNetworkAvailable(SignInActivity2.this)) {
                            showNetworkError();
                        }
                    }
                });
    }

    /**
     * Result contract for the profile fetch. `parseFacebookUserInfo` calls exactly one of the two
     * methods.
     */
    public interface FacebookUserCallback {
        void onCompleted(FaceBookUserInfo faceBookUserInfo);

        void onFailed(String errorMessage);
    }

    private void fetchFacebookUser(FacebookUserCallback callback) {
        // Uses the token the Facebook login just produced, with the field list below.
        AccessToken token = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) ->
                parseFacebookUserInfo(callback, object, response));

        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,email,first_name,last_name,gender,locale,timezone,updated_time,verified");
        request.setParameters(parameters);
        // Runs asynchronously. The lambda receives the reply and hands it to
        // `parseFacebookUserInfo`.
        request.executeAsync();
    }

    private static void parseFacebookUserInfo(FacebookUserCallback callback, JSONObject object,
                                              GraphResponse response) {
        // The parsed `object` argument is not used; the data comes from the response's own JSON. A
        // missing response or missing JSON each report a failure.
        if (response == null) {
            callback.onFailed("无法获取用户基本信息");
            return;
        }
        JSONObject data = response.getJSONObject();
        if (data == null) {
            callback.onFailed("无法获取用户基本信息2" + response.getError().getErrorType() +
                    "   " + response.getError().getErrorMessage());
            return;
        }
        // Gson maps the profile JSON onto `FaceBookUserInfo` by field name.
        FaceBookUserInfo faceBookUserInfo = new Gson().fromJson(data.toString(),
                FaceBookUserInfo.class);
        callback.onCompleted(faceBookUserInfo);
    }

    //==============================================================================================
    // Google Login
    //==============================================================================================
    private void initGoogleSignIn() {
        // With Google unsupported, the client stays null and the button gets no listener.
        if (!AppConfig.APP_Support_Google) return;
        // Asks for the email and the account id, the two values `handleGoogleSignInResult` copies
        // into the session.
        GoogleSignInOptions gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestId().build();

        // `enableAutoManage` ties the client's connection to this activity's lifecycle. Both
        // failure listeners only clear the login flag.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(@Nullable Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addOnConnectionFailedListener(this::onGoogleConnectionFailed)
                .enableAutoManage(this, this::onGoogleAutoManageFailed)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // The button shows the same scopes that the sign-in options request.
        binding.signInButton.setSize(SignInButton.SIZE_STANDARD);
        binding.signInButton.setScopes(gso.getScopeArray());
        binding.signInButton.setOnClickListener(this::onGoogleSignInClicked);
    }

    private void onGoogleSignInClicked(View view) {
        ProgressDialogLoading.show(this);
        if (Utils.isNetworkAvailable(this)) {
            // Request 1001 routes the result to `handleGoogleSignInResult`. Source "2" and the
            // in-progress flag are set right after launching, before any result returns.
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), 1001);
            thirdBoard = "2";
            loginInProgress = true;
        } else {
            ProgressDialogLoading.dismiss();
            showNetworkError();
        }
    }

    /**
     * Auto-manage connection failure; it only clears the in-progress flag.
     */
    private void onGoogleAutoManageFailed(@NonNull ConnectionResult connectionResult) {
        loginInProgress = false;
    }

    private void onGoogleConnectionFailed(@NonNull ConnectionResult connectionResult) {
        loginInProgress = false;
    }

    //==============================================================================================
    // Biometric Login
    //==============================================================================================
    private static void dismissBiometricDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    //==============================================================================================
    // Input Code Dialog
    //==============================================================================================
    private void showInputCodeDialog() {
        // A fresh binding each time, so a reopened dialog starts empty. OK validates the number.
        // Cancel logs out of Facebook and closes.
        DialogInputCodeBinding inputCodeBinding = DialogInputCodeBinding.inflate(getLayoutInflater(), null, false);
        CommonDialog.openDoubleDialog(SignInActivity2.this, getString(R.string.dialog_ok),
                getString(R.string.dialog_cancel),
                "", "", (dialog, which) -> onInputCodeConfirmed(inputCodeBinding, dialog, which),
                SignInActivity2::onLogoutConfirmed, inputCodeBinding.getRoot());
    }

    /**
     * Logs out of Facebook whatever login led here, then closes the dialog.
     */
    private static void onLogoutConfirmed(DialogInterface dialog, int which) {
        LoginManager.getInstance().logOut();
        dialog.dismiss();
    }

    private void onInputCodeConfirmed(DialogInputCodeBinding inputCodeBinding, DialogInterface dialog,
                                      int which) {
        // 隐藏键盘
        hideKeyboard();
        // Rejects an empty number, or a number that is not ten digits while the code is 1; the
        // `&&` binds first. Code 44 with "12345" passes, code 1 with "12345" fails. `countryCode`
        // is 0 until the spinner sets it.
        AppConfig.USER_PHONE = inputCodeBinding.vcvPhone.getInputContent();
        if (TextUtils.isEmpty(AppConfig.USER_PHONE) || countryCode == 1 && AppConfig.USER_PHONE.length() != 10) {
            CommonDialog.openSingleDialog(this, "", getString(R.string.number_10_digits),
                    this::onInputCodeCancelled);
        } else {
            // True marks the dialog as the source, so an HTTP error reopens this dialog.
            ProgressDialogLoading.show(this);
            verifyPhone(AppConfig.USER_PHONE, true);
        }
    }

    /**
     * Confirming the validation message closes it and reopens an empty input dialog.
     */
    private void onInputCodeCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
        showInputCodeDialog();//重试输入
    }

    //==============================================================================================
    // Phone Input
    //==============================================================================================
    private void initPhoneInput() {
        // 14 characters fit a formatted US number such as "(555) 123-4567".
        binding.inclde.regPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        binding.inclde.regPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 区号为1时格式化为 (xxx) xxx-xxxx
                if (countryCode != 1) return;
                // Only code 1 is formatted. Typing one character at length 4 turns "5551" into
                // "(555) 1". At length 10 a dash goes after the ninth character, giving "(555)
                // 123-4".
                String value = s.toString();
                String formatStr;
                int length = value.length();
                if (count == 0) {
                    //-
                    if (length == 5) {
                        // Deleting back to length 5, as in "(555)", drops the brackets and leaves
                        // "555". Deleting back to length 10 removes the trailing dash.
                        formatStr = String.valueOf(s.subSequence(1, 4));
                        binding.inclde.regPhone.setText(formatStr);
                    } else if (length == 10) {
                        formatStr = String.valueOf(s.subSequence(0, 9));
                        binding.inclde.regPhone.setText(formatStr);
                    }
                } else if (count == 1) {
                    //+
                    if (length == 4) {
                        formatStr = new StringBuilder()
                                .append('(')
                                .append(s.subSequence(0, 3))
                                .append(')')
                                .append(" ")
                                .append(s.subSequence(3, length))
                                .toString();
                        binding.inclde.regPhone.setText(formatStr);
                    } else if (length == 10) {
                        formatStr = new StringBuilder()
                                .append(s.subSequence(0, 9))
                                .append('-')
                                .append(s.subSequence(9, length))
                                .toString();
                        binding.inclde.regPhone.setText(formatStr);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The register button shares this setup because it belongs to the same phone input layout.
        binding.signinRegBtn.setOnClickListener(this::onRegisterClicked);
    }

    private void onRegisterClicked(View view) {
        if (!Utils.isNetworkAvailable(this)) {
            showNetworkError();
            return;
        }
        // Without mobile capability, registration is refused here with the same message as login.
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(SignInActivity2.this, "", getString(R.string.location_not_mobile_compatible));
            return;
        }
        // The "remember" choice is handed to the registration flow through a separate flag.
        AppConfig.IS_REMEMBER_PWD_FOR_REGISTER = binding.signinRemember.isChecked();
        // Without a URL, setup is restarted instead of navigating. With one, portals newer than
        // 2100 open the second registration screen and finish this one.
        if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
            ProgressDialogLoading.show(SignInActivity2.this);
            checkVendorConfig();
        } else {
            if (isPortalVersionAbove2100()) {
                Intent intent = new Intent(this, RegistrationV2Activity.class);
                intent.putExtra("flag", "click");
                startActivity(intent);
                finish();
            } else {
                Utils.changeActivity(this, RegistrationActivity.class);
            }
        }
    }

    //==============================================================================================
    // Init Views
    //==============================================================================================
    private void initStatusBarAndActionBar() {
        // Uses the sign-in status bar colours that the confirm panel's back actions restore, and
        // hides the action bar.
        StatusBarUtils.adapterStatusBarSignIn(SignInActivity2.this,
                R.color.col_State_Sign_M, R.color.col_State_Sign_Low);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void initViews() {
        // All listeners are attached here, and only on a fresh creation. A recreated instance
        // relaunches the splash screen instead.
        initStatusBarAndActionBar();
        initSignInViews();
        initPhoneInput();
        initFacebookLogin();
        initGoogleSignIn();
        initAtriumButton();
        initHerculesLogo();
    }

    //==============================================================================================
    // Logo
    //==============================================================================================
    private void initHerculesLogo() {
        // Only Hercules builds show the bottom logo.
        if (AppDict.isHercules()) {
            binding.signinBottomLogo.setVisibility(View.VISIBLE);
            binding.signinBottomLogo.setImageResource(R.drawable.img_signin_logo);
        }
    }

    //==============================================================================================
    //  Show Network Error
    //==============================================================================================
    private void showNetworkError() {
        // Generic server-error dialog used whenever the device is offline.
        CommonDialog.openSingleDialog(SignInActivity2.this, getString(R.string.err_title_server_new),
                getString(R.string.err_msg_try_again_new));
    }

    //==============================================================================================
    // Actions
    //==============================================================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result goes to the Facebook callback manager first, so its button login completes
        // whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Google results are handled now. The two web results only record state: 1002 also saves
        // the web sign-in flag and sets state 0, and 1003 sets state 1. `onResume` acts on them,
        // and the result code is not checked.
        if (requestCode == 1001) {//Google登录回调
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else if (requestCode == 1002) {//Trium登录回调
            ConfigManager.saveAttriumSignin(true);
            activityResultState = 0;
        } else if (requestCode == 1003) {
            activityResultState = 1;
        }
    }

    private void handleGoogleSignInResult(@Nullable GoogleSignInResult result) {
        // A missing or failed result, or a success without an account, does not log in. The failed
        // cases dismiss progress and re-enable the button.
        if (result != null && result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct == null) return;

            // Email is preferred as the user name, with the display name as the fallback. The
            // Google id becomes the user id.
            if (!TextUtils.isEmpty(acct.getEmail())) {
                AppConfig.USER_NAME = acct.getEmail();
                AppConfig.USER_EMAIL = acct.getEmail();
            } else {
                AppConfig.USER_NAME = acct.getDisplayName();
            }
            AppConfig.USER_ID = acct.getId();
            loginInProgress = true;
            // Set because this result arrives just before a resume that would otherwise reset
            // `thirdBoard` and restart setup.
            skipNextResume = true;
            loginThirdParty();
        } else {
            ProgressDialogLoading.dismiss();
            if (AppConfig.APP_Support_Google) {
                binding.signInButton.setEnabled(true);
            }
        }
    }

    /**
     * Sends the external id and name with `thirdBoard` to the server. Status "200" completes a
     * session, "206" asks for an email, and anything else is a failure.
     */
    private void loginThirdParty() {
        // Third-party sessions never remember a password, so `initSignInViews` has nothing to
        // prefill.
        AppConfig.IS_REMEMBER_PWD = false;

        //登录成功后执行
        APIObserver<ThirdPartyLoginResult> observer = new APIObserver<ThirdPartyLoginResult>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull ThirdPartyLoginResult responseData) {
                // 是否登录成功
                String status = responseData.getStatus();
                //登录成功
                if ("200".equals(status)) {
                    // Status "200": the server's account data replaces the user name and email
                    // taken from the provider.
                    ProgressDialogLoading.dismiss();
                    AppConfig.USER_PHONE = responseData.getPhone();
                    AppConfig.USER_ID = responseData.getUserID();
                    AppConfig.USER_NAME = responseData.getEmail();
                    AppConfig.ACCOUNT_NO = responseData.getAccountNo();
                    AppConfig.ACCOUNT_BALANCE = responseData.getAccountBalance();
                    AppConfig.THIRD_BOARD = thirdBoard;
                    AppConfig.USER_NAME = responseData.getEmail();
                    AppConfig.USER_EMAIL = responseData.getEmail();
                    AppConfig.USER_TOKEN = responseData.getToken();
                    AppConfig.AUTO_REFILL = responseData.getAutoRefill();
                    AppConfig.IS_GET_BONUS = responseData.getBonus();
                    AppConfig.REFERRING = responseData.getReferring();
                    AppConfig.REFERRED = responseData.getReferred();
                    AppConfig.AMOUNT_REFERRED = responseData.getAccountReferred();
                    //获取学生卡的信息
                    AppConfig.CARD_NO = responseData.getCardNo();
                    AppConfig.CARD_BALANCE = responseData.getCardBalance();

                    // A missing phone on a portal newer than 2100 sends the user to phone binding
                    // with progress 4.
                    if (TextUtils.isEmpty(AppConfig.USER_PHONE) && isPortalVersionAbove2100()) {
                        signInProgress = 4;
                        // portal versions below 2380 use the input dialog, newer ones the country selector
                        if (isPortalVersionBelow2380()) showInputCodeDialog();
                        else initCountrySelector();
                    } else {
                        // 禁用登录提交按钮，防止重复点击
                        binding.signinSigninBtn.setEnabled(false);
                        // Saves the session and moves on; the sign-in button was disabled just
                        // above to block a second submit.
                        ConfigManager.saveUserInfo();
                        navigateToMain();
                    }
                } else if ("206".equals(status)) {
                    //需要补充信息
                    AppConfig.USER_ID = responseData.getUserID();
                    // Status "206": the account needs an email. The form data for `EmailActivity`
                    // carries a fixed password value and, for source "8", the institution and
                    // source.
                    AppConfig.THIRD_BOARD = thirdBoard;

                    HashMap<String, String> datas = new HashMap<>();
                    datas.put("email", AppConfig.USER_EMAIL);
                    datas.put("password", "FFFFFF");
                    datas.put("confirm_password", "FFFFFF");
                    datas.put("sitecode", AppConfig.SITE_CODE);
                    datas.put("location_code", AppConfig.LOCATION_CODE);
                    datas.put("userid", AppConfig.USER_ID);
                    if (thirdBoard.equals("8")) {
                        datas.put("institutionId", AppConfig.CBORD_INSTITUTION);
                        datas.put("source", "8");
                    }

                    ProgressDialogLoading.dismiss();
                    Intent intent = new Intent(SignInActivity2.this, EmailActivity.class);
                    intent.putExtra("3rdData", datas);
                    startActivity(intent);
                    finish();
                } else {//登录失败, status == null 或者其它返回码
                    // Any other status, including none, is a failure. A message containing the
                    // banned-account phrase shows the deactivation text; other messages are shown
                    // as received.
                    ProgressDialogLoading.dismiss();
                    loginInProgress = false;
                    String message = responseData.getMessage();
                    if (!TextUtils.isEmpty(message) && message.contains("This account is banned for a reason.")) {
                        CommonDialog.openSingleDialog(SignInActivity2.this,
                                getString(R.string.err_title_signin),
                                getString(R.string.account_deactivated));
                    } else {
                        CommonDialog.openSingleDialog(SignInActivity2.this,
                                getString(R.string.err_title_signin), message);
                    }
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                super.onError(e);
                ProgressDialogLoading.dismiss();
                // The user id is cleared on any error. `UnsetException` keeps the flag set and
                // uses state 2 so the state 2 branch of `handleLocationResponse` calls this method
                // again.
                AppConfig.USER_ID = "";
                if (e instanceof UnsetException) {
                    loginInProgress = true;
                    loginState = 2;
                    checkVendorConfig();
                } else if (e instanceof HttpException) {
                    // HTTP errors use the same banned-account check as the status path. Other
                    // errors only dismiss progress.
                    String message = ((HttpException) e).message();
                    if (!TextUtils.isEmpty(message) && message.contains("This account is banned for a reason.")) {
                        CommonDialog.openSingleDialog(SignInActivity2.this,
                                getString(R.string.err_title_signin),
                                getString(R.string.account_deactivated));
                    } else {
                        CommonDialog.openSingleDialog(SignInActivity2.this,
                                getString(R.string.err_title_signin), message);
                    }
                }
            }
        };
        String key = AppConfig.WASHBOARD_KEY;
        String userId = AppConfig.USER_ID;
        String nickName = AppConfig.USER_NAME;
        String version = AppUtils.getVersionName(this);
        // The local copy snapshots the source at call time for the request below.
        String thirdBoard = this.thirdBoard;
        String cbInstitution = AppConfig.CBORD_INSTITUTION;
        // PILIP builds use their own endpoint, which takes src instead of the institution.
        if (AppDict.isPILIP()) {
            // 菲律宾市场第三方登录接口
            loginPhilippinesThirdParty(key, userId, nickName, version, thirdBoard, AppConfig.SRC, observer);
        } else { // 其他
            loginThirdPartyAccount(key, userId, nickName, version, thirdBoard, cbInstitution, observer);
        }

        // Set when the request is sent, before any result; the email and phone logins set it false
        // on success.
        SharedPreferencesUtils.putBoolean(SignInActivity2.this, "third_login", true);
    }

    private String getLanguageName() {
        String lanName = "";
        // Only English, French and Spanish have display names. Any other language gives an empty
        // name in the dialog title.
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                lanName = getString(R.string.english);
                break;
            case "fr":
                lanName = getString(R.string.french);
                break;
            case "es":
                lanName = getString(R.string.spanish);
                break;
        }
        return lanName;
    }

    private void applyAdLevel(AdLevel adLevel) {
        // Ads are on only when the flag is exactly "1". "Medium" maps to level 2, "High" to 3, and
        // any other value to 1.
        AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
        switch (adLevel.getStartAppLevel()) {
            case "Medium":
                AdvertisingManager.getInstance().setLevel(2);
                break;
            case "High":
                AdvertisingManager.getInstance().setLevel(3);
                break;
            default:
                AdvertisingManager.getInstance().setLevel(1);
                break;
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces a font scale of 1, so the system text-size setting does not enlarge this screen.
        // The shared configuration is updated only when the scale differs.
        if (resources != null && resources.getConfiguration().fontScale != 1f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Assumes a fixed view tree: content, then a `RelativeLayout`, then a group, then the
     * `LinearLayout` holding the form. Padding of 16dp on three sides and 80dp at the bottom
     * leaves room for the banner. A different layout breaks these casts.
     */
    private void initBannerAd() {
        //获取contentView的根布局
        ViewGroup root = findViewById(android.R.id.content);
        //获取l_inner的引用
        LinearLayout l_inner = (LinearLayout) ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
        //设置linearLayout的orientation属性
        l_inner.setOrientation(LinearLayout.VERTICAL);

        l_inner.setPadding(Utils.dip2px(this, 16), Utils.dip2px(this, 16),
                Utils.dip2px(this, 16), Utils.dip2px(this, 80));

        RelativeLayout rl = (RelativeLayout) root.getChildAt(0);
        // The class name is passed as a tag to the ad manager's banner placement.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(this,
                SignInActivity2.class.getSimpleName(), rl);
    }

    private static WashboardInfo buildWashboardInfo(String vendorInfo, String src,
                                                    String currentApiKey, WashboardUrl url) throws Throwable {
        WashboardInfo info = new WashboardInfo();
        info.setApiKey(currentApiKey);
        // Each host is joined to its port with a colon, so URL U and port 8443 become "U:8443".
        info.setWashboardUrl(url.getWashboardUrl() + ":" + url.getWashboardPort());
        info.setValueCodeUrl(url.getValueCodeUrl() + ":" + url.getValueCodePort());
        info.setVendorId(vendorInfo);
        info.setSrc(src);
        return info;
    }

    /**
     * Negative button of the missing-config dialog; it only closes.
     */
    private static void dismissDialogOnly(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Negative button of the missing-location dialog; it only closes.
     */
    private static void dismissRetryDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirming an unknown-location error clears the stored src and reopens the scanner for this
     * build.
     */
    private void onResetSrcConfirmed(DialogInterface dialog, int which) {
        ConfigManager.removeSrc();
        Utils.changeActivity(this, AppDict.isCoinamatic() ? SrcAutoScanActivity.class : SrcActivityV8.class);
    }

    /**
     * Switches the app to English, saves it in both language settings, reports it to the server
     * for the current user id, then restarts this screen in a new cleared task.
     */
    private void restartInEnglish(DialogInterface dialog, int which) {
        Utils.SwitchLanguage(getApplicationContext(), "en");
        AppConfig.CURRENT_LANGUAGE = "en";
        ConfigManager.saveLanguage(AppConfig.CURRENT_LANGUAGE);
        ConfigManager.saveCurrentLanguage(AppConfig.CURRENT_LANGUAGE);
        selectLanguage(AppConfig.USER_ID, "1");

        Intent intent = new Intent(SignInActivity2.this, SignInActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //语言调整
    private void selectLanguage(String userID, String language) {
        // Only success sets the selected-language flag in the application object. Failures use
        // `APIObserver`'s default handling.
        disposables.add(repository.selectLanguage(AppConfig.WASHBOARD_KEY, userID, language)
                .subscribeWith(new APIObserver<SelectLanguageResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull SelectLanguageResponse selectLanguageResponse) {
                        MyApplication.getInstance().isSelectedLanguage = true;
                    }
                })
        );
    }

    /**
     * Positive button of the dialog opened when the server list lacks Spanish. It performs the
     * same switch and restart as `restartInEnglish`.
     */
    private void restartInEnglishConfirmed(DialogInterface dialog, int which) {
        Utils.SwitchLanguage(getApplicationContext(), "en");
        AppConfig.CURRENT_LANGUAGE = "en";
        ConfigManager.saveLanguage(AppConfig.CURRENT_LANGUAGE);
        ConfigManager.saveCurrentLanguage(AppConfig.CURRENT_LANGUAGE);
        selectLanguage(AppConfig.USER_ID, "1");

        Intent intent = new Intent(SignInActivity2.this, SignInActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Strictly greater: if the number taken from the version string is 2100, this is false, and
     * 2101 is the first newer portal.
     */
    private boolean isPortalVersionAbove2100() {
        return 2100 < Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION);
    }

    /**
     * Portals from 2101 to 2379 collect the phone through the input dialog; 2380 and above use the
     * country selector.
     */
    private boolean isPortalVersionBelow2380() {
        return 2380 > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION);
    }

    /**
     * Only the exact string "1" enables Google; null or any other value hides the button.
     */
    private boolean isGoogleAbilityEnabled() {
        return "1".equals(AppConfig.GOOGLE_ABILITY);
    }

    /**
     * Same rule for Facebook. `handleLocationResponse` may force this value to "0".
     */
    private boolean isFacebookAbilityEnabled() {
        return "1".equals(AppConfig.FACEBOOK_ABILITY);
    }

    /**
     * Variants allowed to offer Facebook login, checked together with the location's Facebook
     * ability.
     */
    private boolean isFacebookLoginSupported() {
        return AppDict.isHercules() || AppDict.isCeclaundrypay() || AppDict.isALS()
                || AppDict.isPILIP() || AppDict.isNAL() || AppDict.isJLSPay()
                || AppDict.isNWLPay() || AppDict.isWASHCOPay() || AppDict.isClothesline()
                || AppDict.isCaleco() || AppDict.isAadvantage() || AppDict.isTLC();
    }

    /**
     * The app version is sent with each login, and the subscription is kept in `disposables`.
     */
    private void loginWithAccount(String username, String password, APIObserver<AccountInfo> observer) {
        String key = AppConfig.WASHBOARD_KEY;
        String version = AppUtils.getVersionName(this);
        disposables.add(
                repository.login(key, username, password, version).subscribeWith(observer)
        );
    }

    /**
     * Phone counterpart of `loginWithAccount`, using the same key and version.
     */
    private void loginWithPhoneNumber(String phone, String pwd, APIObserver<AccountInfo> observer) {
        String key = AppConfig.WASHBOARD_KEY;
        String version = AppUtils.getVersionName(this);
        disposables.add(
                repository.loginByPhone(key, phone, pwd, version).subscribeWith(observer)
        );
    }

    /**
     * The caller supplies the key, id, name, version, source and institution.
     */
    private void loginThirdPartyAccount(String key, String uid, String name, String version,
                                        String thirdBoard, String institution,
                                        APIObserver<ThirdPartyLoginResult> observer) {
        disposables.add(
                repository.thirdLogin(key, uid, name, version, thirdBoard, institution)
                        .subscribeWith(observer)
        );
    }

    /**
     * The PILIP account login also sends `AppConfig.SRC` besides the usual fields.
     */
    private void loginPhilippinesMarket(String account, String pwd,
                                        APIObserver<AccountInfo> observer) {
        disposables.add(
                repository.philippinesMarketLogin(AppConfig.WASHBOARD_KEY, account, pwd,
                        AppUtils.getVersionName(this), AppConfig.SRC).subscribeWith(observer)
        );
    }

    /**
     * The PILIP third-party login sends src in place of the institution; "from" carries the login
     * source.
     */
    private void loginPhilippinesThirdParty(String key, String uid, String name, String version,
                                            String from, String src,
                                            APIObserver<ThirdPartyLoginResult> observer) {
        disposables.add(
                repository.philippinesMarketThirdLogin(key, uid, name, version, from, src)
                        .subscribeWith(observer)
        );
    }
}
