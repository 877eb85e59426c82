/*
 * Lets the user turn biometric sign-in on or off, storing the state in shared preferences under a
 * key built from AppConfig.USER_NAME and AppConfig.LOCATION_NAME. onCreate restores the switch and
 * locks it for third-party logins or devices without biometric hardware; onResume re-checks
 * availability and account type and installs the click handler. A click either sends the user to
 * device settings or enrolment, or runs a BiometricPrompt whose callbacks write the final state to
 * the switch, switchStatus and the preference together. Enabling also copies the credentials in
 * AppConfig into preferences.
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;

import java.util.concurrent.Executor;

/**
 * 修改指纹设置
 */

public class BiometricActivity extends BaseActivityV8 {

    public Switch biometricSwitch;
    /**
     * State of the switch before the current click; captured in onResume and updated by the prompt
     * callbacks, it tells the prompt whether a click asks to enable or to disable.
     */
    public boolean switchStatus;
    /**
     * Set only in onCreate when the login is not third-party; otherwise it stays null.
     */
    public String statusKey;

    /**
     * Matches the DialogInterface.OnClickListener signature so it can be passed as a lambda; opens
     * the system settings screen, then dismisses the dialog.
     */
    private void openSettings(DialogInterface dialogInterface, int i) {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
        dialogInterface.dismiss();
    }

    private void dismissDialog(DialogInterface dialogInterface, int i){
        dialogInterface.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFrame(R.layout.activity_biometric);

        mTitle.setText(getString(R.string.navi_biometric));
        mMenuBtn.setImageResource(R.mipmap.icon_home);
        this.titleView.setLeftIconClick(this.homeClickListener);

        biometricSwitch = findViewById(R.id.sw_biometric);

        // For a third-party login the switch is forced off and locked, and the rest of setup,
        // including statusKey, is skipped.
        boolean isThirdLogin = SharedPreferencesUtils.getBoolean(BiometricActivity.this, "third_login", false);
        if (isThirdLogin) {
            biometricSwitch.setChecked(false);
            biometricSwitch.setClickable(false);
            return;
        }
        statusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##biometric_switch_status";
        boolean preStatus = SharedPreferencesUtils.getBoolean(BiometricActivity.this, statusKey, false);
        biometricSwitch.setChecked(preStatus);

        // Only the no-hardware result locks the switch here; every other canAuthenticate result
        // leaves it clickable.
        if (!isBiometricSupported()) {
            Toast.makeText(BiometricActivity.this, getString(R.string.biometric_sign_in_no_support), Toast.LENGTH_SHORT).show();
            biometricSwitch.setChecked(false);
            biometricSwitch.setClickable(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A Switch toggles itself before its click listener runs, so the listener treats this
        // saved value, not isChecked(), as the state being changed from.
        switchStatus = biometricSwitch.isChecked();
        boolean isThirdLogin = SharedPreferencesUtils.getBoolean(BiometricActivity.this, "third_login", false);
        if (isThirdLogin) {
            biometricSwitch.setChecked(false);
        }
        if (!isBiometricAvailable()) {
            biometricSwitch.setChecked(false);
        }
        // The "main_account" flag defaults to true when absent; when it is false the switch is
        // turned off and locked, and no click handler is installed on this resume.
        boolean isMainAccountFlag = SharedPreferencesUtils.getBoolean(BiometricActivity.this, "main_account", true);
        if (!isMainAccountFlag) {
            biometricSwitch.setChecked(false);
            biometricSwitch.setClickable(false);
            return;
        } else {
            biometricSwitch.setClickable(true);
        }

        // Checks run in order: third-party login, then availability, then enrolment; only a device
        // with enrolled biometrics reaches the prompt.
        biometricSwitch.setOnClickListener(v -> {
            if (isThirdLogin) {
                CommonDialog.openSingleDialog(BiometricActivity.this, "", getString(R.string.biometric_not_support_social));
                biometricSwitch.setChecked(false);
                return;
            }

            if (!isBiometricAvailable()) {
                CommonDialog.openDoubleDialog(BiometricActivity.this, getString(R.string.biometric_sign_in_not_available_ok), getString(R.string.biometric_sign_in_not_available_cancel), getString(R.string.biometric_sign_in_not_available_title), getString(R.string.biometric_sign_in_not_available_message), (dialog, i) -> openSettings(dialog, i), (dialog, i) -> dismissDialog(dialog, i), null);
                biometricSwitch.setChecked(false);
                return;
            }
            // With nothing enrolled, the user is sent to BiometricSignInActivity and the stored
            // setting is written as false.
            if (!hasSavedBiometricData()) {
                Intent intent = new Intent(BiometricActivity.this, BiometricSignInActivity.class);
                startActivity(intent);
                biometricSwitch.setChecked(false);
                SharedPreferencesUtils.putBoolean(BiometricActivity.this, statusKey, false);

            } else {
                showBiometricPrompt(switchStatus);
            }
        });
    }

    /**
     * Returns false only for BIOMETRIC_ERROR_HW_UNAVAILABLE; every other result, including no
     * hardware or none enrolled, counts as available.
     */
    public final boolean isBiometricAvailable() {
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
            return false;
        }
        return true;
    }

    /**
     * Returns false only for BIOMETRIC_ERROR_NO_HARDWARE.
     */
    public final boolean isBiometricSupported() {
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE) {
            return false;
        }
        return true;
    }

