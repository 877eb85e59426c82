/*
 * Collects the email, phone and, for some app flavors, first and last name a user must add after a
 * third-party sign-in, then registers them with the server in two steps. The third-party map from
 * the "3rdData" extra is copied into registrationData. The submit handler validates the inputs and
 * adds them to that map, and validateUserCallback receives the server's answer. On success it
 * either hands the map to RegistrationV2Activity or, for Latin American flavors without SMS
 * ability, sends it to thirdPartyRegisterRequest, whose callback stores the account in AppConfig
 * and opens the main screen. The portal version number picks the phone input: below 2380 a plain
 * field, otherwise a country spinner plus a formatted field, with countryCode shared by the
 * spinner, the watcher and the validation.
 */
package com.evvolin.torvitro;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.ThirdPartyRegisterResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailActivity extends AppCompatActivity {
    public Context appContext;

    @BindView(R.id.et_email) public EditText etEmail;
    @BindView(R.id.et_mobile) public EditText et_mobile;
    @BindView(R.id.et_firstname) public EditText et_firstName;
    @BindView(R.id.et_lastname) public EditText et_lastName;
    @BindView(R.id.btn_submit) public Button btnSubmit;
    @BindView(R.id.progress_bar_signin) public RelativeLayout progressBar;
    @BindView(R.id.sp_area) public Spinner spArea;
    @BindView(R.id.ll_new_phone) public LinearLayout ll_new_phone;
    @BindView(R.id.text_countryCode) public TextView text_countryCode;
    @BindView(R.id.reg_phone) public PhoneEditextView reg_phone;

    public HashMap<String, String> thirdPartyData;
    public HashMap<String, String> registrationData;
    /**
     * Calling code of the chosen country, taken from the spinner's country entry, or fixed at 1 in
     * the old single-field mode; it also switches PhoneNumberWatcher's formatting on or off.
     */
    public int countryCode;
    /**
     * Short code of the chosen country; only the spinner's selection handler sets it, so in the
     * old phone mode it keeps its default null when sent as "country".
     */
    public String countryShortCode;
    /**
     * Parsed from country.json; its order matches the spinner's entries, so a spinner position is
     * also an index into this list.
     */
    public List<country_info_model> countries;
    public ImageView backButton;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * Formats the number as "(XXX) XXX-XXXX" while it is typed, but only when countryCode is 1;
     * the 14-character limit set in onCreate is exactly that formatted length.
     */
    public class PhoneNumberWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Every other country code is left unformatted; getPhoneNum strips the same characters
            // either way.
            if (countryCode == 1) {
                int length = s.toString().length();
                if (count == 0) {// 删除
                    // Deleting the space from "(555) " leaves "(555)", five characters, which is
                    // cut to the bare digits "555" so the brackets go with it.
                    if (length == 5)
                        reg_phone.setText(s.subSequence(1, 4));
                    // Deleting the last digit of "(555) 123-4" leaves "(555) 123-", ten
                    // characters, so the dangling hyphen is dropped to give "(555) 123".
                    if (length == 10)
                        reg_phone.setText(s.subSequence(0, 9));
                }
                if (count == 1) {// 添加
                    // Typing a fourth digit into "555" gives "5551", which becomes "(555) 1"; the
                    // cursor is then moved to the end so typing continues after the last digit.
                    if (length == 4) {
                        String num1 = s.subSequence(0, 3).toString();
                        String num2 = s.subSequence(3, length).toString();
                        reg_phone.setText("(" + num1 + ") " + num2);
                        reg_phone.setSelection(reg_phone.getText().length());
                    }
                    // At ten characters, e.g. "(555) 1234", the first nine are kept and a hyphen
                    // is put before the tenth, giving "(555) 123-4".
                    if (length == 10) {
                        String num1 = s.subSequence(0, 9).toString();
                        String num2 = s.subSequence(9, length).toString();
                        reg_phone.setText(num1 + "-" + num2);
                        reg_phone.setSelection(reg_phone.getText().length());
                    }
                }
            }
        }

    }
    /**
     * Returns the field's text with hyphens, brackets and spaces removed, so "(555) 123-4567"
     * becomes "5551234567"; an empty or blank field gives an empty string, which the submit
     * handler treats as no number entered.
     */
    public String getPhoneNum(EditText etPhone) {
        String str = etPhone.getText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            str = str.replace("-", "");
            str = str.replace("(", "");
            str = str.replace(")", "");
            str = str.replace(" ", "");
            return str;
        }

        return "";
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        startActivity(SignInActivityV8.getCallingIntent(EmailActivity.this));
        finish();
        super.onBackPressed();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        appContext = this;

        // Fills the @BindView fields; they are null until this runs, so no view field may be used
        // before this line.
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getColor(R.color.top_theme_color));
        }
        getSupportActionBar().hide();

        // Third-party sign-in data passed by the caller; registrationData starts as a copy, so the
        // keys added on submit go into a separate map.
        thirdPartyData = (HashMap<String, String>) getIntent().getSerializableExtra("3rdData");
        registrationData = new HashMap<>();
        registrationData.putAll(thirdPartyData);
        // These nine AppDict checks recur twice in the submit handler; showing the name fields
        // here must stay in step with the name validation and the first_name/last_name keys added
        // there.
        if (AppDict.isProntopayChile()|| AppDict.isLavanti()|| AppDict.isProntopayPeru()||AppDict.isProntopayColombia() || AppDict.isSerfacPay()|| AppDict.isMayalavPay() ||AppDict.isPrirozoWash() || AppDict.isEcoPay()|| AppDict.isActivPay()) {
            et_firstName.setVisibility(View.VISIBLE);
            et_lastName.setVisibility(View.VISIBLE);
        }
        // Prefills the email saved on an earlier submit, since the handler stores it before
        // validating.
        etEmail.setText(AppConfig.USER_EMAIL);

        // Limit the length of the formatted phone number
        reg_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});

        reg_phone.addTextChangedListener(new PhoneNumberWatcher());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true result from Utils.isFastClick ends the click before any input is read or
                // any request sent.
                if (Utils.isFastClick()) {
                    return;
                }
                String email = etEmail.getText().toString().trim();
                String firstName = et_firstName.getText().toString().trim();
                String lastName = et_lastName.getText().toString().trim();
                String mobile = "";

                // Same version test as at the end of onCreate; the two must agree, because below
                // 2380 the country list is never loaded and countries stays null, so the spinner
                // branch here must not run.
                long value = Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) ;
                if (2380 > value) {
                    // Old mode assumes calling code 1, so the 10-digit check below applies to
                    // et_mobile.
                    countryCode = 1;
                    mobile = et_mobile.getText().toString().trim();
                } else{

                    mobile = getPhoneNum(reg_phone);
                    // Read from the spinner's current position at submit time, so the code sent
                    // matches the country shown.
                    countryCode = Integer.parseInt(countries.get(spArea.getSelectedItemPosition()).getCode());
                    if (countryCode == 63) {
                        mobile = StrUtils.getPhoneNumPH(mobile);
                    }
                }

                // Stored before validation, so a failed attempt still keeps the typed email for
                // the next time this screen is opened.
                AppConfig.USER_EMAIL = email;

                // Only emptiness is checked for the email here.
                if (!TextUtils.isEmpty(email)) {
                    if (!TextUtils.isEmpty(mobile)) {
                        // Checks run in this order: email, mobile, then first and last name for
                        // these flavors, then length; the first failure shows one dialog and
                        // stops.
                        if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru() || AppDict.isProntopayColombia()
                                || AppDict.isSerfacPay() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {
                            if (TextUtils.isEmpty(firstName)) {
                                CommonDialog.openSingleDialog(appContext, getString(R.string.regist_unsuccess), getString(R.string.enter_first_name));
                                return;
                            }

                            if (TextUtils.isEmpty(lastName)) {
                                CommonDialog.openSingleDialog(appContext, getString(R.string.regist_unsuccess), getString(R.string.enter_last_name));
                                return;
                            }
                        }

                        // Length rules exist for two codes only: 1 needs exactly 10 digits (e.g.
                        // "5551234567"), 62 needs at least 9; any other code passes with any
                        // non-empty number.
                        if (countryCode == 1) {
                            if(mobile.length() != 10){
                                CommonDialog.openSingleDialog(appContext, "Registration Unsuccessful", "You must enter 10 digits for Mobile Number.");
                                return;
                            }
                        }
                        else if(countryCode == 62){
                            if(mobile.length() < 9){
                                CommonDialog.openSingleDialog(appContext, "Registration Unsuccessful", getString(R.string.reg_form_frag_must_enter_10nums));
                                return;
                            }
                        }

                        // Shown only after validation passes, and hidden again in both methods of
                        // validateUserCallback.
                        progressBar.setVisibility(View.VISIBLE);

                        // These puts overwrite any same-named keys copied from the third-party
                        // data.
                        registrationData.put("phone", mobile);
                        registrationData.put("email", email);
                        registrationData.put("country_code", countryCode + "");
                        registrationData.put("country", countryShortCode);
                        if (AppDict.isProntopayChile()|| AppDict.isLavanti()|| AppDict.isProntopayPeru()||AppDict.isProntopayColombia() || AppDict.isSerfacPay()|| AppDict.isMayalavPay() ||AppDict.isPrirozoWash() || AppDict.isEcoPay()|| AppDict.isActivPay()) {
                            registrationData.put("first_name", firstName);
                            registrationData.put("last_name", lastName);
                        }

                        // Maps the app language to the server's numeric language id; any other
                        // language adds no key, leaving whatever value, if any, came with the
                        // third-party data.
                        switch (AppConfig.CURRENT_LANGUAGE) {
                            case "en":
                                registrationData.put("language", "1");
                                break;
                            case "es":
                                registrationData.put("language", "5");
                                break;
                            case "fr":
                                registrationData.put("language", "2");
                                break;
                            case "in":
                                registrationData.put("language", "4");
                                break;
                        }

                        // Asynchronous; validateUserCallback later reads registrationData,
                        // countryCode and countryShortCode again, so what it forwards is their
                        // state when the answer arrives.
                        WbApiModule.validateUser(validateUserCallback, registrationData);
                    } else {
                        CommonDialog.openSingleDialog(appContext, "Registration Unsuccessful", "You must enter a mobile number.");
                    }
                } else {
                    CommonDialog.openSingleDialog(appContext, "Registration Unsuccessful", "Invalid Email Address!");
                }

            }
        });

        // Unlike the other views this one is looked up directly, after ButterKnife.bind.
        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for sign-in the same way system back does, but also ends the Facebook
                // session before finishing.
                Intent intent=new Intent();
                intent.setClass(EmailActivity.this, SignInActivityV8.class);
                startActivity(intent);
                // Clear the Facebook login session when going back
                LoginManager.getInstance().logOut();
                finish();
            }
        });
        // Chooses the phone input: below portal version 2380 only et_mobile is shown and the
        // country list is never loaded.
        long value = Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION) ;
        if (2380 > value) {
            ll_new_phone.setVisibility(View.GONE);
            et_mobile.setVisibility(View.VISIBLE);
        } else {
            ll_new_phone.setVisibility(View.VISIBLE);
            et_mobile.setVisibility(View.GONE);
            // country.json is parsed with Gson into country_info_model entries, and listInfo holds
            // their names in the same order for the spinner.
            String jsonFileString = Utils.getJson("country.json");
            Gson gson = new Gson();
            Type listUserType = new TypeToken<List<country_info_model>>() {
            }.getType();
            countries = gson.fromJson(jsonFileString, listUserType);
            List<String> listInfo = new ArrayList<>();
            for (int i = 0; i < countries.size(); i++) {
                listInfo.add(countries.get(i).getName());
            }

            ArrayAdapter adapter = new ArrayAdapter(appContext, android.R.layout.simple_spinner_item, listInfo);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spArea.setAdapter(adapter);
            spArea.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes countries because listInfo was built from it in order;
                    // the phone field is cleared so text formatted for the previous country does
                    // not remain.
                    countryCode = Integer.parseInt(countries.get(i).getCode());
                    countryShortCode = countries.get(i).getShort_code();
                    text_countryCode.setText("+" + countryCode);
                    reg_phone.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Preselects a flavor's default country by list position; these indices depend on the
            // order of entries in country.json, and when several checks match, the last
            // setSelection call wins.
            if (AppDict.isPILIP()) {
                spArea.setSelection(160);
            }
            if (AppDict.isUWash()) {
                spArea.setSelection(94);
            }
            if (AppDict.isLavax() || AppDict.isMultihousing() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()) {
                spArea.setSelection(131);
            }
            if (AppDict.isLavanti()|| AppDict.isProntopayColombia()) {
                spArea.setSelection(44);
            }
            if (AppDict.isProntopayChile()  || AppDict.isActivPay() ) {
                spArea.setSelection(41);
            }
            if(AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
                spArea.setSelection(159);
            }
        }

    }

    /**
     * Handles the answer to validateUser: any HTTP response, including error codes, arrives in
     * onResponse, while onFailure covers calls that got no usable response.
     */
    public Callback<ValidateUserResponse> validateUserCallback = new Callback<ValidateUserResponse>() {
        @Override
        public void onResponse(Call<ValidateUserResponse> call, final Response<ValidateUserResponse> response) {

            progressBar.setVisibility(View.GONE);
            final int responseCode = response.code();
            String errorMsg = Utils.getErrorFromResponse(response);
            // Only 200 counts as valid; any other code shows the server's error text, or nothing
            // when it has none.
            if (responseCode == 200) {
                response.body().getMessage();
                {
                    // Latin American flavors with SMS_Ability "1", and all other flavors, continue
                    // in RegistrationV2Activity with the collected data and toReg 3; Latin
                    // American flavors without it skip that screen.
                    if (AppDict.isLatinAmerica()) {
                        if (AppConfig.SMS_Ability.equals("1")) {
                            Intent intent=new Intent(EmailActivity.this,RegistrationV2Activity.class);
                            intent.putExtra("data", registrationData);
                            intent.putExtra("phone",registrationData.get("phone"));
                            intent.putExtra("toReg", 3);
                            intent.putExtra("country_code",countryCode + "");
                            intent.putExtra("country",countryShortCode);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            // A fixed ver_code is added to the map and registration is requested
                            // from here, with thirdPartyRegisterCallback completing the flow.
                            registrationData.put("ver_code", "1234");
                            WbApiModule.thirdPartyRegisterRequest(thirdPartyRegisterCallback, registrationData);
                        }
                    }
                    else {
                        Intent intent=new Intent(EmailActivity.this,RegistrationV2Activity.class);
                        intent.putExtra("data", registrationData);
                        intent.putExtra("phone",registrationData.get("phone"));
                        intent.putExtra("toReg", 3);
                        intent.putExtra("country_code",countryCode + "");
                        intent.putExtra("country",countryShortCode);
                        startActivity(intent);
                        finish();
                    }
                }
            } else if (!TextUtils.isEmpty(errorMsg)) {
                CommonDialog.openSingleDialog(appContext, "", errorMsg);
            }
        }

        @Override
        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
            // Network or conversion failures end with a generic retry dialog.
            progressBar.setVisibility(View.GONE);
            CommonDialog.openSingleDialog(appContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * Completes registration on the path without RegistrationV2Activity: on success the returned
     * account is copied into the static AppConfig fields, persisted and the main screen opened.
     */
    public Callback<ThirdPartyRegisterResponse> thirdPartyRegisterCallback = new Callback<ThirdPartyRegisterResponse>() {
        @Override
        public void onResponse(Call<ThirdPartyRegisterResponse> call, final Response<ThirdPartyRegisterResponse> response) {
            // Dismisses ProgressDialogLoading; progressBar was already hidden by
            // validateUserCallback before this request was sent.
            ProgressDialogLoading.dismiss();
            final int responseCode = response.code();
            String errorMsg = Utils.getErrorFromResponse(response);
            if (responseCode == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                AppConfig.USER_NAME = response.body().getEmail(); // email
                AppConfig.USER_PHONE = response.body().getPhone();
                AppConfig.AUTO_REFILL = response.body().getAutorefill();
                AppConfig.IS_GET_BONUS = response.body().getBonus();
                AppConfig.REFERRING = response.body().getReferring();
                AppConfig.REFERRED = response.body().getReferred();
                AppConfig.AMOUNT_REFERRED = response.body().getAccountReferred();
                // A missing card number blanks both card fields, so no card data from an earlier
                // account stays in AppConfig.
                if(response.body().getCardNo()!=null){
                    AppConfig.CARD_NO = response.body().getCardNo();
                    AppConfig.CARD_BALANCE = response.body().getCardBalance();
                }else{
                    AppConfig.CARD_NO = "";
                    AppConfig.CARD_BALANCE = "";
                }
                // Persisted after every AppConfig field above is set and before the main screen
                // starts.
                ConfigManager.saveUserInfo();
                Intent intent = new Intent(appContext, MainActivityV8.class);
                startActivity(intent);
                if (appContext != null) {
                    finish();
                }
            }else if(errorMsg!= null && errorMsg.contains("This account is banned for a reason.")){
                CommonDialog.openSingleDialog(appContext, getString(R.string.err_title_signin), getString(R.string.account_deactivated));
            } else {
                if (!TextUtils.isEmpty(errorMsg)) {
                    CommonDialog.openSingleDialog(appContext, getString(R.string.err_title_signin), errorMsg);
                }
            }

        }

        @Override
        public void onFailure(Call<ThirdPartyRegisterResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(appContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };
}
