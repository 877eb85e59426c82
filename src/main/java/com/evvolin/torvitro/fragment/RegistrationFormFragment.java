/*
 * Collects and checks a sign-up form with email, password, optional first and last name, and a
 * phone number with its country, then drives the registration requests that follow. On submit, the
 * click listener reads the fields and runs the checks in a fixed order, then calls validateUser,
 * which saves its parameters in requestParams and posts them. The reply either hands the
 * country-and-phone string plus requestParams to the host activity, or, in the Latin America setup
 * without SMS, registers at once and signs in, copying the session into AppConfig. The host must
 * implement OnFormFragmentListener and is held in mActivity and listener only between onAttach and
 * onDetach. A portal version below 2380 selects the older single phone field; later versions use a
 * country spinner with its own phone field.
 */
package com.evvolin.torvitro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RegistrationV2Activity;
import com.evvolin.torvitro.RoomStatus.Constant;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.dialog.AlertDialog;
import com.evvolin.torvitro.models.RegisterWithPhoneRepository;
import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.SigninResponse;
import com.evvolin.torvitro.utils.AESUtils;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.Validation;
import com.evvolin.torvitro.utils.customview.FormatXEditText;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;
import com.evvolin.torvitro.widget.WebViewWithProgress;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are public and shared by the anonymous listeners and callbacks below, so values such as
 * phoneNumber, countryCode and requestParams are written in one handler and read in another.
 */
public class RegistrationFormFragment extends Fragment {

    /**
     * Formats the number in mPhone while the user types when countryCode is 1. After every change
     * it stores the digits-only form in phoneNumber, so later steps read an up-to-date value.
     */
    public class PhoneTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Only country code 1 gets bracket-and-dash formatting; for any other code the text
            // stays as typed and only the digits-only copy is refreshed.
            if (countryCode == 1) {
                int length = s.toString().length();
                // A count of 0 means characters were removed and nothing was inserted. Deleting
                // from "(123) " leaves "(123)", length 5, which becomes "123". Deleting from
                // "(123) 456-7" leaves "(123) 456-", length 10, which becomes "(123) 456".
                if (count == 0) {
                    if (length == 5) {//删除到有3个数字的时候，手动去掉右边的括号
                        mPhone.setText(s.subSequence(1, 4));
                    }
                    if (length == 10) {//删除到有8个数字的时候，手动去掉横杠
                        mPhone.setText(s.subSequence(0, 9));
                    }
                }

                // A count of 1 means one character was typed. Typing a fourth digit after "123"
                // gives "1234", length 4, rewritten as "(123) 4". Typing a digit after "(123) 456"
                // gives length 10, rewritten as "(123) 456-7". A full number reads "(123)
                // 456-7890", 14 characters, which matches the LengthFilter set in onCreateView.
                if (count == 1) {// 手动输入时，添加横杠和括号
                    if (length == 4) {// 输入到有3个数字时，添加右边括号
                        String str1 = s.subSequence(0, 3).toString();
                        String str2 = s.subSequence(3, length).toString();
                        mPhone.setText("(" + str1 + ") " + str2);
                    }
                    if (length == 10) {// 输入到有8个数字时，添加横杠
                        String str1 = s.subSequence(0, 9).toString();
                        String str2 = s.subSequence(9, length).toString();
                        mPhone.setText(str1 + '-' + str2);
                    }
                }
            }
            // Reads mPhone itself rather than s, so the stored digits reflect any text just set
            // above.
            phoneNumber = getPhoneNum(mPhone);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


    /**
     * Underlined link span drawn in color_textline_click. A click is forwarded to the listener
     * given at construction, which onCreateView sets to termsClickListener.
     */
    public class TermsLinkSpan extends ClickableSpan {
        public final OnClickListener clickListener;

        public TermsLinkSpan(OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View widget) {
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_textline_click));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Same drawing and click forwarding as TermsLinkSpan, used for the privacy-policy part of the
     * agreement text with privacyClickListener.
     */
    public class PrivacyLinkSpan extends ClickableSpan {
        public final OnClickListener clickListener;

        public PrivacyLinkSpan(OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View widget) {
            clickListener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_textline_click));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public String mParam1;
    public String mParam2;

    @BindView(R.id.reg_firstname)
    public EditText mFirstName;

    @BindView(R.id.reg_lastname)
    public EditText mLastName;

    @BindView(R.id.reg_email)
    public EditText mEmail;

    @BindView(R.id.reg_email_confirm)
    public EditText mEmailConf;

    @BindView(R.id.reg_pwrd)
    public EditText mPassword;

    @BindView(R.id.reg_pwrd_confirm)
    public EditText mPasswordConf;

