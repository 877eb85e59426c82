/*
 * Lets a user set a new password after the forgotten-password step. It takes the phone number and
 * the encrypted data from the intent, checks the two password fields locally, and sends them
 * through WbApiModule.upDateForgotPassWord. The Retrofit callback reports the outcome in a
 * TipDialog. resetSuccess becomes true only for status "200", and closing the dialog through its
 * cancel path then opens sign-in. Back and the header arrow return to ForgerActivityV8, while the
 * link in the footer text opens RegistrationActivityV8. onCreate must set binding and activity
 * before initViews and the listeners use them.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.ActivityResetPassv8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.ForgetPassCodeResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetActivityV8 extends AppCompatActivity {
    public  static  int MILLISECOND=200;

    /**
     * Set to this in onCreate. It supplies the dialog OK label and the context for the password
     * rule popup.
     */
    public Activity activity;
    public String phone = "";
    public HashMap<String, String> dataMap;
    /**
     * Becomes true only when the server body status is "200". The dialog's onCancel checks it to
     * decide whether to leave for sign-in.
     */
    public boolean resetSuccess = false;
    /**
     * Read from the phoneNum and encryptDate extras and sent as mobile and encrypted_data. Each is
     * null if its extra is absent.
     */
    public String phoneNumber;
    public String encryptedData;
    public String newPassword;
    public String confirmPassword;
    public ActivityResetPassv8Binding binding;

    /**
     * Static accessors that the inner listeners and the callback go through. setResetSuccess
     * returns the value it stores.
     */
    public static Activity getActivity(ResetActivityV8 resetActivityV8) {
        return resetActivityV8.activity;
    }

    public static void showTip(ResetActivityV8 resetActivityV8, String text, String s) {
        resetActivityV8.showTipDialog(text, s);
    }

    public static boolean isResetSuccess(ResetActivityV8 resetActivityV8) {
        return resetActivityV8.resetSuccess;
    }

    public static boolean setResetSuccess(ResetActivityV8 resetActivityV8, boolean b) {
        resetActivityV8.resetSuccess = b;
        return b;
    }

    /**
     * Passes taps to the given listener. It draws the span in login_text_click_color without an
     * underline instead of the default link look.
     */
    public class ClickableLinkSpan extends ClickableSpan {

        public final View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    public final void initViews() {
        binding.includeTop.imgSigninBack.setOnClickListener(this::onBackClick);
        binding.includeTop.tvSigninWel.setText(getString(R.string.reset_top_title));
        binding.includeTop.tvSigninWelConent.setText(getString(R.string.reset_top_content));

        // Makes only the part of login_have_account that matches login_signup clickable. For
        // example, signup text starting at index 20 with length 7 gives a span from 20 to 27. The
        // resource must contain that text, because indexOf gives -1 otherwise and setSpan rejects
        // a negative start.
        String forgetText = getString(R.string.login_have_account);
        String forgetTextColor = getString(R.string.login_signup);
        int start = forgetText.indexOf(forgetTextColor);
        int end = start + forgetTextColor.length();
        SpannableStringBuilder builderSignIn = new SpannableStringBuilder(forgetText);
        builderSignIn.setSpan(new ClickableLinkSpan(registerClickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvForgetHaveAccount.setText(builderSignIn);
        // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan.
        binding.tvForgetHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvForgetPass.setText(getString(R.string.reset_pass));
        binding.tvForgetConfirmPass.setText(getString(R.string.reset_pass_confirm));
        // Both info icons open the same rule popup, and both eye icons share one listener that
        // branches on the view id.
        binding.imageForgetPass1.setOnClickListener(ruleListener);
        binding.imageForgetPass2.setOnClickListener(ruleListener);
        binding.imgForgetEye.setOnClickListener(eyeToggleListener);
        binding.imgForgetConfirmEye.setOnClickListener(eyeToggleListener);
        binding.tvForgetCommit.setOnClickListener(this::onCommitClick);

    }

    /**
     * Passes an OK label and no second label. Navigation happens only in onCancel, and only after
     * a successful reset, when this screen is replaced by SignInActivityV8.
     */
    public final void showTipDialog(String title, String content) {
        TipDialog.Companion.onShow(this
                        , 1, title, content
                        , activity.getString(R.string.dialog_ok)
                        , null
                        , new DialogCallback() {
                            @Override
                            public void onConfirm() {
                            }

                            @Override
                            public void onCancel() {
                                if (isResetSuccess(ResetActivityV8.this)) {
                                    Intent intent = SignInActivityV8.getCallingIntent(ResetActivityV8.this);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
        );
    }

    /**
     * Used both when the device has no network before submitting and when the request itself
     * fails.
     */
    public final void showNetworkError() {
        String title = getString(R.string.err_title_server_new);
        String tips1 = getString(R.string.err_refill_msg);
        showTipDialog(title, tips1);
    }

    /**
     * The checks run in order and stop at the first failure, so only one tip appears. Both fields
     * must be filled, equal, 8 to 64 characters long and contain a digit, and they must then pass
     * StrUtils.isValidPassWord. For example, "abcdefg1" entered twice passes the first four checks
     * and then depends on isValidPassWord.
     */
    public final void submitNewPassword() {
        newPassword = binding.edtForgetPass.getText().toString();
        confirmPassword = binding.edtForgetConfirmPass.getText().toString();

        boolean canSubmitNow = true;

        if (canSubmitNow && (newPassword.length() == 0 || confirmPassword.length() == 0)) {
            canSubmitNow = false;
            String tips1 = getString(R.string.register_tip_enter_pass);
            showTipDialog(tips1, "");
        }
        if (canSubmitNow && !newPassword.equals(confirmPassword)) {
            canSubmitNow = false;
            String tips1 = getString(R.string.register_tips_pass_maching);
            showTipDialog(tips1, "");
        }
        // The fields are already known to be equal here, so the confirmPassword bounds repeat the
        // same test.
        if (canSubmitNow && (newPassword.length() < 8 || newPassword.length() > 64 || confirmPassword.length() < 8 || confirmPassword.length() > 64)) {
            canSubmitNow = false;
            String tips1 = getString(R.string.register_tips_pass_length);
            showTipDialog(tips1, "");
        }
        if (canSubmitNow && !StrUtils.containsNumber(newPassword)) {
            canSubmitNow = false;
            String tips1 = getString(R.string.register_tips_pass_digit);
            showTipDialog(tips1, "");
        }

        if (canSubmitNow && !StrUtils.isValidPassWord(newPassword)) {
            canSubmitNow = false;
            String tips1 = getString(R.string.register_tips_pass_special);
            showTipDialog(tips1, "");
        }

        if (canSubmitNow) {

                // old_password and token are sent empty. The request is identified by update_type
                // phone together with the mobile number and the encrypted data from the intent.
                HashMap<String, String> map = new HashMap<>();
                map.put("old_password", "");
                map.put("token", "");
                map.put("new_password", newPassword);
                map.put("confirm_password", confirmPassword);
                map.put("update_type", "phone");
                map.put("mobile", phoneNumber);
                map.put("encrypted_data", encryptedData);
                map.put("password_rule","1");
                WbApiModule.upDateForgotPassWord(forgetPassCallback, map);
            }
        }

    /**
     * For a non-2xx HTTP response, the HTTP reason phrase is shown. A 2xx response counts as a
     * reset only when the body status string equals "200"; otherwise the body message is shown.
     * Each path dismisses ProgressDialogLoading first.
     */
    public Callback<ForgetPassCodeResponse> forgetPassCallback = new Callback<ForgetPassCodeResponse>() {
        @Override
        public void onResponse(Call<ForgetPassCodeResponse> call, Response<ForgetPassCodeResponse> response) {
            if (!response.isSuccessful()) {
                String errMessage = response.message();
                ProgressDialogLoading.dismiss();
                showTip(ResetActivityV8.this, errMessage, "");
            } else {
                ProgressDialogLoading.dismiss();
                if (response.body().getStatus().equals("200")) {
                    setResetSuccess(ResetActivityV8.this, true);
                    showTip(ResetActivityV8.this, getString(R.string.reset_success_title), getString(R.string.reset_success_content));
                } else {
                    showTip(ResetActivityV8.this, response.body().getMessage(), "");
                }

            }
        }

        @Override
        public void onFailure(Call<ForgetPassCodeResponse> call, Throwable t) {
            ProgressDialogLoading.dismiss();
            showNetworkError();
        }
    };

    /**
     * Switches a field between plain and masked text. Any field that is not currently plain,
     * including its first state, becomes plain. The cursor is then put back at the end of the
     * text.
     */
    public View.OnClickListener eyeToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_forget_eye:
                    if (binding.edtForgetPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                        binding.edtForgetPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.imgForgetEye.setImageResource(R.drawable.login_hide_v8_img);
                    } else {
                        binding.edtForgetPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.imgForgetEye.setImageResource(R.drawable.login_show_v8_img);
                    }
                    binding.edtForgetPass.setSelection(binding.edtForgetPass.getText().toString().length());
                    break;
                case R.id.img_forget_confirm_eye:
                    if (binding.edtForgetConfirmPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                        binding.edtForgetConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        binding.imgForgetConfirmEye.setImageResource(R.drawable.login_hide_v8_img);
                    } else {
                        binding.edtForgetConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        binding.imgForgetConfirmEye.setImageResource(R.drawable.login_show_v8_img);
                    }
                    binding.edtForgetConfirmPass.setSelection(binding.edtForgetConfirmPass.getText().toString().length());
                    break;
            }
        }
    };

    /**
     * Shows the register_tips_pass_all text in a popup anchored to the icon that was tapped.
     */
    public View.OnClickListener ruleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CommmonPopWindow.showPassRule(getActivity(ResetActivityV8.this), v, getString(R.string.register_tips_pass_all));
        }
    };

    /**
     * Opens registration and finishes this screen, so pressing back from registration does not
     * return here.
     */
    public View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent(ResetActivityV8.this, RegistrationActivityV8.class);
            startActivity(intent);
            finish();

        }
    };

    private void onBackClick(View view) {
        onBackAction();
    }

    /**
     * Connectivity is checked first, so an offline device gets the network dialog without any
     * field validation.
     */
    private void onCommitClick(View view) {
        if(Utils.isNetworkAvailable(this)) {
            submitNewPassword();
        }else {
            showNetworkError();
        }
    }

    /**
     * Shared by the header arrow and system back. It starts ForgerActivityV8 and finishes this
     * screen.
     */
    public final void onBackAction() {
        Intent intent = new Intent(this, ForgerActivityV8.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        onBackAction();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The col01 status bar uses the light flag, so its icons are drawn dark.
        getWindow().setStatusBarColor(getResources().getColor(R.color.col01));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // binding must be assigned before initViews, which reaches every widget through it.
        binding = ActivityResetPassv8Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        dataMap = (HashMap<String, String>) intent.getSerializableExtra("data");
        phoneNumber = intent.getStringExtra("phoneNum");
        encryptedData = intent.getStringExtra("encryptDate");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
