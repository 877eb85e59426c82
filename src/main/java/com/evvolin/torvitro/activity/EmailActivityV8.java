/*
 * Collects a phone number, plus an email for third-party registration and a first and last name
 * for some brands. It checks these fields, asks the server to validate the phone or user, sends an
 * SMS code, then submits the entered code to bind the phone to an account or to register a
 * third-party user. The userType intent extra picks the path: USER_COMMON and USER_3RD_BIND go
 * validatePhone then bindUserPhone, while USER_3RD_REGISTER goes validateUser then
 * thirdPartyRegisterRequest. requestParams is the shared request map, seeded from the intent and
 * filled in by the commit click, sendSmsCode and submitVerifyCode before each call.
 * AppConfig.SEND_VERIFY_PHONE and AppConfig.verifyCodeTimer hold the last number a code went to
 * and when, so a resubmit within 60 seconds reopens the code dialog instead of requesting again.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.ServiceOnlyActivity;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.databinding.ActivityEmailPhonev8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.RegisterWithPhoneRepository;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.ThirdPartyRegisterResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.EnterVerfyCodeDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.SrcInputDialog;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.Validation;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects an int extra "userType" and, depending on it, a Serializable HashMap under "commonData"
 * or "3rdData"; the map's "email" and "password" entries become login and password.
 */
public class EmailActivityV8 extends AppCompatActivity {

    /**
     * Bound by ButterKnife and hidden only in validateUserCallback; every other path shows
     * progress through ProgressDialogLoading instead.
     */
    @BindView(R.id.progress_bar_signin)
    RelativeLayout progressBar;
    private Activity activity;
    private Context context;
    private List<country_info_model> countryList;
    /**
     * The three user type values are compared with the "userType" extra; a missing extra reads as
     * 0, which selects USER_COMMON.
     */
    public static int USER_COMMON = 0;
    public static int USER_3RD_BIND = 1;
    public static int USER_3RD_REGISTER = 2;
    private int userType = 0;
    private String email;
    /**
     * phone holds the number with formatting stripped by getPhoneNum, while rawPhone keeps the
     * text as typed and is only used in the verify dialog's message.
     */
    private String phone = "";
    private String rawPhone = "";
    private String countryIso = "";
    /**
     * Starts at 1 so the PhoneNumberWatcher formatting applies until another country is picked;
     * selectDefaultCountry does not change it.
     */
    private int phoneCountryCode = 1;
    /**
     * Index into countryList, passed to the country picker so it opens on the current selection.
     */
    private int countryIndex = 0;
    /**
     * Sent with every validate, bind and register request; entries added by earlier taps stay in
     * the map for later requests.
     */
    private HashMap<String, String> requestParams;
    private HashMap<String, String> extraData;
    private ActivityEmailPhonev8Binding binding;
    FragmentManager fragmentManager;
    /**
     * Looked up again by fragment tag in showVerifyCodeDialog so an existing dialog instance is
     * reused instead of stacked.
     */
    EnterVerfyCodeDialog verifyCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Colours the status bar and asks for dark status bar icons so they stay readable on a
        // light bar.
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding = ActivityEmailPhonev8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ButterKnife.bind(this);

        context = this;
        activity = this;
        ButterKnife.bind(this);
        userType = getIntent().getIntExtra("userType", 0);
        // Each user type sets the header text, the intent extra that supplies the data, and
        // whether the email block is shown; only USER_3RD_REGISTER shows it, because only that
        // path sends an email.
        if (userType == USER_COMMON) {
            extraData = (HashMap<String, String>) getIntent().getSerializableExtra("commonData");
            binding.includeTop.tvSigninWelConent.setText(getString(R.string.forget_top_bind_content));
            binding.includeEmail.getRoot().setVisibility(View.GONE);
        } else if (userType == USER_3RD_BIND) {
            binding.includeTop.tvSigninWelConent.setText(getString(R.string.forget_top_bind_content));
            extraData = (HashMap<String, String>) getIntent().getSerializableExtra("3rdData");
            binding.includeEmail.getRoot().setVisibility(View.GONE);
        } else if (userType == USER_3RD_REGISTER) {
            binding.includeTop.tvSigninWelConent.setText(getString(R.string.forget_top_3r_content));
            extraData = (HashMap<String, String>) getIntent().getSerializableExtra("3rdData");
            binding.includeEmail.getRoot().setVisibility(View.VISIBLE);
        }
        // Copies the intent map's entries into a new map, so later puts do not write into the map
        // held by the intent.
        requestParams = new HashMap<>();
        requestParams.putAll(extraData);
        if (requestParams != null) {
            // login and password are only read again in bindPhoneCallback.
            login = requestParams.get("email");
            password = requestParams.get("password");
        } else {
            finish();
        }

