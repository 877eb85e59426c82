/*
 * Runs a settings screen with a language row and a biometric sign-in switch, built on
 * BaseActivityV8's frame and drawer. onCreate inflates the layout, shows the current language and
 * reads the switch's saved state from a preference keyed by user and location. onResume shows the
 * language again and rebinds the switch from the login flags. A click on the switch runs checks
 * for social login, hardware availability and enrolled biometrics, then shows a BiometricPrompt.
 * The prompt's callbacks write the switch, the biometricEnabled field and the stored preference
 * together. Turning the switch on also stores the account name and a password value in shared
 * preferences.
 */
package com.evvolin.torvitro.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.evvolin.torvitro.BiometricSignInActivity
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivityV8
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ContentSettingsV8Binding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.utils.AESUtils
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.SharedPreferencesUtils
import com.evvolin.torvitro.utils.Utils
import java.util.concurrent.Executor
import timber.log.Timber

class SettingsActivityV8 : BaseActivityV8() {
    /**
     * Holds the switch state from before the click being handled. refreshBiometricSwitch seeds it
     * from the switch, each prompt callback rewrites it, and the click listener passes it to
     * showBiometricPrompt as preStatus.
     */
    private var biometricEnabled = false
    /**
     * Preference key for this user's switch state at this location. It stays null if
     * initBiometricSwitch returns early for a social (third_login) account.
     */
    private var biometricKey: String? = null

    private lateinit var binding: ContentSettingsV8Binding

    /**
     * Returns false only when canAuthenticate reports no enrolled biometrics. Every other result,
     * including missing or unavailable hardware, counts as having data. canAuthenticate is called
     * twice, once for the log and once for the decision.
     */
    private fun hasSavedBiometricData():Boolean{
        val biometricManager = BiometricManager.from(this)
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
        Timber.tag("wilson").i("checkHadSaveBiometricData: result = ${biometricManager.canAuthenticate(authenticators)}")
        return when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Timber.tag("wilson").e("checkHadSaveBiometricData 用户没有录入生物识别数据。44")
                false
            }

