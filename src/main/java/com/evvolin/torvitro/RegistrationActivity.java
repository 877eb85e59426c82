/*
 * Shows the account registration form inside the base activity's main frame, checks the entries on
 * submit, and posts them through WbApiModule to a registration endpoint. On a 200 registration
 * reply a dialog's OK button signs in with the same email and password, copies the returned
 * account data into AppConfig and opens the room-status or main screen. SMS codes follow one of
 * two paths, chosen by the number taken from the portal version: below 2100 a separate send
 * control starts a 60 second countdown and requests a code, while at 2100 or more a checked notice
 * box makes submit request an SMS first and register from that callback. Submit copies the form
 * values into instance fields so that the later callbacks and submitRegistration all read the same
 * values, and the static RECEIVE_CODE flag is set or cleared by those callbacks.
 */
package com.evvolin.torvitro;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity;
import com.evvolin.torvitro.activity.BaseActivityV8;
import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SignInActivityV8;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.RegisterResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.responseModels.SigninResponse;
import com.evvolin.torvitro.utils.AppDict;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CenterDialog;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.Validation;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own TextWatcher, which dims or brightens the submit control, and as its own click
 * listener for the send-code text.
 */
public class RegistrationActivity extends BaseActivityV8 implements TextWatcher, View.OnClickListener{