        binding.tvForgetEtphone.setText(getString(R.string.reset_phone_num));
        // This brand set shows the name fields; the commit click checks the same set to require
        // both names and to send first_name and last_name.
        if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia()
                || AppDict.isSerfacPay() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()||AppDict.isActivPay()) {
            binding.rlFirst.setVisibility(View.VISIBLE);
            binding.rlLast.setVisibility(View.VISIBLE);
            binding.tvRegisterFname.setVisibility(View.VISIBLE);
            binding.tvRegisterLname.setVisibility(View.VISIBLE);
        }


        // When THIRD_BOARD is neither "8" nor "4" the email field is filled; the second setText
        // replaces the first, so the field ends up showing login from the intent data.
        if (!AppConfig.THIRD_BOARD.equals("8") && !AppConfig.THIRD_BOARD.equals("4")) {
            binding.includeEmail.edtEmail.setText(AppConfig.USER_EMAIL);
            binding.includeEmail.edtEmail.setText(login);
        }
        // Fourteen characters is exactly the length of a formatted number such as "(123)
        // 456-7890".
        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        binding.includeSelectCountry.tvEdtSigninPhone.addTextChangedListener(new PhoneNumberWatcher());
        // Gson needs the TypeToken to keep the List element type, so each JSON entry becomes a
        // country_info_model.
        final String country = Utils.getJson("country.json");
        Type listType = new TypeToken<List<country_info_model>>() {
        }.getType();
        countryList = new Gson().fromJson(country, listType);
        // Must run after countryList is parsed, since it scans that list.
        selectDefaultCountry();
        setupListeners();
        // The header back button returns to sign-in and also ends any Facebook login session.
        binding.includeTop.imgSigninBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackAction();
                LoginManager.getInstance().logOut();

            }
        });
    }

    // Formats US numbers as "(123) 456-7890" while typing
    private class PhoneNumberWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Formats only while phoneCountryCode is 1, and reacts only to single-character edits; a
         * paste with count above 1 is left as typed. A setText call here re-enters this method
         * with count equal to the whole new text length, which none of the branches match.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (phoneCountryCode == 1) {
                int len = charSequence.toString().length();
                // Deletion steps: deleting the space of "(123) " leaves "(123)" at length 5, which
                // becomes "123"; deleting the last digit of "(123) 456-7" leaves "(123) 456-" at
                // length 10, which becomes "(123) 456".
                if (count == 0) {
                    if (len == 5) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(charSequence.subSequence(1, 4));
                    }
                    if (len == 10) {
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(charSequence.subSequence(0, 9));
                    }
                }
                // Typing steps: a fourth digit turns "1234" into "(123) 4", and typing after
                // "(123) 456" gives length 10, so "(123) 4567" becomes "(123) 456-7".
                if (count == 1) {
                    if (len == 4) {
                        String part1 = charSequence.subSequence(0, 3).toString();
                        String part2 = charSequence.subSequence(3, len).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("(" + part1 + ") " + part2);
                    }
                    if (len == 10) {
                        String part1 = charSequence.subSequence(0, 9).toString();
                        String part2 = charSequence.subSequence(9, len).toString();
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(part1 + "-" + part2);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }

    /**
     * Wires the country picker and the commit button; called once from onCreate after the default
     * country is chosen.
     */
    private void setupListeners() {
        binding.includeSelectCountry.tvLoginPhoneArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a pick, clearing SEND_VERIFY_PHONE forces the next submit to request a fresh
                // code, and the phone input is cleared because formatting depends on the dialing
                // code.
                CommmonPopWindow.showPhone(EmailActivityV8.this, binding.tvForgetEtphone, countryIndex, countryList, new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int position) {
                        AppConfig.SEND_VERIFY_PHONE = "";
                        countryIndex = position;
                        countryIso = countryList.get(position).getShort_code();
                        phoneCountryCode = Integer.parseInt(countryList.get(position).getCode());
                        binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(position).getShort_code());
                        binding.includeSelectCountry.tvLoginPhoneCode.setText("+" + countryList.get(position).getCode());
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("");
                    }

                    @Override
                    public void onDismissL() {

                    }
                });
            }
        });

        binding.tvForgetCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when Utils.isFastClick reports a repeated tap.
                if (Utils.isFastClick()) {
                    return;
                }
                if (!Utils.isNetworkAvailable(activity)) {
                    showRefillError();
                    return;
                }

                email = binding.includeEmail.edtEmail.getText().toString().trim();
                firstName = binding.edtRegisterFname.getText().toString();
                lastName = binding.edtRegisterLname.getText().toString().trim();
                // When the number extracted from LAUNDRY_PORTAL_VERSION is below 2380, the dialing
                // code is forced to 1 whatever country was picked; otherwise dialing code 63
                // passes the digits through StrUtils.getPhoneNumPH.
                if (2380 > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    phoneCountryCode = 1;
                    phone = getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone);

                } else {
                    phone = getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone);
                    if (phoneCountryCode == 63) {
                        phone = StrUtils.getPhoneNumPH(phone);
                    }
                }
                rawPhone = binding.includeSelectCountry.tvEdtSigninPhone.getText().toString().trim();
                // Checks run in order and stop at the first failure: email (register path only),
                // empty phone, exactly 10 digits for code 1, at least 9 for code 62, then the
                // names for the listed brands. For example "(123) 456-789" strips to 9 digits and
                // fails for code 1.
                if (!Validation.isValidEmail(email) && userType == USER_3RD_REGISTER) {
                    // login and AppConfig.USER_EMAIL take the typed email even though it failed
                    // validation here.
                    login = email;
                    AppConfig.USER_EMAIL = email;
                    showTipDialog(getString(R.string.request_service_prompt_email), "", getString(R.string.dialog_ok));
                } else if (phone.length() == 0) {
                    showTipDialog(getString(R.string.register_tip_enter_phone), "", getString(R.string.dialog_ok));
                } else if (phoneCountryCode == 1 && phone.length() != 10) {
                    showTipDialog(getString(R.string.register_tip_phone_valid), "", getString(R.string.dialog_ok));
                } else if (phoneCountryCode == 62 && phone.length() < 9) {
                    showTipDialog(getString(R.string.reg_form_frag_must_enter_10nums), "", getString(R.string.dialog_ok));
                } else {
                    if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia()
                            || AppDict.isSerfacPay() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()||AppDict.isActivPay()) {
                        if (TextUtils.isEmpty(firstName)) {
                            showTipDialog(getString(R.string.enter_first_name), "", getString(R.string.dialog_ok));
                            return;
                        }
                        if (TextUtils.isEmpty(lastName)) {
                            showTipDialog(getString(R.string.enter_last_name), "", getString(R.string.dialog_ok));
                            return;
                        }
                    }

                    // Only the register path adds the email; the bind paths keep whatever "email"
                    // the intent map carried.
                    if (userType == USER_3RD_REGISTER) {
                        login = email;
                        AppConfig.USER_EMAIL = email;
                        requestParams.put("email", email);
                    }
                    requestParams.put("phone", phone);
                    requestParams.put("country_code", phoneCountryCode + "");
                    requestParams.put("country", countryIso);
                    if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia()
                            || AppDict.isSerfacPay() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()||AppDict.isActivPay()) {
                        requestParams.put("first_name", firstName);
                        requestParams.put("last_name", lastName);
                    }

                    // Maps the app language to the server's code: en 1, es 5, in 4, fr 2. Any
                    // other language sends the local value "1" to validateAccount but adds no
                    // "language" entry to requestParams.
                    String language = "1";
                    switch (AppConfig.CURRENT_LANGUAGE) {
                        case "en":
                            language = "1";
                            requestParams.put("language", "1");
                            break;
                        case "es":
                            language = "5";
                            requestParams.put("language", "5");
                            break;
                        case "in":
                            language = "4";
                            requestParams.put("language", "4");
                            break;
                        case "fr":
                            language = "2";
                            requestParams.put("language", "2");
                            break;
                    }

                    // Example: a code sent at time t and a resubmit of the same number at t+45s
                    // gives 45 < 60, so the dialog reopens with no new request; at t+75s
                    // validateAccount runs again.
                    if (AppConfig.SEND_VERIFY_PHONE.equals(phone)) {
                        //phone number same to last send code, check time interval
                        if (Long.valueOf(System.currentTimeMillis() - AppConfig.verifyCodeTimer) / 1000 < 60) {
                            //time interval too short
                            ProgressDialogLoading.dismiss();
                            showVerifyCodeDialog();
                        } else {
                            validateAccount(language);
                        }
                    } else {
                        //phone number change, go to send code
                        validateAccount(language);
                    }
                }
            }
        });
    }

    /**
     * Later brand checks override earlier ones, and defaultCode is compared with each entry's code
     * field; the first match sets the area label, countryIso and countryIndex. With no match,
     * countryIso stays "" and countryIndex 0. The "+code" label and phoneCountryCode are not
     * touched.
     */
    private void selectDefaultCountry() {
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
        if (AppDict.isProntopayChile()||AppDict.isActivPay()) {
            defaultCode = 41;
        }
        if (AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
            defaultCode = 159;
        }

        for (int i = 0; i < countryList.size(); i++) {
            if (Integer.parseInt(countryList.get(i).getCode()) == defaultCode) {
                binding.includeSelectCountry.tvLoginPhoneArea.setText(countryList.get(i).getShort_code());
                countryIso = countryList.get(i).getShort_code();
                countryIndex = i;
                break;
            }
        }
    }

    /**
     * Set from the intent map in onCreate, or replaced by the typed email on the register path.
     */
    private String login;
    private String password;
    /**
     * Read from the name fields on each commit tap; whitespace is trimmed from the last name only.
     */
    String firstName;
    String lastName;

    /**
     * Strips only "-", "(", ")" and spaces, so "(123) 456-7890" becomes "1234567890", while other
     * characters such as "+" are kept; empty input returns "".
     */
    public String getPhoneNum(EditText editTextInput) {

        String phone = editTextInput.getText().toString().trim();
        if (!TextUtils.isEmpty(phone)) {
            // delete "-" " " "(" ")"
            phone = phone.replace("-", "").replace("(", "").replace(")", "").replace(" ", "");
            return phone;
        }
        return "";
    }

    /**
     * Handles validatePhone for USER_COMMON and USER_3RD_BIND. On 200, Latin American builds with
     * SMS_Ability other than "1" skip the SMS step and submit the fixed code "1234" straight away;
     * otherwise the timer is stamped and an SMS is requested. Any other status shows the server's
     * message, or nothing when it is empty.
     */
    private Callback<ValidateUserResponse> validatePhoneCallback = new Callback<ValidateUserResponse>() {
        @Override
        public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
            ProgressDialogLoading.dismiss();
            int code = response.code();
            String message = Utils.getErrorFromResponse(response);
            if (code == 200) {
                String msg = response.body().getMessage();
                if (AppDict.isLatinAmerica()) {
                    if (AppConfig.SMS_Ability.equals("1")) {
                        AppConfig.verifyCodeTimer = System.currentTimeMillis();
                        sendSmsCode();
                    } else {
                        requestParams.put("ver_code", "1234");

                        submitVerifyCode("1234");
                    }
                } else {
                    //START generate verify code
                    AppConfig.verifyCodeTimer = System.currentTimeMillis();
                    sendSmsCode();
                }

            } else {
                if (!TextUtils.isEmpty(message)) {
                    showTipDialog(message, "", getString(R.string.dialog_ok));
                }
            }
        }

        @Override
        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };

    /**
     * Handles validateUser for USER_3RD_REGISTER, with the same SMS rule as validatePhoneCallback.
     * The no-SMS branch calls thirdPartyRegisterRequest directly rather than submitVerifyCode, so
     * the country and language adjustments made there are not applied. On 200 the loading dialog
     * stays up until sendSmsCode or thirdPartyRegisterCallback dismisses it.
     */
    private Callback<ValidateUserResponse> validateUserCallback = new Callback<ValidateUserResponse>() {
        @Override
        public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
            progressBar.setVisibility(View.GONE);
            int code = response.code();
            String message = Utils.getErrorFromResponse(response);
            if (code == 200) {
                String msg = response.body().getMessage();
                if (AppDict.isLatinAmerica()) {
                    if (AppConfig.SMS_Ability.equals("1")) {
                        AppConfig.verifyCodeTimer = System.currentTimeMillis();
                        sendSmsCode();
                    } else {
                        requestParams.put("ver_code", "1234");
                        WbApiModule.thirdPartyRegisterRequest(thirdPartyRegisterCallback, requestParams);
                    }
                } else {
                    //START generate verify code
                    AppConfig.verifyCodeTimer = System.currentTimeMillis();
                    sendSmsCode();

                }

            } else {
                ProgressDialogLoading.dismiss();
                if (!TextUtils.isEmpty(message)) {
                    showTipDialog(message, "", getString(R.string.dialog_ok));
                }
            }

        }

        @Override
        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            progressBar.setVisibility(View.GONE);
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };
    /**
     * Results of SMS requests are ignored here; sendSmsCode opens the code dialog without waiting
     * for this reply.
     */
    private Callback<SMSModel> smsCallback = new Callback<SMSModel>() {
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {

        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {

        }
    };

    /**
     * Both callbacks are empty, so the dialog only informs and leads to no further action.
     */
    private void showTipDialog(String title, String msg, String btn) {
        TipDialog.Companion.onShow(EmailActivityV8.this, 1, title, msg, btn, null, new DialogCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
    }

    /**
     * The dialog message is built from rawPhone, so the user sees the number as they typed it.
     * Listeners are set again on every call so a reused instance acts on the current fields.
     * Because setCancelable(false) is applied, only the dialog's own cancel button closes it.
     */
    private void showVerifyCodeDialog() {
        ProgressDialogLoading.dismiss();
        String message = String.format(getString(R.string.register_verify_confirm_code), rawPhone);
        fragmentManager = getSupportFragmentManager();
        verifyCodeDialog = (EnterVerfyCodeDialog) fragmentManager.findFragmentByTag(EnterVerfyCodeDialog.TAG);
        if (verifyCodeDialog == null) {
            verifyCodeDialog = EnterVerfyCodeDialog.newInstance(getString(R.string.register_verify_title), message);
        }
        verifyCodeDialog.setOnButtonOkClickListener(new EnterVerfyCodeDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String verifyCode) {
                // Codes shorter than 4 characters, such as "123", are rejected locally without a
                // request.
                if (verifyCode.length() < 4) {
                    ProgressDialogLoading.dismiss();
                    showTipDialog(getString(R.string.incorrect_code), "", getString(R.string.dialog_ok));
                } else {
                    if (!Utils.isNetworkAvailable(activity)) {
                        showRefillError();
                        return;
                    }
                    // Sends the code, then toggles the soft keyboard with HIDE_NOT_ALWAYS so it
                    // closes.
                    submitVerifyCode(verifyCode);
                    InputMethodManager inputMethodManager = (InputMethodManager) EmailActivityV8.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        verifyCodeDialog.setOnButtonCancelClickListener(new EnterVerfyCodeDialog.OnButtonCancelClickListener() {
            @Override
            public void onButtonCancelClicked() {
                ProgressDialogLoading.dismiss();
                if (verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }
            }
        });

        // Resend uses the dialing code stored in requestParams when present and restarts the
        // dialog's timer; it does not update AppConfig.verifyCodeTimer, so the 60 second check
        // still counts from the first send.
        verifyCodeDialog.setOnSendCodeClickListener(new EnterVerfyCodeDialog.OnSendCodelClickListener() {
            @Override
            public void onSendCodeClicked() {
                if (requestParams.get("country_code") != null) {
                    WbApiModule.getSMSVerify(smsCallback, phone, Integer.parseInt(requestParams.get("country_code")));
                } else {
                    WbApiModule.getSMSVerify(smsCallback, phone);
                }

                verifyCodeDialog.reStartTimer();
            }
        });
        verifyCodeDialog.setCancelable(false);
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }

        verifyCodeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_alert_qr);
        verifyCodeDialog.show(fragmentManager, SrcInputDialog.TAG);
    }

    /**
     * Shown when no network is available, both on commit and when a code is submitted.
     */
    private void showRefillError() {
        showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg), getString(R.string.dialog_ok));
    }

    /**
     * Set true by a successful bind and false by a failed one.
     */
    boolean registering = false;

    /**
     * Adds the code and language to requestParams and dispatches by userType. For portal versions
     * below 2380 it overrides country_code to "1" and country to "US". The loading dialog shown
     * here is dismissed by the bind or register callback.
     */
    private void submitVerifyCode(String verifyCode) {
        ProgressDialogLoading.show(activity);

        requestParams.put("ver_code", verifyCode);
        if (2380 > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
            requestParams.put("country_code", "1");
            requestParams.put("country", "US");
        }
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                requestParams.put("language", "1");
                break;
            case "es":
                requestParams.put("language", "5");
                break;
            case "in":
                requestParams.put("language", "4");
                break;
            case "fr":
                requestParams.put("language", "2");
                break;
        }

        if (userType == USER_3RD_BIND) {
            requestParams.put("user_id", AppConfig.USER_ID);
            WbApiModule.bindUserPhone(bindPhoneCallback, requestParams);

        } else if (userType == USER_COMMON) {
            WbApiModule.bindUserPhone(bindPhoneCallback, requestParams);
        } else if (userType == USER_3RD_REGISTER) {
            WbApiModule.thirdPartyRegisterRequest(thirdPartyRegisterCallback, requestParams);
        }
    }

    /**
     * Records phone as SEND_VERIFY_PHONE, which the 60 second check compares against. The commit
     * path always puts country_code before validateAccount, so the dialing code overload is the
     * one used from there. The dialog opens right after the request is queued.
     */
    private void sendSmsCode() {
        AppConfig.SEND_VERIFY_PHONE = phone;
        requestParams.put("sitecode", AppConfig.SITE_CODE);
        if (requestParams.get("country_code") != null) {
            WbApiModule.getSMSVerify(smsCallback, phone, phoneCountryCode);
        } else {
            WbApiModule.getSMSVerify(smsCallback, phone);
        }
        ProgressDialogLoading.dismiss();
        showVerifyCodeDialog();
    }

    /**
     * Handles bindUserPhone for USER_COMMON and USER_3RD_BIND. On success the code dialog is
     * closed and goToMainScreen runs. On any other status the loading and code dialogs are closed
     * and the server message is shown, even when it is empty.
     */
    private Callback<RegisterWithPhoneRepository> bindPhoneCallback = new Callback<RegisterWithPhoneRepository>() {

        @Override
        public void onResponse(Call<RegisterWithPhoneRepository> call, Response<RegisterWithPhoneRepository> response) {
            int code = response.code();
            String message = Utils.getErrorFromResponse(response);
            if (code == 200) {
                RegisterWithPhoneRepository respList = response.body();
                String mess = respList.getMessage();
                registering = true;
                Map<String, String> requestParameters = new HashMap<>();
                requestParameters.put("login", login);
                requestParameters.put("password", password);
                requestParameters.put("app_version", AppUtils.getVersionName(context));
                switch (AppConfig.CURRENT_LANGUAGE) {
                    case "en":
                        requestParameters.put("language", "1");
                        break;
                    case "es":
                        requestParameters.put("language", "5");
                        break;
                    case "fr":
                        requestParameters.put("language", "2");
                        break;
                }

                // Closes the code dialog before leaving so it does not remain over the finishing
                // activity.
                if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }

                goToMainScreen();

            } else {
                ProgressDialogLoading.dismiss();
                registering = false;
                if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                    verifyCodeDialog.dismiss();
                }
                showTipDialog(message, "", getString(R.string.dialog_ok));
            }

        }


        @Override
        public void onFailure(Call<RegisterWithPhoneRepository> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            if (verifyCodeDialog != null && verifyCodeDialog.isShowing()) {
                verifyCodeDialog.dismiss();
            }

            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };

    /**
     * Acts only for USER_COMMON and USER_3RD_BIND; for the register path it just dismisses the
     * loading dialog. The target is ServiceOnlyActivity when SERVICE_ONLY is "1" and not
     * AppDict.isPILIP(), then NewRoomStatusActivity for campus apps, else MainActivityV8, each
     * started with "signin" set to true. finish() keeps the back stack from returning here.
     */
    private void goToMainScreen() {
        ProgressDialogLoading.dismiss();
        if (userType == USER_COMMON || userType == USER_3RD_BIND) {
            ConfigManager.saveUserInfo();
            Intent startIntent;
            if ("1".equals(AppConfig.SERVICE_ONLY) && !AppDict.isPILIP()) {
                startIntent = new Intent(context, ServiceOnlyActivity.class);
            } else if (AppConfig.APP_IS_CAMPUS) {
                startIntent = new Intent(context, NewRoomStatusActivity.class);
            } else {
                startIntent = new Intent(context, MainActivityV8.class);
            }
            startIntent.putExtra("signin", true);
            startActivity(startIntent);
            finish();
        }

    }

    /**
     * On 200, copies the account, token, referral and card fields from the body into AppConfig,
     * saves them through ConfigManager, and opens MainActivityV8. A null card number clears both
     * card fields to "". On an error, a message containing the banned-account text shows the
     * localized account_deactivated string; any other non-empty message is shown as is.
     */
    private Callback<ThirdPartyRegisterResponse> thirdPartyRegisterCallback = new Callback<ThirdPartyRegisterResponse>() {

        @Override
        public void onResponse(Call<ThirdPartyRegisterResponse> call, Response<ThirdPartyRegisterResponse> response) {
            ProgressDialogLoading.dismiss();
            int code = response.code();
            String message = Utils.getErrorFromResponse(response);
            if (code == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                AppConfig.USER_NAME = response.body().getEmail();
                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.AUTO_REFILL = response.body().getAutorefill();
                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();
                if (response.body().getCardNo() != null) {
                    AppConfig.CARD_NO = response.body().getCardNo();
                    AppConfig.CARD_BALANCE = response.body().getCardBalance();
                } else {
                    AppConfig.CARD_NO = "";
                    AppConfig.CARD_BALANCE = "";
                }

                ConfigManager.saveUserInfo();
                Intent startIntent = new Intent(context, MainActivityV8.class);
                startActivity(startIntent);
                if (context != null) {
                    finish();
                }
            } else {
                if (message != null && message.contains("This account is banned for a reason.")) {
                    showTipDialog(getString(R.string.account_deactivated), "", getString(R.string.dialog_ok));
                } else if (!TextUtils.isEmpty(message)) {
                    showTipDialog(message, "", getString(R.string.dialog_ok));
                }
            }
        }


        @Override
        public void onFailure(Call<ThirdPartyRegisterResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showTipDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new), getString(R.string.dialog_ok));
            t.printStackTrace();
        }
    };


    /**
     * Shows the loading dialog, then validates by userType. The register path sends the whole
     * requestParams map; both bind paths send only the stripped phone, the value 1 and language.
     */
    private void validateAccount(String language) {
        if (userType == USER_3RD_REGISTER) {
            ProgressDialogLoading.show(activity);
            WbApiModule.validateUser(validateUserCallback, requestParams);
        } else if (userType == USER_COMMON) {
            ProgressDialogLoading.show(activity);
            WbApiModule.validatePhone(validatePhoneCallback, phone, 1, language);
        } else if (userType == USER_3RD_BIND) {
            ProgressDialogLoading.show(activity);
            WbApiModule.validatePhone(validatePhoneCallback, phone, 1, language);
        }
    }

    /**
     * Wraps the base context through Utils.attachBaseContext before the activity uses it.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(Utils.attachBaseContext(base));
    }

    /**
     * Forces fontScale back to 1.0 on every call, so the system font size setting does not enlarge
     * this screen's text. onCreate also goes through here when it reads the status bar colour.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            if (res.getConfiguration().fontScale != 1.0f) {//non-default size
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;//reset to default size
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * Opens SignInActivityV8 with "redirect" set to "fromRegV2" and finishes this screen.
     */
    private void onBackAction() {
        Intent intent = SignInActivityV8.getCallingIntent(this);
        intent.putExtra("redirect", "fromRegV2");
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    /**
     * The system back action takes the same route as the header back button, but without the
     * Facebook logout.
     */
    @Override
    public void onBackPressed() {
        onBackAction();
    }
}
