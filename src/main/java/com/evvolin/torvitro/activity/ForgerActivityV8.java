/*
 * Drives a forgotten-password screen with two modes. In email mode one request makes the server
 * send a message, and a success tip leads back to sign-in. In phone mode a code is requested,
 * entered in a dialog and confirmed, and the returned data is handed to ResetActivityV8. The
 * commit button calls sendCode, whose Retrofit reply arrives in forgetPassCallback and, for a
 * phone send, opens the code dialog through onCodeRequestSuccess; the dialog's OK runs
 * confirmPhoneCode, answered in confirmCodeCallback. The fields isEmailMode, codeSent,
 * shouldReturnToSignIn, phoneNumber and requestParams carry state between these steps, and
 * AppConfig.SEND_VERIFY_PHONE with AppConfig.verifyCodeTimer limits repeat sends to the same
 * number.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityForgetPassv8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.ConfirmPhoneCodeResponse;
import com.evvolin.torvitro.models.ForgetPassCodeResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.EnterVerfyCodeDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SharedPreferencesUtils;
import com.evvolin.torvitro.utils.SrcInputDialog;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.Validation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgerActivityV8 extends AppCompatActivity {
    public static final int REDIRECT_FROM_ORIGINAL_NEW_USER = 1;
    public ActivityForgetPassv8Binding binding;
    public Activity activity;
    public boolean initialFlag = true;
    public List<country_info_model> countryList;
    /**
     * Position in countryList of the chosen country; it stays 0 if selectDefaultCountry finds no
     * matching entry.
     */
    public int selectedCountryIndex = 0;
    /**
     * Numeric code parsed from the chosen country entry; starts at 1 and drives the phone-length
     * checks in sendCode and the formatting in PhoneTextWatcher.
     */
    public int countryCode = 1;
    public String countryShortCode = "";
    /**
     * Phone digits with formatting stripped by StrUtils.getPhoneNum; written by PhoneTextWatcher
     * and again by sendCode, then sent in confirmPhoneCode and forwarded to ResetActivityV8.
     */
    public String phoneNumber = "";
    public static String defaultTag = "casey";
    public static int ONE_MINUTE = 60000;
    public static int MILLISECOND = 200;
    public FragmentManager fragmentManager;
    public EnterVerfyCodeDialog verifyCodeDialog;
    //判断是否是email
    public boolean isEmailMode = true;
    /**
     * Set only after a successful email request, so that closing the tip dialog through onCancel
     * opens sign-in; switchMode clears it.
     */
    public boolean shouldReturnToSignIn = false;
    /**
     * True when the current request is a resend from the verification dialog; forgetPassCallback
     * then skips reopening the dialog and leaves the timestamp unchanged.
     */
    public boolean codeSent = false;
    /**
     * Parameters of the last send, reused for resends from the dialog; onCodeRequestSuccess adds
     * sitecode to this map.
     */
    public HashMap<String,String>requestParams;
    public Callback<SMSModel> smsCallback = new Callback<SMSModel>() {
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {
        }
    };

    /**
     * Handles replies to sendForgotPassWordCode for both modes. The HTTP status and the body's own
     * status string are checked separately: an HTTP 200 can still carry a body status other than
     * "200" together with a message to show.
     */
    public Callback<ForgetPassCodeResponse> forgetPassCallback = new Callback<ForgetPassCodeResponse>() {
        @Override
        public void onResponse(Call<ForgetPassCodeResponse> call, Response<ForgetPassCodeResponse> response) {
            String error = Utils.getErrorFromResponse(response);
            if (response.code() == 200) {
                if (isEmailMode) {
                    ProgressDialogLoading.dismiss();
                    if (response.body().getStatus().equals("200")) {
                        shouldReturnToSignIn = true;
                        String tip = getString(R.string.forget_email_success_title);
                        String content = getString(R.string.forget_email_success_content);
                        showErrorDialog(tip, content);
                    } else {
                        String message = response.body().getMessage();
                        showErrorDialog(message, "");
                    }
                } else {
                    // In phone mode the loading dialog stays up on success until
                    // onCodeRequestSuccess dismisses it.
                    if (!"200".equals(response.body().getStatus())) {
                        ProgressDialogLoading.dismiss();
                        showErrorDialog(response.body().getMessage(), "");
                    } else if (!codeSent) {
                        codeSent = false;
                        // Recording the time and number lets sendCode reopen the dialog instead of
                        // requesting again within 60 seconds.
                        AppConfig.verifyCodeTimer = System.currentTimeMillis();
                        AppConfig.SEND_VERIFY_PHONE = phoneNumber;
                        onCodeRequestSuccess();
                    }
                }
            } else {
                // A non-200 HTTP reply shows a dialog only when Utils.getErrorFromResponse
                // produced text; otherwise the loading dialog just closes.
                ProgressDialogLoading.dismiss();
                if (TextUtils.isEmpty(error) == false) {
                    showErrorDialog(error, "");
                }
            }
        }

        @Override
        public void onFailure(Call<ForgetPassCodeResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showErrorDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
        }
    };
    /**
     * Handles the reply to confirmPhoneCode. Success is judged by a non-empty data string in the
     * body, not by a body status; an empty one shows an error only when one could be read from the
     * response.
     */
    public Callback<ConfirmPhoneCodeResponse> confirmCodeCallback = new Callback<ConfirmPhoneCodeResponse>() {
        @Override
        public void onResponse(Call<ConfirmPhoneCodeResponse> call, Response<ConfirmPhoneCodeResponse> response) {
            int statusCode = response.code();
            String error = Utils.getErrorFromResponse(response);
            if (statusCode == 200) {
                ProgressDialogLoading.dismiss();
                if (TextUtils.isEmpty(response.body().getData())) {
                    if (TextUtils.isEmpty(error) == false) {
                        showErrorDialog(error, "");
                    }
                } else {
                    // The data string is forwarded as "encryptDate" and the number under both
                    // "phoneNum" and "phone"; finishing here means back does not return to this
                    // screen.
                    Intent i = new Intent(ForgerActivityV8.this, ResetActivityV8.class);
                    i.putExtra("encryptDate", response.body().getData());
                    i.putExtra("phoneNum", phoneNumber);
                    i.putExtra("phone", phoneNumber);
                    startActivity(i);
                    ForgerActivityV8.this.finish();
                }
            } else {
                ProgressDialogLoading.dismiss();
                if (TextUtils.isEmpty(error) == false) {
                    showErrorDialog(error, "");
                }
            }
        }

        @Override
        public void onFailure(Call<ConfirmPhoneCodeResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showErrorDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));

            t.printStackTrace();
        }
    };

    /**
     * Opens registration and finishes this screen; it is attached to the sign-up word of the
     * account tip in initViews.
     */
    public View.OnClickListener signUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(ForgerActivityV8.this, RegistrationActivityV8.class);
            i.putExtra("flag", "click");
            ForgerActivityV8.this.startActivity(i);
            ForgerActivityV8.this.finish();
        }
    };

    @Override
    public void attachBaseContext(Context newBase) {
        // Routes the base context through Utils.attachBaseContext before the activity reads any
        // resources.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityForgetPassv8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        activity = ForgerActivityV8.this;
        getIntent();
        // Must follow setContentView because initViews reaches every view through binding.
        initViews();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onEmailClick(View emailLay) {
        switchMode(true);
    }

    private void onPhoneClick(View phoneLay) {
        switchMode(false);
    }

    /**
     * Clearing codeSent makes the reply count as a first send, so a successful phone request opens
     * the verification dialog.
     */
    private void onCommitClick(View signInEmail) {
        if (!Utils.isNetworkAvailable(ForgerActivityV8.this)) {
            showNetworkError();
        } else {
            codeSent = false;
            sendCode();
        }
    }

    private void onBackClick(View imgSigninBack) {
        onBackAction();

    }

    /**
     * Sets the header texts, builds the clickable sign-up link, loads country.json into
     * countryList, then picks the default country and installs listeners. selectDefaultCountry
     * must run after countryList is filled.
     */
    public final void initViews() {
        binding.includeTop.imgSigninBack.setOnClickListener(view -> onBackClick(view));
        binding.includeTop.tvSigninWel.setText(getString(R.string.forget_top_email_title));
        binding.includeTop.tvSigninWelConent.setText(getString(R.string.forget_top_email_content));

        String tip = getString(R.string.login_have_account);
        String signUpTip = getString(R.string.login_signup);
        // The span covers the first occurrence of the sign-up word inside the longer tip, so
        // login_have_account must contain login_signup in every language; an indexOf of -1 would
        // give an invalid span range.
        int index = tip.indexOf(signUpTip);
        int end = index + signUpTip.length();
        SpannableStringBuilder signUpTipSpan = new SpannableStringBuilder(tip);
        signUpTipSpan.setSpan(new ClickListenerSpan(signUpClickListener), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForgetHaveAccount.setText(signUpTipSpan);
        // LinkMovementMethod is needed for taps on the ClickableSpan to reach ClickListenerSpan.
        binding.tvForgetHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvForgetEtphone.setText(getString(R.string.reset_phone_num));
        binding.includeEmail.tvEmail.setText(getString(R.string.reset_email));

        String jsonString = Utils.getJson("country.json");
        Type type = new TypeToken<List<country_info_model>>() {
        }.getType();
        countryList = new Gson().fromJson(jsonString, type);
        selectDefaultCountry();
        setupListeners();
    }

    // 判断字符是否不是数字
    public final boolean isNonDigit(String source) {
        // Returns true only for a single character other than 0 to 9; null, empty and
        // multi-character strings return false. Example: "a" gives true, "7" false, "(12" false.
        if (source != null && source.length() == 1 && !"0".equals(source) && !"1".equals(source) && !"2".equals(source)
                && !"3".equals(source) && !"4".equals(source) && !"5".equals(source) && !"6".equals(source) && !"7".equals(source)
                && !"8".equals(source) && !"9".equals(source)) {
            return true;
        }
        return false;
    }

    public final void showErrorDialog(String title, String message) {

        // Shows a one-button tip. Its onCancel opens sign-in and finishes this screen only when
        // shouldReturnToSignIn is set; onConfirm does nothing.
        TipDialog.Companion.onShow(this, 1, title, message, activity.getString(R.string.dialog_ok), null, new DialogCallback() {
            @Override
            public void onCancel() {
                if (shouldReturnToSignIn) {
                    Intent i = SignInActivityV8.getCallingIntent(ForgerActivityV8.this);
                    startActivity(i);
                    finish();
                }
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * Builds the prompt from the text currently in the phone field, reuses an EnterVerfyCodeDialog
     * already held by the fragment manager under its tag or creates one, and then sets all
     * listeners every time so they act on this activity instance.
     */
    public final void showVerifyCodeDialog() {
        String confirmCode = String.format(getString(R.string.register_verify_confirm_code), binding.includeSelectCountry.tvEdtSigninPhone.getText().toString());
        fragmentManager = getSupportFragmentManager();
        verifyCodeDialog = (EnterVerfyCodeDialog) fragmentManager.findFragmentByTag(EnterVerfyCodeDialog.TAG);
        if (verifyCodeDialog == null) {
            String titleDialog = getString(R.string.register_verify_title);
            verifyCodeDialog = EnterVerfyCodeDialog.newInstance(titleDialog, confirmCode);
        }
        verifyCodeDialog.setOnButtonOkClickListener(new EnterVerfyCodeDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String phoneCode) {
                // Codes shorter than 4 characters are rejected locally without a network call.
                if (phoneCode.length() < 4) {
                    ProgressDialogLoading.dismiss();
                    showErrorDialog(getString(R.string.incorrect_code), "");

                } else {
                    confirmPhoneCode(phoneCode);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard once a code has been submitted.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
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
                // Marks the next reply as a resend, so forgetPassCallback neither reopens the
                // dialog nor resets the timestamp; the stored requestParams, including sitecode,
                // is sent again.
                codeSent = true;
                WbApiModule.sendForgotPassWordCode(forgetPassCallback, requestParams);
                verifyCodeDialog.reStartTimer();
            }
        });
        verifyCodeDialog.setCancelable(false);
        // Dismissing first keeps a reused instance from being shown while it is already up.
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }
        verifyCodeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_alert_qr);
        verifyCodeDialog.show(fragmentManager, SrcInputDialog.TAG);
    }




    /**
     * Validates input for the current mode, builds the request map and calls
     * sendForgotPassWordCode, whose reply goes to forgetPassCallback. The language key is added
     * only for the four listed language codes; any other language sends none.
     */
    public final void sendCode() {
        HashMap<String, String> params = new HashMap<>();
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

        // An invalid address shows a tip and sends nothing; a valid one is sent with send_type
        // email and also stored in requestParams.
        if (isEmailMode) {
            String email = binding.includeEmail.edtEmail.getText().toString();
            if (!Validation.isValidEmail(email)) {
                showErrorDialog(getString(R.string.request_service_prompt_email), "");
                return;
            }

            params.put("send_type", "email");
            params.put("email", email);
            requestParams = params;
            ProgressDialogLoading.show(this.activity);
            WbApiModule.sendForgotPassWordCode(forgetPassCallback, params);

        } else {
            // An empty field skips StrUtils.getPhoneNum and yields an empty number, which the
            // length check below catches.
            String phoneNum = binding.includeSelectCountry.tvEdtSigninPhone.getText().toString().isEmpty() ? "" : StrUtils.getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone.getText().toString());
            phoneNumber = phoneNum;

            // For country code 63 the number is further normalized by StrUtils.getPhoneNumPH.
            if (countryCode == 63) {
                phoneNumber = StrUtils.getPhoneNumPH(phoneNum);
            }
            if (phoneNumber.length() == 0) {
                showErrorDialog(getString(R.string.register_tip_enter_phone), "");
                return;
            } else if (countryCode == 1 && phoneNumber.length() != 10) {
                showErrorDialog(getString(R.string.register_tip_phone_valid), "");
                return;
            } else if (countryCode == 62) {
                if (phoneNumber.length() < 9) {
                    showErrorDialog(getString(R.string.reg_form_frag_must_enter_10nums), "");
                    return;
                }
            }

            // Loading is shown before the repeat check, so the early return below must dismiss it.
            ProgressDialogLoading.show(this.activity);

            params.put("send_type", "phone");
            params.put("country_code", String.valueOf(countryCode));
            params.put("country", countryShortCode);
            params.put("phone", phoneNumber);
            requestParams = params;

            // Same number as the last successful send and under 60 seconds since verifyCodeTimer
            // reopens the code dialog without a request. Example: sent at t, retry at t+59999 ms
            // gives 59999/1000 = 59, below 60, so the dialog reopens; at t+60000 ms the value is
            // 60 and a new code is requested.
            if (AppConfig.SEND_VERIFY_PHONE.equals(phoneNumber)) {
                Long currentTime = System.currentTimeMillis();
                Long verifyTime = currentTime - AppConfig.verifyCodeTimer;
                // a code was sent to this number less than a minute ago
                if (verifyTime / 1000L < 60L) {
                    ProgressDialogLoading.dismiss();
                    showVerifyCodeDialog();
                    return;
                }
                WbApiModule.sendForgotPassWordCode(forgetPassCallback, params);
            } else {
                WbApiModule.sendForgotPassWordCode(forgetPassCallback, params);
            }
        }

    }

    /**
     * Shown when Utils.isNetworkAvailable reports no connection, before any request is made.
     */
    public final void showNetworkError() {
        String error = getString(R.string.err_title_server_new);
        String message = getString(R.string.err_refill_msg);
        showErrorDialog(error, message);
    }


    // 切换电话和邮箱
    public final void switchMode(boolean isEmail) {
        // Switching modes clears shouldReturnToSignIn so an earlier email success does not
        // redirect after a later phone tip.
        isEmailMode = isEmail;
        shouldReturnToSignIn = false;
        // The selected tab gets the highlighted background and text colour, the other tab is
        // cleared, and only the matching input group stays visible.
        if (isEmail) {
            binding.tvForgetEmail.setBackground(getResources().getDrawable(R.drawable.bg_enter_forgrt_type));
            binding.tvForgetEmail.setTextColor(getResources().getColor(R.color.src_text_color));
            binding.tvForgetPhone.setBackground(null);
            binding.tvForgetPhone.setTextColor(getResources().getColor(R.color.add_fund_tip));
            binding.includeEmail.getRoot().setVisibility(View.VISIBLE);
            binding.tvForgetEtphone.setVisibility(View.GONE);
            binding.includeSelectCountry.getRoot().setVisibility(View.GONE);
        } else {
            binding.tvForgetPhone.setBackground(getResources().getDrawable(R.drawable.bg_enter_forgrt_type));
            binding.tvForgetPhone.setTextColor(getResources().getColor(R.color.src_text_color));
            binding.tvForgetEmail.setBackground(null);
            binding.tvForgetEmail.setTextColor(getResources().getColor(R.color.add_fund_tip));
            binding.includeEmail.getRoot().setVisibility(View.GONE);
            binding.tvForgetEtphone.setVisibility(View.VISIBLE);
            binding.includeSelectCountry.getRoot().setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs after a first successful phone send: closes loading, adds sitecode to requestParams so
     * resends from the dialog include it, and opens the code dialog.
     */
    public final void onCodeRequestSuccess() {
        ProgressDialogLoading.dismiss();
        requestParams.put("sitecode", AppConfig.SITE_CODE);
        AppConfig.SEND_VERIFY_PHONE = phoneNumber;
        showVerifyCodeDialog();
    }
    /**
     * Sends the entered code with phoneNumber and countryCode. The language goes under the key
     * "lang" here, not "language" as in sendCode, and is left out for languages outside the four
     * listed.
     */
    public final void confirmPhoneCode(String phoneCode) {
        if (!Utils.isNetworkAvailable(ForgerActivityV8.this)) {
            showNetworkError();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                params.put("lang", "1");
                break;
            case "fr":
                params.put("lang", "2");
                break;
            case "es":
                params.put("lang", "5");
                break;
            case "in":
                params.put("lang", "4");
                break;
        }
        params.put("mobile", phoneNumber);
        params.put("verify_code", phoneCode);
        params.put("country_code", countryCode + "");
        ProgressDialogLoading.show(activity);
        WbApiModule.confirmPhoneCode(confirmCodeCallback, params);
    }
    /**
     * Stores from_sign_out as true, then calls super.onBackPressed directly; calling the
     * overridden onBackPressed here would recurse.
     */
    public final void onBackAction() {
        SharedPreferencesUtils.putBoolean(ForgerActivityV8.this, "from_sign_out", true);
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats the number as (XXX) XXX-XXXX while the country code is 1, reacting to
     * single-character inserts (count 1) and deletions (count 0). Each setText here re-enters
     * onTextChanged with count equal to the new text's length, never 0 or 1, so the nested call
     * matches neither branch.
     */
    public class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (countryCode == 1) {
                int len = s.toString().length();
                if (count == 0) {
                    // Deleting back to five characters, such as "(123)" after erasing the space,
                    // drops the first and last characters and leaves "123".
                    if (len == (5)) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(s.subSequence(1, s.length() - 1));
                    }
                    // Deleting back to ten characters, such as "(123) 456-", removes the trailing
                    // dash and leaves "(123) 456".
                    if (len == (10)) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(s.subSequence(0, s.length() - 1));
                    }
                }
                if (count == 1) {
                    // Typing the fourth digit turns "1234" into "(123) 4" and moves the cursor to
                    // the end.
                    if (len == (4)) {
                        String code = s.subSequence(0, 3).toString();
                        String phoneNumber = s.subSequence(3, len).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("(" + code + ") " + phoneNumber);
                        binding.includeSelectCountry.tvEdtSigninPhone.setSelection(binding.includeSelectCountry.tvEdtSigninPhone.getText().length());
                    }

                    // Typing after "(123) 456" gives ten characters, "(123) 4567", which becomes
                    // "(123) 456-7"; the full form "(123) 456-7890" is exactly the 14 characters
                    // the LengthFilter allows.
                    if (len == (10)) {
                        String code = s.subSequence(0, 9).toString();
                        String phoneNumber = s.subSequence(9, len).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(code + "-" + phoneNumber);
                        binding.includeSelectCountry.tvEdtSigninPhone.setSelection(binding.includeSelectCountry.tvEdtSigninPhone.getText().length());
                    }
                }
            }

            // Runs for every country on every change, keeping phoneNumber in step with the digits
            // currently in the field.
            phoneNumber = StrUtils.getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public final void setupListeners() {
        // Opens the country picker anchored on the email tab, starting at selectedCountryIndex.
        binding.includeSelectCountry.tvLoginPhoneArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommmonPopWindow.showPhone(ForgerActivityV8.this, binding.tvForgetEmail, selectedCountryIndex, countryList, new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int position) {
                        // Clearing the last sent number turns off the 60-second shortcut in
                        // sendCode for the newly chosen country.
                        AppConfig.SEND_VERIFY_PHONE = "";// need to send verification code again.
                        selectedCountryIndex = position;
                        countryShortCode = countryList.get(position).getShort_code();
                        countryCode = Integer.parseInt(countryList.get(position).getCode());
                        "getUserPosition:mCountryCode=== ".concat(String.valueOf(countryCode));
                        binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(position).getShort_code());
                        binding.includeSelectCountry.tvLoginPhoneCode.setText("+" + countryList.get(position).getCode());
                        // Emptying the field also drops any formatting left from the previous
                        // country.
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("");
                    }

                    @Override
                    public void onDismissL() {

                    }
                });
            }
        });

        // LengthFilter caps the field at 14 characters. The second filter drops a single typed
        // non-digit by returning an empty replacement, while null keeps the input. Filters also
        // run on setText, and because isNonDigit ignores multi-character strings, the formatted
        // text from PhoneTextWatcher passes through.
        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (isNonDigit(source.toString())) {
                    return "";
                }
                return null;
            }

        }});
        binding.includeSelectCountry.tvEdtSigninPhone.addTextChangedListener(new PhoneTextWatcher());

        binding.tvForgetEmail.setOnClickListener(view -> onEmailClick(view));
        binding.tvForgetPhone.setOnClickListener(view -> onPhoneClick(view));
        binding.tvForgetCommit.setOnClickListener(view -> onCommitClick(view));
    }

    /**
     * Picks a default country code from the AppDict checks; later checks overwrite earlier ones,
     * so the last match wins. The first countryList entry with that code sets
     * selectedCountryIndex, countryCode, countryShortCode and the area label. With no match they
     * keep their values, which on first run are index 0 and code 1.
     */
    public final void selectDefaultCountry() {
        int targetDefaultCode = 1;

        if (AppDict.isPILIP()) {
            targetDefaultCode = 160;
        }

        if (AppDict.isUWash()) {
            targetDefaultCode = 94;
        }
        if (AppDict.isLavax()|| AppDict.isMultihousing() || AppDict.isMayalavPay() || AppDict.isPrirozoWash()|| AppDict.isEcoPay()) {
            targetDefaultCode = 131;
        }
        if (AppDict.isLavanti() || AppDict.isProntopayColombia()) {
            targetDefaultCode = 44;
        }
        if (AppDict.isProntopayChile() || AppDict.isActivPay()) {
            targetDefaultCode = 41;
        }
        if (AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
            targetDefaultCode = 159;
        }

        for (int i = 0; i < countryList.size(); i++) {
            // Each code string is parsed, so a non-numeric code in country.json throws
            // NumberFormatException here.
            int code = Integer.parseInt(countryList.get(i).getCode());

            if (code == targetDefaultCode) {
                selectedCountryIndex = i;
                countryCode = code;
                binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(i).getShort_code());
                countryShortCode = countryList.get(i).getShort_code();
                break;
            }
        }
    }

    /**
     * Span that forwards taps to a View.OnClickListener and draws its text in
     * login_text_click_color without an underline.
     */
    public class ClickListenerSpan extends ClickableSpan {
        public final View.OnClickListener clickListener;

        public ClickListenerSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false);
        }
    }
}