    /**
     * Phone field used when the portal version is 2380 or later. PhoneTextWatcher formats it, and
     * the filters in onCreateView limit its input.
     */
    @BindView(R.id.reg_phone)
    public PhoneEditextView mPhone;

    /**
     * Phone field used when the portal version is below 2380. Its content is read through
     * getInputContent and saved in onPause, then put back in onViewStateRestored.
     */
    @BindView(R.id.reg_phone2)
    public FormatXEditText mPhoneFormat;

    /**
     * Terms agreement box; submit stops with the agree_terms message while it is unchecked.
     */
    @BindView(R.id.cb_note2)
    public CheckBox cb_note2;

    /**
     * Country chooser whose positions map one-to-one onto countryList, since the adapter is built
     * from countryList in the same order.
     */
    @BindView(R.id.sp_area)
    public Spinner spArea;

    @BindView(R.id.tv_note2)
    public TextView tv_note2;

    @BindView(R.id.tv_submit)
    public TextView tv_submit;

    @BindView(R.id.rl_phone)
    public LinearLayout line_phone;

    @BindView(R.id.ll_new_phone)
    public LinearLayout ll_new_phone;

    @BindView(R.id.text_countryCode)
    public TextView text_countryCode;

    /**
     * Snapshots of the form taken by submit. validateUser and the later sign-in step read these
     * fields rather than the views.
     */
    public String emailInput;
    public String passwordInput;
    public String passwordConfirmInput;
    /**
     * Digits-only phone number. PhoneTextWatcher writes it, submit writes it again, and
     * validateUser sends it as "phone".
     */
    public String phoneNumber;
    public String countryShortCode;
    /**
     * Numeric country code from the selected country. Submit forces it to 1 on portal versions
     * below 2380, and the value picks the length rule applied to phoneNumber.
     */
    public int countryCode;
    public String firstNameInput;
    public String lastNameInput;
    /**
     * Content of mPhoneFormat saved in onPause. onCreate sets it to "", and onViewStateRestored
     * writes it back only when it is not "".
     */
    public String savedPhoneContent;
    /**
     * Looked up only under one brand flag in onCreateView, and stays null otherwise; every use is
     * null-checked.
     */
    public TextView defaultShowView;

    public OnFormFragmentListener listener;
    /**
     * Parameters of the last validateUser call. They are reused to register with phone and passed
     * to the host on success, so they must be set before either of those callbacks runs.
     */
    public HashMap<String, String> requestParams;
    /**
     * Parsed from country.json only on portal versions 2380 and later, and stays null otherwise.
     * The older-version path in submit never reads it.
     */
    public List<country_info_model> countryList;
    /**
     * Same object as listener, cast to RegistrationV2Activity in onAttach and cleared in onDetach.
     * Handlers null-check it before switching the progress bar.
     */
    public RegistrationV2Activity mActivity;

    public Boolean enabled = true;
    /**
     * Lets the spinner's first onItemSelected call, delivered for its initial selection, leave the
     * default label showing; later calls hide the label.
     */
    public boolean isFirstSelection = true;

