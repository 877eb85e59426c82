/*
 * Runs the sign-in screen. It finds the vendor and washboard server for the scanned source, loads
 * that location's settings, and then signs the user in. Sign-in can use a password, the stored
 * credentials after a biometric prompt, or a third-party identity from Google, Facebook or a web
 * or student screen. On start-up, onResume calls startVendorLookup, which runs fetchVendorId or
 * loadWashboardConfig and then fetchLocation, and handleLocationResponse applies the location and
 * uses loginStep to stop, retry a failed login or open registration. Steps share their results
 * through static AppConfig fields and shared preferences. Every RxJava request joins disposables,
 * so onDestroy can cancel any that are still running.
 */
package com.evvolin.torvitro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.recyclerview.widget.GridLayoutManager;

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
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.evvolin.torvitro.ActivityManager;
import com.evvolin.torvitro.ForgetActivity;
import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RegistrationActivity;
import com.evvolin.torvitro.RegistrationV2Activity;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.RoomStatus.NotificationCountdown;
import com.evvolin.torvitro.RoomStatus.SpUtils;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.SignInStudentActivity;
import com.evvolin.torvitro.SigninWebActivity;
import com.evvolin.torvitro.SplashActivity;
import com.evvolin.torvitro.SrcAutoScanActivity;
import com.evvolin.torvitro.adapters.LoginModeListAdapter;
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
import com.evvolin.torvitro.api.data.WashboardInfo;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivitySigninv8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.ErrorResponse;
import com.evvolin.torvitro.models.FaceBookUserInfo;
import com.evvolin.torvitro.models.LoginMode;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.LocationResponse;
import com.evvolin.torvitro.responseModels.LocationResponseSigin;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.VendorDisplayUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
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

// This class is responsible for handling various sign-in methods, including logging in with username
// and password, Google, Facebook, and biometric authentication.
// It also manages the UI for sign-in and sign-up, checks for network connectivity,
// and interacts with the RemoteDataRepository for data operations.
public class SignInActivityV8 extends AppCompatActivity {

    // UI and Data
    public ActivitySigninv8Binding binding;
    /**
     * Created with the activity and given every onActivityResult call. The Facebook login callback
     * itself is registered on facebookCallbackManager, which initFacebook creates.
     */
    public final CallbackManager callbackManager = CallbackManager.Factory.create();
    /**
     * Built only when AppConfig.APP_Support_Google is set and null otherwise, which is why onStart
     * and onStop check it before connecting or disconnecting.
     */
    public GoogleApiClient googleApiClient;
    public LoginManager facebookLoginManager;
    public CallbackManager facebookCallbackManager;

    // Holds the RxJava subscriptions; cleared in onDestroy.
    public final CompositeDisposable disposables = new CompositeDisposable();
    // Repository for fetching data from remote sources.
    public final RemoteDataRepository repository = RemoteDataRepository.getInstance();
    /**
     * Lets the unsupported-language dialog in fetchSupportLanguages appear at most once per
     * activity instance; showing the dialog clears it.
     */
    public boolean languageTipEnabled = true;

    // Indicates the type of sign-in currently being used (e.g., username/password, Google, Facebook).
    public String signInType;
    // Indicates the step in the login process.
    public int loginStep;

    // Stores user's email and password for login.
    public String loginEmail;
    public String loginPassword;

    /**
     * A third-party sign-in waiting to finish after a web screen returns. 100 means none;
     * onActivityResult sets 0 for request code 1002 and 1 for 1003. onResume turns these into
     * sign-in types "4" and "8" and then sets the field back to 100.
     */
    public int pendingLoginMode = 100;

    public String emptyText = "";
    public int countdownSeconds = 62;
    public int currentProgress = 0;
    /**
     * Set once the permanent-lockout dialog has been shown, so ERROR_LOCKOUT_PERMANENT from later
     * prompts does not show it again.
     */
    public boolean biometricErrorLocked = false;
    /**
     * True from onCreate until the first onResume, which uses it to run startVendorLookup even
     * when a washboard URL is already known.
     */
    public boolean initialized = false;
    /**
     * Flipped by the eye icon and passed to setEye; true means the password field is masked.
     */
    public boolean passwordHidden = true;
    /**
     * Set by handleGoogleSignIn so that the onResume after the Google result returns at once.
     * Otherwise it would reset signInType to "0" and start another vendor lookup while the
     * third-party login is running.
     */
    public boolean skipNextResume = false;

    /**
     * Set by parsePaymentMethods when a payment method with trans type "7" is enabled;
     * setupLoginModes then adds the tile of type "8".
     */
    public boolean cardPaymentEnabled = false;
    /**
     * Set by parsePaymentMethods when a payment method with trans type "6" is enabled;
     * setupLoginModes then adds the tile of type "4".
     */
    public boolean atriumEnabled = false;
    /**
     * True while a third-party sign-in is running. onResume then skips the vendor lookup and the
     * registration redirect, and a loginStep 2 retry in handleLocationResponse repeats
     * loginWithThirdParty instead of a password login. Most failure callbacks set it back to
     * false.
     */
    public boolean thirdPartyLoginInProgress;

