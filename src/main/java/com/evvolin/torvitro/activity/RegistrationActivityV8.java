/*
 * Runs the sign-up screen and then signs the new account in. Submitting the form checks it
 * locally, copies the entries into registerParams and asks the server to validate them. The server
 * then sends a text-message code, which the user types into a dialog; builds where
 * AppDict.isLatinAmerica() is true and AppConfig.SMS_Ability is not "1" send a fixed ver_code
 * instead. The Retrofit callbacks chain the steps: validateUserCallback calls sendVerifyCode, the
 * dialog's OK button calls registerWithCode, registerCallback calls signIn, and signinCallback
 * fills the shared AppConfig session fields before optional biometric setup and goToMainScreen.
 * AppConfig.SEND_VERIFY_PHONE and AppConfig.verifyCodeTimer remember the last code request, so
 * submitting again within 60 seconds for the same number reopens the dialog instead of starting
 * over.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.Constant;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivityRegisterv8Binding;
import com.evvolin.torvitro.dialog.AlertDialog;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.RegisterWithPhoneRepository;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SigninResponse;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.EnterVerfyCodeDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.SrcInputDialog;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.Validation;
import com.evvolin.torvitro.widget.WebViewWithProgress;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its state lives in instance fields shared by the listeners and callbacks below. Form values are
 * copied into these fields only when submit is tapped, except phoneNumber, which the phone watcher
 * also rewrites.
 */
public class RegistrationActivityV8 extends AppCompatActivity {

    /**
     * Kept in a field so goToMainScreen can cancel a prompt that may still be on screen.
     */
    private BiometricPrompt biometricPrompt;
    private static String defaultValue = "robin";
    private static int MILLISECOND = 200;
    private static int ONE_MINUTE = 60000;
    private String countryCodeExtra;
    /**
     * Built on submit and then reused by validateUser, the dialog's resend button and
     * registerWithCode. These add password_rule and ver_code to this same map, so later steps send
     * everything the earlier steps put in it.
     */
    private HashMap<String, String> registerParams;
    /**
     * Assigned in onCreate before setupViews. The click listeners, ProgressDialogLoading and the
     * callbacks read it, so it must not be null when they run.
     */
    private Activity activity;
    private String phoneExtra = "";
    private int regTarget = 0;
    private List<country_info_model> countryList;
    /**
     * countryIndex, countryCode and shortCountryCode are changed together by selectDefaultCountry
     * and the country picker. If no default entry matches, they keep 0, 1 and "".
     */
    private int countryIndex = 0;
    private int countryCode = 1;
    private String shortCountryCode = "";
    /**
     * Rewritten by PhoneNumberWatcher on every edit and again on submit. The SMS requests and the
     * phone-based sign-in read it.
     */
    private String phoneNumber = "";
    private String firstName = "";
    private String lastName = "";
    private String email = "";
    private String password = "";
    private String confirmPassword = "";
    /**
     * Null until the first showVerifyCodeDialog call, which is why the callbacks check it for null
     * before dismissing it.
     */
    private EnterVerfyCodeDialog verifyCodeDialog;
    private FragmentManager fragmentManager;
    private HashMap<String, String> intentData;
    /**
     * Copied from the biometric checkbox at submit time. After a successful sign-in it decides
     * between checkBiometricOnResume and going straight to the main screen.
     */
    private boolean biometricChecked = false;
    /**
     * Starts true and is cleared whenever biometric setup cannot go ahead. Together with
     * registerFailed it decides whether closing a tip dialog moves on to the main screen.
     */
    private boolean biometricEnabled = true;
    /**
     * Set true on a 200 registration response and false on other codes. It is read only by the
     * cancel handler in showTipDialog.
     */
    private boolean registerFailed = false;
    private boolean biometricError = false;
    /**
     * Inflated in onCreate. Every view access in this class goes through it, so nothing may touch
     * views before onCreate assigns it.
     */
    private ActivityRegisterv8Binding binding;

    //验证码接口
    private Callback<SMSModel> smsCallback = new Callback<SMSModel>() {
        // A 200 reply needs no action because the code dialog is already shown by the caller. Any
        // other code shows the server's error text as the dialog title, or err_msg_try_again_new
        // when that text is empty.
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
            if (response.code() != 200) {
                String message = Utils.getErrorFromResponse(response);
                showTipDialog(TextUtils.isEmpty(message) ? getString(R.string.err_msg_try_again_new) : message, "", getString(R.string.dialog_ok));
            }
        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {
            // Network or parse failure of the code request: shows the generic server-error title
            // and message.
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
        }
    };

    //注册验证
    private Callback<ValidateUserResponse> validateUserCallback = new Callback<ValidateUserResponse>() {
        // Every branch dismisses the loading dialog shown on submit. Only a 200 reply moves on to
        // the code step or to registration.
        @Override
        public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
            int statusCode = response.code();
            String message = Utils.getErrorFromResponse(response);
            if (statusCode == 200) {//校验成功
                // Builds where AppDict.isLatinAmerica() is true request a code only when
                // AppConfig.SMS_Ability is "1". All other builds always request one.
                if (AppDict.isLatinAmerica()) {
                    if (AppConfig.SMS_Ability.equals("1")) {
                        ProgressDialogLoading.dismiss();
                        // The timestamp is taken before the request, so the 60-second check on the
                        // next submit measures from this send.
                        AppConfig.verifyCodeTimer = System.currentTimeMillis();
                        sendVerifyCode();
                    } else {
                        ProgressDialogLoading.dismiss();
                        // Without SMS ability the code step is skipped: ver_code is filled with a
                        // literal and the account is registered at once. No code dialog is opened
                        // on this path.
                        registerParams.put("ver_code", "1234");
                        registerParams.put("password_rule", "1");
                        WbApiModule.registerWithPhone(registerCallback, registerParams);
                    }
                } else {
                    ProgressDialogLoading.dismiss();
                    AppConfig.verifyCodeTimer = System.currentTimeMillis();
                    sendVerifyCode();
                }
            } else {
                // A non-200 reply with an empty error text shows nothing; the user only sees the
                // loader close.
                ProgressDialogLoading.dismiss();
                if (!TextUtils.isEmpty(message)) {
                    showTipDialog(message, "", getString(R.string.dialog_ok));
                }
            }
        }