    public RegistrationFormFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the argument Bundle, so they survive the system recreating the
     * fragment.
     */
    public static RegistrationFormFragment newInstance(String param1, String param2) {
        RegistrationFormFragment fragment = new RegistrationFormFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only for a single character that is not 0 to 9. Null, empty or longer input
     * returns false, so the phone filter lets multi-character text through unchecked.
     */
    public final boolean isNonDigitChar(String str) {
        if (null == str || str.length() != 1) {
            return false;
        }

        if ("0".equals(str) || "1".equals(str) || "2".equals(str) || "3".equals(str) || "4".equals(str)
                || "5".equals(str) || "6".equals(str) || "7".equals(str) || "8".equals(str)
                || "9".equals(str)) {
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard and reads the form into fields, then checks in this order, showing one
     * dialog for the first failure: email format, email match, password match, password length 6
     * to 16, phone length by country, terms box, non-empty phone, then names for some brands. Only
     * when every check passes does it switch the progress bar on and call validateUser.
     */
    public OnClickListener submitClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            //隐藏懸浮虛擬鍵盤
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus is null when no view has focus, and then there is no window token to
            // hide the keyboard from.
            if (mActivity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            emailInput = mEmail.getText().toString();
            String emailConfirmInput = mEmailConf.getText().toString();
            passwordInput = mPassword.getText().toString();
            passwordConfirmInput = mPasswordConf.getText().toString();
            firstNameInput = mFirstName.getText().toString();
            lastNameInput = mLastName.getText().toString();

            // Portal versions below 2380 have no country spinner, so code 1 is fixed and the
            // number comes from mPhoneFormat. countryShortCode is not set on this path.
            if (2380L > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
                countryCode = 1;
                phoneNumber = mPhoneFormat.getInputContent().isEmpty() ? "" : mPhoneFormat.getInputContent();
            } else {
                // The spinner position indexes countryList directly. getCode is parsed as an int,
                // so a non-numeric code throws NumberFormatException here.
                countryCode = Integer.parseInt(countryList.get(spArea.getSelectedItemPosition()).getCode());
                countryShortCode = countryList.get(spArea.getSelectedItemPosition()).getShort_code();
                // Re-reads the digits from the view rather than using the watcher's copy, and
                // gives "" when the field is empty.
                phoneNumber = mPhone.getText().toString().isEmpty() ? "" : getPhoneNum(mPhone);

                // Code 63 numbers pass through StrUtils.getPhoneNumPH before the length checks and
                // before being sent.
                if (countryCode == 63) {
                    phoneNumber = StrUtils.getPhoneNumPH(phoneNumber);
                }
            }

            // Check if email address is valid
            if (!Validation.isValidEmail(emailInput)) {
                CommonDialog.openSingleDialog(mActivity,
                        getString(R.string.regist_unsuccess),
                        getString(R.string.email_not_valid));
            } else if (!emailInput.equals(emailConfirmInput) && !AppDict.isUWash()) {
                // Reached when the two email entries differ. The comparison is skipped under the
                // one flag for which onCreateView hides the confirmation field.
                CommonDialog.openSingleDialog(mActivity,
                        getString(R.string.regist_unsuccess),
                        getString(R.string.email_not_match));
            }
            //Check if password match
            else if (!passwordInput.equals(passwordConfirmInput)) {
                CommonDialog.openSingleDialog(mActivity,
                        getString(R.string.regist_unsuccess),
                        getString(R.string.password_not_match));
            } else if (passwordInput.length() < 6
                    || passwordInput.length() > 16
                    || passwordConfirmInput.length() < 6
                    || passwordConfirmInput.length() > 16) {
                // Bounds are inclusive: 6 and 16 characters pass, 5 or 17 fail.
                CommonDialog.openSingleDialog(mActivity,
                        getString(R.string.password_between_6_16),
                        getString(R.string.re_enter_password));
            } else if (countryCode == 1 || countryCode == 63) {
                // Codes 1 and 63 need at least 10 digits, so "12345678" with 8 digits is rejected.
                // An empty number has length 0 and skips this test; the empty check further down
                // catches it, after the terms box.
                if (phoneNumber.length() < 10 && phoneNumber.length() > 0) {
                    CommonDialog.openSingleDialog(mActivity,
                            getString(R.string.regist_unsuccess),
                            getString(R.string.number_10_digits));
                } else {
                    //Check if has agree
                    if (!cb_note2.isChecked()) {
                        CommonDialog.openSingleDialog(mActivity,
                                "",
                                getString(R.string.agree_terms));
                    } else {
                        //Check if phone number is empty
                        if (TextUtils.isEmpty(phoneNumber)) {
                            CommonDialog.openSingleDialog(mActivity,
                                    getString(R.string.regist_unsuccess),
                                    getString(R.string.enter_mobile_number));
                        } else if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru()
                                || AppDict.isProntopayColombia() || AppDict.isSerfacPay() || AppDict.isMayalavPay()
                                || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {

                            // Only the brand flags in this condition require first and last names.
                            // The same list appears three times in this listener and again in
                            // validateUser and onCreateView, so all copies must change together.
                            if (TextUtils.isEmpty(firstNameInput)) {
                                CommonDialog.openSingleDialog(mActivity,
                                        getString(R.string.regist_unsuccess),
                                        getString(R.string.enter_first_name));
                            } else if (TextUtils.isEmpty(lastNameInput)) {
                                CommonDialog.openSingleDialog(mActivity,
                                        getString(R.string.regist_unsuccess),
                                        getString(R.string.enter_last_name));
                            } else {
                                if (null != mActivity) {
                                    mActivity.progressBarOn();
                                }
                                // validateUserCallback switches the progress bar off again on both
                                // response and failure.
                                validateUser();
                            }
                        } else {
                            if (null != mActivity) {
                                mActivity.progressBarOn();
                            }
                            validateUser();
                        }
                    }
                }
            } else if (countryCode == 62) {
                // Code 62 has a 9-digit minimum, so 8 digits are rejected; the rest repeats the
                // sequence of the branch above.
                if (phoneNumber.length() < 9 && phoneNumber.length() > 0) {
                    CommonDialog.openSingleDialog(mActivity,
                            getString(R.string.regist_unsuccess),
                            getString(R.string.reg_form_frag_must_enter_10nums));
                } else {
                    //Check if has agree
                    if (!cb_note2.isChecked()) {
                        CommonDialog.openSingleDialog(mActivity,
                                "",
                                getString(R.string.agree_terms));
                    } else {
                        //Check if phone number is empty
                        if (TextUtils.isEmpty(phoneNumber)) {
                            CommonDialog.openSingleDialog(mActivity,
                                    getString(R.string.regist_unsuccess),
                                    getString(R.string.enter_mobile_number));
                        } else if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru()
                                || AppDict.isProntopayColombia() || AppDict.isSerfacPay() || AppDict.isMayalavPay()
                                || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {

                            if (TextUtils.isEmpty(firstNameInput)) {
                                CommonDialog.openSingleDialog(mActivity,
                                        getString(R.string.regist_unsuccess),
                                        getString(R.string.enter_first_name));
                            } else if (TextUtils.isEmpty(lastNameInput)) {
                                CommonDialog.openSingleDialog(mActivity,
                                        getString(R.string.regist_unsuccess),
                                        getString(R.string.enter_last_name));
                            } else {
                                if (null != mActivity) {
                                    mActivity.progressBarOn();
                                }
                                validateUser();
                            }
                        } else {
                            if (null != mActivity) {
                                mActivity.progressBarOn();
                            }
                            validateUser();
                        }
                    }
                }
            } else {
                //Check if has agree
                if (!cb_note2.isChecked()) {
                    // Country codes other than 1, 63 and 62 have no length rule and go straight to
                    // the terms box and the empty-number check.
                    CommonDialog.openSingleDialog(mActivity,
                            "",
                            getString(R.string.agree_terms));
                } else {
                    //Check if phone number is empty
                    if (TextUtils.isEmpty(phoneNumber)) {
                        CommonDialog.openSingleDialog(mActivity,
                                getString(R.string.regist_unsuccess),
                                getString(R.string.enter_mobile_number));
                    } else if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru()
                            || AppDict.isProntopayColombia() || AppDict.isSerfacPay() || AppDict.isMayalavPay()
                            || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {

                        if (TextUtils.isEmpty(firstNameInput)) {
                            CommonDialog.openSingleDialog(mActivity,
                                    getString(R.string.regist_unsuccess),
                                    getString(R.string.enter_first_name));
                        } else if (TextUtils.isEmpty(lastNameInput)) {
                            CommonDialog.openSingleDialog(mActivity,
                                    getString(R.string.regist_unsuccess),
                                    getString(R.string.enter_last_name));
                        } else {
                            if (null != mActivity) {
                                mActivity.progressBarOn();
                            }
                            validateUser();
                        }
                    } else {
                        if (null != mActivity) {
                            mActivity.progressBarOn();
                        }
                        validateUser();
                    }
                }
            }
        }

    };

    /**
     * Builds the request from the fields submit has just filled, so it must run after submit reads
     * the form. On the older-portal path, "country" carries whatever countryShortCode last held.
     * The map is posted through WbApiModule, and the reply goes to validateUserCallback.
     */
    public final void validateUser() {
        HashMap<String, String> param = new HashMap<>();
        param.put("email", emailInput);
        param.put("password", passwordInput);
        param.put("confirm_password", passwordConfirmInput);
        param.put("sitecode", AppConfig.SITE_CODE);
        param.put("location_code", AppConfig.LOCATION_CODE);
        param.put("phone", phoneNumber);
        // Sent as text, so code 62 becomes "62".
        param.put("country_code", countryCode + "");
        param.put("country", countryShortCode);
        if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru()
                || AppDict.isProntopayColombia() || AppDict.isSerfacPay() || AppDict.isMayalavPay()
                || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {
            param.put("first_name", firstNameInput);
            param.put("last_name", lastNameInput);
        }

        // Each listed language maps to a fixed id. Any other value of CURRENT_LANGUAGE leaves
        // "language" out of the request.
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "en":
                param.put("language", "1");
                break;
            case "fr":
                param.put("language", "2");
                break;
            case "in":
                param.put("language", "4");
                break;
            case "es":
                param.put("language", "5");
                break;
        }

        // Kept so validateUserCallback can extend this same map and register with it, and so
        // onSubmitSuccess can pass it to the host.
        requestParams = param;

        WbApiModule.validateUser(validateUserCallback, param);
    }

    /**
     * Switches the progress bar off first. On HTTP 200 it either passes the country-and-phone
     * string to the host or registers at once; any other code shows the server's error text.
     */
    public Callback<ValidateUserResponse> validateUserCallback = new Callback<ValidateUserResponse>() {
        @Override
        public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
            if (null != mActivity) {
                mActivity.progressBarOff();
            }
            int code = response.code();
            String errMsg = Utils.getErrorFromResponse(response);
            if (code == 200) {
                if (AppDict.isLatinAmerica()) {
                    // With SMS_Ability "1", the host receives the number and parameters. Otherwise
                    // registration is requested here directly.
                    if (AppConfig.SMS_Ability.equals("1")) {
                        // Joined with a dash, so code 1 and "1234567890" give "1-1234567890".
                        String countryAndPhone = countryCode + "-" + phoneNumber;
                        onSubmitSuccess(countryAndPhone);
                    } else {//if user didnt have sms ability, call register with phone method directly
                        // Adds a fixed ver_code to the saved parameters. The progress bar goes on
                        // again because it was switched off at the top of this method.
                        requestParams.put("ver_code", "1234");
                        if (null != mActivity) {
                            mActivity.progressBarOn();
                        }
                        WbApiModule.registerWithPhone(registerWithPhoneCallback, requestParams);
                    }

                } else {
                    String countryAndPhone = countryCode + "-" + phoneNumber;
                    onSubmitSuccess(countryAndPhone);
                }
            } else {
                // A non-200 reply with no readable error text shows nothing, and the form stays as
                // it was.
                if (!TextUtils.isEmpty(errMsg))
                    CommonDialog.openSingleDialog(mActivity, "", errMsg);
            }
        }

        // Called on network or conversion errors. It shows a generic server error and leaves the
        // form editable.
        @Override
        public void onFailure(Call<ValidateUserResponse> call, Throwable t) {
            if (null != mActivity) {
                mActivity.progressBarOff();
            }
            CommonDialog.openSingleDialog(mActivity,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };


    //==================================== Register with phone =================================
    public Callback<RegisterWithPhoneRepository> registerWithPhoneCallback = new Callback<RegisterWithPhoneRepository>() {
        // On HTTP 200, shows a success dialog whose button signs the user in with the same email
        // and password. Any other code shows the error text with a button that only closes the
        // dialog.
        @Override
        public void onResponse(Call<RegisterWithPhoneRepository> call, Response<RegisterWithPhoneRepository> response) {
            ProgressDialogLoading.dismiss();
            int code = response.code();
            String errMsg = Utils.getErrorFromResponse(response);
            if (code == 200) {
                response.body().getMessage();
                CommonDialog.openSingleDialog(mActivity, getString(R.string.reg_success_title), "",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Built when the button is pressed, reading emailInput and
                                // passwordInput at that moment. Unlike validateUser it has no case
                                // for "in", so that language sends no "language" key.
                                Map<String, String> param = new HashMap<>();
                                param.put("login", emailInput);
                                param.put("password", passwordInput);
                                param.put("app_version", AppUtils.getVersionName(getActivity()));
                                switch (AppConfig.CURRENT_LANGUAGE) {
                                    case "en":
                                        param.put("language", "1");
                                        break;
                                    case "fr":
                                        param.put("language", "2");
                                        break;
                                    case "es":
                                        param.put("language", "5");
                                        break;
                                }
                                // One brand flag uses a separate sign-in request that adds the
                                // srcode value. Both routes reply to signinCallback.
                                if (AppDict.isPILIP()) {
                                    param.put("srcode", AppConfig.SRC);
                                    WbApiModule.signinPHRequest(signinCallback, param);
                                } else {
                                    WbApiModule.signinRequest(signinCallback, param);
                                }
                            }
                        });
            } else {
                CommonDialog.openSingleDialog(mActivity, "", errMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
            }
        }

        // Same generic server-error dialog as the validation failure.
        @Override
        public void onFailure(Call<RegisterWithPhoneRepository> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(mActivity,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * On HTTP 200, copies the session from the reply into AppConfig, persists it through
     * ConfigManager and tells the host to continue. Any other code is shown as a failed sign-in
     * with the account_deactivated message.
     */
    public Callback<SigninResponse> signinCallback = new Callback<SigninResponse>() {
        @Override
        public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {
            int code = response.code();
            ProgressDialogLoading.dismiss();
            if (code == 200) {
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                AppConfig.USER_NAME = emailInput;
                // IS_REMEMBER_PWD takes the value of IS_REMEMBER_PWD_FOR_REGISTER, which also
                // decides how the password is stored below.
                AppConfig.IS_REMEMBER_PWD = AppConfig.IS_REMEMBER_PWD_FOR_REGISTER;
                // With the flag on, PWD gets the AES-encrypted password and keeps its previous
                // value if encryption returns null. With the flag off, PWD gets the password as
                // typed.
                if (AppConfig.IS_REMEMBER_PWD_FOR_REGISTER) {
                    String encrypted = AESUtils.encrypt(AppConfig.APP_AES_KEY, passwordInput);
                    if (null != encrypted) {
                        AppConfig.PWD = encrypted;
                    }
                } else {
                    AppConfig.PWD = passwordInput;
                }

                // Without a card number, both card fields are set to "", so card values from an
                // earlier session are not kept.
                if (null != response.body().getCardNo()) {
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
                // Marks the privacy notice as handled with "0", then stores the privacy list using
                // USER_ID, which is assigned above.
                AppConfig.SHOW_PIRVACY = "0";
                ConfigManager.savePrivacy(AppConfig.SHOW_PIRVACY);
                ConfigManager.savePrivacyList(AppConfig.USER_ID);
                // listener is null after onDetach, so a reply arriving later still saves the
                // session but does not move on.
                if (listener != null)
                    listener.onContinueClick();
            } else {
                CommonDialog.openSingleDialog(mActivity, getString(R.string.signin_failed), getString(R.string.account_deactivated));
            }
        }

        @Override
        public void onFailure(Call<SigninResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            CommonDialog.openSingleDialog(mActivity,
                    getString(R.string.err_title_server_new),
                    getString(R.string.err_msg_try_again_new));
        }
    };


    /**
     * Without a network connection, shows the err_refill_title and err_refill_msg strings instead.
     * Otherwise it opens a non-cancelable dialog with the disagree button hidden, relabels the
     * agree button OK so it only dismisses, and loads the terms page into the dialog's web view.
     */
    public OnClickListener termsClickListener = new OnClickListener() {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onClick(View v) {
            //check network
            if (isNetworkAvailable()) {
                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setContentView(R.layout.dialog_alert_pp_tc)
                        .fullWidth()
                        .create();
                ((LinearLayout) dialog.getView(R.id.ll_accept_btn)).setBackgroundColor(getResources().getColor(R.color.color_button_back));
                ((TextView) dialog.getView(R.id.tv_disagree)).setVisibility(View.GONE);
                ((TextView) dialog.getView(R.id.tv_agree)).setText(getResources().getString(R.string.dialog_ok));
                ((TextView) dialog.getView(R.id.tv_agree)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Maps the language to the word appended to the remote URL. Any unlisted language
                // leaves the suffix empty.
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
                String baseURL = AppConfig.WASHBOARD_URL + Constant.TC_URL + language;
                // One brand flag, or a portal version accepted by Utils.getSuitableversion against
                // Constant.pp_tc_WBVersion, loads the remote page. Otherwise a bundled asset is
                // chosen by brand and language.
                final WebViewWithProgress view = (WebViewWithProgress) dialog.getView(R.id.mv);

                //新flow使用terms and conditions的h5
                if (AppDict.isCoinamatic() || Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    view.loadUrl(baseURL);
                } else {
                    // Bundled pages here exist only for "en" and "fr".
                    if (AppDict.isCpmobile()) {
                        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                            view.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_english.html");
                        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                            view.loadUrl("file:///android_asset/cleanpay_terms_and_conditions_french.html");
                        }
                    } else {
                        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                            view.loadUrl("file:///android_asset/other_terms_and_conditions_english.html");
                        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                            view.loadUrl("file:///android_asset/other_terms_and_conditions_french.html");
                        }
                        // Once the bundled page finishes loading, the app name is passed to the
                        // page's callJS function. loadUrl only starts the load, so the client set
                        // just after it still receives onPageFinished.
                        final String appName = getResources().getString(R.string.app_name).toString();
                        view.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView webView, String url) {
                                super.onPageFinished(webView, url);
                                view.loadUrl("javascript:callJS('" + appName + "')");
                            }
                        });
                    }

                }
                dialog.show();
            } else {
                CommonDialog.openSingleDialog(getActivity(), getActivity().getResources().getString(R.string.err_refill_title), getActivity().getResources().getString(R.string.err_refill_msg));
            }

        }
    };

    /**
     * Needs an attached fragment because it calls getActivity(). Returns true only when an active
     * network exists and reports connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connContext = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connContext.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Follows termsClickListener step for step, but uses Constant.PP_URL and the privacy-policy
     * assets.
     */
    public OnClickListener privacyClickListener = new OnClickListener() {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onClick(View v) {
            //check network
            if (isNetworkAvailable()) {
                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setContentView(R.layout.dialog_alert_pp_tc)
                        .fullWidth()
                        .create();
                ((LinearLayout) dialog.getView(R.id.ll_accept_btn)).setBackgroundColor(getResources().getColor(R.color.color_button_back));
                ((TextView) dialog.getView(R.id.tv_disagree)).setVisibility(View.GONE);
                ((TextView) dialog.getView(R.id.tv_agree)).setText(getResources().getString(R.string.dialog_ok));
                ((TextView) dialog.getView(R.id.tv_agree)).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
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
                String baseURL = AppConfig.WASHBOARD_URL + Constant.PP_URL + language;
                final WebViewWithProgress view = (WebViewWithProgress) dialog.getView(R.id.mv);

                //新flow使用privacy policy的h5
                if (AppDict.isCoinamatic() || Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    view.loadUrl(baseURL);
                } else {
                    if (AppDict.isCpmobile()) {
                        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                            view.loadUrl("file:///android_asset/cleanpay_privacy_policy_english.html");
                        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                            view.loadUrl("file:///android_asset/cleanpay_privacy_policy_french.html");
                        }
                    } else {
                        if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
                            view.loadUrl("file:///android_asset/other_privacy_policy_english.html");
                        } else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) {
                            view.loadUrl("file:///android_asset/other_privacy_policy_french.html");
                        }
                        final String appName = getResources().getString(R.string.app_name).toString();
                        view.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView webView, String url) {
                                super.onPageFinished(webView, url);
                                view.loadUrl("javascript:callJS('" + appName + "')");
                            }
                        });
                    }

                }
                dialog.show();
            } else {
                CommonDialog.openSingleDialog(getActivity(), getActivity().getResources().getString(R.string.err_refill_title), getActivity().getResources().getString(R.string.err_refill_msg));
            }

        }
    };

    /**
     * Throws a RuntimeException when the host does not implement OnFormFragmentListener. The host
     * is also cast to RegistrationV2Activity, so a host that implements the interface without
     * being that activity fails with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFormFragmentListener) {
            mActivity = (RegistrationV2Activity) context;
            listener = (OnFormFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFormFragmentListener");
        }
    }

    /**
     * Drops both host references, so replies arriving after detach skip the null-checked
     * progress-bar and listener calls.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        mActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Empty means nothing has been saved yet; onPause fills it before the view can be
        // restored.
        savedPhoneContent = "";
    }

    /**
     * Binds the views and wires submit, the agreement links and the phone filters. It then builds
     * the phone area for the portal version and applies brand defaults to the spinner.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_registration_form, container, false);
        ButterKnife.bind(this, view);
        tv_submit.setOnClickListener(submitClickListener);

        if (AppDict.isProntopayChile() || AppDict.isLavanti() || AppDict.isProntopayPeru()
                || AppDict.isProntopayColombia() || AppDict.isSerfacPay() || AppDict.isMayalavPay()
                || AppDict.isPrirozoWash() || AppDict.isEcoPay() || AppDict.isActivPay()) {
            mFirstName.setVisibility(View.VISIBLE);
            mLastName.setVisibility(View.VISIBLE);
        }
        // Lets accessibility services reach the clickable spans in tv_note2.
        ViewCompat.enableAccessibleClickableSpanSupport(tv_note2);

        // Span offsets are character positions in reg_send_note2 for each language and must change
        // with that string. French and Spanish offsets apply only on API 24 (N) and later; older
        // devices fall through to the final branch.
        SpannableString ss = new SpannableString(getResources().getString(R.string.reg_send_note2));
        if (AppConfig.CURRENT_LANGUAGE.equals("fr") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ss.setSpan(new TermsLinkSpan(termsClickListener), 39, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new PrivacyLinkSpan(privacyClickListener), 70, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (AppConfig.CURRENT_LANGUAGE.equals("en")) {
            ss.setSpan(new TermsLinkSpan(termsClickListener), 35, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new PrivacyLinkSpan(privacyClickListener), 60, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (AppConfig.CURRENT_LANGUAGE.equals("es") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ss.setSpan(new TermsLinkSpan(termsClickListener), 35, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new PrivacyLinkSpan(privacyClickListener), 64, 86, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(new TermsLinkSpan(termsClickListener), 35, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new PrivacyLinkSpan(privacyClickListener), 60, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_note2.setText(ss);
        // LinkMovementMethod delivers taps to the ClickableSpans; without it the links draw but do
        // not respond.
        tv_note2.setMovementMethod(LinkMovementMethod.getInstance());

        //手机号只能是数字
        mPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                // Returning "" drops the input, and returning null keeps it unchanged.
                if (isNonDigitChar(source.toString())) {
                    return "";
                }
                return null;
            }
        }});
        mPhone.addTextChangedListener(new PhoneTextWatcher());

        // Under one brand flag a separate default label is looked up; the end of this method sets
        // it up.
        if (AppDict.isHercules() && null != getActivity()) {
            defaultShowView = view.findViewById(R.id.tv_default_show);
        }

        if (2380L > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {//用旧的version 2.3.8
            ll_new_phone.setVisibility(View.GONE);
            line_phone.setVisibility(View.VISIBLE);
        } else {
            //read country info from json
            String json = Utils.getJson("country.json");

            // The TypeToken keeps the generic list type, so Gson builds country_info_model objects
            // rather than maps.
            Type listType = new TypeToken<List<country_info_model>>() {
            }.getType();
            countryList = new Gson().fromJson(json, listType);
            ArrayList<String> countryNameList = new ArrayList<>();

            // Names are added in countryList order, so spinner position i always refers to
            // countryList.get(i).
            for (int i = 0; i < countryList.size(); i++) {
                countryNameList.add(countryList.get(i).getName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, countryNameList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spArea.setAdapter(adapter);
            // Each selection updates countryCode and countryShortCode, shows "+" and the code, for
            // example "+62", and clears mPhone, so a number typed for one country is not kept for
            // another.
            spArea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // Under the brand flag with a default label, every selection after the first
                    // hides the label and shows the spinner.
                    if (AppDict.isHercules()) {
                        if (!isFirstSelection) {
                            if (null != defaultShowView) {
                                defaultShowView.setVisibility(View.GONE);
                            }
                            spArea.setVisibility(View.VISIBLE);
                        }
                    }
                    isFirstSelection = false;
                    countryCode = Integer.parseInt(countryList.get(position).getCode());
                    countryShortCode = countryList.get(position).getShort_code();
                    text_countryCode.setText("+" + countryCode);
                    mPhone.setText("");//匯入新的號碼,把舊德刪除
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Default country positions per brand flag. These indexes depend on the order of
            // entries in country.json, and if several flags matched, the last setSelection would
            // win.
            if (AppDict.isPILIP()) {
                spArea.setSelection(160);
            }
            if (AppDict.isUWash()) {
                spArea.setSelection(94);
                mEmailConf.setVisibility(View.GONE);
            }


            if (
                    AppDict.isLavax() || AppDict.isMultihousing() || AppDict.isMayalavPay() ||
                            AppDict.isPrirozoWash() || AppDict.isEcoPay())
                spArea.setSelection(131);
            if (AppDict.isLavanti() || AppDict.isProntopayColombia()) {
                spArea.setSelection(44);
            }
            if (AppDict.isProntopayChile() || AppDict.isActivPay()) {
                spArea.setSelection(41);
            }
            if (AppDict.isProntopayPeru() || AppDict.isSerfacPay()) {
                spArea.setSelection(159);
            }
            ll_new_phone.setVisibility(View.VISIBLE);
            line_phone.setVisibility(View.GONE);


        }
        // Keeps the spinner laid out but invisible behind the default label. Tapping the label
        // opens the spinner through performClick, and the next selection then hides the label.
        if (AppDict.isHercules() && null != getActivity() && null != defaultShowView) {
            spArea.setVisibility(View.INVISIBLE);
            defaultShowView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is ignored once the activity is gone or finishing.
                    if (null == getActivity() || getActivity().isFinishing()) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            spArea.performClick();
                        }
                    });
                }
            });
            defaultShowView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Puts the saved old-layout phone content back into mPhoneFormat after the system restores
     * view state.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (!"".equals(savedPhoneContent)) {
            mPhoneFormat.updateContent(savedPhoneContent);
        }
    }

    /**
     * Saves the old-layout phone content on every pause, so onViewStateRestored can put it back.
     */
    @Override
    public void onPause() {
        super.onPause();
        savedPhoneContent = mPhoneFormat.getInputContent();
    }

    /**
     * Hands the "code-phone" string and requestParams to the host; nothing happens when detached.
     */
    public void onSubmitSuccess(String phoneNumber) {
        if (listener != null)
            listener.onFormPageSubmitSuccess(phoneNumber, requestParams);
    }

    public void onSubmitFailed() {
        if (listener != null)
            listener.onFormPageSubmitFailed();
    }

    /**
     * Trims the text, then removes every "-", "(", ")" and space, so "(123) 456-7890" becomes
     * "1234567890". Other characters are kept, and an empty field gives "".
     */
    public String getPhoneNum(EditText etphone) {
        String num = etphone.getText().toString().trim();
        if (!TextUtils.isEmpty(num)) {
            num = num.replace("-", "");
            num = num.replace("(", "");
            num = num.replace(")", "");
            num = num.replace(" ", "");
        } else {
            num = "";
        }

        return num;
    }

    /**
     * Implemented by the host activity. onFormPageSubmitSuccess receives the "code-phone" string
     * and request parameters after validation, and onContinueClick runs after sign-in succeeds.
     */
    public interface OnFormFragmentListener {
        void onFormPageSubmitSuccess(String phoneNumber, HashMap<String, String> requestParams);
        void onFormPageSubmitFailed();
        void onContinueClick();
    }
}