    /**
     * Returns false only for BIOMETRIC_ERROR_NONE_ENROLLED.
     */
    public final boolean hasSavedBiometricData() {
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            return false;
        }
        return true;
    }

    /**
     * preStatus is the state before the click: true makes the prompt ask to disable, false to
     * enable. Success stores the opposite of preStatus, while errors and failed attempts put
     * preStatus back.
     */
    public final void showBiometricPrompt(boolean preStatus) {
        Handler handler = new Handler();
        // The executor posts callbacks to a Handler on the calling thread, the main thread when
        // reached from the click handler, so the callbacks may touch the switch directly.
        Executor executor = handler::post;

        String title = preStatus ? getString(R.string.biometric_prompt_disable_title) : getString(R.string.biometric_prompt_enable_title);
        // PromptInfo.Builder requires a negative button text when device credentials are not
        // allowed; setConfirmationRequired(false) lets passive biometrics complete without an
        // extra confirm tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(getString(R.string.biometric_prompt_cancel)).setConfirmationRequired(false).build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(BiometricActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Handled like the not-enrolled case in the click handler: open the enrolment
                // screen and store false.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    Intent intent = new Intent(BiometricActivity.this, BiometricSignInActivity.class);
                    startActivity(intent);
                    biometricSwitch.setChecked(false);
                    SharedPreferencesUtils.putBoolean(BiometricActivity.this, statusKey, false);
                    return;
                }
                // Any other error, including the user pressing the negative button, reverts to the
                // pre-click state.
                biometricSwitch.setChecked(preStatus);
                switchStatus = preStatus;
                SharedPreferencesUtils.putBoolean(BiometricActivity.this, statusKey, preStatus);

                // The two lockout errors also show a dialog, with different texts for temporary
                // and permanent lockout.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    CommonDialog.openSingleDialog(BiometricActivity.this, "", getString(R.string.biometric_error_too_many));
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    CommonDialog.openSingleDialog(BiometricActivity.this, getString(R.string.biometric_error_lock), getString(R.string.biometric_error_lock_message));
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                biometricSwitch.setChecked(preStatus);
                switchStatus = preStatus;
                SharedPreferencesUtils.putBoolean(BiometricActivity.this, statusKey, preStatus);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                biometricSwitch.setChecked(!preStatus);
                switchStatus = !preStatus;
                SharedPreferencesUtils.putBoolean(BiometricActivity.this, statusKey, !preStatus);
                // Only enabling saves the email and password and clears "third_login"; disabling
                // leaves those stored values as they are.
                if (!preStatus) {
                    SharedPreferencesUtils.putString(BiometricActivity.this, "email", AppConfig.USER_NAME);
                    // When IS_REMEMBER_PWD is set, AppConfig.PWD goes through AESUtils.decrypt
                    // with APP_AES_KEY before being saved; otherwise it is saved unchanged.
                    if (AppConfig.IS_REMEMBER_PWD) {
                        SharedPreferencesUtils.putString(BiometricActivity.this, "pwd", AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD));
                    } else {
                        SharedPreferencesUtils.putString(BiometricActivity.this, "pwd", AppConfig.PWD);
                    }
                    SharedPreferencesUtils.putBoolean(BiometricActivity.this, "third_login", false);
                    String userToastinfo = getString(R.string.biometric_open_success);
                    Toast.makeText(BiometricActivity.this, userToastinfo, Toast.LENGTH_LONG).show();
                }
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }



    @Override
    public void onBackPressed() {

        DrawerLayout mDrawerLayout = findViewById(R.id.drawer_layout);
        // Back first closes an open navigation drawer; otherwise it opens NewRoomStatusActivity
        // when AppConfig.APP_IS_CAMPUS is set, or MainActivityV8 if not, and finishes this screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);

        } else {
            final Intent intent;
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(this, MainActivityV8.class);
            }
            this.startActivity(intent);
            this.finish();
            super.onBackPressed();
        }
    }

}
