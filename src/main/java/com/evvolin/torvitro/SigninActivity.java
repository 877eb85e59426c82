/*
 * Signs in with e-mail and password. onCreate binds the views with ButterKnife and fills in the
 * location name and AppConfig.USER_NAME. The sign-in button sends the login request through
 * RemoteDataRepository; on success it stores the account in AppConfig, calls
 * ConfigManager.saveUserInfo and opens MainActivityV8 in place of this screen. The registration
 * button keeps the typed e-mail and password in static fields before asking for the phone number.
 * onDestroy disposes any pending request before unbinding the views.
 */
package com.evvolin.torvitro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evvolin.torvitro.activity.MainActivityV8;
import com.evvolin.torvitro.activity.SrcActivityV8;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.api.RemoteDataRepository;
import com.evvolin.torvitro.api.data.AccountInfo;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.config.ConfigManager;
import com.evvolin.torvitro.utils.AppUtils;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.customview.FormatXEditText;
import com.evvolin.torvitro.utils.customview.PhoneEditextView;

import java.util.HashMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The oldest sign-in screen, in ButterKnife form (SigninActivity_ViewBinding binds activity_signin):
 * e-mail and password sign in on the portal; registration first asks for a phone number, which the
 * portal validates (ValidatePhoneListener) before RegistrationV2Activity opens.
 */
public class SigninActivity extends AppCompatActivity {
    private static final String TAG = "SigninActivity";
    /**
     * Set only by onClickRegistrationBtn and read through the getters, so they stay readable after
     * this activity is gone.
     */
    private static String currentEmail = "";
    private static String currentPassword = "";

    EditText mEmail;
    EditText mPassword;
    CheckBox cbRemember;
    TextView mRescan;
    TextView mForgotPwrd;
    Button mSigninBtn;
    Button mRegistrationBtn;
    RelativeLayout progressBar;
    TextView addrText;
    TextView locText;
    PhoneEditextView pnuregPhone;
    LinearLayout rl_pnone;
    LinearLayout signin_UWash;
    LinearLayout rl_confirm;
    ImageView btn_back;
    RelativeLayout rl_select_country;
    Spinner sp_area;
    TextView text_countryCode;
    PhoneEditextView reg_phone;
    TextView tv_confirm;

    public Context context;
    public String phoneNumber = "";
    /**
     * Defaults for the phone number's country: code 1, short code US.
     */
    public int countryCode = 1;
    public String countryShortCode = "US";
    public HashMap<String, Object> registrationData;
    private Unbinder unbinder;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SigninActivity.class);
    }

    /**
     * Returns the fixed tag whatever activity is passed.
     */
    public static String getLogTag(SigninActivity activity) {
        return TAG;
    }

    public static String getCurrentEmail() {
        return currentEmail;
    }

    public static String getCurrentPassword() {
        return currentPassword;
    }

    /** Asks for the phone number that registration (toReg 1) goes on with. */
    public static void openPhoneInputDialog(SigninActivity activity, int toReg) {
        // The same input view goes to the dialog as its content and to ValidatePhoneListener,
        // along with toReg.
        FormatXEditText phoneInput = new FormatXEditText(activity);
        CommonDialog.openDialog(activity, activity.getString(R.string.dialog_ok), "", activity.getString(R.string.dialog_cancel),
                activity.getString(R.string.enter_phone_number), "", -1, false,
                new ValidatePhoneListener(activity, phoneInput, toReg), null, null, phoneInput);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        context = this;
        // Binding must follow setContentView, since the view fields are null until then and the
        // next lines use them.
        unbinder = ButterKnife.bind(this);
        locText.setText(AppConfig.LOCATION_NAME);
        mEmail.setText(AppConfig.USER_NAME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a pending login first keeps its callbacks from reaching views after unbind
        // clears the fields.
        disposables.clear();
        unbinder.unbind();
    }

    void onClickRescanBtn() {
        Intent intent = new Intent(this, SrcActivityV8.class);
        intent.putExtra("flag", "click");
        startActivity(intent);
    }

    void onClickForgetPwrdBtn() {
        startActivity(new Intent(this, ForgetActivity.class));
    }

    void onClickBack() {
        rl_confirm.setVisibility(View.GONE);
    }

    void onClickRegistrationBtn() {
        // The e-mail is trimmed and the password is not, the same as in onClickSigninBtn.
        currentEmail = mEmail.getText().toString().trim();
        currentPassword = mPassword.getText().toString();
        openPhoneInputDialog(this, 1);
    }

    void onClickSigninBtn() {
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        // An empty field ends the attempt with no message.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
            return;
        }
        // The loading dialog is dismissed on both the success and the error path.
        ProgressDialogLoading.show(this);
        disposables.add(RemoteDataRepository.getInstance()
                .login(AppConfig.WASHBOARD_KEY, email, password, AppUtils.getVersionName(this))
                .subscribeWith(new APIObserver<AccountInfo>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull AccountInfo accountInfo) {
                        ProgressDialogLoading.dismiss();
                        // The account fields come from the server's answer, while the user name is
                        // the e-mail as typed.
                        AppConfig.USER_ID = accountInfo.getUserId();
                        AppConfig.ACCOUNT_NO = accountInfo.getAccountNo();
                        AppConfig.ACCOUNT_BALANCE = accountInfo.getAccountBalance();
                        AppConfig.USER_TOKEN = accountInfo.getToken();
                        AppConfig.USER_PHONE = accountInfo.getPhone();
                        AppConfig.USER_NAME = email;
                        // The password goes into AppConfig.PWD whether or not the remember box is
                        // checked; only IS_REMEMBER_PWD follows the box.
                        AppConfig.IS_REMEMBER_PWD = cbRemember.isChecked();
                        AppConfig.PWD = password;
                        ConfigManager.saveUserInfo();
                        // Finishing after starting MainActivityV8 keeps back from returning to
                        // sign-in.
                        startActivity(new Intent(SigninActivity.this, MainActivityV8.class));
                        finish();
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        // Every error shows the same sign-in failed message, whatever the cause.
                        super.onError(e);
                        ProgressDialogLoading.dismiss();
                        CommonDialog.openSingleDialog(SigninActivity.this, getString(R.string.err_title_signin),
                                getString(R.string.sign_in_failed_message));
                    }
                }));
    }
}
