/*
 * Middle step of a password reset. It shows the phone number a code was sent to, runs a resend
 * countdown through CountDownTask, and checks the 4-digit code the user enters with
 * WbApiModule.checkSmsCode. A valid code opens ResetPasswordActivity with the phone, country code,
 * language and that code, and the Back2Sign result it returns decides whether this screen closes
 * too. The phone, country code and language fields set in onCreate are shared by every request, so
 * onCreate must run before any of them.
 */
package com.evvolin.torvitro.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvolin.torvitro.BaseRootActivity;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.NormalResponse;
import com.evvolin.torvitro.responseModels.SMSModel;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;
import com.evvolin.torvitro.utils.customview.VerificationCodeView;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCodeActivity extends BaseRootActivity {
    @BindView(R.id.sca_btn_back)
    ImageView scaBtnBack;
    @BindView(R.id.sca_rl_title)
    RelativeLayout scaRlTitle;
    @BindView(R.id.sca_tv_codeNotice)
    TextView scaTvCodeNotice;
    @BindView(R.id.sca_cet_codeBouns)
    VerificationCodeView scaCetCodeBouns;
    @BindView(R.id.sca_tv_sendAgain)
    TextView scaTvSendAgain;
    @BindView(R.id.tv_continue)
    TextView tvContinue;

    /**
     * Request code used when starting ResetPasswordActivity; onActivityResult acts only on results
     * carrying this value.
     */
    private final int requestCode = 7;

    /**
     * phone and countryCode come from the Intent, language is derived from
     * AppConfig.CURRENT_LANGUAGE, and message is shown only once, at start.
     */
    private String phone;
    private String message;
    private int countryCode;
    private int language;

    /**
     * Shows a progress dialog that every callback dismisses. On 200 it toasts the server message
     * and opens the reset screen, passing the checked code as ver_code so the reset request
     * carries the same code. On 400 it shows the "message" from the JSON error body. Other codes
     * only dismiss the dialog, and parse failures are printed.
     */
    private void verifySmsCode(final String code) {
        ProgressDialogLoading.show(SmsCodeActivity.this);
        WbApiModule.checkSmsCode(new Callback<NormalResponse>() {
            @Override
            public void onResponse(Call<NormalResponse> call, Response<NormalResponse> response) {
                ProgressDialogLoading.dismiss();
                try {
                    if (response.code() == 200) {
                        String msg = response.body().getMessage();
                        Toast.makeText(SmsCodeActivity.this, msg, Toast.LENGTH_SHORT).show();
                        {//go to reset pwd page:
                            Intent data = new Intent(SmsCodeActivity.this, ResetPasswordActivity.class);
                            data.putExtra("phone", phone);
                            data.putExtra("country_code", countryCode);
                            data.putExtra("language", language);
                            data.putExtra("ver_code", code);
                            // Started for a result so onActivityResult can close this screen when
                            // the reset finishes.
                            startActivityForResult(data, requestCode);
                        }
                    } else if (response.code() == 400) { //request error
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String msg = errorObj.getString("message");
                        CommonDialog.openSingleDialog(SmsCodeActivity.this, "", msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NormalResponse> call, Throwable t) {
                ProgressDialogLoading.dismiss();
                CommonDialog.openSingleDialog(SmsCodeActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        }, phone, countryCode, language, code);
    }

    /**
     * Builds and starts a CountDownTask with this screen's phone and country code. Each tick
     * disables the resend view and shows the whole seconds left; for example, 59500 ms shows 59 S
     * because of integer division. Finishing re-enables the view with the resend label. When
     * CountDownTask invokes onSendSmsCode, a new code is requested only if send is true, so
     * opening with send_code=false starts the timer without sending.
     */
    private void startCountdown(final boolean send) {
        new CountDownTask.Builder().setCountryCode(countryCode).setPhone(phone).bindActivity(SmsCodeActivity.this)
                .setOnTickCallback(new CountDownTask.OnTickCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        scaTvSendAgain.setClickable(false);
                        scaTvSendAgain.setBackground(getResources().getDrawable(R.drawable.bg_send_code_watting));
                        scaTvSendAgain.setText("      " + millisUntilFinished / 1000 + " S      ");
                    }
                }).setOnFinishCallback(new CountDownTask.OnFinishCallback() {
            @Override
            public void onFinish() {
                scaTvSendAgain.setClickable(true);
                scaTvSendAgain.setBackground(getResources().getDrawable(R.drawable.bg_send_code));
                scaTvSendAgain.setText(getString(R.string.registration_v2_activity_1));
            }
        }).setOnSendSmsCodeCallback(new CountDownTask.OnSendSmsCodeCallback() {
            @Override
            public void onSendSmsCode(int code, String msg) {
                // only request a new code when asked to send one
                if (send) sendSmsCode();
            }
        }).build().countDown();
    }

    /**
     * Requests a new code for the stored phone, country code and language. A 200 toasts the server
     * message, a 400 shows the JSON error message, and a network failure shows the generic retry
     * dialog. Nothing here restarts or stops the countdown.
     */
    private void sendSmsCode() {
        ProgressDialogLoading.show(SmsCodeActivity.this);
        WbApiModule.sendSmsCode(new Callback<SMSModel>() {
            @Override
            public void onResponse(Call<SMSModel> call, Response<SMSModel> response) {
                ProgressDialogLoading.dismiss();
                try {
                    if (response.code() == 200) {
                        Toast.makeText(SmsCodeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 400) { //request error
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String msg = errorObj.getString("message");
                        CommonDialog.openSingleDialog(SmsCodeActivity.this, "", msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SMSModel> call, Throwable t) {
                ProgressDialogLoading.dismiss();
                CommonDialog.openSingleDialog(SmsCodeActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        }, phone, countryCode, language);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sms_code);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//status bar background color
            getWindow().setStatusBarColor(getColor(R.color.col04));
        }
        Intent data_in = getIntent();
        // The extra keys differ from the ones ResetPasswordActivity reads (phoneNum/countryCode
        // here, phone/country_code there), and the country code again falls back to 62.
        phone = data_in.getStringExtra("phoneNum");
        countryCode = data_in.getIntExtra("countryCode", 62);
        message = data_in.getStringExtra("message");
        CommonDialog.openSingleDialog(this, "", message);
        // Language code is 1 for "en", 2 for "fr", and 4 for any other current language.
        language = 4;
        if (AppConfig.CURRENT_LANGUAGE.equals("en")) language = 1;
        else if (AppConfig.CURRENT_LANGUAGE.equals("fr")) language = 2;

        //let the title layout take focus:
        scaRlTitle.setFocusable(true);
        scaRlTitle.setFocusableInTouchMode(true);
        // Giving the title focus keeps the code input from holding the initial focus.
        scaRlTitle.requestFocus();

        scaTvCodeNotice.setText(String.format(getString(R.string.reg_confirm_code), phone));
        // Resend starts disabled, and only the countdown's finish callback re-enables it.
        scaTvSendAgain.setClickable(false);

        // send_code defaults to true, so a caller that omits it gets a code sent when the
        // countdown starts.
        startCountdown(data_in.getBooleanExtra("send_code", true));

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen leaves the foreground, including when
        // ResetPasswordActivity opens.
        Utils.hideSoftInput(SmsCodeActivity.this);
    }

    @OnClick({R.id.sca_btn_back, R.id.sca_tv_sendAgain, R.id.tv_continue})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any branch, so every button closes it.
        Utils.hideSoftInput(SmsCodeActivity.this);
        switch (view.getId()) {
            case R.id.sca_btn_back:// back
                Intent dataBack = new Intent();
                dataBack.putExtra("Back2Sign", false);
                setResult(Activity.RESULT_OK, dataBack);
                finish();
                break;
            case R.id.sca_tv_sendAgain: // resend
                // Resend can be clicked only after a countdown finishes, so this restarts the
                // timer and asks for a new code.
                startCountdown(true);
                break;
            case R.id.tv_continue: // verify code:
                String smsCode = scaCetCodeBouns.getInputContent();
                // Only a code of exactly 4 characters is sent. Shorter or longer input shows the
                // incorrect-code dialog without making a request.
                if (smsCode.length() == 4) verifySmsCode(smsCode);
                else {
                    CommonDialog.openSingleDialog(SmsCodeActivity.this, "", getString(R.string.reg_sms_code_frag_incorrect));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK with data from the reset screen counts. Back2Sign=true means the
        // password was reset, so this screen passes true up and finishes. False, which comes from
        // back being pressed there, keeps this screen open for another attempt.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            if (data.getBooleanExtra("Back2Sign", false)) {
                Intent dataBack = new Intent();
                dataBack.putExtra("Back2Sign", true);
                setResult(Activity.RESULT_OK, dataBack);
                finish();
            }
        }
    }
}