    // OnClickListener for the "Sign Up" button. It handles navigation to the registration activity.
    public View.OnClickListener signUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Check if the location is mobile-compatible.
            if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
                // Any spinner left from an earlier step is closed before the dialog saying this
                // location cannot be used from a phone.
                ProgressDialogLoading.dismiss();
                showTipDialog(getString(R.string.location_not_mobile_compatible), "",
                        getString(R.string.dialog_ok));
                return;
            }
            // Remember if password should be remembered for registration.
            AppConfig.IS_REMEMBER_PWD_FOR_REGISTER = binding.ckSigninRemember.isChecked();

            // If WashBoard URL is empty, show progress dialog and load vendor config.
            if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
                ProgressDialogLoading.show(SignInActivityV8.this);
                // With no washboard URL the server is not resolved yet. In that case the tap does
                // not open registration; it only starts loadVendorConfig.
                loadVendorConfig();
            } else {
                // If portal version is newer, navigate to RegistrationActivityV8.
                if (isPortalVersionNewer()) {
                    // The choice uses the number taken from LAUNDRY_PORTAL_VERSION. For example,
                    // "2250" gives 2250, which is above 2100, so RegistrationActivityV8 opens and
                    // this screen closes; "2000" keeps this screen and opens RegistrationActivity.
                    Intent intent = new Intent(SignInActivityV8.this, RegistrationActivityV8.class);
                    intent.putExtra("flag", "click");
                    startActivity(intent);
                    finish(); // Finish SignInActivityV8.
                } else {
                    Utils.changeActivity(SignInActivityV8.this, RegistrationActivity.class);
                }
            }
        }
    };

    /**
     * Builds an explicit intent that other screens can use to open this sign-in screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SignInActivityV8.class);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The activity runs on the context that Utils.attachBaseContext returns, so its resources
        // come from that context.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    public final boolean isPortalVersionOlder() {
        // Together with isPortalVersionNewer, splits versions into three bands. 2100 or less is
        // older but not newer; 2101 to 2379 is both; 2380 and above is newer only.
        return 2380 > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION);
    }

    public final boolean isPortalVersionNewer() {
        // True when the version number is above 2100. It gates Google sign-in, the
        // email-verification step and the newer registration screens.
        return 2100 < Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION);
    }

    public final boolean isFacebookEnabled() {
        // The location flags arrive as strings from applyLocationResponse; only the exact value
        // "1" turns a mode on.
        return "1".equals(AppConfig.FACEBOOK_ABILITY);
    }

    public final boolean isGoogleEnabled() {
        return "1".equals(AppConfig.GOOGLE_ABILITY);
    }

    public final boolean isFacebookSupportedRegion() {
        // Facebook sign-in is offered only for these AppDict builds, even when the location
        // enables it; for other builds setupLoginModes writes FACEBOOK_ABILITY back to "0".
        return AppDict.isHercules() || AppDict.isCeclaundrypay() || AppDict.isALS() || AppDict.isPILIP()
                || AppDict.isNAL() || AppDict.isJLSPay() || AppDict.isNWLPay() || AppDict.isWASHCOPay()
                || AppDict.isClothesline() || AppDict.isCaleco() || AppDict.isAadvantage() || AppDict.isTLC();
    }

    public final boolean isBiometricAvailable() {
        // Only BIOMETRIC_ERROR_HW_UNAVAILABLE makes this false. Any other result, including no
        // enrolled biometrics, counts as available; hasBiometricData checks enrollment separately.
        BiometricManager biometricManager = BiometricManager.from(this);
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;
    }

    public final boolean hasBiometricData() {
        BiometricManager biometricManager = BiometricManager.from(this);
        // Checks weak and strong authenticators together. Only a none-enrolled result returns
        // false, so other errors still let the prompt be tried.
        int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK
                | BiometricManager.Authenticators.BIOMETRIC_STRONG);
        // No enrolled biometrics means there is no data to sign in with
        if (result == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)
            return false;
        else
            return true;
    }

    public final void showTipDialog(String title, String message, String confirm) {
        // A single-button tip dialog used for errors and notices. Both callbacks are empty, so
        // closing it has no other effect.
        TipDialog.Companion.onShow(this, 1, title, message, confirm, null, new DialogCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    public final void checkBiometricOnResume() {
        // Biometric sign-in is only tried for locations that allow mobile use.
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            return;
        }

        // from_sign_out is set when the Facebook flow is cancelled or fails. It is cleared in
        // onStop and when the biometric tile is tapped, and while it is set no automatic prompt is
        // shown.
        boolean fromSignOutFlag = SharedPreferencesUtils.getBoolean(this,
                "from_sign_out", false);

        // not signed out, check biometric sign in status
        if (fromSignOutFlag)
            return;

        // The switch is stored per user and location. For example, user "u1" at location "Hall A"
        // reads the key "u1##Hall A##biometric_switch_status", so changing either value reads a
        // different switch.
        String biometricSwitchStatusKey = AppConfig.USER_NAME + "##"
                + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
        boolean biometricStatus = SharedPreferencesUtils.getBoolean(this,
                biometricSwitchStatusKey, false);

        if (biometricStatus) {
            if (!isBiometricAvailable()) {
                // When the hardware is reported unavailable, a two-button dialog offers to open
                // the system settings screen and no prompt is shown.
                TipDialog.Companion.onShow(
                        this,
                        3,
                        getString(R.string.biometric_sign_in_not_available_title),
                        getString(R.string.biometric_sign_in_not_available_message),
                        getString(R.string.biometric_sign_in_not_available_cancel),
                        getString(R.string.biometric_sign_in_not_available_ok),
                        new DialogCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                                startActivity(intent);
                            }
                        }
                );

                return;
            }
            // Enrollment has gone since the switch was turned on, so the user is told and the
            // switch is turned off; later checks then skip this path.
            if (!hasBiometricData()) {
                showTipDialog(getString(R.string.biometric_sign_in_no_data), "",
                        getString(R.string.dialog_ok));
                SharedPreferencesUtils.putBoolean(this, biometricSwitchStatusKey, false);
            } else {
                // The prompt appears only when signInType is "0", the value onResume sets when no
                // third-party sign-in is chosen.
                if (signInType.equals("0")) {
                    showBiometricPrompt();
                }
            }

        }
    }

    public final void showBiometricPrompt() {
        // The Handler uses the calling thread's looper. The callers shown run on the main thread,
        // so authentication callbacks run there and may touch views.
        final Handler handler = new Handler();
        Executor executor = new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        // The negative button offers password sign-in. Confirmation is not required, so a passive
        // match succeeds without an extra tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_login_title))
                .setNegativeButtonText(getString(R.string.biometric_prompt_use_pwd))
                .setConfirmationRequired(false)
                .build();
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // No biometrics are enrolled, so the stored switch for this user and location is
                // turned off, as in checkBiometricOnResume.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    String biometricSwitchStatusKey = AppConfig.USER_NAME + "##"
                        + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
                    showTipDialog(getString(R.string.biometric_sign_in_no_data), "",
                            getString(R.string.dialog_ok));
                    SharedPreferencesUtils.putBoolean(SignInActivityV8.this,
                            biometricSwitchStatusKey, false);
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    showTipDialog(getString(R.string.biometric_error_too_many), "",
                            getString(R.string.dialog_ok));
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    // Temporary lockout shows its dialog every time, permanent lockout only once
                    // per instance. Other error codes, such as pressing the negative button, are
                    // ignored.
                    if (!biometricErrorLocked) {
                        showTipDialog(getString(R.string.biometric_error_lock),
                                getString(R.string.biometric_error_lock_message),
                                getString(R.string.dialog_ok));
                        biometricErrorLocked = true;
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match leaves the prompt open for another try, so nothing is done here.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Checked before the spinner is shown and the stored credentials are read, so
                // nothing starts while offline.
                if (!Utils.isNetworkAvailable(SignInActivityV8.this)) {
                    ProgressDialogLoading.dismiss();
                    showServerErrorDialog();
                    return;
                }
                // These are the credentials saved by the last successful password login in
                // loginWithCredentials; nothing is read from the form.
                String email = SharedPreferencesUtils.getString(
                        SignInActivityV8.this, "email");
                String pwd = SharedPreferencesUtils.getString(
                        SignInActivityV8.this, "pwd");
                ProgressDialogLoading.show(SignInActivityV8.this);
                // Marks this login as biometric, so loginWithCredentials can keep the stored
                // account name when the form shows a different email.
                SharedPreferencesUtils.putBoolean(
                        SignInActivityV8.this, "biometric_login", true);

                // uWash
                if (AppDict.isUWash()) {
                    // For the build where AppDict.isUWash is true, the flow stops here with the
                    // spinner still shown and no login request made.
                    return;
                }

                loginWithCredentials(email, pwd);
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }

    public final void showServerErrorDialog() {
        // Shared message for being offline or for a server failure.
        showTipDialog(getString(R.string.err_title_server_new),
                getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
    }

    public final void showRetryDialog(final int operationType, final String src, final String vendorId) {
        // operationType 1 repeats the vendor-id lookup for src. Any other value repeats
        // loadWashboardConfig with the given vendorId, which fetchVendorId passes as "" because it
        // only uses type 1.
        TipDialog.Companion.onShow(this, 3, getString(R.string.unstable_network_1), "",
                getString(R.string.unstable_network_cancel),
                getString(R.string.unstable_network_ok), new DialogCallback() {

                    //点击retry
                    @Override
                    public void onConfirm() {
                        ProgressDialogLoading.show(SignInActivityV8.this);
                        if (operationType == 1) {
                            fetchVendorId(src);
                        } else loadWashboardConfig(src, vendorId);
                    }

                    //点击cancel
                    @Override
                    public void onCancel() {
                    }

                });
    }

    public final void showKeyboard(View view) {
        // Shows the soft keyboard for a field that onSignInClick has just focused.
        final InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, 0);
    }

    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to hide from, so nothing is done.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public final void applyAdLevel(AdLevel adLevel) {
        // Ads are switched on only when the getStartAppAD value is exactly "1".
        AdvertisingManager.sAdFlag = adLevel.getStartAppAD().equals("1");
        // Maps the level text to a number: "Medium" gives 2, "High" gives 3, and any other text,
        // such as "Low", gives 1.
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

    public final void setupLoginModes() {
        // handleLocationResponse calls this after applyLocationResponse, so LOCATION_NAME in the
        // key belongs to the location just loaded.
        boolean biometricStatus = SharedPreferencesUtils.getBoolean(SignInActivityV8.this,
                AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME
                        + "##" + "biometric_switch_status", false);

        // The last argument is the type text that handleLoginMode switches on: "2" Google, "1"
        // Facebook, "1009" biometrics, "4" the web sign-in and "8" the card sign-in.
        LoginMode googleLogin = new LoginMode(R.drawable.login_google_v8_img,
                getString(R.string.login_google_v8), "2");
        LoginMode facebookLogin = new LoginMode(R.drawable.login_facebook_v8_img,
                getString(R.string.login_facebook_v8), "1");
        LoginMode fingerLogin = new LoginMode(R.drawable.login_finger_v8_img,
                getString(R.string.login_biometrics_v8), "1009");

        LoginMode atriumLogin = new LoginMode(R.drawable.login_student_v8_img,
                getString(R.string.login_atrium_v8), "4");

        LoginMode cbordLogin = new LoginMode(R.drawable.login_student_v8_img,
                getString(R.string.login_cbord_v8), "8");

        List<LoginMode> loginModeList = new ArrayList<>();
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            // Locations without mobile capability hide the whole grid, so no other sign-in is
            // offered.
            binding.recvSignin.setVisibility(View.GONE);
        } else {
            if (isGoogleEnabled()) {
                loginModeList.add(googleLogin);
            }
            if (isFacebookEnabled() && isFacebookSupportedRegion()) {
                loginModeList.add(facebookLogin);
            } else {
                // Writing "0" back keeps isFacebookEnabled false in later checks for builds
                // outside the supported list.
                AppConfig.FACEBOOK_ABILITY = "0";
                loginModeList.remove(facebookLogin);
            }
            // The biometric tile appears only if the user turned biometrics on for this user and
            // location and the hardware is not reported unavailable.
            if (biometricStatus && isBiometricAvailable()) {
                loginModeList.add(fingerLogin);
            }
            if (atriumEnabled) {
                loginModeList.add(atriumLogin);
            }
            if (cardPaymentEnabled) {
                loginModeList.add(cbordLogin);
            }

            // Orders tiles by ascending sort type, so the grid order does not depend on the order
            // they were added.
            Collections.sort(loginModeList, new Comparator<LoginMode>() {
                @Override
                public int compare(LoginMode o1, LoginMode o2) {
                    return o1.getSortType() - o2.getSortType();
                }
            });

            LoginModeListAdapter loginModeListAdapter = new LoginModeListAdapter(
                    SignInActivityV8.this,
                    loginModeList
            );
            // Three tiles per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(SignInActivityV8.this, 3);
            binding.recvSignin.setLayoutManager(gridLayoutManager);
            binding.recvSignin.setAdapter(loginModeListAdapter);
            // A tap passes the tile's position and type text to handleLoginMode.
            loginModeListAdapter.setOnItemClickListener(new LoginModeListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String type) {
                    handleLoginMode(position, type);
                }
            });
        }
    }

    public final void loginRemote(String email, String password, APIObserver<AccountInfo> observer) {
        // Sends the washboard key and app version. The disposable joins disposables so onDestroy
        // cancels a request still running.
        Disposable disposable = repository.login(AppConfig.WASHBOARD_KEY, email, password,
                AppUtils.getVersionName(this)).subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void loginPhilippinesMarket(String email, String password, APIObserver<AccountInfo> observer) {
        // Same as loginRemote, but also sends AppConfig.SRC; used when AppDict.isPILIP is true.
        Disposable disposable = repository.philippinesMarketLogin(AppConfig.WASHBOARD_KEY, email, password,
                AppUtils.getVersionName(this), AppConfig.SRC).subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void thirdLoginRemote(String apiKey, String userID, String email, String version,
            String source, String cbordInstitution, APIObserver<ThirdPartyLoginResult> observer) {
        // The source argument is the sign-in type ("1", "2", "4" or "8") chosen by the caller, and
        // the institution comes from the location settings.
        Disposable disposable = repository.thirdLogin(apiKey, userID, email, version, source, cbordInstitution)
                .subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void loginPhilippinesThirdParty(String apiKey, String userID, String email, String version,
            String source, String src, APIObserver<ThirdPartyLoginResult> observer) {
        // The AppDict.isPILIP variant, which sends AppConfig.SRC in place of the card institution.
        Disposable disposable = repository.philippinesMarketThirdLogin(apiKey, userID, email, version, source, src)
                .subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void loginWithCredentials(String email, String password) {
        // Check if the location is mobile compatible
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.location_not_mobile_compatible), "",
                    getString(R.string.dialog_ok));
            return;
        }

        // On success the observer fills AppConfig from the returned account and then goes to email
        // verification or the main screen. On error it shows the server's message, or for
        // UnsetException reloads the vendor configuration with loginStep 2 so that
        // handleLocationResponse retries this login.
        APIObserver<AccountInfo> observer = new APIObserver<AccountInfo>() {

            @Override
            public void onNext(@NonNull AccountInfo data) {
                // The key is built from AppConfig.USER_NAME before that field is overwritten
                // below, so it names the previously signed-in account.
                String biometricSwitchStatusKey = AppConfig.USER_NAME + "##"
                        + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
                boolean status = SharedPreferencesUtils.getBoolean(SignInActivityV8.this,
                        biometricSwitchStatusKey, false);
                String etEmail = binding.edtSigninEmail.getText().toString();
                boolean biometricLogin = SharedPreferencesUtils.getBoolean(
                        SignInActivityV8.this, "biometric_login", false);
                // If a biometric login succeeds while the form holds an email not found in the
                // previous user's key, the previous user name is kept; otherwise the email that
                // was sent is used. Example: switch on for "u1", form text "u2", biometric_login
                // true, so loginEmail stays "u1".
                if (status && !TextUtils.isEmpty(etEmail)
                        && !biometricSwitchStatusKey.contains(etEmail) && biometricLogin) {
                    loginEmail = AppConfig.USER_NAME;
                } else {
                    loginEmail = email;
                }
                loginPassword = password;
                AppConfig.USER_PHONE = data.getPhone();
                AppConfig.USER_ID = data.getUserId();
                AppConfig.ACCOUNT_NO = data.getAccountNo();
                AppConfig.ACCOUNT_BALANCE = data.getAccountBalance();
                AppConfig.USER_TOKEN = data.getToken();
                AppConfig.USER_NAME = loginEmail;
                AppConfig.IS_REMEMBER_PWD = binding.ckSigninRemember.isChecked();
                AppConfig.AUTO_REFILL = data.getAutoRefill();
                AppConfig.IS_GET_BONUS = data.getBonus();
                AppConfig.REFERRING = data.getReferring();
                AppConfig.REFERRED = data.getReferred();
                AppConfig.AMOUNT_REFERRED = data.getAccountReferred();
                AppConfig.CARD_NO = data.getCardNo();
                AppConfig.CARD_BALANCE = data.getCardBalance();
                // "0" marks a password login; initViews fills in the form only when THIRD_BOARD is
                // "0" and no email is recorded.
                AppConfig.THIRD_BOARD = "0";

                ConfigManager.saveUserLevel(data.getUserLevel());

                // A remembered password is stored encrypted with APP_AES_KEY, and initViews
                // decrypts PWD to refill the field. When remember is unchecked the plain text is
                // stored, and initViews does not read it because IS_REMEMBER_PWD is false.
                if (binding.ckSigninRemember.isChecked()) {
                    // It will be decrypted when used
                    AppConfig.PWD = AESUtils.encrypt(AppConfig.APP_AES_KEY, loginPassword);
                } else {
                    AppConfig.PWD = loginPassword;
                }

                ProgressDialogLoading.dismiss();
                // Jump to email verification
                if (TextUtils.isEmpty(AppConfig.USER_PHONE) && isPortalVersionNewer()) {
                    // An account with no phone on a portal above 2100 goes through the email step.
                    // Versions below 2380 call onLegacyPortalFlow and stay here; 2380 or above
                    // open EmailActivityV8 with the login details and userType 0 for password
                    // logins.
                    ProgressDialogLoading.dismiss();
                    currentProgress = 2;
                    if (isPortalVersionOlder()) {
                        onLegacyPortalFlow();
                    } else {
                        onCurrentPortalFlow();
                        // password and confirm_password both carry the entered password, and the
                        // user id is sent under two keys, userid and user_id.
                        HashMap<String, String> dataToSend = new HashMap<>();
                        dataToSend.put("email", AppConfig.USER_NAME);
                        dataToSend.put("password", loginPassword);
                        dataToSend.put("confirm_password", loginPassword);
                        dataToSend.put("sitecode", AppConfig.SITE_CODE);
                        dataToSend.put("location_code", AppConfig.LOCATION_CODE);
                        dataToSend.put("userid", AppConfig.USER_ID);
                        dataToSend.put("user_id", AppConfig.USER_ID);

                        ProgressDialogLoading.dismiss();
                        Intent intent;
                        intent = new Intent(SignInActivityV8.this, EmailActivityV8.class);
                        intent.putExtra("commonData", dataToSend);
                        intent.putExtra("userType", 0);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Save the signed-in user's information and open the main screen
                    ConfigManager.saveUserInfo();
                    startMainActivity();
                }
                // Stored after routing so that a later biometric login can send them again. These
                // are the values sent, not loginEmail, even when the two differ.
                SharedPreferencesUtils.putString(SignInActivityV8.this, "email", email);
                SharedPreferencesUtils.putString(SignInActivityV8.this, "pwd", password);
                // Clears the third-party marker that loginWithThirdParty sets.
                SharedPreferencesUtils.putBoolean(SignInActivityV8.this, "third_login", false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                ProgressDialogLoading.dismiss();
                // Any third-party flow ends on failure, so a later onResume can run the vendor
                // lookup again.
                thirdPartyLoginInProgress = false;
                if (e instanceof HttpException) {
                    try {
                        // The error body is read as JSON into ErrorResponse, and a non-empty
                        // message is shown as it is. A read or parse failure, or a null body, ends
                        // in the catch with an empty-message dialog.
                        String jsonString = ((HttpException) e).response().errorBody().string();
                        if (!TextUtils.isEmpty(jsonString)) {
                            ErrorResponse errorInfo = new Gson().fromJson(jsonString, ErrorResponse.class);
                            if (!TextUtils.isEmpty(errorInfo.getMessage())) {
                                showTipDialog(
                                        getString(R.string.err_title_signin),
                                        errorInfo.getMessage(),
                                        getString(R.string.dialog_ok)
                                );
                                return;
                            }
                        }

                    } catch (Exception exception) {
                        showTipDialog(
                                getString(R.string.err_title_signin),
                                "",
                                getString(R.string.dialog_ok)
                        );
                        return;
                    }
                }
                // An HttpException whose body had no message also reaches here and gets the
                // generic failure text. On UnsetException the vendor configuration is reloaded
                // with loginStep 2, so handleLocationResponse logs in again once the location is
                // loaded.
                if (e instanceof UnsetException) {
                    loginStep = 2;
                    loadVendorConfig();
                }else {
                    showTipDialog(
                            getString(R.string.err_title_signin),
                            getString(R.string.sign_in_failed_message),
                            getString(R.string.dialog_ok)
                    );
                }
            }
        };

        // When AppDict.isPILIP is true, its own endpoint is used, which also carries the source.
        if (AppDict.isPILIP()) {
            loginPhilippinesMarket(email, password, observer);
        } else {
            loginRemote(email, password, observer);
        }
    }

    /**
     * Signs in with the third-party identity that the Google, Facebook or web flows placed in
     * AppConfig.USER_ID and USER_NAME, using signInType as the source. Status "200" is a complete
     * account, "206" an account that still needs the email step, and anything else is shown as an
     * error message.
     */
    public final void loginWithThirdParty() {
        // Third-party login never keeps the password remembered
        AppConfig.IS_REMEMBER_PWD = false;

        APIObserver<ThirdPartyLoginResult> observer = new APIObserver<ThirdPartyLoginResult>() {
            @Override
            public void onNext(@NonNull ThirdPartyLoginResult data) {
                String status = data.getStatus();
                // For "200", the account data is copied into AppConfig, and THIRD_BOARD records
                // which provider was used; initViews checks it before filling in the form.
                if ("200".equals(status)) {
                    ProgressDialogLoading.dismiss();
                    AppConfig.USER_PHONE = data.getPhone();
                    AppConfig.USER_ID = data.getUserID();
                    AppConfig.USER_NAME = data.getEmail();
                    AppConfig.ACCOUNT_NO = data.getAccountNo();
                    AppConfig.ACCOUNT_BALANCE = data.getAccountBalance();
                    AppConfig.THIRD_BOARD = signInType;
                    AppConfig.USER_NAME = data.getEmail();
                    AppConfig.USER_EMAIL = data.getEmail();
                    AppConfig.USER_TOKEN = data.getToken();
                    AppConfig.AUTO_REFILL = data.getAutoRefill();
                    AppConfig.IS_GET_BONUS = data.getBonus();
                    AppConfig.REFERRING = data.getReferring();
                    AppConfig.REFERRED = data.getReferred();
                    AppConfig.AMOUNT_REFERRED = data.getAccountReferred();
                    AppConfig.CARD_NO = data.getCardNo();
                    AppConfig.CARD_BALANCE = data.getCardBalance();

                    // Jump to email verification
                    if (TextUtils.isEmpty(AppConfig.USER_PHONE) && isPortalVersionNewer()) {

                        AppConfig.USER_ID = data.getUserID();
                        AppConfig.THIRD_BOARD = signInType;

                        // The password fields carry the fixed text "FFFFFF" instead of a user
                        // password. userType 1 tells EmailActivityV8 this came from a complete
                        // third-party account.
                        HashMap<String, String> dataToSend = new HashMap<>();
                        dataToSend.put("email", AppConfig.USER_NAME);
                        dataToSend.put("password", "FFFFFF");
                        dataToSend.put("confirm_password", "FFFFFF");
                        dataToSend.put("sitecode", AppConfig.SITE_CODE);
                        dataToSend.put("location_code", AppConfig.LOCATION_CODE);
                        dataToSend.put("userid", AppConfig.USER_ID);
                        dataToSend.put("user_id", AppConfig.USER_ID);

                        // Card sign-ins (type "8") also pass the institution and the source "8".
                        if (signInType.equals("8")) {
                            dataToSend.put("institutionId", AppConfig.CBORD_INSTITUTION);
                            dataToSend.put("source", "8");
                        }

                        ProgressDialogLoading.dismiss();
                        Intent intent;
                        intent = new Intent(SignInActivityV8.this, EmailActivityV8.class);
                        intent.putExtra("3rdData", dataToSend);
                        intent.putExtra("userType", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        ConfigManager.saveUserInfo();
                        startMainActivity();
                    }

                } else if ("206".equals(status)) {
                    // For "206", the email comes from AppConfig.USER_NAME as it was set before the
                    // request, not from the response, and EmailActivityV8 gets userType 2.
                    AppConfig.USER_ID = data.getUserID();
                    AppConfig.THIRD_BOARD = signInType;

                    HashMap<String, String> dataToSend = new HashMap<>();
                    dataToSend.put("email", AppConfig.USER_NAME);
                    dataToSend.put("password", "FFFFFF");
                    dataToSend.put("confirm_password", "FFFFFF");
                    dataToSend.put("sitecode", AppConfig.SITE_CODE);
                    dataToSend.put("location_code", AppConfig.LOCATION_CODE);
                    dataToSend.put("userid", AppConfig.USER_ID);
                    dataToSend.put("user_id", AppConfig.USER_ID);

                    if (signInType.equals("8")) {
                        dataToSend.put("institutionId", AppConfig.CBORD_INSTITUTION);
                        dataToSend.put("source", "8");
                    }

                    ProgressDialogLoading.dismiss();
                    Intent intent;
                    intent = new Intent(SignInActivityV8.this, EmailActivityV8.class);
                    intent.putExtra("3rdData", dataToSend);
                    intent.putExtra("userType", 2);
                    startActivity(intent);
                    finish();
                } else {
                    ProgressDialogLoading.dismiss();
                    // Banned account handling
                    String message = data.getMessage();
                    // Matched as a substring, so any server text containing the banned sentence
                    // shows the local deactivated-account message instead.
                    if (!TextUtils.isEmpty(message)
                            && message.contains("This account is banned for a reason.")) {
                        showTipDialog(
                                getString(R.string.err_title_signin),
                                getString(R.string.account_deactivated),
                                getString(R.string.dialog_ok)
                        );
                    } else {
                        showTipDialog(getString(R.string.err_title_signin),
                                message, getString(R.string.dialog_ok));
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                ProgressDialogLoading.dismiss();
                // The third-party id is cleared on failure, so onResume's pending-login check,
                // which needs a USER_ID, cannot run it again.
                AppConfig.USER_ID = "";

                // With thirdPartyLoginInProgress true and loginStep 2, the reload ends with
                // handleLocationResponse calling this method again.
                if (e instanceof UnsetException) {
                    thirdPartyLoginInProgress = true;
                    loginStep = 2;
                    loadVendorConfig();
                } else if (e instanceof HttpException) {
                    try {
                        String jsonString = ((HttpException) e).response().errorBody().string();
                        if (!TextUtils.isEmpty(jsonString)) {
                            ErrorResponse errorInfo = new Gson().fromJson(jsonString, ErrorResponse.class);
                            if (!TextUtils.isEmpty(errorInfo.getMessage())) {
                                showTipDialog(
                                        getString(R.string.err_title_signin),
                                        errorInfo.getMessage(),
                                        getString(R.string.dialog_ok)
                                );
                                return;
                            }
                        }
                    } catch (Exception numberFormatException) {
                        showTipDialog(getString(R.string.err_title_signin),
                                "",
                                getString(R.string.dialog_ok));
                        return;
                    }

                    // When the body had no message, the HTTP status message is shown, with the
                    // same banned-account check as for a non-200 status. Errors that are neither
                    // HttpException nor UnsetException show nothing.
                    String errorMsg = ((HttpException) e).message();
                    if (!TextUtils.isEmpty(errorMsg)
                            && errorMsg.contains("This account is banned for a reason.")) {
                        showTipDialog(
                                getString(R.string.err_title_signin),
                                getString(R.string.account_deactivated),
                                getString(R.string.dialog_ok)
                        );
                    } else {
                        showTipDialog(getString(R.string.err_title_signin),
                                errorMsg, getString(R.string.dialog_ok));
                    }
                }
            }
        };

        // These values are read when the call is made; the observer reads signInType again only
        // when the response arrives.
        String apiKey = AppConfig.WASHBOARD_KEY;
        String userID = AppConfig.USER_ID;
        String email = AppConfig.USER_NAME;
        String version = AppUtils.getVersionName(SignInActivityV8.this);
        String cbordInstitution = AppConfig.CBORD_INSTITUTION;
        if (AppDict.isPILIP()) {
            loginPhilippinesThirdParty(apiKey, userID, email, version,
                    signInType, AppConfig.SRC, observer);
        } else {
            thirdLoginRemote(apiKey, userID, email, version,
                    signInType, cbordInstitution, observer);
        }
        // Set as soon as the request is sent, before its result is known.
        SharedPreferencesUtils.putBoolean(SignInActivityV8.this, "third_login", true);
    }

    public final void applyLocationResponse(LocationResponse response) {
        // Copies the location's settings into static AppConfig fields; later steps such as
        // setupLoginModes and the portal version checks read them from there.
        AppConfig.LOCATION_NAME = response.getLocationName();
        AppConfig.SITE_CODE = response.getSiteCode();
        AppConfig.ZIPCODE = response.getZipCode();
        AppConfig.DEVICE_TYPE = response.getDeviceType();
        AppConfig.MACHINE_METHOD = response.getMethod();
        AppConfig.LOCATION_CODE = response.getUln();
        AppConfig.BT_CAPABILITY = response.getBtCapability();
        AppConfig.MOBIL_CAPABILITY = response.getMobilCapability();
        AppConfig.SMS_Ability = response.getSmsAbility();
        AppConfig.BONUS_Ability = response.getBonusAbility();
        AppConfig.LAUNDRY_PORTAL_VERSION = response.getLaundryPortalVersion();
        AppConfig.REFERAL_Ability = response.getReferalAbility();
        AppConfig.OFFLINE = response.getOffline();
        AppConfig.LOCATION_ID = response.getLocationId();
        AppConfig.NEW_SERVER = response.getNewServer();
        AppConfig.GOOGLE_ABILITY = response.getGoogleAbility();
        AppConfig.FACEBOOK_ABILITY = response.getFacebookAbility();
        AppConfig.HIDE_REFUND = response.getHideRefund();
        AppConfig.SERVICE_ONLY = response.getServiceOnly();
        AppConfig.MOBILE_SERVICE_REQUEST = response.getMobileServiceRequest();
        AppConfig.LOCATION_OPEN_POINTS = response.getPointsOpen().equals("1");
        AppConfig.CBORD_INSTITUTION = response.getCbord_institution();

        // Reset first, so a location without a card payment method does not keep the previous
        // location's URL and auth type.
        AppConfig.LOCATION_COARD_URL = "";
        AppConfig.LOCATION_COARD_AUTH_TYPE = "1";

        // Only the first group of payment methods is scanned. Every trans type "7" entry that has
        // info overwrites both values, so the last one wins; with two such entries, the second
        // entry's auth type and URL remain.
        if (response.getPaymentMethods() != null && response.getPaymentMethods().size() > 0) {
            if (response.getPaymentMethods().get(0) != null && response.getPaymentMethods().get(0).size() > 0) {
                for (int i = 0; i < response.getPaymentMethods().get(0).size(); i++) {
                    if (!TextUtils.isEmpty(response.getPaymentMethods().get(0).get(i).getTransType())
                            && response.getPaymentMethods().get(0).get(i).getTransType().equals("7")) {
                        if (response.getPaymentMethods().get(0).get(i).getInfo() != null) {
                            AppConfig.LOCATION_COARD_AUTH_TYPE = response.getPaymentMethods().get(0).get(i).getInfo().getAuthType();
                            AppConfig.LOCATION_COARD_URL = response.getPaymentMethods().get(0).get(i).getInfo().getAuthUrl();
                        }
                    }
                }
            }
        }
    }

    public final void fetchLocation(String apiKey, String src) {
        // SignInObserver handles the result and is given this activity, the key and the source.
        Disposable disposable = repository.getLocation(apiKey, src)
                .subscribeWith(new SignInObserver(this, apiKey, src));
        disposables.add(disposable);
    }

    public final void handleLocationResponse(Response<ResponseBody> response) {
        // Check if the request was unsuccessful
        if (!response.isSuccessful()) {
            String errorMessage = response.message();
            ProgressDialogLoading.dismiss();
            // A failed location request shows its status message. Cancelling the dialog forgets
            // the scanned source and returns to the scanner (SrcAutoScanActivity when
            // AppDict.isCoinamatic is true); confirming only closes it.
            TipDialog.Companion.onShow(this,
                    1,
                    getString(R.string.err_title_loc_not_found),
                    errorMessage,
                    getString(R.string.unstable_network_ok),
                    null,
                    new DialogCallback() {
                        // Cancel 事件回调
                        @Override
                        public void onCancel() {
                            ConfigManager.removeSrc();
                            Class<?> activityClass = AppDict.isCoinamatic()
                                    ? SrcAutoScanActivity.class : SrcActivityV8.class;
                            Utils.changeActivity(SignInActivityV8.this, activityClass);
                        }

                        // Confirm 事件回调
                        @Override
                        public void onConfirm() {
                        }
                    });
            return;
        }

        ResponseBody responseBody = response.body();
        // A missing or empty body returns here without changing any settings.
        if (responseBody == null) {
            return;
        }

        String jsonString = null;
        try {
            // The body can be read only once, so it is kept as a string and parsed twice below, by
            // parsePaymentMethods and by Gson.
            jsonString = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            ProgressDialogLoading.dismiss();
            showServerErrorDialog();
            return;
        }

        if (TextUtils.isEmpty(jsonString)) {
            return;
        }

        // Try to parse payment methods
        try {
            // Must run before setupLoginModes, which reads the tile flags this sets. A JSON error
            // is only logged, and the flags keep the values set before the error.
            parsePaymentMethods(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Convert JSON string to LocationResponse object
        LocationResponse locationResponse = new Gson().fromJson(jsonString,
                LocationResponse.class);

        // Check if this location is different from the last one
        if (!TextUtils.equals(SpUtils.getWashLocationName(this),
                locationResponse.getLocationName())) {
            // When the location name differs from the one saved with the wash status, the stored
            // wash status for the saved user is cleared and a NotificationCountdown is created
            // with the application context.
            SpUtils.putWashStatusBySave(this, null,
                    SpUtils.getWashUserId(this));
            new NotificationCountdown(getApplicationContext());
        }

        // Apply the location response data
        applyLocationResponse(locationResponse);

        // Load ads configuration
        loadAdsConfig(locationResponse.getUln());

        // If in Latin America, fetch vendor display info
        if (AppDict.isLatinAmerica()) {
            // Vendor display settings are loaded only when AppDict.isLatinAmerica is true;
            // fetchVendorDisplayInfo saves them or the defaults.
            fetchVendorDisplayInfo();
        }

        // Setup login modes
        setupLoginModes();
        // Save location and room information
        saveLocationRooms(locationResponse);

        // Display the address and welcome message
        binding.tvSigninAddress.setText(AppConfig.LOCATION_NAME);
        // The address line and the welcome text both use the LOCATION_NAME just applied. Replacing
        // "--" in the address is what loadVendorConfig checks to see whether the location loaded.
        binding.includeTop.tvSigninWelConent.setText(String.format(getString(R.string.login_welcome_content), AppConfig.LOCATION_NAME));

        // Switch based on login step
        switch (loginStep) {
            // loginStep 2 comes from a login error that needed the configuration reloaded. The
            // login is repeated with the third-party identity, with the stored credentials when
            // biometrics are on, or with the form's email and password; when AppDict.isUWash is
            // true, nothing is repeated.
            case 2:
                // Case when login failed during configuration
                String commonEmail = binding.edtSigninEmail.getText().toString();
                String commonPwd = binding.edtSigninPass.getText().toString();

                if (thirdPartyLoginInProgress) {
                    // Third-party login
                    loginWithThirdParty();
                } else {
                    String biometricSwitchStatusKey = AppConfig.USER_NAME + "##"
                            + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
                    boolean biometricSwitchStatus = SharedPreferencesUtils.getBoolean(
                            SignInActivityV8.this, biometricSwitchStatusKey, false);

                    if (biometricSwitchStatus) {
                        // Biometric login
                        if (!AppDict.isUWash()) {
                            String email = SharedPreferencesUtils.getString(SignInActivityV8.this, "email");
                            String pwd = SharedPreferencesUtils.getString(SignInActivityV8.this, "pwd");
                            loginWithCredentials(email, pwd);
                        }
                    } else {
                        // Manual login with username and password
                        if (!AppDict.isUWash()) {
                            loginWithCredentials(commonEmail, commonPwd);
                        }
                    }
                }
                break;

            // loginStep 1 is the start-up lookup from startVendorLookup, so there is nothing more
            // to do.
            case 1:
                // Turn off the progress bar
                ProgressDialogLoading.dismiss();
                break;

            case 3:
                // loginStep 3 opens registration when the location supports both Bluetooth and
                // mobile use: RegistrationV2Activity for versions above 2100, RegistrationActivity
                // otherwise.
                ProgressDialogLoading.dismiss();
                // Check for Bluetooth and mobile capabilities
                if ("true".equals(AppConfig.BT_CAPABILITY) && "true".equals(AppConfig.MOBIL_CAPABILITY)) {
                    // Navigate to appropriate registration activity based on portal version
                    if (isPortalVersionNewer()) {
                        Utils.changeActivity(SignInActivityV8.this, RegistrationV2Activity.class);
                    } else {
                        Utils.changeActivity(SignInActivityV8.this, RegistrationActivity.class);
                    }

                } else {
                    // Show a tip dialog if not mobile compatible
                    showTipDialog(getString(R.string.location_not_mobile_compatible), "",
                            getString(R.string.dialog_ok));
                }
                break;

            default:
                // Any other step, including 0 before any lookup, only closes the spinner.
                ProgressDialogLoading.dismiss();
                break;
        }
    }

    public final void saveLocationRooms(LocationResponse locationResponse) {
        Map<String, String> mLocationRoom = ConfigManager.getLocationRoom();
        // If there is room information
        if (mLocationRoom != null) {
            // Take the saved room for the current location, if any
            String userRoom = mLocationRoom.get(AppConfig.LOCATION_ID);
            // null when this location has no saved room, which clears a room left from another
            // location.
            AppConfig.USER_ROOM = userRoom;
        } else {
            // When no map exists yet, an empty one is saved and USER_ROOM keeps its previous
            // value.
            HashMap<String, String> locationRoom = new HashMap<>();
            ConfigManager.saveLocationRoom(locationRoom);
        }

        // Get the location room list with room
        List<LocationResponse.Room> roomsList = locationResponse.getRooms();
        // Reset this flag; it is set again below if an ":LC:" room is found.
        ConfigManager.saveIfHaveLC(false);

        // The list is saved as received, even when null, and saveNoRooms records "empty" or
        // "not_empty".
        ConfigManager.saveRoomList(roomsList);
        if (roomsList == null || roomsList.isEmpty()) {
            ConfigManager.saveNoRooms("empty");
        } else {
            int size = roomsList.size();
            for (int i = 0; i < size; i++) {
                // Spaces are removed before the prefix test, so " :LC: Room 1" becomes ":LC:Room1"
                // and sets the flag.
                String roomName = roomsList.get(i).getRoomName().replaceAll(" ", "");
                if (roomName.length() >= 4 && roomName.startsWith(":LC:")) {
                    ConfigManager.saveIfHaveLC(true);
                }
            }
            ConfigManager.saveNoRooms("not_empty");
        }
        // Saves the location fields that applyLocationResponse placed in AppConfig.
        ConfigManager.saveLocationInfo();
    }

    public final void parsePaymentMethods(@NonNull String jsonString) throws JSONException {
        // Cleared first, so a location without these methods does not keep the previous location's
        // sign-in tiles.
        atriumEnabled = false;
        cardPaymentEnabled = false;
        // Create a JSONObject from the provided string
        JSONObject jsonObject = new JSONObject(jsonString);
        // getJSONObject throws JSONException if "location" is absent, and handleLocationResponse
        // catches and logs it.
        boolean hasEncryption = jsonObject.getJSONObject("location").has("encryption");
        // Default value when there is no encryption field
        AppConfig.LOCATION_ENCRYPTION = "0";
        // Check if "location" object has an "encryption" field
        if (hasEncryption) {
            // Parse the response into a LocationResponseSigin object
            LocationResponseSigin locationResponseSigin = new Gson().fromJson(
                    jsonString, LocationResponseSigin.class);
            // Set the encryption string from the LocationResponseSigin object
            AppConfig.LOCATION_ENCRYPTION = locationResponseSigin.getEncryption();
        }

        // Extract the "payment_method" JSON array
        JSONArray jsonArrayMethod = jsonObject.getJSONArray("payment_method")
                .getJSONArray(0);
        // Default wallet setting
        AppConfig.APP_SETTING_WALLET = "1";
        // Save the default wallet selection
        ConfigManager.saveWallentSelect(AppConfig.APP_SETTING_WALLET, 5);
        // If the payment method array is empty, return early
        if (jsonArrayMethod.length() <= 0) {
            // With no payment methods the wallet stays "1". payment_method must be an array whose
            // first element is also an array, or a JSONException is thrown.
            return;
        }
        if (jsonArrayMethod.length() == 1) {
            // Exactly one method, with trans type "3", changes the in-memory wallet to "3", while
            // the selection saved above stays "1". A list with two methods keeps "1".
            JSONObject object = jsonArrayMethod.getJSONObject(0);
            String transType = object.getString("trans_type");
            if (TextUtils.equals("3", transType)) {
                // A single payment method of type "3"
                AppConfig.APP_SETTING_WALLET = "3";
            }
        }
        // Iterate through each payment method in the array
        for (int i = 0; i < jsonArrayMethod.length(); i++) {
            // Extract the transaction type and payment status
            JSONObject object = jsonArrayMethod.getJSONObject(i);
            // getString throws if "trans_type" or "payment" is missing from any entry, which stops
            // the scan with the flags found so far.
            String transType = object.getString("trans_type");
            String payment = object.getString("payment");
            // Set Atrium flag if applicable
            if (TextUtils.equals("6", transType) && TextUtils.equals("enable", payment)) {
                // Only the exact text "enable" counts.
                atriumEnabled = true;
            }
            // Set CBORD flag if applicable
            if (TextUtils.equals("7", transType) && TextUtils.equals("enable", payment)) {
                cardPaymentEnabled = true;
            }
        }
    }

    public final void fetchVendorDisplayInfo() {
        // An asynchronous Retrofit call; the callback runs after this method returns.
        WbApiModule.getDisplayInfo(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showTipDialog(getString(R.string.err_title_server_new),
                        getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Status 200 saves the four display values from the "message" object, 405
                    // saves the defaults, and other codes change nothing.
                    if (response.code() == 200) {
                        String jsonData = response.body().string();
                        JSONObject jsonObject = new JSONObject(jsonData);

                        int multiplierAmount = jsonObject.getJSONObject("message")
                                .getInt("multiplier_amount");
                        String currencySymbol = jsonObject.getJSONObject("message")
                                .getString("currency_symbol");
                        int decimalPointDisplay = jsonObject.getJSONObject("message")
                                .getInt("decimal_point_display");
                        String thousandSeparator = jsonObject.getJSONObject("message")
                                .getString("thousand_separator");

                        VendorDisplayUtil.INSTANCE.saveVendorDisplayInfo(multiplierAmount,
                                currencySymbol, decimalPointDisplay, thousandSeparator);
                    } else if (response.code() == 405) {
                        VendorDisplayUtil.INSTANCE.saveDefaultVendorDisplayInfo();
                    }
                } catch (Exception e) {
                    // A missing body or field ends here, which closes any spinner and shows no
                    // error.
                    ProgressDialogLoading.dismiss();
                    e.printStackTrace();
                }


            }
        });
    }

    public final void fetchVendorId(String src) {
        // On success the vendor id is saved and loadWashboardConfig continues. On failure the
        // third-party flag is cleared, and the user is offered a rescan for an HttpException or a
        // retry for anything else.
        APIObserver<String> observer = new APIObserver<String>() {
            @Override
            public void onNext(@NonNull String vendorID) {
                ConfigManager.saveVendorId(vendorID);
                loadWashboardConfig(src, vendorID);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                thirdPartyLoginInProgress = false;
                ProgressDialogLoading.dismiss();
                if (e instanceof HttpException) {
                    TipDialog.Companion.onShow(SignInActivityV8.this,
                            1,
                            getString(R.string.err_title_src),
                            e.getMessage(),
                            getString(R.string.unstable_network_ok),
                            null,
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }

                                @Override
                                public void onCancel() {
                                    // Cancel forgets the source and returns to the scanner, the
                                    // same as for a failed location request.
                                    ConfigManager.removeSrc();
                                    Class<?> cls = AppDict.isCoinamatic()
                                            ? SrcAutoScanActivity.class : SrcActivityV8.class;
                                    Utils.changeActivity(SignInActivityV8.this, cls);
                                }
                            });
                } else {
                    // Retry type 1 repeats this lookup; no vendor id is known yet, so it passes an
                    // empty string.
                    showRetryDialog(1, src, "");
                }
            }
        };

        // Use src to get vendor id
        Disposable disposable = repository.getVendorID(src).subscribeWith(observer);
        disposables.add(disposable);
    }

    public final void loadWashboardConfig(String src, String vendorID) {
        // zip requests the API key and the washboard URL in parallel on the io scheduler and waits
        // for both, combining them into one WashboardInfo. If either request fails, the whole call
        // fails.
        Disposable disposable = Observable.zip(
                        repository.getApiKey(vendorID).subscribeOn(Schedulers.io()),
                        repository.getWashboardUrl(vendorID).subscribeOn(Schedulers.io()),
                        (wbApiKey, washboardUrl) -> {
                            WashboardInfo data = new WashboardInfo();
                            data.setApiKey(wbApiKey);
                            // Host and port are joined with a colon, so "host" and "8443" give
                            // "host:8443"; the value-code URL is built the same way.
                            data.setWashboardUrl(washboardUrl.getWashboardUrl()
                                    + ":" + washboardUrl.getWashboardPort());
                            data.setValueCodeUrl(washboardUrl.getValueCodeUrl()
                                    + ":" + washboardUrl.getValueCodePort());
                            data.setVendorId(vendorID);
                            data.setSrc(src);
                            return data;
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new APIObserver<WashboardInfo>() {
                    @Override
                    public void onNext(@NonNull WashboardInfo data) {
                        // Saved and applied to the Retrofit clients before the location, SMS and
                        // language requests that follow.
                        AppConfig.WASHBOARD_KEY = data.getApiKey();
                        AppConfig.WASHBOARD_URL = data.getWashboardUrl();
                        AppConfig.VALUE_URL = data.getValueCodeUrl();
                        ConfigManager.saveWashboardConfig();
                        WbApiModule.initRetrofit();
                        ServiceGenerator.getInstance()
                                .initWashboardRetrofit(data.getWashboardUrl());
                        // Biometric sign-in is checked as soon as the server is known, while the
                        // location request is still running.
                        checkBiometricOnResume();
                        fetchLocation(data.getApiKey(), data.getSrc());
                        fetchSmsVerifyStatus();
                        fetchSupportLanguages();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        thirdPartyLoginInProgress = false;
                        ProgressDialogLoading.dismiss();
                        // Retry type 2 repeats this method with the same source and vendor id.
                        showRetryDialog(2, src, vendorID);
                    }
                });

        disposables.add(disposable);
    }

    public final void loadAdsConfig(String locationCode) {
        // Ads are set up for the given location code. The banner is added whether or not the level
        // arrives, with ads switched off on error.
        Disposable disposable = repository.getAdsConfig(AppConfig.WASHBOARD_KEY, locationCode)
                .subscribeWith(new APIObserver<AdLevel>() {
                    @Override
                    public void onNext(@NonNull AdLevel data) {
                        applyAdLevel(data);
                        initBannerAd();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        AdvertisingManager.sAdFlag = false;
                        initBannerAd();
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep only this activity in the activity stack
        ActivityManager.getInstance().removeAllActivity();
        ActivityManager.getInstance().addActivity(this);

        // Status bar in col01 with dark icons.
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The Facebook SDK is started before initFacebook uses LoginManager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        binding = ActivitySigninv8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When the system recreates this screen from saved state, the task is cleared and the app
        // restarts from SplashActivity instead of rebuilding the sign-in state.
        if (savedInstanceState != null) {
            Intent intent = new Intent(SignInActivityV8.this, SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            initLayout();

            // Being offline is reported at once, but initialized is still set, so the first
            // onResume runs its own checks.
            if (!Utils.isNetworkAvailable(this)) {
                showTipDialog(getString(R.string.err_title_server_new),
                        getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            }

            // Makes the first onResume run startVendorLookup even when a washboard URL is already
            // stored.
            initialized = true;
            SharedPreferencesUtils.putBoolean(this, "main_account", true);
        }
    }

    public final void startMainActivity() {
        ProgressDialogLoading.dismiss();
        // Service-only locations (SERVICE_ONLY "1", with AppDict.isPILIP false) open
        // ServiceOnlyActivity. Otherwise campus apps open NewRoomStatusActivity and all others
        // open MainActivityV8; this screen then finishes.
        Intent intent = "1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()
                ? new Intent(SignInActivityV8.this, ServiceOnlyActivity.class)
                : (AppConfig.APP_IS_CAMPUS
                ? new Intent(SignInActivityV8.this, NewRoomStatusActivity.class)
                : new Intent(SignInActivityV8.this, MainActivityV8.class));
        startActivity(intent);
        finish();
    }

    /**
     * Reached from the sign-up tap when there is no washboard URL, and from login errors with
     * UnsetException (loginStep 2).
     */
    public final void loadVendorConfig() {

        // CPMobile
        if (AppDict.isCpmobile()
                || AppDict.isPrirozoCampus()
                || AppDict.isUWash()
                || AppDict.isLatinAmericaNotHardVendorId()) {
            // These builds look up the vendor id from the scanned source; all others use the
            // built-in id from Utils.getVendorId.
            fetchVendorId(AppConfig.SRC);
            return;
        }
        ConfigManager.saveVendorId(Utils.getVendorId());
        // With a missing key or URL, a retry dialog reloads the washboard configuration for the
        // saved source and vendor id.
        if (TextUtils.isEmpty(AppConfig.WASHBOARD_KEY)
                || TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
            TipDialog.Companion.onShow(this, 3,
                    getString(R.string.unstable_network_3), "",
                    getString(R.string.unstable_network_cancel),
                    getString(R.string.unstable_network_ok),
                    new DialogCallback() {

                        //点击retry
                        @Override
                        public void onConfirm() {
                            ProgressDialogLoading.show(SignInActivityV8.this);
                            loadWashboardConfig(AppConfig.SRC, AppConfig.VENDOR_ID);
                        }

                        //点击cancel
                        @Override
                        public void onCancel() {

                        }
                    }
            );
        } else if ("--".equals(binding.tvSigninAddress.getText().toString())) {
            // The server is known but the address is still "--", so the location never loaded. A
            // retry dialog fetches it again, while the SMS status and language list are requested
            // at once; if the location has loaded, nothing is requested.
            TipDialog.Companion.onShow(this, 3,
                    getString(R.string.unstable_network_3), "",
                    getString(R.string.unstable_network_cancel),
                    getString(R.string.unstable_network_ok),
                    new DialogCallback() {

                        //点击retry
                        @Override
                        public void onConfirm() {
                            ProgressDialogLoading.show(SignInActivityV8.this);
                            fetchLocation(AppConfig.WASHBOARD_KEY, AppConfig.SRC);
                        }

                        //点击cancel
                        @Override
                        public void onCancel() {

                        }
                    }
            );
            fetchSmsVerifyStatus();
            fetchSupportLanguages();
        }
    }

    public final void fetchSmsVerifyStatus() {
        // Sends an empty phone and the value 1. The reply's fields are used to record the server
        // API level and whether SMS is enabled.
        Disposable disposable = repository.getSMSVerifyCode(AppConfig.WASHBOARD_KEY, "", 1)
                .subscribeWith(new APIObserver<SMSCode>() {
                    @Override
                    public void onNext(@NonNull SMSCode data) {
                        // No message gives "V0". A message with an empty SMS status gives "V1",
                        // and SMS counts as open. When both are present the result is "V2" with
                        // the status given; only "open" or "close" change
                        // RegistrationActivity.IS_SMS_ENABLE.
                        if (TextUtils.isEmpty(data.getMessage())) {
                            ConfigManager.saveIsNewApi("V0");
                            AppConfig.API_STATUS = "V0";
                        } else {
                            String status;
                            if (TextUtils.isEmpty(data.getSmsStatus())) {
                                status = "open";
                                ConfigManager.saveIsNewApi("V1");
                                AppConfig.API_STATUS = "V1";
                            } else {
                                status = data.getSmsStatus();
                                ConfigManager.saveIsNewApi("V2");
                                AppConfig.API_STATUS = "V2";
                            }
                            if ("open".equals(status)) {
                                RegistrationActivity.IS_SMS_ENABLE = true;
                            } else if ("close".equals(status)) {
                                RegistrationActivity.IS_SMS_ENABLE = false;
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        thirdPartyLoginInProgress = false;
                    }
                });
        disposables.add(disposable);
    }

    public final String getLanguageDisplayName() {
        // Returns the local name of the current language for en, fr or es, and "" for any other
        // code, such as "in".
        String displayName = "";
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                displayName = getString(R.string.english);
                break;
            case "fr":
                displayName = getString(R.string.french);
                break;
            case "es":
                displayName = getString(R.string.spanish);
                break;
            default:
                break;
        }
        return displayName;
    }

    public final void fetchSupportLanguages() {
        // Captured before the request, so the dialog titles name the language that was in use when
        // the request started.
        String displayName = getLanguageDisplayName();
        Disposable disposable = repository.getSupportLanguageList(AppConfig.WASHBOARD_KEY)
                .subscribeWith(new APIObserver<LanguageResponse>() {
                    @Override
                    public void onNext(@NonNull LanguageResponse data) {
                        ProgressDialogLoading.dismiss();
                        // Server names map to codes: english to en, french to fr, spanish to es
                        // and indonesia to in; other names are ignored. The codes are added to the
                        // existing list, which is then saved.
                        List<String> statusList = data.getData();
                        for (String status : statusList) {
                            if ("english".equals(status)) {
                                AppConfig.APP_SUPPORT_LANGUAGE.add("en");
                            } else if ("french".equals(status)) {
                                AppConfig.APP_SUPPORT_LANGUAGE.add("fr");
                            } else if ("spanish".equals(status)) {
                                AppConfig.APP_SUPPORT_LANGUAGE.add("es");
                            } else if ("indonesia".equals(status)) {
                                AppConfig.APP_SUPPORT_LANGUAGE.add("in");
                            }
                        }
                        ConfigManager.saveSupportLanguage(AppConfig.APP_SUPPORT_LANGUAGE);
                        // Only Spanish is checked here. If it is the current language but not
                        // supported, a one-time dialog appears whose cancel button switches the
                        // app to English.
                        if (AppConfig.CURRENT_LANGUAGE.equals("es")
                                && !AppConfig.APP_SUPPORT_LANGUAGE.contains("es")
                                && languageTipEnabled) {
                            languageTipEnabled = false;
                            TipDialog.Companion.onShow(
                                    SignInActivityV8.this,
                                    1,
                                    getString(R.string.support_language_title, displayName),
                                    getString(R.string.support_language_message),
                                    getString(R.string.unstable_network_ok),
                                    null,
                                    new DialogCallback() {
                                        @Override
                                        public void onCancel() {
                                            // Switching updates the locale, saves "en" through
                                            // both ConfigManager calls and sends "1" to the server
                                            // for this user. It then restarts this screen in a
                                            // cleared task so all texts reload.
                                            Utils.SwitchLanguage(getApplicationContext(), "en");
                                            AppConfig.CURRENT_LANGUAGE = "en";
                                            ConfigManager.saveLanguage("en");
                                            ConfigManager.saveCurrentLanguage("en");
                                            selectLanguageRemote(AppConfig.USER_ID, "1");
                                            Intent intent = new Intent(
                                                    SignInActivityV8.this,
                                                    SignInActivityV8.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onConfirm() {
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        ProgressDialogLoading.dismiss();
                        thirdPartyLoginInProgress = false;
                        // On error the supported list is emptied and saved, and any current
                        // language other than English or French gets the same one-time fallback
                        // dialog.
                        AppConfig.APP_SUPPORT_LANGUAGE.clear();
                        ConfigManager.saveSupportLanguage(AppConfig.APP_SUPPORT_LANGUAGE);
                        if (!AppConfig.CURRENT_LANGUAGE.equals("en")
                                && !AppConfig.CURRENT_LANGUAGE.equals("fr")
                                && languageTipEnabled) {
                            languageTipEnabled = false;
                            TipDialog.Companion.onShow(
                                    SignInActivityV8.this,
                                    1,
                                    getString(R.string.support_language_title, displayName),
                                    getString(R.string.support_language_message),
                                    getString(R.string.unstable_network_ok),
                                    null,
                                    new DialogCallback() {
                                        @Override
                                        public void onCancel() {
                                            Utils.SwitchLanguage(getApplicationContext(), "en");
                                            AppConfig.CURRENT_LANGUAGE = "en";
                                            ConfigManager.saveLanguage("en");
                                            ConfigManager.saveCurrentLanguage("en");
                                            selectLanguageRemote(AppConfig.USER_ID, "1");
                                            Intent intent = new Intent(
                                                    SignInActivityV8.this,
                                                    SignInActivityV8.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onConfirm() {
                                        }
                                    });
                        }
                    }
                });
        disposables.add(disposable);
    }

    public final void selectLanguageRemote(String userId, String language) {
        // On success the application is marked as having a selected language; this observer does
        // not override onError.
        Disposable disposable = repository.selectLanguage(AppConfig.WASHBOARD_KEY, userId, language)
                .subscribeWith(new APIObserver<SelectLanguageResponse>() {
                    @Override
                    public void onNext(@NonNull SelectLanguageResponse data) {
                        MyApplication.getInstance().isSelectedLanguage = true;
                    }
                });
        disposables.add(disposable);
    }

    public String getPhoneNum(EditText editText) {
        // Removes dashes, brackets and spaces, so "(12) 345-6" becomes "123456"; empty input gives
        // "".
        String phone = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            return phone.replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
        }
        return "";
    }

    // Keep the font scale at 1.0 regardless of the system font size
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces font scale 1.0 whenever the system setting differs; for example, 1.3 is reset to
        // 1.0, so text is always laid out at the default size.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public final void initBannerAd() {
        // The banner goes into rlSignin and is tagged with this class's simple name.
        AdvertisingManager.getInstance().addBannerToRelativeLayout(
                SignInActivityV8.this,
                SignInActivityV8.class.getSimpleName(),
                binding.rlSignin
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests that are still running, so their callbacks do not touch this finished
        // screen.
        disposables.clear();

        ActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by handleGoogleSignIn: this resume follows a Google result whose login is already
        // running, and going on would reset signInType to "0".
        if (skipNextResume) {
            skipNextResume = false;
            return;
        }

        boolean toRegV2 = false;
        // The registration redirect is followed only when no third-party flow is running.
        if (!thirdPartyLoginInProgress) {
            if ("fromRegV2".equals(getIntent().getStringExtra("redirect"))) {  // reg v2
                toRegV2 = true;
            }
        }

        // The default sign-in type for password and biometric logins; checkBiometricOnResume only
        // shows the prompt with this value.
        signInType = "0";
        CommonDialog.dismissDialog(this);
        // A web or card sign-in has returned (request code 1002 or 1003) and an id is set. It
        // signs in as type "4" with wallet "6" or as type "8" with wallet "7", clears the pending
        // mode, and returns before the vendor lookup below.
        if (pendingLoginMode != 100 && !TextUtils.isEmpty(AppConfig.USER_ID)) {
            ProgressDialogLoading.show(this);
            if (pendingLoginMode == 0) {
                signInType = "4";
                ConfigManager.saveWallentSelect("6", 0);
            } else if (pendingLoginMode == 1) {
                ConfigManager.saveWallentSelect("7", 0);
                signInType = "8";
            }
            pendingLoginMode = 100;
            loginWithThirdParty();
            return;
        } else {
            if (Utils.isNetworkAvailable(this)) {
                // On the first resume after onCreate, or when no server is known, the vendor
                // lookup runs unless a third-party flow is in progress. Later resumes with a known
                // server only check biometrics.
                if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL) || initialized) {
                    initialized = false;
                    if (!thirdPartyLoginInProgress) {
                        startVendorLookup();
                    }
                } else if (!toRegV2) {
                    checkBiometricOnResume();
                }

                // Ads reload on every resume once a location code is known.
                if (!TextUtils.isEmpty(AppConfig.LOCATION_CODE)) {
                    loadAdsConfig(AppConfig.LOCATION_CODE);
                }

            } else {
                showTipDialog(getString(R.string.err_title_server_new),
                        getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            }
        }

        if (!thirdPartyLoginInProgress) {
            if ("fromRegV2".equals(getIntent().getStringExtra("redirect"))) {  // reg v2
                // Coming back from the V2 registration: the progress is restored from the intent,
                // the progress bar is hidden, and the legacy or current portal flow runs according
                // to the version.
                currentProgress = getIntent().getIntExtra("currentProgress", 0);
                binding.progressBarSignin.setVisibility(View.GONE);
                if (isPortalVersionOlder()) {
                    onLegacyPortalFlow();
                } else {
                    onCurrentPortalFlow();
                }
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Connects the Google client only if initGoogleClient built one.
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.disconnect();
        }
        // Closes any spinner when the screen leaves view and resets from_sign_out, so a Facebook
        // cancel blocks the biometric prompt only until the next stop.
        ProgressDialogLoading.dismiss();
        SharedPreferencesUtils.putBoolean(this, "from_sign_out", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to callbackManager first.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 1001 is the Google sign-in intent from handleLoginMode. 1002 is the web sign-in for type
        // "4" and also records the sign-in; 1003 is the web sign-in for type "8". onResume, which
        // runs after this method, finishes the last two.
        if (requestCode == 1001) {
            GoogleSignInResult googleSignInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignIn(googleSignInResult);
        } else if (requestCode == 1002) {
            ConfigManager.saveAttriumSignin(true);
            pendingLoginMode = 0;
        } else if (requestCode == 1003) {
            pendingLoginMode = 1;
        }
    }

    public final void handleGoogleSignIn(@Nullable GoogleSignInResult googleSignInResult) {
        if (googleSignInResult != null && googleSignInResult.isSuccess()) {
            // For a successful account, the email becomes the user name when present, otherwise
            // the display name. The photo URL and the Google id are stored before
            // loginWithThirdParty is called.
            GoogleSignInAccount acct = googleSignInResult.getSignInAccount();
            if (acct == null) {
                return;
            }
            if (!TextUtils.isEmpty(acct.getEmail())) {
                AppConfig.USER_NAME = acct.getEmail();
                AppConfig.USER_EMAIL = acct.getEmail();
            } else {
                AppConfig.USER_NAME = acct.getDisplayName();
            }
            Uri profilePictureUrl = acct.getPhotoUrl();
            if (profilePictureUrl != null) {
                AppConfig.THIRD_USER_PIC = String.valueOf(profilePictureUrl);
            }
            AppConfig.USER_ID = acct.getId();
            thirdPartyLoginInProgress = true;
            // The resume that follows this result must not reset signInType, which handleLoginMode
            // set to "2".
            skipNextResume = true;
            loginWithThirdParty();
        } else {
            // A cancelled or failed Google sign-in only closes the spinner.
            ProgressDialogLoading.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final void initLayout() {
        // Called once from onCreate, and only when there is no saved state.
        initViews();
        bindSignUpClick();
        initFacebook();
        initGoogleClient();

        String content1 = getString(R.string.login_have_account);
        String content2 = getString(R.string.login_signup);
        // Only the sign-up text inside the have-account text is clickable, so it must appear
        // there, or indexOf returns -1 and setSpan rejects the range. Example: "No account? Sign
        // up" with "Sign up" gives start 12 and end 19.
        int start = content1.indexOf(content2);
        int end = start + content2.length();
        SpannableStringBuilder style = new SpannableStringBuilder(content1);
        style.setSpan(new ClickListenerSpan(signUpClickListener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSigninHaveAccount.setText(style);
        binding.tvSigninHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());

        // LOCATION_NAME may still hold the last location here; handleLocationResponse sets it
        // again after loading.
        binding.includeTop.tvSigninWelConent.setText(String.format(getString(R.string.login_welcome_content), AppConfig.LOCATION_NAME));

        binding.imgSigninEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, and setEye applies it.
                passwordHidden = !passwordHidden;
                setEye(passwordHidden);
            }
        });
    }

    /**
     * A clickable text span that passes clicks to a View.OnClickListener and draws in the login
     * link colour with no underline.
     */
    public class ClickListenerSpan extends ClickableSpan {
        public final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false);
        }
    }

    public final void initViews() {
        // "--" stays until handleLocationResponse writes the location name; loadVendorConfig
        // checks for it.
        binding.tvSigninAddress.setText("--");
        // The form is filled in only after a password login (THIRD_BOARD "0") with no email
        // recorded. onSignInClick clears USER_EMAIL for password logins, while third-party logins
        // may set it.
        if (TextUtils.isEmpty(AppConfig.USER_EMAIL) && "0".equals(AppConfig.THIRD_BOARD)) {
            binding.edtSigninEmail.setText(AppConfig.USER_NAME);
            int emailLength = binding.edtSigninEmail.getText().length();
            // The cursor is placed at the end of the filled-in text.
            binding.edtSigninEmail.setSelection(emailLength);
            binding.ckSigninRemember.setChecked(AppConfig.IS_REMEMBER_PWD);

            if (AppConfig.IS_REMEMBER_PWD) {
                String pwd = AppConfig.PWD;
                // PWD holds the encrypted password when remember was checked; an empty result from
                // decrypt leaves the field blank.
                pwd = AESUtils.decrypt(AppConfig.APP_AES_KEY, pwd);
                if (!TextUtils.isEmpty(pwd)) {
                    binding.edtSigninPass.setText(pwd);
                    int passLength = binding.edtSigninPass.getText().length();
                    binding.edtSigninPass.setSelection(passLength);
                }
            }
        }

        // The back arrow opens the source scanner.
        binding.includeTop.imgSigninBack.setOnClickListener(this::onSrcScannerClick);

        binding.tvSigninForget.setOnClickListener(this::onForgetPasswordClick);

        binding.tvSigninCommit.setOnClickListener(this::onSignInClick);
    }

    public final void onCurrentPortalFlow() {
    }

    public final void onLegacyPortalFlow() {
    }

    private void onForgetPasswordClick(View ignored) {
        ProgressDialogLoading.dismiss();
        if (!Utils.isNetworkAvailable(this)) {
            showServerErrorDialog();
        } else {
            if (AppDict.isUWash()) {
                return;
            }
            // The newer password-reset screen is used only when NEW_SERVER is "1".
            if (!TextUtils.isEmpty(AppConfig.NEW_SERVER)
                    && "1".equals(AppConfig.NEW_SERVER)) {
                startActivity(new Intent(SignInActivityV8.this, ForgerActivityV8.class));
            } else {
                startActivity(new Intent(this, ForgetActivity.class));
            }
        }
    }

    private void onSignInClick(View ignored) {
        ProgressDialogLoading.dismiss();
        hideKeyboard();
        // A password sign-in ends any third-party flow.
        thirdPartyLoginInProgress = false;
        if (!Utils.isNetworkAvailable(this)) {
            showServerErrorDialog();
            return;
        }
        if (AppDict.isUWash()) {
            return;
        }
        String email = binding.edtSigninEmail.getText().toString();
        String pwd = binding.edtSigninPass.getText().toString();
        // Cleared so that initViews fills in the form the next time this screen opens after this
        // login.
        AppConfig.USER_EMAIL = "";
        // An empty field gets focus and the keyboard instead of a request being sent; the email is
        // checked first.
        if (TextUtils.isEmpty(email)) {
            binding.edtSigninEmail.setFocusable(true);
            binding.edtSigninEmail.setFocusableInTouchMode(true);
            binding.edtSigninEmail.requestFocus();
            showKeyboard(binding.edtSigninEmail);
        } else if (TextUtils.isEmpty(pwd)) {
            binding.edtSigninPass.setFocusable(true);
            binding.edtSigninPass.setFocusableInTouchMode(true);
            binding.edtSigninPass.requestFocus();
            showKeyboard(binding.edtSigninPass);
        } else {
            ProgressDialogLoading.show(this);
            // Not a biometric login, so loginWithCredentials uses the entered email as the user
            // name.
            SharedPreferencesUtils.putBoolean(this, "biometric_login", false);
            loginWithCredentials(email, pwd);
        }
    }

    private void onSrcScannerClick(View ignored) {
        // Opened with flag "click"; this screen stays on the stack.
        Intent intent = new Intent(SignInActivityV8.this,
                AppDict.isCoinamatic() ? SrcAutoScanActivity.class : SrcActivityV8.class);
        intent.putExtra("flag", "click");
        startActivity(intent);
    }

    public void setEye(boolean eye) {
        if (eye) {
            // Masked when true and shown plainly when false, with the eye icon changed to match.
            binding.edtSigninPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            binding.imgSigninEye.setImageResource(R.drawable.login_hide_v8_img);
        } else {
            binding.edtSigninPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            binding.imgSigninEye.setImageResource(R.drawable.login_show_v8_img);
        }
        // Keeps the cursor at the end of the text after the transformation changes.
        binding.edtSigninPass.setSelection(binding.edtSigninPass.getText().toString().length());
    }

    public final void bindSignUpClick() {
        // The sign-up button uses onSignUpClick, and the sign-up words in the have-account text
        // use signUpClickListener; both run the same checks.
        binding.tvSigninSignup.setOnClickListener(this::onSignUpClick);
    }

    private void onSignUpClick(View ignored) {
        // Check if the location is mobile-compatible.
        if (!"true".equals(AppConfig.MOBIL_CAPABILITY)) {
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.location_not_mobile_compatible), "",
                    getString(R.string.dialog_ok));
            return;
        }
        // Remember if password should be remembered for registration.
        AppConfig.IS_REMEMBER_PWD_FOR_REGISTER = binding.ckSigninRemember.isChecked();

        // If WashBoard URL is empty, show progress dialog and load vendor config.
        if (TextUtils.isEmpty(AppConfig.WASHBOARD_URL)) {
            // Without a server, the tap only starts loading the vendor configuration.
            ProgressDialogLoading.show(SignInActivityV8.this);
            loadVendorConfig();
        } else {
            // If portal version is newer, navigate to RegistrationActivityV8.
            if (isPortalVersionNewer()) {
                Intent intent = new Intent(SignInActivityV8.this, RegistrationActivityV8.class);
                intent.putExtra("flag", "click");
                startActivity(intent);
                finish(); // Finish SignInActivityV8.
            } else {
                // Otherwise, use utility method to change to RegistrationActivity.
                Utils.changeActivity(SignInActivityV8.this, RegistrationActivity.class);
            }
        }
    }

    public final void initFacebook() {
        // Logs out any earlier Facebook session so each tap starts a new login; a new callback
        // manager receives the callback that handleLoginMode registers.
        facebookLoginManager = LoginManager.getInstance();
        facebookLoginManager.logOut();
        facebookCallbackManager = CallbackManager.Factory.create();
    }

    public final void initGoogleClient() {
        // A build must turn on APP_Support_Google, or googleApiClient stays null.
        if (!AppConfig.APP_Support_Google) {
            return;
        }
        // Email and id are requested because handleGoogleSignIn reads them.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build();
        googleApiClient = new GoogleApiClient
                .Builder(this)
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
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
    }

    /**
     * A failed connection ends any third-party flow, so onResume can run its usual checks.
     */
    private void onGoogleConnectionFailed(ConnectionResult result) {
        thirdPartyLoginInProgress = false;
    }

    private void onGoogleAutoManageFailed(ConnectionResult result) {
        thirdPartyLoginInProgress = false;
    }

    public final void startVendorLookup() {
        // loginStep 1 makes handleLocationResponse only close the spinner after loading.
        loginStep = 1;
        ProgressDialogLoading.show(SignInActivityV8.this);

        //CPMobile
        if (AppDict.isCpmobile()
                || AppDict.isPrirozoCampus()
                || AppDict.isUWash()
                || AppDict.isLatinAmericaNotHardVendorId()) {
            fetchVendorId(AppConfig.SRC);
            return;
        }
        // Other builds save the built-in vendor id and load the washboard configuration for the
        // saved source directly.
        ConfigManager.saveVendorId(Utils.getVendorId());
        loadWashboardConfig(AppConfig.SRC, AppConfig.VENDOR_ID);
    }

    public final void handleLoginMode(int position, String type) {
        // Every tile first needs a network connection.
        if (!Utils.isNetworkAvailable(SignInActivityV8.this)) {
            ProgressDialogLoading.dismiss();
            showServerErrorDialog();
            return;
        }
        if (type.equals("2")) {
            // Google sign-in needs a build that supports it and a portal version above 2100;
            // otherwise the tap does nothing.
            if (!AppConfig.APP_Support_Google || !isPortalVersionNewer()) {
                return;
            }
            ProgressDialogLoading.show(SignInActivityV8.this);
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            // The result comes back to onActivityResult with 1001. signInType and the flag are set
            // straight away because this call returns before the user finishes.
            startActivityForResult(signInIntent, 1001);
            signInType = "2";
            thirdPartyLoginInProgress = true;
        } else if (type.equals("1")) {
            // Asks for the listed read permissions; a new callback is registered on every tap.
            facebookLoginManager.logInWithReadPermissions(SignInActivityV8.this,
                    Arrays.asList("public_profile,email"));
            facebookLoginManager.registerCallback(facebookCallbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            signInType = "1";
                            // After login the profile is fetched. A non-empty email becomes both
                            // the user name and the email, otherwise the name is used, and the
                            // Facebook id becomes USER_ID.
                            requestFacebookProfile(new FacebookUserInfoCallback() {

                                @Override
                                public void onCompleted(FaceBookUserInfo data) {
                                    if (data == null) {
                                        return;
                                    }

                                    if (!TextUtils.isEmpty(data.email)) {
                                        AppConfig.USER_NAME = AppConfig.USER_EMAIL = data.email;
                                    } else {
                                        AppConfig.USER_NAME = data.userName;
                                    }
                                    AppConfig.USER_ID = data.id;
                                    loginWithThirdParty();
                                }

                                @Override
                                public void onFailed(String message) {
                                    thirdPartyLoginInProgress = false;
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                            // A cancel or error sets from_sign_out, so no automatic biometric
                            // prompt appears until onStop clears it.
                            SharedPreferencesUtils.putBoolean(SignInActivityV8.this,
                                    "from_sign_out", true);
                        }

                        @Override
                        public void onError(FacebookException error) {
                            SharedPreferencesUtils.putBoolean(SignInActivityV8.this,
                                    "from_sign_out", true);
                            if (!Utils.isNetworkAvailable(SignInActivityV8.this)) {
                                showServerErrorDialog();
                            }
                        }
                    });
        } else if (type.equals("1009")) {
            // Choosing the biometric tile clears from_sign_out so checkBiometricOnResume can show
            // the prompt at once.
            SharedPreferencesUtils.putBoolean(SignInActivityV8.this,
                    "from_sign_out", false);
            checkBiometricOnResume();
        } else if (type.equals("4")) {
            ProgressDialogLoading.dismiss();
            // The web sign-in for type "4"; its result arrives with request code 1002.
            Intent intent = new Intent(SignInActivityV8.this, SigninWebActivity.class);
            startActivityForResult(intent, 1002);
        } else if (type.equals("8")) {
            ProgressDialogLoading.dismiss();
            // Auth type "1" switches to SignInStudentActivity and closes this screen. "2" opens
            // the web sign-in with loginType 1 for request code 1003, and any other value does
            // nothing.
            if (AppConfig.LOCATION_COARD_AUTH_TYPE.equals("1")) {
                startActivity(new Intent(SignInActivityV8.this, SignInStudentActivity.class));
                finish();
            } else if (AppConfig.LOCATION_COARD_AUTH_TYPE.equals("2")) {
                Intent intent = new Intent(SignInActivityV8.this, SigninWebActivity.class);
                intent.putExtra("loginType", 1);
                startActivityForResult(intent, 1003);
            }
        }
    }

    public final void requestFacebookProfile(FacebookUserInfoCallback callback) {
        // Uses the access token left by the Facebook login; the fields parameter names the profile
        // fields to return.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (object, response) -> handleFacebookUserResponse(callback, object, response));
        Bundle parameters = new Bundle();
        parameters.putString("fields",
                "id,name,link,email,first_name,last_name,gender,locale"
                        + ",timezone,updated_time,verified");
        request.setParameters(parameters);
        // Runs asynchronously, and handleFacebookUserResponse receives the result.
        request.executeAsync();
    }

    public static void handleFacebookUserResponse(
            FacebookUserInfoCallback callback,
            JSONObject object,
            GraphResponse response
    ) {
        // Static, so it holds no reference to the activity. A missing response, or a response with
        // no JSON body, reports failure through onFailed; the second case appends the error type
        // and message.
        if (response == null) {
            callback.onFailed("无法获取用户基本信息");
            return;
        }
        JSONObject responseObject = response.getJSONObject();
        if (responseObject == null) {
            callback.onFailed("无法获取用户基本信息2"
                    + response.getError().getErrorType()
                    + "   "
                    + response.getError().getErrorMessage()
            );
            return;
        }
        Gson gson = new Gson();
        // The profile JSON is mapped onto FaceBookUserInfo with Gson; fields missing from the JSON
        // stay unset.
        FaceBookUserInfo facebookUserInfo = gson.fromJson(
                responseObject.toString(),
                FaceBookUserInfo.class
        );
        callback.onCompleted(facebookUserInfo);
    }

    /**
     * Result of requestFacebookProfile: onCompleted receives the parsed profile, and onFailed
     * receives a message.
     */
    public interface FacebookUserInfoCallback {
        void onCompleted(FaceBookUserInfo data);
        void onFailed(String message);
    }

}
