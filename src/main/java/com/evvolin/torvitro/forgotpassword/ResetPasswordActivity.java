/*
 * Final step of a password reset. It takes the phone number, country code, language and
 * verification code passed in by the previous screen, checks the two typed passwords locally, and
 * sends them with those values through WbApiModule.resetPassword. onCreate must run first, because
 * it fills the fields that submitResetPassword reads. Both exits report RESULT_OK with a boolean
 * "Back2Sign" extra: true after a 200 reply and false when back is pressed, so the caller can tell
 * a finished reset from a cancel.
 */
package com.evvolin.torvitro.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.responseModels.NormalResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends BaseRootActivity {

    @BindView(R.id.rpa_btn_back)
    ImageView rpaBtnBack;
    @BindView(R.id.rpa_tv_title)
    TextView rpaTvTitle;
    @BindView(R.id.rpa_rl_title)
    RelativeLayout rpaRlTitle;
    @BindView(R.id.rpa_et_password)
    EditText rpaEtPassword;
    @BindView(R.id.rpa_et_confirm_password)
    EditText rpaEtConfirmPassword;
    @BindView(R.id.rpa_btn_submit)
    Button rpaBtnSubmit;

    /**
     * Request values copied from the launching Intent in onCreate and sent unchanged with the
     * reset request.
     */
    private String phone;
    private int countryCode;
    private int language;
    private String verCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//status bar background color
            getWindow().setStatusBarColor(getColor(R.color.col04));
        }
        Intent data_in = getIntent();
        phone = data_in.getStringExtra("phone");
        // Missing extras fall back to 62 for the country code and 1 for the language, while phone
        // and verification code stay null if absent.
        countryCode = data_in.getIntExtra("country_code", 62);
        language = data_in.getIntExtra("language", 1);
        verCode = data_in.getStringExtra("ver_code");
    }

    /**
     * Returns true only when both trimmed entries are 6 to 16 characters long and identical. It
     * stops at the first problem and opens a single dialog for it, so a too-short entry reports
     * its length even if the two entries also differ. Example: "abc123" and "abc124" pass the
     * length check and then fail the match.
     */
    private boolean validateInput() {
        String pwdInput = rpaEtPassword.getText().toString().trim();
        String confirmInput = rpaEtConfirmPassword.getText().toString().trim();
        // password
        if (pwdInput.length() < 6 || pwdInput.length() > 16
                || confirmInput.length() < 6 || confirmInput.length() > 16) {

            CommonDialog.openSingleDialog(this, "", getString(R.string.reg_form_frag_password_between));
            return false;
        }
        if (!pwdInput.equals(confirmInput)) {//two input is not same:
            CommonDialog.openSingleDialog(this, "", getString(R.string.reg_form_frag_password_unmatch));
            return false;
        }
        return true;
    }

    /**
     * Hides the keyboard and shows a progress dialog before the call, and every callback path
     * dismisses that dialog first. The passwords are re-read and trimmed here so they match what
     * validateInput checked.
     */
    private void submitResetPassword() {
        Utils.hideSoftInput(ResetPasswordActivity.this);
        ProgressDialogLoading.show(ResetPasswordActivity.this);
        String pwdInput = rpaEtPassword.getText().toString().trim();
        String confirmInput = rpaEtConfirmPassword.getText().toString().trim();
        WbApiModule.resetPassword(new Callback<NormalResponse>() {
            @Override
            public void onResponse(Call<NormalResponse> call, Response<NormalResponse> response) {
                ProgressDialogLoading.dismiss();
                try {
                    // On 200 it shows the server message, returns Back2Sign=true so the caller
                    // also closes, and finishes. On 400 it parses the error body as JSON and shows
                    // its "message". Any other status only dismisses the progress dialog. Parse
                    // errors or a null body are caught and printed, and the screen stays open.
                    if (response.code() == 200) {
                        String msg = response.body().getMessage();
                        Toast.makeText(ResetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
                        Intent data = new Intent();
                        data.putExtra("Back2Sign", true);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    } else if (response.code() == 400) { //request error
                        JSONObject errorObj = new JSONObject(response.errorBody().string());
                        String msg = errorObj.getString("message");
                        CommonDialog.openSingleDialog(ResetPasswordActivity.this, "", msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NormalResponse> call, Throwable t) {
                ProgressDialogLoading.dismiss();
                // A network or conversion failure shows a generic server error title and retry
                // message instead of server text.
                CommonDialog.openSingleDialog(ResetPasswordActivity.this, getString(R.string.err_title_server_new), getString(R.string.err_msg_try_again_new));
                t.printStackTrace();
            }
        }, phone, countryCode, language, verCode, pwdInput, confirmInput);
    }

    /**
     * Both buttons arrive here through the binding class. Back reports Back2Sign=false, and submit
     * sends only when validation passes.
     */
    @OnClick({R.id.rpa_btn_back, R.id.rpa_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rpa_btn_back: //back
                Utils.hideSoftInput(ResetPasswordActivity.this);
                Intent data = new Intent();
                data.putExtra("Back2Sign", false);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.rpa_btn_submit: //submit
                if (validateInput()) {
                    submitResetPassword();
                }
                break;
        }
    }
}