            else -> {
                true
            }
        }
    }
    /**
     * Returns false only for BIOMETRIC_ERROR_NO_HARDWARE. A device with hardware but nothing
     * enrolled still counts as supported; that case is handled later by hasSavedBiometricData in
     * the click path.
     */
    private fun isBiometricSupported(): Boolean {
        val biometricManager = BiometricManager.from(this)
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
        Timber.tag("wilson").i("checkBiometricSupport: result = ${biometricManager.canAuthenticate(authenticators)}")
        return when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED-> {
                Timber.tag("wilson").e("checkBiometricSupport: 生物识别功能当前不可用。44")
                true
            }

            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Timber.tag("wilson").i("checkBiometricSupport: 生物识别硬件不支持")
                false
            }
            else -> {
                true
            }
        }
    }
    /**
     * Returns false only for BIOMETRIC_ERROR_HW_UNAVAILABLE. Other results, including no hardware
     * or nothing enrolled, return true and are left to the other checks.
     */
    private fun isBiometricAvailable(): Boolean {

        val biometricManager = BiometricManager.from(this)
        val authenticators = BiometricManager.Authenticators.BIOMETRIC_WEAK
        Timber.tag("wilson").i("checkBiometricAvailable: result = ${biometricManager.canAuthenticate(authenticators)}")
        return when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Timber.tag("wilson").i("checkBiometricAvailable: 生物识别验证身份功能当前不可用")
                false
            }
            else -> {
                true
            }
        }
    }

    //设置生物识别开关的初始状态
    private fun initBiometricSwitch() {
        // Social-login accounts get a switch that is off and unclickable, and biometricKey is not
        // built for them.
        val thirdLogin = SharedPreferencesUtils.getBoolean(this, "third_login", false)
        if (thirdLogin) {
            binding.swBiometric.isChecked = false
            binding.swBiometric.isClickable = false
            return
        }

        // The key combines user and location, so each pair keeps its own switch state. For
        // example, user "a" at location "b" gives "a##b##biometric_switch_status".
        biometricKey = AppConfig.USER_NAME+"##"+AppConfig.LOCATION_NAME+"##"+"biometric_switch_status"

        val status =
            SharedPreferencesUtils.getBoolean(this, biometricKey, false)
        Timber.tag("wilson").i("===> BiometricActivity onCreate: key = $biometricKey")
        Timber.tag("wilson").i("BiometricActivity onCreate: value = $status <===")
        binding.swBiometric.isChecked = status

        // Unsupported hardware overrides the saved value: after the toast, the switch is forced
        // off and made unclickable.
        val supported = isBiometricSupported()
        if (!supported) {
            Toast.makeText(
                this,
                getString(R.string.biometric_sign_in_no_support),
                Toast.LENGTH_SHORT
            ).show()
            binding.swBiometric.isChecked = false
            binding.swBiometric.isClickable = false
        }
    }
    /**
     * Re-applies the login flags to the switch on each resume and installs a fresh click listener,
     * which replaces the previous one. biometricEnabled is read from the switch before any forced
     * reset, so it records the state the switch had when the screen resumed.
     */
    private fun refreshBiometricSwitch() {
        biometricEnabled = binding.swBiometric.isChecked
        val thirdLogin =
            SharedPreferencesUtils.getBoolean(this, "third_login", false)
        if (thirdLogin) {
            binding.swBiometric.isChecked = false
        }

        if (!isBiometricAvailable()) {
            binding.swBiometric.isChecked = false
        }
        // main_account defaults to true, so a missing flag leaves the switch usable; only an
        // explicit false locks it off.
        val isCorporateLogin =
            SharedPreferencesUtils.getBoolean(this, "main_account", true)
        if (!isCorporateLogin) {
            binding.swBiometric.isChecked = false
            binding.swBiometric.isClickable = false
        } else {
            // Because onResume follows onCreate, this re-enables clicks that initBiometricSwitch
            // may have disabled for social accounts. The listener's own third_login check then
            // handles those clicks.
            binding.swBiometric.isClickable = true
            Timber.tag("wilson").i("BiometricActivity onResume: ========================>>>")
            Timber.tag("wilson").i("onResume: switch status = ${biometricEnabled}")
            Timber.tag("wilson").i("onResume: main_account flag = $isCorporateLogin")
            Timber.tag("wilson").i("onResume: third_login flag = $thirdLogin")
            Timber.tag("wilson").i("BiometricActivity onResume: <<<========================")
            // By the time this runs, the widget has already toggled itself, so every path that
            // does not authenticate resets isChecked. thirdLogin here is the value captured when
            // the listener was installed.
            binding.swBiometric.setOnClickListener {
                if (thirdLogin) {
                    TipDialog.onShow(
                        this,
                        this,
                        2,
                        getString(R.string.biometric_not_support_social),
                        "",
                        null,
                        null,
                        getString(R.string.Ok),
                        null
                    )
                    binding.swBiometric.isChecked = false
                    return@setOnClickListener
                }
                if (!isBiometricAvailable()) {
                    TipDialog.onShow(
                        this,
                        this,
                        3,
                        getString(R.string.biometric_sign_in_not_available_title),
                        getString(R.string.biometric_sign_in_not_available_message),
                        getString(R.string.biometric_sign_in_not_available_cancel),
                        null,
                        getString(R.string.biometric_sign_in_not_available_ok),
                        OpenSettingsAction(
                            this
                        )
                    )
                    binding.swBiometric.isChecked = false
                    return@setOnClickListener
                }


                // With nothing enrolled, the user is sent to BiometricSignInActivity and both the
                // switch and the stored preference are set off. Otherwise the prompt decides,
                // using biometricEnabled as the state to flip.
                if (!hasSavedBiometricData()) {
                    startActivity(Intent(this, BiometricSignInActivity::class.java))
                    binding.swBiometric.isChecked = false
                    SharedPreferencesUtils.putBoolean(this, biometricKey, false)
                } else {
                    Timber.tag("wilson").i("onClick status = $biometricEnabled")
                    showBiometricPrompt(biometricEnabled)
                }
            }
        }
    }
    /**
     * Shows a system prompt to flip the switch away from preStatus. Success stores !preStatus;
     * failure or error restores preStatus in the switch, the field and the preference together, so
     * the three stay in step.
     */
    private fun showBiometricPrompt(preStatus: Boolean) {
        Timber.tag("wilson").i("showBiometricPrompt: preStatus = $preStatus")
        // Handler() binds to the calling thread's looper, here the main thread running the click
        // listener, so every callback below can touch binding views directly.
        val handler = Handler()
        val executor = Executor { command -> handler.post(command) }
        val biometricPrompt: BiometricPrompt

        // preStatus true means the switch is on, so the prompt asks to disable; false means it
        // asks to enable.
        val title = if (preStatus) getString(R.string.biometric_prompt_disable_title) else getString(R.string.biometric_prompt_enable_title)
        val promptInfo = PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(getString(R.string.biometric_prompt_cancel))
            .setConfirmationRequired(false)
            .build()
        biometricPrompt = BiometricPrompt(this, executor, object : AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {

                super.onAuthenticationError(errorCode, errString)
                Timber.tag("wilson").i("onAuthenticationError,errorCode = $errorCode,errString = $errString")
                // When the prompt reports no enrolled biometrics, the user is routed to
                // BiometricSignInActivity, off is stored, and the restore below is skipped.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {

                    val intent = Intent(this@SettingsActivityV8, BiometricSignInActivity::class.java)
                    this@SettingsActivityV8.startActivity(intent)
                    binding.swBiometric.isChecked = false
                    SharedPreferencesUtils.putBoolean(this@SettingsActivityV8, biometricKey, false)
                    return
                }
                // Any other error, including a cancel through the negative button, puts back the
                // state from before the click. The two lockout codes also show an explanatory
                // dialog.
                binding.swBiometric.isChecked = preStatus
                biometricEnabled = preStatus
                SharedPreferencesUtils.putBoolean(this@SettingsActivityV8, biometricKey, preStatus)
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    TipDialog.onShow(
                        this@SettingsActivityV8,
                        this@SettingsActivityV8,
                        2,
                        getString(R.string.biometric_error_too_many),
                        null,
                        null,
                        null,
                        getString(R.string.Ok),
                        null
                    )
                } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    TipDialog.onShow(
                        this@SettingsActivityV8,
                        this@SettingsActivityV8,
                        2,
                        getString(R.string.biometric_error_lock),
                        getString(R.string.biometric_error_lock_message),
                        null,
                        null,
                        getString(R.string.Ok),
                        null
                    )
                }
            }

            // Called for each rejected attempt while the prompt stays open, so the pre-click state
            // is rewritten each time; a later success still flips it.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Timber.tag("wilson").i("onAuthenticationFailed")
                binding.swBiometric.isChecked = preStatus
                biometricEnabled = preStatus
                SharedPreferencesUtils.putBoolean(this@SettingsActivityV8, biometricKey, preStatus)
            }

            override fun onAuthenticationSucceeded(result: AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                Timber.tag("wilson").i("onAuthenticationSucceeded: ")
                // Success flips every copy of the state. For example, preStatus false stores true
                // and runs the enabling branch below, while preStatus true stores false and leaves
                // the stored credentials untouched.
                binding.swBiometric.isChecked = !preStatus
                biometricEnabled = !preStatus
                SharedPreferencesUtils.putBoolean(this@SettingsActivityV8, biometricKey, !preStatus)
                // Turning the switch on saves the account name under "email" and a password under
                // "pwd", then clears third_login.
                if (!preStatus) {
                    SharedPreferencesUtils.putString(
                        this@SettingsActivityV8,
                        "email",
                        AppConfig.USER_NAME
                    )
                    // With IS_REMEMBER_PWD set, AppConfig.PWD is passed through AESUtils.decrypt
                    // with APP_AES_KEY before saving; otherwise it is saved as it is.
                    if (AppConfig.IS_REMEMBER_PWD) {
                        Timber.tag("wilson")
                            .i(" ------------> 记住密码")
                        SharedPreferencesUtils.putString(
                            this@SettingsActivityV8,
                            "pwd",
                            AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD)
                        )
                    } else {
                        Timber.tag("wilson")
                            .i(" ------------> 未记住密码")
                        SharedPreferencesUtils.putString(
                            this@SettingsActivityV8,
                            "pwd",
                            AppConfig.PWD
                        )
                    }

                    SharedPreferencesUtils.putBoolean(
                        this@SettingsActivityV8,
                        "third_login",
                        false
                    )
                    Toast.makeText(
                        this@SettingsActivityV8,
                        getString(R.string.biometric_open_success),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        biometricPrompt.authenticate(promptInfo)
    }

    /**
     * Works out which language to show. "auto" maps the system default to one of in, en, fr or es,
     * and anything else becomes en; for example, a system default of "de" shows English. A stored
     * non-auto value is used as is, and any value outside the four codes also displays as English.
     */
    private fun updateLanguageDisplay() {
        //更新语言显示
        val language = if (AppConfig.APP_SETTING_LANGUAGE == "auto"){
            when (Utils.GetSysDefaultLanguage()) {
                "in" -> "in"
                "en" ->"en"
                "fr" ->"fr"
                "es" ->"es"
                else -> "en"
            }
        }else{
            AppConfig.APP_SETTING_LANGUAGE
        }
        binding.tvLanguage.text = when (language){
            "in" -> getString(R.string.indonesia)
            "en" ->getString(R.string.english)
            "fr" ->getString(R.string.french)
            "es" ->getString(R.string.spanish)
            else -> getString(R.string.english)
        }

        // Screen readers read the row label and the current language together as one description.
        binding.vLanguage.contentDescription = "${binding.tvLanguageTips.text} ${binding.tvLanguage.text}"

        // The language group is hidden for campus builds, for the listed brand checks, and on
        // Android versions before N (API 24).
        if (AppConfig.APP_IS_CAMPUS || AppDict.isUWash() || AppDict.isPILIP() ||
            AppDict.isHercules() || AppDict.isWASHCLEANPay() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N
        ) {
            binding.gLanguage.visibility = View.GONE
        }
    }
    private fun initListener() {
        // Language changes happen in LanguageActivityV8; onResume calls updateLanguageDisplay
        // again, so the row reflects the choice on return.
        binding.vLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivityV8::class.java))
        }
    }

    /**
     * Back closes an open start drawer first. Otherwise it opens the home screen
     * (NewRoomStatusActivityV8 for campus builds, MainActivityV8 for the rest) and finishes this
     * activity.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            startActivity(
                Intent(
                    this,
                    if (AppConfig.APP_IS_CAMPUS){
                        NewRoomStatusActivityV8::class.java

                    }else{
                        MainActivityV8::class.java

                    }
                )
            )
            finish()
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned first because initFrame and every init method below read it.
        binding = ContentSettingsV8Binding.inflate(layoutInflater)
        
        initFrame(binding.root)
        mMenuBtn.setImageResource(R.mipmap.icon_home)
        mMenuBtn.contentDescription = getString(R.string.accessibility_back_home)
        titleView.setLeftIconClick(homeClickListener)
        setDrawerSwipe(false)

        updateLanguageDisplay()
        initListener()

        // Runs after initListener and before onResume's refreshBiometricSwitch, which adds click
        // handling on top of the state set here.
        initBiometricSwitch()
    }

    override fun onResume() {
        super.onResume()
        updateLanguageDisplay()
        refreshBiometricSwitch()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Passed to TipDialog as a () -> Unit action for the dialog about unavailable biometrics;
     * invoking it opens the system Settings screen.
     */
    private class OpenSettingsAction(private val activity: SettingsActivityV8) : () -> Unit {
        override fun invoke() {
            val settingsIntent = Intent(Settings.ACTION_SETTINGS)
            activity.startActivity(settingsIntent)
        }
    }
}
