/*
 * Lets a user ask for a password reset by email or by phone, but only after checking what they
 * enter against the email, mobile and country passed in the launching intent. onCreate reads those
 * extras, and setupViews fills the form, loads the country list and wires the listeners. The Email
 * and Phone tabs set sendEmail, which steers both sendResetRequest and sendCodeCallback. An email
 * request ends in a success dialog, while a phone request opens a code dialog whose input goes to
 * confirmPhoneCode; a non-empty result there opens AccountResetConfirmActivityV8. The fields
 * mPhoneNumber, mCountryCode, requestParams, codeSend and backToTop, plus the static
 * AppConfig.SEND_VERIFY_PHONE and AppConfig.verifyCodeTimer, carry state between these steps.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.databinding.ActivityAccountResetPasswordv8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.ConfirmPhoneCodeResponse;
import com.evvolin.torvitro.models.ForgetPassCodeResponse;
import com.evvolin.torvitro.models.country_info_model;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.AppDict;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountResetPasswordActivityV8 extends AppCompatActivity {
    private FragmentManager fragmentManager;
    private static String defaultUser = "tester";
    private boolean isInitialized = true;
    /**
     * Index into countries of the selected country; it is passed to the country popup and set by
     * setDefaultCountry, setupViews and the popup's pick handler.
     */
    private int which = 0;
    /**
     * Dial code as a number: 1 turns on US formatting in PhoneTextWatcher and the 10-digit check,
     * while 62 and 63 have their own rules in sendResetRequest.
     */
    private int mCountryCode = 1;
    private List<country_info_model> countries;
    private static int MILLISECOND = 200;
    /**
     * 200 * 300 = 60000 milliseconds.
     */
    private static int ONE_MINUTE = MILLISECOND * 300;
    private EnterVerfyCodeDialog verifyCodeDialog;
    private String mCountryShortCode = "";
    /**
     * Phone number as sent to the API; PhoneTextWatcher keeps it current and sendResetRequest
     * recomputes it, adjusting it further when the country code is 63.
     */
    private String mPhoneNumber = "";
    /**
     * Starts true, so a commit before any tab click takes the email path.
     */
    private boolean sendEmail = true;
    /**
     * The userCountry, userCountryCode, userMobile and userEmail fields hold the intent extras
     * that a request must match before anything is sent.
     */
    private String userCountry;
    private int userCountryCode = 1;
    private String userMobile;
    private String userEmail;
    private static final int REDIRECT_FROM_ORIGINAL_NEW_USER = 1;
    /**
     * Set only after a successful email request; while true, cancelling the error dialog returns
     * to sign-in. switchTab clears it.
     */
    private boolean backToTop = false;
    /**
     * Assigned in onCreate before setupViews; the progress and tip dialogs use it.
     */
    private Activity activity;
    /**
     * False for a request started by the commit button and true for a resend; sendCodeCallback
     * opens the code dialog only when it is false.
     */
    private boolean codeSend = false;
    private ActivityAccountResetPasswordv8Binding binding;
    /**
     * Map of the last code request, which resendCode sends again; onCodeSent adds the site code to
     * it.
     */
    private HashMap requestParams;

    /**
     * Drives the clickable part of the bottom link: it opens MyAccountActivityV8 with flag "click"
     * and closes this screen.
     */
    private final View.OnClickListener onBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AccountResetPasswordActivityV8.this, MyAccountActivityV8.class);
            intent.putExtra("flag", "click");
            startActivity(intent);
            finish();
        }
    };

    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    private void setupListeners() {
        binding.includeSelectCountry.tvLoginPhoneArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                // The popup anchors on the email tab view and marks the current index; a pick
                // updates the selection and empties the phone field.
                CommmonPopWindow.showPhone(AccountResetPasswordActivityV8.this, binding.tvForgetEmail, which, countries, new CommmonPopWindow.UserClickListener() {
                    @Override
                    public void getUserPosition(int position) {
                        // Forgets the last number a code was sent to, so the 60-second reuse check
                        // in sendResetRequest cannot reopen the dialog for a number under another
                        // country.
                        AppConfig.SEND_VERIFY_PHONE="";
                        which = position;
                        mCountryShortCode = countries.get(which).getShort_code();
                        // getCode must parse as an int; a code with a plus sign or other text
                        // would throw NumberFormatException here.
                        mCountryCode = Integer.parseInt(countries.get(position).getCode());
                        binding.includeSelectCountry.tvLoginPhoneArea.setText(countries.get(position).getShort_code());
                        binding.includeSelectCountry.tvLoginPhoneCode.setText("+" +countries.get(position).getCode());
                        // Emptying the field fires PhoneTextWatcher, which resets mPhoneNumber
                        // from the empty text.
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("");
                    }

                    @Override
                    public void onDismissL() {

                    }
                });
            }
        });


        // Returning "" drops the inserted text and returning null keeps it unchanged, as
        // InputFilter defines.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (isNonDigit(source.toString())) {
                    return "";
                }
                return null;
            }
        };
        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14), filter});
        InputFilter flt = new InputFilter.LengthFilter(14);
        // This call replaces the filter array set just above. Fourteen characters fit a full US
        // number in display form, for example "(317) 555-0123".
        binding.includeSelectCountry.tvEdtSigninPhone.setFilters(new InputFilter[]{flt, filter});
        binding.includeSelectCountry.tvEdtSigninPhone.addTextChangedListener(new PhoneTextWatcher());

        binding.tvForgetEmail.setOnClickListener(this::onEmailTabClick);
        binding.tvForgetPhone.setOnClickListener(this::onPhoneTabClick);
        binding.tvForgetCommit.setOnClickListener(this::onCommitClick);
    }

    /**
     * Picks a default index into countries from the AppDict brand checks; with none of them true
     * it stays 0, the first entry.
     */
    private void setDefaultCountry() {
        int val=0;
        if (AppDict.isPILIP()) {
            val = 160;
        }
        if (AppDict.isUWash()) {
            val=94;
        }
        // The checks are not exclusive, so when several are true the last matching one decides the
        // index.
        if(AppDict.isLavax()||AppDict.isMultihousing() || AppDict.isMayalavPay() || AppDict.isPrirozoWash() || AppDict.isEcoPay()){
            val=131;
        }
        if(AppDict.isLavanti() || AppDict.isProntopayColombia()){
            val=44;
        }
        if(AppDict.isProntopayChile()|| AppDict.isActivPay()){
            val=41;
        }
        if(AppDict.isProntopayPeru()||AppDict.isSerfacPay()){
            val=159;
        }
        // Only when the guard passes does the default move which, the area and code labels, and
        // mCountryShortCode; the code label is set without a plus sign here.
        if(countries.size() >= val-1){
            which = val;
            binding.includeSelectCountry.tvLoginPhoneArea.setText(countries.get(val).getShort_code());
            binding.includeSelectCountry.tvLoginPhoneCode.setText(countries.get(val).getCode());
            mCountryShortCode = countries.get(val).getShort_code();
        }
    }

    /**
     * Builds the form from string resources, country.json and the intent values. The order
     * matters: countries must load before setDefaultCountry and setupListeners, and the intent
     * values then overwrite the defaults.
     */
    private void setupViews() {
        binding.includeTop.imgSigninBack.setVisibility(View.GONE);
        binding.includeTop.tvSigninWel.setText(getString(R.string.reset_top_title));
        binding.includeTop.tvSigninWelConent.setText(getString(R.string.forget_top_email_content));

        String text = getString(R.string.manage_account_reset_back);
        String clickableText = getString(R.string.manage_account_reset_back_click);

        // The clickable text must occur inside the full text; otherwise indexOf gives -1 and
        // setSpan rejects the negative start.
        int startIndex = text.indexOf(clickableText);
        int endIndex = startIndex + clickableText.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        LinkClickSpan clickableSpan = new LinkClickSpan(onBackClickListener);
        spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvForgetHaveAccount.setText(spannableStringBuilder);
        binding.tvForgetHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvForgetEtphone.setText(getString(R.string.reset_phone_num));
        binding.includeEmail.tvEmail.setText(getString(R.string.reset_email));

        String countryString = Utils.getJson("country.json");
        Type listType1 = new TypeToken<List<country_info_model>>() {
        }.getType();
        // Gson maps the JSON array into country_info_model objects; the popup and the default
        // selection both index this list.
        countries = new Gson().fromJson(countryString, listType1);
        setDefaultCountry();
        setupListeners();
        // The area label always shows the intent's country, replacing the default set just above.
        binding.includeSelectCountry.tvLoginPhoneArea.setText(userCountry);
        // If the intent country matches a short code, which and mCountryShortCode follow it; if
        // not, they keep the values from setDefaultCountry.
        for (int i = 0; i < countries.size(); i++) {
            if (TextUtils.equals(countries.get(i).getShort_code(), userCountry)) {
                which = i;
                mCountryShortCode = userCountry;
                break;
            }
        }
        binding.includeSelectCountry.tvLoginPhoneCode.setText('+' + String.valueOf(userCountryCode));
        mCountryCode = userCountryCode;
        // The stored mobile is shown in US display form for code 1, so PhoneTextWatcher's length
        // rules apply to it as the user edits.
        if (mCountryCode == 1){ // USA phone number
            binding.includeSelectCountry.tvEdtSigninPhone.setText(StrUtils.formatUSAPhoneNumber(userMobile));
        }
        else{
            binding.includeSelectCountry.tvEdtSigninPhone.setText(userMobile);
        }
        binding.includeEmail.edtEmail.setText(userEmail);
    }

    // Function to check if the input is a non-digit character
    private boolean isNonDigit(String input) {
        // Only single-character insertions are screened. Longer sources pass, which lets the
        // watcher's formatted setText values, with brackets, spaces and dashes, through the
        // filter.
        if (input != null && input.length() == 1) {
            // Allow complete digits (0 to 9) and exclude other characters
            if (!"0".equals(input) && !"1".equals(input) && !"2".equals(input) && !"3".equals(input) &&
                    !"4".equals(input) && !"5".equals(input) && !"6".equals(input) && !"7".equals(input) &&
                    !"8".equals(input) && !"9".equals(input)) {
                return true; // It's a non-digit character
            }
        }

        return false; // It's a digit or not a single character
    }
    /**
     * Formats US numbers as "(XXX) XXX-XXXX" while typing and refreshes mPhoneNumber after every
     * change.
     */
    public class PhoneTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only code 1 is reformatted; other countries keep the raw digits.
            if (mCountryCode == 1) {
                int mLength = s.toString().length();
                if (count == 0) {
                    // Deletion case: removing ") " from "(317) " leaves "(317)" of length 5, and
                    // subSequence(1, 4) turns it back into plain "317".
                    if (mLength == 5) {//（317
                        CharSequence data = s.subSequence(1, mLength - 1);
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(data);
                    }
                    // Deleting the last digit of "(317) 555-0" leaves "(317) 555-" of length 10,
                    // and the trailing dash is dropped to give "(317) 555".
                    if (mLength == 10) {//(317) 555-01
                        CharSequence data = s.subSequence(0, mLength - 1);
                        binding.includeSelectCountry.tvEdtSigninPhone.setText(data);
                    }

                }
                if (count == 1) {
                    // Typing a fourth digit into "317" gives "3175", which becomes "(317) 5"; the
                    // cursor is then moved to the end.
                    if (mLength == 4) {
                        String sp = s.subSequence(0, mLength - 1).toString();
                        String last = s.subSequence(mLength - 1, mLength).toString();

                        // setText runs this watcher again on the new text, but lengths like 7 or
                        // 11 match no rule, so it does not loop.
                        binding.includeSelectCountry.tvEdtSigninPhone.setText("(" + sp + ") " + last);
                        binding.includeSelectCountry.tvEdtSigninPhone.setSelection(binding.includeSelectCountry.tvEdtSigninPhone.getText().length());
                    }
                    // Typing "0" after "(317) 555" gives length 10, which becomes "(317) 555-0".
                    if (mLength == 10) {
                        String sp = s.subSequence(0, mLength - 1).toString();
                        String last = s.subSequence(mLength - 1, mLength).toString();

                        binding.includeSelectCountry.tvEdtSigninPhone.setText(sp + "-" + last);
                        binding.includeSelectCountry.tvEdtSigninPhone.setSelection(binding.includeSelectCountry.tvEdtSigninPhone.getText().length());
                    }

                }
            }

            // Reads the field again rather than using s, so the value reflects any reformatted
            // text set above.
            mPhoneNumber = StrUtils.getPhoneNum(binding.includeSelectCountry.tvEdtSigninPhone.getText().toString().trim());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Shows a tip dialog with an OK button. Its cancel action leads back to sign-in only when
     * backToTop is set, clearing KS_API_UUID and the task stack first.
     */
    private void showErrorDialog(String title, String msg) {
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onCancel() {
                if (backToTop) {
                    // 返回到SignIn页面
                    AppConfig.KS_API_UUID = "";
                    Intent intent = SignInActivityV8.getCallingIntent(AccountResetPasswordActivityV8.this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // 结束当前的AccountResetPasswordActivityV8
                    finish();
                }
            }

            @Override
            public void onConfirm() {

            }
        };
        TipDialog.Companion.onShow(this,
                1,
                title,
                msg,
                activity.getString(R.string.dialog_ok),
                null,
                callback);
    }

    /**
     * The message embeds the phone field's displayed text. An existing dialog fragment is reused
     * when the manager still holds one under EnterVerfyCodeDialog.TAG; in that case it is
     * dismissed before it is shown again.
     */
    private void showVerifyCodeDialog() {
        String msg = String.format(getString(R.string.register_verify_confirm_code), binding.includeSelectCountry.tvEdtSigninPhone.getText().toString());
        String title = getString(R.string.register_verify_title);
        fragmentManager = getSupportFragmentManager();
        verifyCodeDialog = (EnterVerfyCodeDialog) fragmentManager.findFragmentByTag(EnterVerfyCodeDialog.TAG);
        if (verifyCodeDialog == null)
            verifyCodeDialog = EnterVerfyCodeDialog.newInstance(title, msg);

        verifyCodeDialog.setOnButtonOkClickListener(new EnterVerfyCodeDialog.OnButtonOkClickListener() {
            @Override
            public void onButtonOkClicked(String inputCode) {
            // Codes shorter than four characters are rejected here without a network call.
            if (inputCode.length() < 4) {
                    ProgressDialogLoading.dismiss();
                    showErrorDialog(getString(R.string.incorrect_code), "");
                } else {
                    confirmPhoneCode(inputCode);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                }
            }
        });
        // Cancel only closes the dialog, and the send link triggers a resend; the dialog cannot be
        // dismissed by back or an outside tap.
        verifyCodeDialog.setOnButtonCancelClickListener(() -> dismissVerifyDialog());
        verifyCodeDialog.setOnSendCodeClickListener(() -> resendCode());
        verifyCodeDialog.setCancelable(false);
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }
        verifyCodeDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_alert_qr);
        verifyCodeDialog.show(fragmentManager, SrcInputDialog.TAG);
    }

    private void dismissVerifyDialog() {
        if (verifyCodeDialog.isShowing()) {
            verifyCodeDialog.dismiss();
        }
    }

    /**
     * Marks the request as a resend, so the callback's success branch does not reopen the dialog
     * or reset AppConfig.verifyCodeTimer. The previous requestParams, including the site code, are
     * sent again, and the dialog's timer restarts right away without waiting for the reply.
     */
    private void resendCode() {
        codeSend = true;
        WbApiModule.sendForgotPassWordCode(sendCodeCallback, requestParams);
        verifyCodeDialog.reStartTimer();
    }

    /**
     * Validates the active tab's entry, checks it against the intent values and sends a code
     * request. Every failed check shows a dialog and sends nothing.
     */
    private void sendResetRequest() {
        HashMap map = new HashMap();
        // Maps the app language to a numeric code. Languages not listed add no language key at
        // all.
        switch (AppConfig.CURRENT_LANGUAGE) {
            case "fr":
                map.put("language", "2");
                break;
            case "in":
                map.put("language", "4");
                break;
            case "es":
                map.put("language", "5");
                break;
            case "en":
                map.put("language", "1");
                break;
        }
        if (sendEmail) {
            String email = binding.includeEmail.edtEmail.getText().toString();
            if (Validation.isValidEmail(email)) {
                // The address must be both well formed and equal to the intent email, so only the
                // account's own email is accepted.
                if (!userEmail.equals(email)){
                    TipDialog.Companion.onShow(this,
                            AccountResetPasswordActivityV8.this,
                            1,
                            getString(R.string.account_reset_password_incorrect_email),
                            getString(R.string.account_reset_password_incorrect_email_msg),
                            getString(R.string.dialog_ok),
                            null,
                            null,
                            null);
                    return;
                }
                map.put("send_type", "email");
                map.put("email", email);
                // Kept for resendCode, though resends happen only in the phone flow.
                requestParams = map;
                    ProgressDialogLoading.show(activity);
                    WbApiModule.sendForgotPassWordCode(sendCodeCallback, map);

            } else {
                showErrorDialog(getString(R.string.request_service_prompt_email), "");
            }
        } else {
            String phone = binding.includeSelectCountry.tvEdtSigninPhone.getText().toString();
            if (phone.isEmpty()) {
                mPhoneNumber = "";
            } else {
                mPhoneNumber = StrUtils.getPhoneNum(phone);
            }

            // For code 63, StrUtils.getPhoneNumPH adjusts the number before the length checks and
            // the request.
            if (mCountryCode == 63) {
                mPhoneNumber = StrUtils.getPhoneNumPH(mPhoneNumber);
            }

            // Checked in order: an empty number, then exactly 10 digits for code 1, then at least
            // 9 digits for code 62. For example, "(317) 555-012" fails the US check with 9 digits.
            if (mPhoneNumber.length() == 0) {
                showErrorDialog(getString(R.string.register_tip_enter_phone), "");
                return;
            } else if (mCountryCode == 1 && mPhoneNumber.length() != 10) {
                showErrorDialog(getString(R.string.register_tip_phone_valid), "");
                return;
            } else if (mCountryCode == 62 && mPhoneNumber.length() < 9) {
                showErrorDialog(getString(R.string.reg_form_frag_must_enter_10nums), "");
                return;
            }
            // Compares the intent mobile against the number before any code-63 adjustment, and
            // also requires the dial code to match.
            if (userMobile.equals(StrUtils.getPhoneNum(phone)) && mCountryCode == userCountryCode){
               // phone correct
                ProgressDialogLoading.show(activity);
                map.put("send_type", "phone");
                map.put("country_code", String.valueOf(mCountryCode));
                map.put("country", mCountryShortCode);
                map.put("phone", mPhoneNumber);
                requestParams = map;
                // If a code went to this same number less than 60 seconds ago, the dialog is
                // reopened without a new request. For example, 45 seconds after a send, timeTemp
                // is 45 and no request goes out; at 75 seconds a new code is requested.
                if (AppConfig.SEND_VERIFY_PHONE.equals(mPhoneNumber)) {
                    Long timeTemp = (System.currentTimeMillis() - AppConfig.verifyCodeTimer) / 1000;
                    if (timeTemp < 60) {
                        ProgressDialogLoading.dismiss();
                        showVerifyCodeDialog();
                    } else {
                        WbApiModule.sendForgotPassWordCode(sendCodeCallback, map);
                    }
                } else {
                    WbApiModule.sendForgotPassWordCode(sendCodeCallback, map);
                }
            }
            else{
                //phone info incorrect
                TipDialog.Companion.onShow(this,
                        AccountResetPasswordActivityV8.this,
                        1,
                        getString(R.string.account_reset_password_incorrect_phone),
                        getString(R.string.account_reset_password_incorrect_phone_msg),
                        getString(R.string.dialog_ok),
                        null,
                        null,
                        null);
            }

        }
    }

    // 处理 Email 或 Phone 标签的点击事件，并在布局中进行相应的显示或隐藏
    private void switchTab(boolean showEmail) {
        // Sets sendEmail and shows only the chosen input group, restyling both tab labels.
        sendEmail = showEmail;
        // Clears backToTop so a later error dialog from the other flow does not jump to sign-in.
        backToTop = false;
        if (showEmail) {
            // 显示 Email 选项
            binding.tvForgetEmail.setBackground(getResources().getDrawable(R.drawable.bg_enter_forgrt_type));
            binding.tvForgetEmail.setTextColor(getResources().getColor(R.color.com_btn_text_color));
            binding.tvForgetPhone.setBackground(null);
            binding.tvForgetPhone.setTextColor(getResources().getColor(R.color.com_btn_not_sel_text_color));
            binding.includeEmail.getRoot().setVisibility(View.VISIBLE);
            binding.tvForgetEtphone.setVisibility(View.GONE);
            binding.includeSelectCountry.getRoot().setVisibility(View.GONE);

        } else {
            // 显示 Phone 选项
            binding.tvForgetPhone.setBackground(getResources().getDrawable(R.drawable.bg_enter_forgrt_type));
            binding.tvForgetPhone.setTextColor(getResources().getColor(R.color.com_btn_text_color));
            binding.tvForgetEmail.setBackground(null);
            binding.tvForgetEmail.setTextColor(getResources().getColor(R.color.com_btn_not_sel_text_color));
            binding.includeEmail.getRoot().setVisibility(View.GONE);
            binding.tvForgetEtphone.setVisibility(View.VISIBLE);
            binding.includeSelectCountry.getRoot().setVisibility(View.VISIBLE);

        }
    }

    private void onEmailTabClick(View view) {
        switchTab(true);
    }

    private void onPhoneTabClick(View view) {
        switchTab(false);
    }

    private void onCommitClick(View view) {
        if (Utils.isNetworkAvailable(this)) {
            // Marks this as a fresh request, so a successful phone reply opens the code dialog.
            codeSend = false;
            sendResetRequest();
        } else {
            showNoInternetDialog();
        }
    }

    //-----------------------
    //    NEXT ACTIVITY
    //-----------------------
    private void onCodeSent() {
        // Runs after a fresh phone request succeeds. The site code is added only now, so the first
        // request goes without it and later resends carry it.
        ProgressDialogLoading.dismiss();
        requestParams.put("sitecode", AppConfig.SITE_CODE);
        AppConfig.SEND_VERIFY_PHONE=mPhoneNumber;
        showVerifyCodeDialog();
    }

    /**
     * Sends the typed code with mPhoneNumber and mCountryCode; this language field uses the key
     * "lang", not "language" as in sendResetRequest.
     */
    private void confirmPhoneCode(String personalCode) {
        if (Utils.isNetworkAvailable(this)) {
            HashMap map = new HashMap();

            switch (AppConfig.CURRENT_LANGUAGE) {
                case "fr":
                    map.put("lang", "2");
                    break;
                case "in":
                    map.put("lang", "4");
                    break;
                case "es":
                    map.put("lang", "5");
                    break;
                case "en":
                    map.put("lang", "1");
                    break;
            }

            map.put("mobile", mPhoneNumber);
            map.put("verify_code", personalCode);
            map.put("country_code", "" + mCountryCode);
            ProgressDialogLoading.show(activity);
            WbApiModule.confirmPhoneCode(confirmCodeCallback, map);
        } else {
            showNoInternetDialog();
        }
    }
    /**
     * Reuses showErrorDialog with a server title and a refill message.
     */
    private void showNoInternetDialog() {
        showErrorDialog(getString(R.string.err_title_server_new), getString(R.string.err_refill_msg));
    }


    Callback noOpCallback = new Callback() {

        @Override
        public void onResponse(Call call, Response response) {
        }

        @Override
        public void onFailure(Call call, Throwable t) {
        }
    };


    /**
     * Handles replies to code requests. Success needs both HTTP 200 and a body status string of
     * "200"; the branch then depends on sendEmail.
     */
    Callback sendCodeCallback = new Callback() {

        @Override
        public void onResponse(Call call, Response response) {
            String errorString = Utils.getErrorFromResponse(response);
            if (response.code() == 200) {
                if (sendEmail) {
                    ProgressDialogLoading.dismiss();
                    // success dialog
                    if (((ForgetPassCodeResponse) response.body()).getStatus().equals("200")) {
                        // Arms the error dialog's return-to-sign-in path, which switchTab disarms.
                        backToTop = true;

                        // The OK action clears KS_API_UUID and opens the room status screen or the
                        // main screen, depending on AppConfig.APP_IS_CAMPUS.
                        TipDialog.Companion.onShow(AccountResetPasswordActivityV8.this, AccountResetPasswordActivityV8.this, 1, getString(R.string.forget_email_success_title), getString(R.string.forget_email_success_content), activity.getString(R.string.dialog_ok), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                AppConfig.KS_API_UUID = "";
                                Intent intent = new Intent(AccountResetPasswordActivityV8.this, AppConfig.APP_IS_CAMPUS ? NewRoomStatusActivityV8.class : MainActivityV8.class);
                                AccountResetPasswordActivityV8.this.startActivity(intent);
                                return Unit.INSTANCE;
                            }
                        }, null, null);
                    } else {
                        showErrorDialog(((ForgetPassCodeResponse) response.body()).getMessage(), "");
                    }

                } else {
                    // A phone reply with a status other than "200" shows the server message; a
                    // success on a resend does nothing, because resendCode already restarted the
                    // timer.
                    if (!"200".equals(((ForgetPassCodeResponse) response.body()).getStatus())) {
                        ProgressDialogLoading.dismiss();
                        showErrorDialog(((ForgetPassCodeResponse) response.body()).getMessage(), "");
                    } else if (codeSend == false) {
                        codeSend = false;
                        // Records the send time and number that the 60-second reuse check in
                        // sendResetRequest reads.
                        AppConfig.verifyCodeTimer=System.currentTimeMillis();
                        AppConfig.SEND_VERIFY_PHONE=mPhoneNumber;
                        onCodeSent();
                    }
                }
            } else {
                // A non-200 HTTP reply only hides the progress dialog when Utils returns no error
                // text, so the user sees no message.
                ProgressDialogLoading.dismiss();
                if (!TextUtils.isEmpty(errorString)) {
                    showErrorDialog(errorString, "");
                }
            }
        }

        // Network failures show a generic retry dialog in both flows.
        @Override
        public void onFailure(Call call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showErrorDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
        }
    };



    /**
     * Handles the code check. A 200 reply with non-empty data moves to
     * AccountResetConfirmActivityV8; otherwise the error text is shown, if there is any.
     */
    Callback confirmCodeCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            int code = response.code();
            String errorString = Utils.getErrorFromResponse(response);
            if (code == 200) {
                ProgressDialogLoading.dismiss();
                if (!TextUtils.isEmpty(((ConfirmPhoneCodeResponse) response.body()).getData())) {
                    Intent intent = new Intent(AccountResetPasswordActivityV8.this, AccountResetConfirmActivityV8.class);
                    intent.putExtra("source","account");
                    // The data from the reply is passed under the extra key "encryptDate", and the
                    // number is passed under both "phoneNum" and "phone".
                    intent.putExtra("encryptDate", ((ConfirmPhoneCodeResponse) response.body()).getData());
                    intent.putExtra("phoneNum",mPhoneNumber);
                    intent.putExtra("phone",mPhoneNumber);
                    startActivity(intent);
                } else {
                    if (!TextUtils.isEmpty(errorString)) {
                        showErrorDialog(errorString, "");
                    }
                }

            } else {
                ProgressDialogLoading.dismiss();
                if (!TextUtils.isEmpty(errorString)) {
                    showErrorDialog(errorString, "");
                }
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showErrorDialog(getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();
        }
    };

    /**
     * Clickable span that forwards clicks to a listener and draws in the login link color without
     * an underline.
     */
    public class LinkClickSpan extends ClickableSpan {
        private final View.OnClickListener clickListener;

        public LinkClickSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View view) {
            clickListener.onClick(view);

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false); // 去除下划线
        }
    }
    /**
     * Applies the status bar style, binds the layout and reads the intent extras before
     * setupViews, which depends on all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityAccountResetPasswordv8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be set before setupViews and any dialog, because they read this field.
        activity=this;
        Intent intent = getIntent();
        // A missing countryCode extra falls back to 1, which selects US formatting.
        userCountryCode = intent.getIntExtra("countryCode", 1);
        userCountry = intent.getStringExtra("userCountry");
        userMobile = intent.getStringExtra("userMobile") ;
        userEmail = intent.getStringExtra("email");
        setupViews();
    }





    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through Utils.attachBaseContext before the activity uses it.
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }
}