        @Override
        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
            // Closes the loader and shows the generic server-error dialog.
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };

    //注册接口
    private Callback<RegisterWithPhoneRepository> registerCallback = new Callback<RegisterWithPhoneRepository>() {
        @Override
        public void onResponse(Call<RegisterWithPhoneRepository> call, Response<RegisterWithPhoneRepository> response) {
            int responseCode = response.code();
            String errorMsg = Utils.getErrorFromResponse(response);
            // On 200 the code dialog is closed and signIn runs. signIn shows the loader again, and
            // signinCallback is what finally dismisses it on this path.
            if (responseCode == 200) {
                response.body().getMessage();
                // With this true, a later tip dialog closed by its cancel action goes to the main
                // screen when biometricEnabled has been cleared. An example is the
                // no-biometric-data tip.
                registerFailed = true;
                if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }
                Map<String, String> params = new HashMap<>();
                params.put("login", email);
                params.put("password", password);
                params.put("app_version", AppUtils.getVersionName(activity));
                switch (AppConfig.CURRENT_LANGUAGE) {
                    case "en":
                        params.put("language", "1");
                        break;
                    case "fr":
                        params.put("language", "2");
                        break;
                    case "es":
                        params.put("language", "5");
                        break;
                }
                signIn();

            } else {
                // Clears the flag so tip dialogs on this failure do not navigate. Then it closes
                // the loader and the code dialog before showing the server's error text.
                registerFailed = false;
                ProgressDialogLoading.dismiss();
                if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }
                showTipDialog(errorMsg, "", getString(R.string.dialog_ok));
            }
        }

        @Override
        public void onFailure(Call<RegisterWithPhoneRepository> call, Throwable t) {
            // Transport failure: closes the loader and any open code dialog, then shows the
            // generic server error.
            ProgressDialogLoading.dismiss();
            if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                verifyCodeDialog.dismiss();
            }
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };

    private Callback<SigninResponse> signinCallback = new Callback<SigninResponse>() {
        @Override
        public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
            int statusCode = response.code();
            String message = Utils.getErrorFromResponse(response);
            // The loader is dismissed first, so every response path leaves it closed, whatever the
            // status code.
            ProgressDialogLoading.dismiss();
            if (statusCode == 200) {
                // All AppConfig session fields are assigned before ConfigManager.saveUserInfo is
                // called, so the save step sees the new account's values.
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                // USER_NAME becomes the email typed at registration. checkBiometricOnResume builds
                // its preference key from this value, so it must be set before that call.
                AppConfig.USER_NAME = email;
                AppConfig.IS_REMEMBER_PWD = AppConfig.IS_REMEMBER_PWD_FOR_REGISTER;
                // PWD holds the AESUtils-encrypted password when IS_REMEMBER_PWD_FOR_REGISTER is
                // true and the plain password otherwise. The biometric success handler decrypts or
                // copies it according to the same flag.
                if (AppConfig.IS_REMEMBER_PWD_FOR_REGISTER) {
                    String enPwd = AESUtils.encrypt(AppConfig.APP_AES_KEY, password);
                    // If encrypt returns null, PWD keeps whatever value it had before.
                    if (enPwd != null) {
                        AppConfig.PWD = enPwd;
                    }
                } else {
                    AppConfig.PWD = password;
                }
                // When the response has no card number, both card fields are set to empty strings
                // rather than left with a previous user's values.
                if (response.body().getCardNo() != null) {
                    AppConfig.CARD_NO = response.body().getCardNo();
                    AppConfig.CARD_BALANCE = response.body().getCardBalance();
                } else {
                    AppConfig.CARD_NO = "";
                    AppConfig.CARD_BALANCE = "";
                }
                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();
                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();
                ConfigManager.saveUserInfo();
                // Resets the privacy flag for the newly signed-in user and stores the privacy list
                // under the new USER_ID, which was assigned above.
                AppConfig.SHOW_PIRVACY = "0";
                ConfigManager.savePrivacy("0");
                ConfigManager.savePrivacyList(AppConfig.USER_ID);
                //登录成功保存指纹
                if (biometricChecked) {
                    checkBiometricOnResume();
                } else {
                    goToMainScreen();
                }
            } else {
                // When the error body has no text, the account_deactivated message is shown
                // instead.
                if (!TextUtils.isEmpty(message)) {
                    showTipDialog(message, "", getString(R.string.dialog_ok));
                } else {
                    showTipDialog(getString(R.string.account_deactivated), "", getString(R.string.dialog_ok));
                }
            }
        }

        @Override
        public void onFailure(Call<SigninResponse> call, Throwable t) {
            // Transport failure: closes the loader and shows the generic server-error dialog.
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
        }
    };

    /**
     * Returns false only for BIOMETRIC_ERROR_HW_UNAVAILABLE. Any other result, including
     * BIOMETRIC_ERROR_NO_HARDWARE and BIOMETRIC_ERROR_NONE_ENROLLED, counts as available here and
     * is handled by hasBiometricData or by the prompt's error callback.
     */
    private boolean isBiometricAvailable() {
        BiometricManager biometricManager = BiometricManager.from(this);
        int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return result != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE;

    }

    /**
     * 查询手机是否存储了生物识别数据
     *
     * @return 存储了生物数据返回true
     */
    private boolean hasBiometricData() {
        // Returns false only for BIOMETRIC_ERROR_NONE_ENROLLED, using the same BIOMETRIC_WEAK
        // query; every other status returns true.
        BiometricManager biometricManager = BiometricManager.from(this);
        int result = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
        return result != BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED;

    }

    private void selectDefaultCountry() {
        // The ifs below are not chained with else, so if several AppDict checks were true, the
        // last matching one decides defaultCode.
        int defaultCode = 1;

        if (AppDict.isPILIP()) {
            defaultCode = 160;
        }

        if (AppDict.isUWash()) {
            defaultCode = 94;
        }
        if (AppDict.isLavax() || AppDict.isMultihousing() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()) {
            defaultCode = 131;
        }

        if (AppDict.isLavanti() || AppDict.isProntopayColombia()) {
            defaultCode = 44;
        }
        if (AppDict.isProntopayChile() || AppDict.isActivPay()) {
            defaultCode = 41;
        }
        if (AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
            defaultCode = 159;
        }
        // Finds the first entry whose parsed code equals defaultCode. parseInt throws if an
        // entry's code is not numeric. With no match, the country fields and the area label keep
        // their initial values.
        int index = 0;
        while (index < countryList.size()) {
            if (Integer.parseInt(countryList.get(index).getCode()) == defaultCode) {
                countryIndex = index;
                countryCode = defaultCode;
                // Only the short-code label is set here. The "+code" label is updated only by the
                // picker below.
                binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(index).getShort_code());
                shortCountryCode = countryList.get(index).getShort_code();
                break;
            }
            index++;
        }

    }

    private void setupPrivacyText() {
        String allText = getString(R.string.register_terms);
        String t1 = getString(R.string.register_t1);
        // Each localized register_terms must contain register_t1 and register_t2 word for word.
        // Otherwise indexOf returns -1 and setSpan throws IndexOutOfBoundsException.
        int tStart = allText.indexOf(t1);
        int tEnd = tStart + t1.length();

        String t2 = getString(R.string.register_t2);
        int t2Start = allText.indexOf(t2);
        int t2End = t2Start + t2.length();
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(allText);
        // The terms and privacy spans open the termsClickListener and privacyClickListener
        // dialogs. EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at their
        // edges.
        spannableString.setSpan(new TermsSpan(termsClickListener), tStart, tEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacySpan(privacyClickListener), t2Start, t2End, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegisterPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // neither link would respond.
        binding.tvRegisterPrivacy.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private void setupCommitButton() {
        /*设置提交按钮点击时间*/
        binding.tvRegisterCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {/*提交按钮点击*/
                // Hides the soft keyboard only when some view has focus, because getCurrentFocus
                // returns null otherwise.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View view = activity.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // All form values are read at tap time; edits made after this point do not change
                // the request being built.
                biometricChecked = binding.ckRegisterBiometric.isChecked();
                firstName = binding.edtRegisterFname.getText().toString();
                lastName = binding.edtRegisterLname.getText().toString();
                email = binding.edtRegisterEmail.getText().toString();
                password = binding.edtRegisterPass.getText().toString();
                confirmPassword = binding.edtRegisterConfirmPass.getText().toString();
                String phone = binding.includeSelectCountry.tvEdtSigninPhone.getText().toString();
                // An empty field stays empty so the phone check below reports it. Otherwise
                // StrUtils.getPhoneNum normalizes the displayed text.
                phoneNumber = phone.isEmpty() ? "" : StrUtils.getPhoneNum(phone);

                // For country code 63 the number gets a second pass through StrUtils.getPhoneNumPH
                // after getPhoneNum.
                if (countryCode == 63) {
                    phoneNumber = StrUtils.getPhoneNumPH(phoneNumber);
                }
                // The checks run in order and only the first failure is shown. For example,
                // password "abcdefgh" with a matching confirmation passes the 8 to 64 length rule,
                // then fails the digit rule.
                if (TextUtils.isEmpty(firstName) || firstName.length() > 60) {
                    showTipDialog(getString(R.string.register_tip_firstname), "", getString(R.string.dialog_ok));
                } else if (TextUtils.isEmpty(lastName) || lastName.length() > 60) {
                    showTipDialog(getString(R.string.register_tip_lastname), "", getString(R.string.dialog_ok));
                } else if (!Validation.isValidEmail(email)) {
                    showTipDialog(getString(R.string.request_service_prompt_email), "", getString(R.string.dialog_ok));
                } else if (phoneNumber.length() == 0) {
                    showTipDialog(getString(R.string.register_tip_enter_phone), "", getString(R.string.dialog_ok));
                } else if (countryCode == 1 && phoneNumber.length() != 10) {
                    showTipDialog(getString(R.string.register_tip_phone_valid), "", getString(R.string.dialog_ok));
                } else if (password.length() == 0 || confirmPassword.length() == 0) {
                    showTipDialog(getString(R.string.register_tip_enter_pass), "", getString(R.string.dialog_ok));
                } else if (!password.equals(confirmPassword)) {
                    showTipDialog(getString(R.string.register_tips_pass_maching), "", getString(R.string.dialog_ok));
                } else if (password.length() < 8 || password.length() > 64 || confirmPassword.length() < 8 || confirmPassword.length() > 64) {
                    showTipDialog(getString(R.string.register_tips_pass_length), "", getString(R.string.dialog_ok));
                } else if (!StrUtils.containsNumber(password)) {
                    showTipDialog(getString(R.string.register_tips_pass_digit), "", getString(R.string.dialog_ok));
                } else if (!StrUtils.isValidPassWord(password)) {
                    showTipDialog(getString(R.string.register_tips_pass_special), "", getString(R.string.dialog_ok));
                } else if (countryCode == 62 && phoneNumber.length() < 9 && phoneNumber.length() > 0) {
                    showTipDialog(getString(R.string.reg_form_frag_must_enter_10nums), "", getString(R.string.dialog_ok));
                } else if (!binding.ckRegisterPrivacy.isChecked()) {
                    showTipDialog(getString(R.string.agree_terms), "", getString(R.string.dialog_ok));
                    return;
                } else {
                    // From here every path must dismiss the loader: the throttle branch below, or
                    // the validateUser callbacks.
                    ProgressDialogLoading.show(activity);
                    Map<String, String> params = new HashMap<>();
                    params.put("email", email);
                    params.put("password", password);
                    params.put("confirm_password", confirmPassword);
                    params.put("sitecode", AppConfig.SITE_CODE);
                    params.put("location_code", AppConfig.LOCATION_CODE);
                    params.put("phone", phoneNumber);
                    params.put("country_code", countryCode + "");
                    params.put("country", shortCountryCode);
                    params.put("first_name", firstName);
                    params.put("last_name", lastName);
                    // Maps the app language to the server's numeric language id: en 1, fr 2, es 5,
                    // in 4. Any other language leaves the language key out of the request.
                    switch (AppConfig.CURRENT_LANGUAGE) {
                        case "en":
                            params.put("language", "1");
                            break;
                        case "fr":
                            params.put("language", "2");
                            break;
                        case "es":
                            params.put("language", "5");
                            break;
                        case "in":
                            params.put("language", "4");
                            break;
                    }
                    // The map was created as a HashMap, so the cast holds. Later steps add keys to
                    // this same object.
                    registerParams = (HashMap) params;
                    // If a code was already sent to this exact number, the seconds since
                    // AppConfig.verifyCodeTimer decide the path. Sent at T, a submit at T+45s
                    // gives 45 and reopens the dialog without a new request; a submit at T+75s
                    // gives 75, so the user is validated again and sent a new code.
                    if (AppConfig.SEND_VERIFY_PHONE.equals(phoneNumber)) {//发送过验证码
                        long numInteger = (System.currentTimeMillis() - AppConfig.verifyCodeTimer) / 1000;
                        if (numInteger < 60) {
                            ProgressDialogLoading.dismiss();
                            showVerifyCodeDialog();
                            return;
                        } else {
                            // The timer is cleared before validation; validateUserCallback sets it
                            // again just before the new code is sent.
                            AppConfig.verifyCodeTimer = 0L;
                            validateUser();
                        }
                    } else {
                        validateUser();
                    }
                }

            }
        });
    }

    private void setupViews() {
        binding.includeTop.tvRegisterWelConent.setText(getString(R.string.register_welcome));
        String allText = getString(R.string.register_have_account);
        String t1 = getString(R.string.register_have_signup);
        int tStart = allText.indexOf(t1);
        int tEnd = tStart + t1.length();
        final SpannableStringBuilder spannableString = new SpannableStringBuilder(allText);
        spannableString.setSpan(new SignInSpan(backClickListener), tStart, tEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegisterHaveAccount.setText(spannableString);
        binding.tvRegisterHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());

        // The list order from country.json defines countryIndex, which the picker uses to
        // highlight the current entry.
        String country_info = Utils.getJson("country.json");
        Type type = new TypeToken<List<country_info_model>>() {
        }.getType();
        countryList = new Gson().fromJson(country_info, type);
        selectDefaultCountry();
        binding.includeSelectCountry.tvLoginPhoneArea.setOnClickListener(new View.OnClickListener() {/*选择国家码点击事件*/
            @Override
            public void onClick(View v) {
                // The country picker pops up anchored at tvRegisterEmail and starts at the current
                // countryIndex.
                CommmonPopWindow.showPhone(RegistrationActivityV8.this, binding.tvRegisterEmail, countryIndex, countryList, new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int position) {
                        // Clearing SEND_VERIFY_PHONE means the next submit always validates again
                        // instead of reopening the code dialog, even if the same digits are typed.
                        AppConfig.SEND_VERIFY_PHONE = "";
                        countryIndex = position;
                        shortCountryCode = countryList.get(position).getShort_code();
                        countryCode = Integer.parseInt(countryList.get(position).getCode());
                        binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(position).getShort_code());//选择国家后设置国家前缀
                        binding.includeSelectCountry.tvLoginPhoneCode.setText("+" + countryList.get(position).getCode());//选择国家后设置国家的tiao码
                        // Clearing the input fires PhoneNumberWatcher, which recomputes
                        // phoneNumber from the now-empty text.
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("");/*清空手机输入框】*/
                    }

                    @Override
                    public void onDismissL() {
                    }
                });
            }
        });

        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        // This array replaces the one set just above. Fourteen characters fits the formatted US
        // form "(123) 456-7890", which is exactly 14 characters.
        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(14), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects a single typed non-digit. Longer sources pass, such as the whole
                // formatted string set by PhoneNumberWatcher through setText, so its brackets,
                // space and dash survive.
                if (isNonDigitChar(source.toString())) {
                    return "";
                }
                return null;
            }
        }
        });
        binding.includeSelectCountry.tvEdtSigninPhone.addTextChangedListener(new PhoneNumberWatcher());
        // Both password info icons show the same password-rule popup next to the tapped icon.
        binding.imageRegisterPass1.setOnClickListener(passRuleListener);
        binding.imageRegisterPass2.setOnClickListener(passRuleListener);

        // One listener serves both eye icons and tells them apart by view id.
        binding.imgSigninEye.setOnClickListener(eyeToggleListener);
        binding.imgSigninConfirmEye.setOnClickListener(eyeToggleListener);
        setupPrivacyText();
        setupCommitButton();
    }


    /**
     * Colours the "sign in" part of the have-account text and sends clicks to the listener it was
     * built with, backClickListener.
     */
    private class SignInSpan extends ClickableSpan {

        private final View.OnClickListener listener;

        SignInSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces the default link styling: a fixed colour and no underline.
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same shape as SignInSpan, with a different colour resource; built with privacyClickListener.
     */
    private class PrivacySpan extends ClickableSpan {

        private final View.OnClickListener listener;

        PrivacySpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_textline_click));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Same as PrivacySpan in look; built with termsClickListener so the terms link opens the terms
     * dialog.
     */
    private class TermsSpan extends ClickableSpan {

        private final View.OnClickListener listener;

        TermsSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_textline_click));
            ds.setUnderlineText(false);

        }
    }

    /**
     * Formats US-style numbers as they are typed and keeps phoneNumber in step with the field.
     */
    private class PhoneNumberWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Formatting applies only when countryCode is 1. For other codes the text is left as
            // typed and only phoneNumber is refreshed.
            if (countryCode == 1) {
                int length = s.toString().length();
                // count 0 means a deletion. Deleting back to "(123)" (length 5) leaves "123".
                // Deleting the 7 from "(123) 456-7" leaves "(123) 456-" (length 10), which is
                // trimmed to "(123) 456".
                if (count == 0) {
                    if (length == 5) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(s.subSequence(1, 4));
                    }
                    if (length == 10) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(s.subSequence(0, 9));
                    }
                }
                // count 1 means one character was typed. Typing a fourth digit in "1234" gives
                // "(123) 4". Typing a digit that makes "(123) 4567" gives "(123) 456-7". The
                // nested callback from setText reports the whole new text as changed, so count is
                // not 0 or 1 there.
                if (count == 1) {
                    if (length == 4) {
                        String region = s.subSequence(0, 3).toString();
                        String number = s.subSequence(3, length).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("(" + region + ") " + number);
                    }
                    if (length == 10) {
                        String region = s.subSequence(0, 9).toString();
                        String number = s.subSequence(9, length).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(region + "-" + number);
                    }
                }
            }
            // Recomputed after any reformatting, so phoneNumber follows the text now in the field
            // rather than the text passed in s.
            phoneNumber = StrUtils.getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * True only for a one-character string that is not one of the ten digits. Null, empty and
     * multi-character strings return false, so the filter lets them through.
     */
    private boolean isNonDigitChar(String source) {
        return source != null && source.length() == 1 && !"0".equals(source) && !"1".equals(source)
                && !"2".equals(source) && !"3".equals(source) && !"4".equals(source)
                && !"5".equals(source) && !"6".equals(source) && !"7".equals(source)
                && !"8".equals(source) && !"9".equals(source);

    }

    private void showTipDialog(String title, String message, String config) {
        // Type-1 tip dialog with a single confirm button. Confirming does nothing beyond closing
        // it.
        TipDialog.Companion.onShow(RegistrationActivityV8.this, 1, title, message, config, null, new DialogCallback() {
            @Override
            public void onConfirm() {

            }

            // After a successful registration where biometric setup was turned off, cancelling
            // this tip moves on to the main screen, so the user is not left on the form.
            @Override
            public void onCancel() {
                //取消后登录
                if (registerFailed && !biometricEnabled) {
                    goToMainScreen();
                }
            }
        });
    }

    private void showVerifyCodeDialog() {
        // The description shows the phone text as it appears in the field, including any US-style
        // formatting.
        String desc = String.format(getString(R.string.register_verify_confirm_code), binding.includeSelectCountry.tvEdtSigninPhone.getText().toString());
        fragmentManager = getSupportFragmentManager();
        // An existing instance found by tag is reused, so there is at most one code dialog
        // fragment.
        verifyCodeDialog = (EnterVerfyCodeDialog) fragmentManager.findFragmentByTag(EnterVerfyCodeDialog.TAG);

        if (verifyCodeDialog == null) {
            verifyCodeDialog = EnterVerfyCodeDialog.newInstance(getString(R.string.register_verify_title), desc);
        }
        // Listeners are attached on every call, so a reused instance always acts on the current
        // registerParams and phoneNumber.
        verifyCodeDialog.setOnButtonOkClickListener(new EnterVerfyCodeDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String editTxt) {
                // A code shorter than 4 characters closes the dialog and shows a tip, and the user
                // must submit again. Longer codes are sent for registration.
                if (editTxt.length() < 4) {
                    ProgressDialogLoading.dismiss();
                    verifyCodeDialog.dismiss();
                    showTipDialog(getString(R.string.register_tip_enter_phone), "", getString(R.string.dialog_ok));
                } else {
                    registerWithCode(editTxt);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

            }
        });
        verifyCodeDialog.setOnButtonCancelClickListener(new EnterVerfyCodeDialog.OnButtonCancelClickListener() {
            @Override
            public void onButtonCancelClicked() {
                if (verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }
            }
        });
        verifyCodeDialog.setOnSendCodeClickListener(new EnterVerfyCodeDialog.OnSendCodelClickListener() {
            @Override
            public void onSendCodeClicked() {
                // registerParams always holds country_code as the decimal text of a country
                // number, so parseInt recovers it. Resending does not update SEND_VERIFY_PHONE or
                // verifyCodeTimer.
                if (registerParams.get("country_code") != null) {
                    WbApiModule.getSMSVerify(smsCallback, phoneNumber, Integer.parseInt(registerParams.get("country_code")));
                } else {
                    WbApiModule.getSMSVerify(smsCallback, phoneNumber);
                }
                // Restarts the dialog's own countdown after a resend.
                verifyCodeDialog.reStartTimer();
            }
        });
        // Not cancelable, so only the OK and cancel buttons close it.
        verifyCodeDialog.setCancelable(false);
        // A dialog already showing is dismissed first, so show is called on an instance that is
        // not on screen.
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }
        verifyCodeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_alert_qr);
        verifyCodeDialog.show(fragmentManager, SrcInputDialog.TAG);
    }

    /**
     * 指纹提示
     *
     * @param title
     * @param message
     * @param cancelText
     * @param okText
     * @param isShowCancel
     */
    private void showBiometricDialog(String title, String message, String cancelText, String okText, int isShowCancel) {
        // Type-3 dialog with two buttons; both lead to the main screen, so this dialog only
        // informs the user.
        TipDialog.Companion.onShow(RegistrationActivityV8.this, 3, title, message, okText, cancelText, new DialogCallback() {
            @Override
            public void onConfirm() {
                goToMainScreen();
            }

            @Override
            public void onCancel() {
                goToMainScreen();
            }
        });
    }

    /**
     * 检测tid是否可以使用指纹登录
     */

    private void checkBiometricOnResume() {
        // The switch key combines USER_NAME, set to the registered email in signinCallback, with
        // LOCATION_NAME. Biometric login is therefore stored per account and location.
        final String mBiometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
        boolean mBiometricEnabled = SharedPreferencesUtils.getBoolean(RegistrationActivityV8.this, mBiometricSwitchStatusKey, false);
        // No hardware available: biometric setup is abandoned and the informational dialog leads
        // on to the main screen.
        if (!isBiometricAvailable()) {
            biometricEnabled = false;
            showBiometricDialog(getString(R.string.biometric_sign_in_not_available_title)
                    , getString(R.string.biometric_sign_in_not_available_message)
                    , getString(R.string.biometric_sign_in_not_available_ok)
                    , getString(R.string.biometric_sign_in_not_available_cancel), 1);
        } else { // biometric available
            // No biometrics enrolled: stores false for this account's switch and shows a tip.
            // Because registerFailed is true and biometricEnabled is now false, cancelling that
            // tip goes to the main screen.
            if (!hasBiometricData()) {
                biometricEnabled = false;
                showTipDialog(getString(R.string.biometric_sign_in_no_data), "", getString(R.string.dialog_ok));
                SharedPreferencesUtils.putBoolean(RegistrationActivityV8.this, mBiometricSwitchStatusKey, false);//保存指纹
            } else {
                startBiometricPrompt();
            }
        }
    }

    /**
     * 指纹登录处理
     */
    protected void startBiometricPrompt() {
        // The Handler binds to the Looper of the thread calling this method, so the prompt's
        // callbacks are posted back to that thread.
        final Handler handler = new Handler();
        Executor executor = handler::post;
        // No confirmation step after a match. The negative button offers a password-based
        // alternative, which arrives as ERROR_NEGATIVE_BUTTON.
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_login_title))
                .setNegativeButtonText(getString(R.string.biometric_prompt_use_pwd))
                .setConfirmationRequired(false)
                .build();

        biometricPrompt = new BiometricPrompt(RegistrationActivityV8.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull final CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // NO_BIOMETRICS is handled like hasBiometricData being false: the switch is stored
                // false and a tip is shown instead of navigating.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    final String mBiometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
                    biometricEnabled = false;
                    showTipDialog(getString(R.string.biometric_sign_in_no_data), "", getString(R.string.dialog_ok));
                    SharedPreferencesUtils.putBoolean(RegistrationActivityV8.this, mBiometricSwitchStatusKey, false);//保存指纹
                } else if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    // The user cancelled or pressed the negative button: no switch is stored and
                    // the user goes to the main screen.
                    goToMainScreen();
                } else if (errorCode > BiometricPrompt.ERROR_USER_CANCELED) {
                    // In the androidx constants, codes above ERROR_USER_CANCELED include
                    // ERROR_NEGATIVE_BUTTON and ERROR_NO_BIOMETRICS, which are caught earlier. Any
                    // others that reach here all go to the main screen.
                    goToMainScreen();
                } else {
                    // Lockout codes sit below ERROR_USER_CANCELED and end up here. They also clear
                    // biometricEnabled; every branch here ends on the main screen.
                    if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                        biometricEnabled = false;
                        goToMainScreen();
                    } else if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                        biometricEnabled = false;
                        goToMainScreen();
                    } else {
                        goToMainScreen();
                    }
                }
            }

            @Override
            public void onAuthenticationFailed() {//指纹识别失败，继续识别，不做处理

                // A single failed match is not an error; the prompt stays open and the library
                // keeps listening.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {

                // Stores the email and the plain password in preferences under "email" and "pwd",
                // and turns this account's biometric switch on.
                super.onAuthenticationSucceeded(result);
                final String mBiometricSwitchStatusKey = AppConfig.USER_NAME + "##" + AppConfig.LOCATION_NAME + "##" + "biometric_switch_status";
                SharedPreferencesUtils.putString(RegistrationActivityV8.this, "email", AppConfig.USER_NAME);
                if (AppConfig.IS_REMEMBER_PWD) {//记住密码处理
                    // PWD is decrypted only when it was stored encrypted, which signinCallback
                    // does when the remember flag is set. Otherwise it is already plain.
                    SharedPreferencesUtils.putString(RegistrationActivityV8.this, "pwd", AESUtils.decrypt(AppConfig.APP_AES_KEY, AppConfig.PWD));
                } else {
                    SharedPreferencesUtils.putString(RegistrationActivityV8.this, "pwd", AppConfig.PWD);
                }
                SharedPreferencesUtils.putBoolean(RegistrationActivityV8.this, mBiometricSwitchStatusKey, true);//保存指纹
                goToMainScreen();//指纹成功跳转页面
            }
        });
        // Shows the prompt. The result arrives on the executor created above.
        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * 登录成功或者申请取消后跳转主界面
     */
    private void goToMainScreen() {
        // Cancels any biometric prompt still showing, so it does not outlive this finishing
        // activity.
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
        Intent intent;
        // Service-only mode wins unless AppDict.isPILIP() is true. Otherwise campus builds open
        // the room status screen and all others open MainActivityV8.
        if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()) {
            intent = new Intent(RegistrationActivityV8.this, ServiceOnlyActivity.class);
        } else {
            if (AppConfig.APP_IS_CAMPUS) {
                intent = new Intent(RegistrationActivityV8.this, NewRoomStatusActivity.class);
            } else {
                intent = new Intent(RegistrationActivityV8.this, MainActivityV8.class);
            }
        }
        Toast.makeText(RegistrationActivityV8.this, getString(R.string.register_Success), Toast.LENGTH_LONG).show();
        // The "signin" extra is always true here; every route to this method follows a successful
        // registration and sign-in.
        intent.putExtra("signin", true);
        startActivity(intent);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Utils.attachBaseContext before the activity starts, so
        // resource lookups such as getString use the wrapped context.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    private void registerWithCode(String code) {
        // The typed code is added to the same map that validation used, so the register request
        // carries every form field.
        registerParams.put("ver_code", code);
        // When the number from LAUNDRY_PORTAL_VERSION is below 2380, country_code and country are
        // overwritten with "1" and "US", whatever country was picked.
        if(Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)<2380){
            registerParams.put( "country_code","1");
            registerParams.put( "country", "US");
        }
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                registerParams.put("language", "1");
                break;
            case "fr":
                registerParams.put("language", "2");
                break;
            case "es":
                registerParams.put("language", "5");
                break;
            case "in":
                registerParams.put("language", "4");
                break;
        }
        // The code dialog is closed before the loader appears. registerCallback closes the loader
        // on failure, and signinCallback closes it on success.
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }
        ProgressDialogLoading.show(activity);
        // password_rule is set again here because the no-SMS path and the code path both end in
        // registerWithPhone.
        registerParams.put("password_rule", "1");
        WbApiModule.registerWithPhone(registerCallback, registerParams);
    }

    private void sendVerifyCode() {
        // After a submit the map always contains country_code, so the overload with the current
        // countryCode field is the one normally used.
        if (registerParams.get("country_code") != null) {
            WbApiModule.getSMSVerify(smsCallback, phoneNumber, countryCode);
        } else {
            WbApiModule.getSMSVerify(smsCallback, phoneNumber);
        }
        // Records which number received a code; the submit handler compares against it to decide
        // whether to reopen the dialog.
        AppConfig.SEND_VERIFY_PHONE = phoneNumber;
        showVerifyCodeDialog();
    }

    /**
     * Signs in with the password just registered. The loader shown here is dismissed at the start
     * of signinCallback.
     */
    private void signIn() {
        ProgressDialogLoading.show(activity);
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("app_version", AppUtils.getVersionName(activity));
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                params.put("language", "1");
                break;
            case "fr":
                params.put("language", "2");
                break;
            case "es":
                params.put("language", "5");
                break;
            case "in":
                params.put("language", "4");
                break;
        }
        // AppDict.isPILIP() builds log in with the email plus AppConfig.SRC through
        // signinPHRequest. AppDict.isUWash() builds log in with the phone and a fixed country code
        // "62". All others use the email.
        if (AppDict.isPILIP()) {
            params.put("login", email);
            params.put("srcode", AppConfig.SRC);
            WbApiModule.signinPHRequest(signinCallback, params);
        } else if (AppDict.isUWash()) {
            params.put("phone", phoneNumber);
            params.put("country_code", "62");
            WbApiModule.signinRequest(signinCallback, params);
        } else {
            params.put("login", email);
            WbApiModule.signinRequest(signinCallback, params);
        }
    }

    private void validateUser() {
        // password_rule is always "1" on this request; the validate and register requests share
        // the map.
        registerParams.put("password_rule", "1");
        WbApiModule.validateUser(validateUserCallback, registerParams);
    }

    private View.OnClickListener eyeToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_signin_eye:
                    // The HideReturns singleton is compared by identity: text currently shown is
                    // hidden and gets the hide icon; otherwise the text is shown.
                    if (binding.edtRegisterPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                        binding.edtRegisterPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.imgSigninEye.setImageResource(R.drawable.login_hide_v8_img);
                    } else {
                        binding.edtRegisterPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.imgSigninEye.setImageResource(R.drawable.login_show_v8_img);
                    }
                    // Moves the cursor back to the end of the text after the transformation
                    // change.
                    binding.edtRegisterPass.setSelection(binding.edtRegisterPass.getText().toString().length());
                    break;
                case R.id.img_signin_confirm_eye:
                    if (binding.edtRegisterConfirmPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                        binding.edtRegisterConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.imgSigninConfirmEye.setImageResource(R.drawable.login_hide_v8_img);
                    } else {
                        binding.edtRegisterConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.imgSigninConfirmEye.setImageResource(R.drawable.login_show_v8_img);
                    }
                    binding.edtRegisterConfirmPass.setSelection(binding.edtRegisterConfirmPass.getText().toString().length());
                    break;
            }
        }
    };
    /**
     * Used by SignInSpan: the "sign in" link behaves the same as the back button.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackAction();
        }
    };
    /**
     * Shows the full password rule text in a popup anchored to the tapped icon.
     */
    private View.OnClickListener passRuleListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CommmonPopWindow.showPassRule(activity, view, getString(R.string.register_tips_pass_all));
        }
    };
    /**
     * Opens the privacy policy in a full-width dialog when the network is available; its one OK
     * button only closes it.
     */
    private View.OnClickListener privacyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isNetworkAvailable(activity)) {
                final AlertDialog alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setContentView(R.layout.dialog_alert_pp_tc).fullWidth().create();
                ((LinearLayout) alertDialog.getView(R.id.ll_accept_btn)).setBackgroundColor(getResources().getColor(R.color.color_button_back));
                ((TextView) alertDialog.getView(R.id.tv_disagree)).setVisibility(View.GONE);
                ((TextView) alertDialog.getView(R.id.tv_agree)).setText(getResources().getString(R.string.dialog_ok));
                ((TextView) alertDialog.getView(R.id.tv_agree)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                // Any language other than en, fr, es and in leaves this empty, so a remote URL
                // then ends with PP_URL itself.
                String language = "";
                if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                    language = "english";
                }
                if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                    language = "french";
                }
                if (AppConfig.CURRENT_LANGUAGE.equals("es")) {
                    language = "spanish";
                }
                if (AppConfig.CURRENT_LANGUAGE.equals("in")) {
                    language = "indonesia";
                }
                final WebViewWithProgress mv = (WebViewWithProgress) alertDialog.getView(R.id.mv);
                String appName = getResources().getString(R.string.app_name).toString();
                // AppDict.isCoinamatic() builds, or a portal version accepted by
                // Utils.getSuitableversion against Constant.pp_tc_WBVersion, load the remote page.
                // Others load a bundled HTML file.
                if (AppDict.isCoinamatic() || Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    mv.loadUrl(AppConfig.WASHBOARD_URL + Constant.PP_URL + language);
                } else {
                    if (AppDict.isCpmobile()) {
                        // Only "fr" gets the French file; every other language falls back to
                        // English.
                        if (!AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/cleanpay_privacy_policy_english.html");
                        else if (AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/cleanpay_privacy_policy_french.html");
                    } else {
                        if (!AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/other_privacy_policy_english.html");
                        else if (AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/other_privacy_policy_french.html");
                        // After each page load it calls the page's callJS function with the app
                        // name. Only the non-AppDict.isCpmobile() branch sets this client.
                        mv.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                mv.loadUrl("javascript:callJS('" + appName + "')");
                            }
                        });
                    }
                }
                alertDialog.show();
            } else {
                // Offline: shows a tip instead of opening the dialog.
                showTipDialog(getString(R.string.err_refill_title), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            }
        }
    };
    /**
     * Same flow as privacyClickListener, but it uses TC_URL and the terms-and-conditions files.
     */
    private View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Utils.isNetworkAvailable(activity)) {
                final AlertDialog alertDialog = new AlertDialog.Builder(activity).setCancelable(false).setContentView(R.layout.dialog_alert_pp_tc).fullWidth().create();
                ((LinearLayout) alertDialog.getView(R.id.ll_accept_btn)).setBackgroundColor(getResources().getColor(R.color.color_button_back));
                ((TextView) alertDialog.getView(R.id.tv_disagree)).setVisibility(View.GONE);
                ((TextView) alertDialog.getView(R.id.tv_agree)).setText(getResources().getString(R.string.dialog_ok));
                ((TextView) alertDialog.getView(R.id.tv_agree)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                String language = "";
                // The four checks cannot both match, because CURRENT_LANGUAGE equals at most one
                // value. An unmatched language leaves "", as in the privacy listener.
                language = AppConfig.CURRENT_LANGUAGE.equals("en") ? "english" : language;
                language = AppConfig.CURRENT_LANGUAGE.equals("fr") ? "french" : language;
                language = AppConfig.CURRENT_LANGUAGE.equals("es") ? "spanish" : language;
                language = AppConfig.CURRENT_LANGUAGE.equals("in") ? "indonesia" : language;
                final WebViewWithProgress mv = (WebViewWithProgress) alertDialog.getView(R.id.mv);
                String appName = getResources().getString(R.string.app_name).toString();
                if (AppDict.isCoinamatic() || Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    mv.loadUrl(AppConfig.WASHBOARD_URL + Constant.TC_URL + language);
                } else {
                    if (AppDict.isCpmobile()) {
                        if (!AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_english.html");
                        else if (AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_french.html");
                    } else {
                        if (!AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/other_terms_and_conditions_english.html");
                        else if (AppConfig.CURRENT_LANGUAGE.equals("fr"))
                            mv.loadUrl("file:///android_asset/other_terms_and_conditions_french.html");
                        mv.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                mv.loadUrl("javascript:callJS('" + appName + "')");
                            }
                        });
                    }
                }
                alertDialog.show();
            } else {
                showTipDialog(getString(R.string.err_refill_title), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
            }
        }
    };

    /**
     * Opens the sign-in screen with the "fromRegV2" redirect extra and closes this screen.
     */
    private void onBackAction() {
        Intent in = SignInActivityV8.getCallingIntent(RegistrationActivityV8.this);
        in.putExtra("redirect", "fromRegV2");
        startActivity(in);
        finish();
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same path as the sign-in link.
        onBackAction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: binding must be inflated and set as content before setupViews, and
        // activity must be assigned before the listeners can use it.
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityRegisterv8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        // Stores the launch extras in fields; any of them may be null or 0 when the caller did not
        // supply them.
        phoneExtra = intent.getStringExtra("phone");
        intentData = (HashMap<String, String>) intent.getSerializableExtra("data");
        regTarget = intent.getIntExtra("toReg", 0);
        countryCodeExtra = intent.getStringExtra("country_code");
        // Wires all views, loads the country list and selects the default country.
        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