    /**
     * Copies every field into instance fields, then runs the checks in a fixed order and stops at
     * the first one that fails with a dialog, so the user sees one problem at a time.
     */
    public View.OnClickListener submitClickListener = new View.OnClickListener() {
        public void onClick(View paramView) {
            // Hide Keyboard
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus, and hiding the keyboard needs
            // that focused view's window token.
            if(getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }

            email = mEmail.getText().toString();
            String emailConf = mEmailConf.getText().toString();
            password = mPassword.getText().toString();
            verifyCode = mVerifyCode.getText().toString();
            confirmPassword = mPasswordConf.getText().toString();
            cardNumber = mCardNo.getText().toString().isEmpty() ? "" : mCardNo.getText().toString();
            confirmCardNumber = mConfCardNo.getText().toString().isEmpty() ? "" : mConfCardNo.getText().toString();
            cvc = mCvc.getText().toString().isEmpty() ? "" : mCvc.getText().toString();
            suiteNo = mSuiteNo.getText().toString().isEmpty() ? "" : mSuiteNo.getText().toString();
            // onCreate hides btCapContainer, so in normal use the number comes from mPhone rather
            // than mMobileNo.
            if (btCapContainer.getVisibility() == View.VISIBLE) {
                mobileNumber = mMobileNo.getText().toString().isEmpty() ? "" : mMobileNo.getText().toString();
            } else {
                mobileNumber = mPhone.getText().toString().isEmpty() ? "" : mPhone.getText().toString();
            }
            // When any of the four required fields is empty the click does nothing at all and
            // shows no message.
            if (hasRequiredFields()) {
                //check email address is valid
                if (!Validation.isValidEmail(email)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.email_not_valid));
                    return;
                }

                //check if both emails match
                if (!email.equals(emailConf)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.email_not_match));
                    return;
                }

                //check if both password match
                if (!password.equals(confirmPassword)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.password_not_match));
                    return;
                }

                //check if both pan number match
                if (!cardNumber.equals(confirmCardNumber)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.card_number_not_match));
                    return;
                }

                //password length must be between 6 and 16
                if (!(password.length() >= 6 && password.length() <= 16) || !(confirmPassword.length() >= 6 && confirmPassword.length() <= 16)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.password_between_6_16),
                            getString(R.string.re_enter_password));
                    return;
                }

                //check the terms are accepted
                if(!cb_note2.isChecked()){
                    CommonDialog.openSingleDialog(mContext,getString(R.string.regist_unsuccess),getString(R.string.agree_terms));
                    return;
                }

                //a mobile number is needed when notifications are checked
                if (cb_note.isChecked() && TextUtils.isEmpty(mobileNumber)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.enter_mobile_number));
                    return;
                }

                //check if card number and cvc match both exists with data
                if(cardNumber.length()>0 && cvc.length() != 3){
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.cvc_with_card_number));
                    return;
                }

                //check if card number exists or not
                if(cardNumber.length()==0 && cvc.length()>0){
                    CommonDialog.openSingleDialog(mContext, getString(R.string.regist_unsuccess),
                            getString(R.string.enter_card_number));
                    return;
                }

                // The progress bar is turned off later by registerCallback, whichever path below
                // is taken.
                progressBar.setVisibility(View.VISIBLE);
                // With cb_note checked and a portal version number of 2100 or more, an SMS is
                // requested first, and sendSmsCallback then calls submitRegistration on both
                // success and failure; otherwise registration is sent at once.
                if (cb_note.isChecked() && 2100 <= Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    WbApiModule.getSMSVerify(sendSmsCallback, mobileNumber);
                } else {
                    submitRegistration();
                }
            }
        }
    };

    /**
     * The ButterKnife fields are null until bindViews runs, so onCreate must inflate the form and
     * call bindViews before it touches any of them.
     */
    @BindView(R.id.reg_pwrd)                 public EditText  mPassword;
    @BindView(R.id.reg_pwrd_confirm)         public EditText  mPasswordConf;
    @BindView(R.id.reg_email)                public EditText  mEmail;
    @BindView(R.id.reg_email_confirm)        public EditText  mEmailConf;
    @BindView(R.id.reg_phone)                public EditText mPhone;
    @BindView(R.id.reg_mobile_no)            public EditText  mMobileNo;
    @BindView(R.id.reg_suite_no)             public EditText  mSuiteNo;
    @BindView(R.id.reg_card_no)              public EditText  mCardNo;
    @BindView(R.id.container_bt_capability)  public LinearLayout btCapContainer;
    @BindView(R.id.reg_conf_card_no)         public EditText  mConfCardNo;
    @BindView(R.id.reg_cvc)                  public EditText  mCvc;
    @BindView(R.id.reg_verifyCode)           public EditText  mVerifyCode;
    @BindView(R.id.reg_tv_sendSMS)           public TextView mSendSMS;
    @BindView(R.id.tv_submit)                public TextView tv_submit;
    @BindView(R.id.cb_note)                  public CheckBox cb_note;
    @BindView(R.id.cb_note2)                 public CheckBox cb_note2;
    @BindView(R.id.tv_note2)                 public TextView tv_note2;
    @BindView(R.id.rl_sms_verify)            public RelativeLayout rl_sms_verify;
    @BindView(R.id.rl_send_code)             public RelativeLayout rl_send_code;

    /**
     * Static, so it is shared by every instance and outlives the activity; it becomes true only
     * after a 200 registration with cb_note checked at portal version 2100 or more.
     */
    public static boolean RECEIVE_CODE      = false;
    public String    logTag            = "robin";
    /**
     * Starts as "" with bonusEnabled false; it is compared in mPhone's focus listener and used as
     * the fallback phone in submitRegistration.
     */
    public String    defaultPhone      = "";
    /**
     * Filled by the submit click, then read by submitRegistration and by the sign-in started from
     * the success dialog.
     */
    public String    email;
    public String    password;
    public String    verifyCode;
    public String    confirmPassword;
    public String    cardNumber;
    public String    confirmCardNumber;
    public String    cvc;
    public String    suiteNo;
    public String    mobileNumber;
    public String    referredCode    = "";
    public boolean   bonusEnabled    = false;
    /**
     * Static copy of the phone number that was last sent with a registration.
     */
    public  static String REG_PHONE   = "";

    /**
     * Checked only below portal version 2100, together with API_STATUS, to decide whether the SMS
     * rows are shown.
     */
    public static boolean IS_SMS_ENABLE = false;
    /**
     * 1 * 60 * 1000 = 60000 ms total, with a tick every 1000 ms, so the send control shows a
     * whole-second countdown.
     */
    public static int countdownTotalMillis = 1 * 60 * 1000; // 60s
    public static int countdownIntervalMillis = 1 * 1000;
    public com.evvolin.torvitro.dialog.AlertDialog termsDialog;
    public CenterDialog privacyDialog;

    /**
     * Sets up the watchers so that edits to email, password and password confirm re-run
     * afterTextChanged; submit starts at half alpha until the required fields are filled.
     */
    public final void bindViews() {
        ButterKnife.bind(this);
        mEmail.addTextChangedListener(this);
        mPassword.addTextChangedListener(this);
        mPasswordConf.addTextChangedListener(this);
        // Each focus change, gained or lost, refreshes mobileNumber from mPhone; the bonus dialog
        // appears only on gaining focus with bonus enabled while the number still equals
        // defaultPhone.
        mPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d(logTag, "onFocusChange: .................."+hasFocus);
                mobileNumber = mPhone.getText().toString().isEmpty() ? "": mPhone.getText().toString();
                if(hasFocus && bonusEnabled && defaultPhone.equals(mobileNumber)) {
                    CommonDialog.openSingleDialog(mContext, "", getString(R.string.bonus_with_number));
                }
            }
        });

        tv_submit.setAlpha(0.5f);
    }

    /**
     * Goes to the sign-in screen and finishes this one, which is what both the back key and the
     * title's left icon do.
     */
    public final void onBackAction() {
        Intent iSigninV8 = SignInActivityV8.getCallingIntent(RegistrationActivity.this);
        startActivity(iSigninV8);
        finish();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first, so pressing back with the drawer open does not leave the
        // screen.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            onBackAction();
            super.onBackPressed();
        }
    }

    /**
     * Tests only that the four fields are non-empty; email format, matching and length are checked
     * later by the submit listener.
     */
    public final boolean hasRequiredFields() {
        if (mEmail.getText().length() > 0 && mEmailConf.getText().length() > 0 &&
                mPassword.getText().length() > 0 && mPasswordConf.getText().length() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The alpha change is only visual: the submit listener stays attached and does its own
        // hasRequiredFields test.
        if (hasRequiredFields()) {
            tv_submit.setAlpha(1.0f);
        } else {
            tv_submit.setAlpha(0.5f);
        }
    }

    /**
     * Swaps the form into main_frame before bindViews so ButterKnife can find the form's views,
     * then chooses which SMS rows to show and makes the links in the terms note clickable.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.main_frame);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentFrameLayout.removeAllViews();
        contentFrameLayout.addView(inflater.inflate(R.layout.content_registration_form, null, false));

        // Location permissions are requested only below Android 12 (S), with request codes 4 and
        // 3.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 4);
            ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION }, 3);
        }

        // drawer is inherited from the base activity; locking it closed stops it from being swiped
        // open on this screen.
        if (drawer != null) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        bindViews();

        // Hidden so that the submit listener reads the phone number from mPhone.
        btCapContainer.setVisibility(View.GONE);

        //ultra devices hide the card number and cvc fields
        if("ultra".equals(AppConfig.DEVICE_TYPE)) {
            mCardNo.setVisibility(View.GONE);
            mConfCardNo.setVisibility(View.GONE);
            mCvc.setVisibility(View.GONE);
            mCvc.addTextChangedListener(this);
        }
        tv_submit.setOnClickListener(submitClickListener);

        mSendSMS.setOnClickListener(this);
        mMenuBtn = findViewById(R.id.actionbar_menu_icon);
        mMenuBtn.setImageResource(R.mipmap.icon_back);
        titleView.setLeftIconClick(v->{onLeftIconClick(v);});
        mTitle.setText(getString(R.string.title_account_reg));

        // Below version 2100 both SMS rows show only when API_STATUS is not "V0" and IS_SMS_ENABLE
        // is true; at 2100 or more the send-code row is always hidden and the verify row shows
        // only when SMS_Ability and BONUS_Ability are both "1".
        if (2100 > Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
            if (!"V0".equals(AppConfig.API_STATUS) && IS_SMS_ENABLE) {
                rl_sms_verify.setVisibility(View.VISIBLE);
                rl_send_code.setVisibility(View.VISIBLE);
            } else {
                rl_sms_verify.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);

            }
        } else {
            //LP >= 2100
            rl_send_code.setVisibility(View.GONE);
            if ("1".equals(AppConfig.SMS_Ability) && "1".equals(AppConfig.BONUS_Ability)) {
                rl_sms_verify.setVisibility(View.VISIBLE);
            } else {
                rl_sms_verify.setVisibility(View.GONE);
            }
        }

        // The spans are start/end character offsets into reg_send_note2, with the end excluded;
        // French gets its own offsets for the terms span (39 to 63) and the privacy span (70 to
        // 98) because its text differs.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.reg_send_note2));
        if(AppConfig.CURRENT_LANGUAGE.equals("fr")){
            spannableString.setSpan(new TermsLinkSpan(termsClickListener), 39, 63, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new PrivacyLinkSpan(privacyClickListener), 70, 98, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            spannableString.setSpan(new TermsLinkSpan(termsClickListener), 35, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new PrivacyLinkSpan(privacyClickListener), 60, 74, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_note2.setText(spannableString);
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpan handlers.
        tv_note2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching mSendSMS after the
        // activity is destroyed.
        if (sendCodeTimer != null) {
            sendCodeTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onLeftIconClick(View v) {
        onBackAction();
    }

    /**
     * Builds a new non-cancelable dialog on each tap; tv_ok is looked up after show() and
     * dismisses it.
     */
    public View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            termsDialog = new com.evvolin.torvitro.dialog.AlertDialog.Builder(RegistrationActivity.this)
                    .setCancelable(false)
                    .setContentView(R.layout.dialog_reg_terms)
                    .create();
            termsDialog.show();

            TextView tv_ok = (TextView) termsDialog.getView(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    termsDialog.dismiss();
                }
            });
        }
    };

    public View.OnClickListener privacyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new CenterDialog is made on each tap, with tv_ok given as its one clickable item
            // id.
            privacyDialog = new CenterDialog(RegistrationActivity.this,R.layout.dialog_reg_privacy,new int[]{R.id.tv_ok});
            privacyDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(CenterDialog dialog, View view) {
                    switch (view.getId()){
                        case R.id.tv_ok:

                    }
                }
            });
            privacyDialog.setCancelable(false);
            privacyDialog.show();

        }
    };

    /*
     * Clickable span for terms & conditions link
     * */
    public class TermsLinkSpan extends ClickableSpan {
        private final View.OnClickListener listener;
        public TermsLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }
        /**
         * Hands the tap to the listener given in the constructor, which here is
         * termsClickListener.
         */
        @Override
        public void onClick( View widget) {
            listener.onClick(widget);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.col_android_default));    //link color
            ds.setUnderlineText(true);
        }
    }

    /*
     * Clickable span for privacy policy link
     * */
    public class PrivacyLinkSpan extends ClickableSpan {
        private final View.OnClickListener listener;

        public PrivacyLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // Hands the tap to privacyClickListener, drawn in the same link style as the terms
            // span.
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.col_android_default));    //link color
            ds.setUnderlineText(true);
        }
    }

    /**
     * Handles the registration reply: on 200 a non-cancelable dialog whose OK starts sign-in; on
     * any other code the backend's error text, or a generic retry message when that text is empty.
     */
    public retrofit2.Callback<RegisterResponse> registerCallback = new retrofit2.Callback<RegisterResponse>() {
        @Override
        public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {

            progressBarOff();
            int code = response.code();
            String msgError = Utils.getErrorFromResponse(response);
            // 200 - success, registration successful
            if (code == 200) {
                // The same notice box and version test that chose the SMS-first path on submit
                // also decide whether the code flag is set.
                if(cb_note.isChecked() && 2100 <= Utils.getNumberFromString(AppConfig.LAUNDRY_PORTAL_VERSION)) {
                    RECEIVE_CODE = true;
                }
                String msgSuccess = response.body().getMsg();

                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setPositiveButton("OK",  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the email and password fields captured at submit, not the current
                        // text in the form.
                        requestSignIn(email, password);
                    }
                });
                builder.setTitle(getString(R.string.reg_success_title));
                builder.setMessage("Congratulations!");
                builder.setCancelable(false);

                AlertDialog alert = builder.create();
                alert.show();
                // getButton returns the button only after show(), so its color is set afterwards.
                Button btnOk = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                btnOk.setTextColor(ContextCompat.getColor(mContext,R.color.color_button_back));

            } else {
                RECEIVE_CODE = false;

                //show the error message from the backend, if any
                if(!TextUtils.isEmpty(msgError)) {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_reg), msgError);
                } else {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_reg), getString(R.string.err_msg_try_again_new));
                }
            }
        }

        @Override
        public void onFailure(Call<RegisterResponse> call, Throwable t) {
            RECEIVE_CODE = false;
            progressBarOff();
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
            t.printStackTrace();

        }

    };

    /**
     * Builds the form map, filling empty optional fields with "", and picks the endpoint:
     * "register" when API_STATUS is "V0", "register_verficasion" otherwise.
     */
    public final void submitRegistration() {

        // With bonus enabled and no number typed, defaultPhone is sent as the phone.
        if (bonusEnabled && TextUtils.isEmpty(mobileNumber)) {
            mobileNumber = defaultPhone;
        }

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("confirm_password", confirmPassword);
        params.put("ver_code", verifyCode);
        params.put("sitecode",      AppConfig.SITE_CODE);
        params.put("location_code", AppConfig.LOCATION_CODE);
        params.put("cardnumber", cardNumber);
        params.put("confirm_cardnumber", confirmCardNumber);
        params.put("cvc", cvc);
        params.put("suite", suiteNo);
        params.put("phone", mobileNumber);
        // Country code and country are fixed values that do not depend on any form input.
        params.put("country_code", "1");
        params.put("country", "US");
        params.put("referred_code", referredCode);
        REG_PHONE = mobileNumber;
        if("V0".equals(AppConfig.API_STATUS)) {
            WbApiModule.register(registerCallback, "register", params);
        } else {
            WbApiModule.register(registerCallback, "register_verficasion", params);
        }
    }

    /**
     * Shows progress and sends the login; language is "1" for "en" and "2" for anything else, and
     * AppDict.isPILIP() adds srcode and switches to a different sign-in request.
     */
    public final void requestSignIn(String email, String password) {
        progressBarOn();

        Map<String, String> params = new HashMap<>();
        params.put("login", email);
        params.put("password", password);
        params.put("app_version", AppUtils.getVersionName(RegistrationActivity.this));
        params.put("language",AppConfig.CURRENT_LANGUAGE.equals("en") ? "1" :"2");
        if (AppDict.isPILIP()) {
            params.put("srcode", AppConfig.SRC);
            WbApiModule.signinPHRequest(signInCallback, params);
        } else {
            WbApiModule.signinRequest(signInCallback, params);
        }
    }

    /**
     * Handles the sign-in reply: on 200 it stores the account in AppConfig, saves it through
     * ConfigManager and leaves for the next screen; any other code shows the backend message or
     * the deactivated-account text.
     */
    public retrofit2.Callback<SigninResponse> signInCallback = new retrofit2.Callback<SigninResponse>() {
        @Override
        public void onResponse(Call<SigninResponse> call, Response<SigninResponse> response) {

            int code = response.code();
            String param = Utils.getErrorFromResponse(response);
            // 200 - success, sign in successful
            if (code == 200) {
                // save user info
                AppConfig.USER_ID = response.body().getUserId();
                AppConfig.ACCOUNT_NO = response.body().getAccountNo();
                AppConfig.ACCOUNT_BALANCE = response.body().getAccountBalance();
                AppConfig.USER_TOKEN = response.body().getToken();
                // The user name and password come from the current field text, not from the values
                // passed to requestSignIn.
                AppConfig.USER_NAME = mEmail.getText().toString();
                AppConfig.PWD = mPassword.getText().toString();
                AppConfig.IS_REMEMBER_PWD = false;
                // A missing card number resets both card values to "" rather than keeping older
                // values.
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

                // Privacy flag "0" is set in memory and saved, then the privacy list is saved
                // under the new user id.
                AppConfig.SHOW_PIRVACY = "0";
                ConfigManager.savePrivacy("0");
                ConfigManager.savePrivacyList(AppConfig.USER_ID);

                Intent iMainScreen;

                // Campus builds go to the room-status screen and all others to the main screen;
                // finish() removes registration from the back stack.
                if(AppConfig.APP_IS_CAMPUS) {
                    iMainScreen = new Intent(RegistrationActivity.this, NewRoomStatusActivity.class);
                } else {
                    iMainScreen = new Intent(RegistrationActivity.this, MainActivityV8.class);
                }
                startActivity(iMainScreen);
                finish();

            } else {
                // hide loading status
                progressBarOff();
                CommonDialog.openSingleDialog(mContext, getString(R.string.signin_failed),
                        TextUtils.isEmpty(param) ? getString(R.string.account_deactivated) : param);
            }
        }

        @Override
        public void onFailure(Call<SigninResponse> call, Throwable t) {
            progressBarOff();
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
        }
    };

    /**
     * Created once as a field; each tick disables the send control and shows the seconds left, and
     * onFinish makes it clickable again with its original background and text.
     */
    public CountDownTimer sendCodeTimer = new CountDownTimer(countdownTotalMillis, countdownIntervalMillis) {
        public void onTick(long millisUntilFinished) {
            mSendSMS.setClickable(false);
            mSendSMS.setBackground(getResources().getDrawable(R.drawable.bg_send_code_watting));
            mSendSMS.setText("      "+millisUntilFinished / 1000 +" S      ");
        }

        @Override
        public void onFinish() {
            mSendSMS.setClickable(true);
            mSendSMS.setBackground(getResources().getDrawable(R.drawable.bg_send_code));
            mSendSMS.setText(getResources().getString(R.string.reg_send));
        }
    };

    /**
     * Reacts only to the send-code control; it needs a non-empty phone and a checked cb_note, and
     * it starts the countdown before the request so the control locks at once.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.reg_tv_sendSMS) {
            phoneInput = mPhone.getText().toString();
            if(!TextUtils.isEmpty(phoneInput)) {
                Log.d(logTag, "onClick: cb_note.isChecked()=="+cb_note.isChecked());
                if(cb_note.isChecked()) {
                    if(sendCodeTimer != null) {
                        sendCodeTimer.start();
                    }
                    WbApiModule.getSMSVerify(verifySmsCallback, phoneInput);
                } else {
                    CommonDialog.openSingleDialog(mContext, "", getString(R.string.read_note_check_box));
                }
            } else {
                CommonDialog.openSingleDialog(mContext, getString(R.string.can_not_send), getString(R.string.enter_phone_number));
            }
        }
    }

    public String phoneInput;

    /**
     * Reports the code request: a 200 reply shows one title, any other code shows another and
     * clears RECEIVE_CODE; both use the text from getErrorFromResponse.
     */
    public retrofit2.Callback<SMSModel> verifySmsCallback = new retrofit2.Callback<SMSModel>() {
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {

            if(response != null) {
                String msgError = Utils.getErrorFromResponse(response);
                if(200 != response.code()) {
                    RECEIVE_CODE = false;
                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_verify_code_title2), msgError);
                } else {
                    CommonDialog.openSingleDialog(mContext, getString(R.string.err_verify_code_title1), msgError);
                }
            }
        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {
            RECEIVE_CODE = false;
            CommonDialog.openSingleDialog(mContext, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
        }
    };

    /**
     * Registration goes ahead whatever the SMS result; a non-200 reply or a failure clears
     * RECEIVE_CODE, which registerCallback may later set again on a 200.
     */
    public retrofit2.Callback<SMSModel> sendSmsCallback = new retrofit2.Callback<SMSModel>() {
        @Override
        public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {

            // submitRegistration only queues the request, so registerCallback runs after the flag
            // update below.
            submitRegistration();
            if(response != null) {
                String msgError = Utils.getErrorFromResponse(response);
                if (200 != response.code()) {
                    RECEIVE_CODE = false;
                }
            }
        }

        @Override
        public void onFailure(Call<SMSModel> call, Throwable t) {
            RECEIVE_CODE = false;
            submitRegistration();

        }
    };
}
