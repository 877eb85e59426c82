/*
 * Android screen where the user sets a new password at the end of a phone-based reset. onCreate
 * reads the phone number and encrypted data from the launching intent, then initViews wires the
 * password fields, eye toggles, rule pop-ups and a clickable link to the account screen. Tapping
 * commit checks the network, validates both fields, and posts a field map through
 * WbApiModule.upDateForgotPassWord to resetCallback. A body status of "200" sets returnToSignIn
 * and shows a success dialog that logs out, while any failure reuses showDialog.
 */
package com.evvolin.torvitro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import butterknife.ButterKnife;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.databinding.ActivityAccountResetConfirmv8Binding;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.dialog.callbacks.DialogCallback;
import com.evvolin.torvitro.models.ForgetPassCodeResponse;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommmonPopWindow;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.StrUtils;
import com.evvolin.torvitro.utils.Utils;

import java.util.HashMap;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountResetConfirmActivityV8 extends BaseActivityV8 {
    public ActivityAccountResetConfirmv8Binding binding;
    public String phone = "";
    public Activity activity;
    public HashMap extraData;
    public static int MILLISECOND = 200;
    public String phoneNum, encryptedData, password, confirmPassword;
    /**
     * Set to true only after a successful reset response; showDialog's cancel handler reads it to
     * decide whether dismissing a dialog moves on to sign-in.
     */
    public boolean returnToSignIn = false;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(Utils.attachBaseContext(newBase));
    }

    /**
     * Forwards span taps to the given listener and draws the span in login_text_click_color with
     * no underline, replacing the default link styling.
     */
    public class ClickListenerSpan extends ClickableSpan {
        public final View.OnClickListener listener;

        public ClickListenerSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.login_text_click_color));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initFrame receives its root and before initViews
        // touches any bound view.
        binding = ActivityAccountResetConfirmv8Binding.inflate(getLayoutInflater());
        initFrame(binding.getRoot());
        ButterKnife.bind(this);
        hideTitleView();
        // In this class isClearUuid is set to true only when leaving for sign-in or after the
        // post-reset logout.
        isClearUuid = false;
        activity = this;

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        extraData = (HashMap) intent.getSerializableExtra("data");
        phoneNum = intent.getStringExtra("phoneNum");
        // The extra is read under the key "encryptDate" and later sent as encrypted_data; a
        // missing extra leaves it null.
        encryptedData = intent.getStringExtra("encryptDate");
        initViews();
    }

    public final void initViews() {
        binding.includeTop.imgSigninBack.setOnClickListener(this::onBackClick);
        binding.includeTop.tvSigninWel.setText(getString(R.string.reset_top_title));
        binding.includeTop.tvSigninWelConent.setText(getString(R.string.reset_top_content));

        // Make the "back to my account" part of the text clickable
        String strMyAccount = getString(R.string.manage_account_reset_back);
        String strMyAccountClick = getString(R.string.manage_account_reset_back_click);
        // The clickable string must occur inside the full string: for "Back to My Account" and "My
        // Account", start is 8 and end is 18, but if it is absent, indexOf gives -1 and setSpan
        // throws.
        int start = strMyAccount.indexOf(strMyAccountClick);
        int end = start + strMyAccountClick.length();
        final SpannableStringBuilder style = new SpannableStringBuilder(strMyAccount);
        style.setSpan(new ClickListenerSpan(myAccountClickListener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvForgetHaveAccount.setText(style);
        // Without LinkMovementMethod the TextView does not pass touches to the span, so the link
        // would not respond.
        binding.tvForgetHaveAccount.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvForgetPass.setText(getString(R.string.reset_pass));
        binding.tvForgetConfirmPass.setText(getString(R.string.reset_pass_confirm));
        // Both info icons open the same password-rule pop-up, anchored at whichever icon was
        // tapped.
        binding.imageForgetPass1.setOnClickListener(passRuleListener);
        binding.imageForgetPass2.setOnClickListener(passRuleListener);
        binding.imgForgetEye.setOnClickListener(eyeToggleListener);
        binding.imgForgetConfirmEye.setOnClickListener(eyeToggleListener);
        binding.tvForgetCommit.setOnClickListener(this::onCommitClick);
    }

    public View.OnClickListener passRuleListener = view -> CommmonPopWindow.showPassRule(activity, view, getString(R.string.register_tips_pass_all));
    public View.OnClickListener eyeToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // One listener serves both eye icons, choosing the field by the tapped view's id.
            int viewId = v.getId();
            if (viewId == R.id.img_forget_eye) {
                // Only the exact HideReturnsTransformationMethod singleton counts as "visible";
                // any other method, including the initial one, is treated as hidden, so the first
                // tap reveals the text.
                if (binding.edtForgetPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.edtForgetPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.imgForgetEye.setImageResource(R.drawable.login_hide_v8_img);
                } else {
                    binding.edtForgetPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.imgForgetEye.setImageResource(R.drawable.login_show_v8_img);
                }
                Editable etext = binding.edtForgetPass.getText();
                // Places the cursor at the end of the text after the transformation swap.
                Selection.setSelection(etext, etext.toString().length());
            } else if (viewId == R.id.img_forget_confirm_eye) {
                if (binding.edtForgetConfirmPass.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                    binding.edtForgetConfirmPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.imgForgetConfirmEye.setImageResource(R.drawable.login_hide_v8_img);
                } else {
                    binding.edtForgetConfirmPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.imgForgetConfirmEye.setImageResource(R.drawable.login_show_v8_img);
                }
                Editable etext = binding.edtForgetConfirmPass.getText();
                Selection.setSelection(etext, etext.toString().length());
            }
        }
    };

    public final View.OnClickListener myAccountClickListener = this::openMyAccount;

    public View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(AccountResetConfirmActivityV8.this, RegistrationActivityV8.class);
            startActivity(intent);
            finish();
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    private void onCommitClick(View view) {
        // The network check runs before any field validation, so offline users see the no-internet
        // dialog even with empty fields.
        if (Utils.isNetworkAvailable(this)) {
            submitNewPassword();
        } else {
            showNoInternetDialog();
        }
    }

    private void openMyAccount(View v) {
        Intent intent = new Intent(AccountResetConfirmActivityV8.this, MyAccountActivityV8.class);
        startActivity(intent);
        finish();
    }

    public final void submitNewPassword() {
        password = binding.edtForgetPass.getText().toString();
        confirmPassword = binding.edtForgetConfirmPass.getText().toString();

        // Checks run in order and only the first failing one shows its message: "abc" and "abd"
        // report a mismatch, not the length rule.
        if (password.length() == 0 || confirmPassword.length() == 0) {
            showDialog(getString(R.string.register_tip_enter_pass), "");
        } else if (!password.equals(confirmPassword)) {
            showDialog(getString(R.string.register_tips_pass_maching), "");
        } else if (!(password.length() >= 8 && password.length() <= 64) || !(confirmPassword.length() >= 8 && confirmPassword.length() <= 64)) {
            showDialog(getString(R.string.register_tips_pass_length), "");
        } else if (!StrUtils.containsNumber(password)) {
            showDialog(getString(R.string.register_tips_pass_digit), "");
        } else if (!StrUtils.isValidPassWord(password)) {
            showDialog(getString(R.string.register_tips_pass_special), "");
        } else {
            // old_password and token are sent empty; this request carries phoneNum and
            // encryptedData from the intent instead.
            final HashMap<String, String> data = new HashMap<>();
            data.put("old_password", "");
            data.put("token", "");
            data.put("new_password", password);
            data.put("confirm_password", confirmPassword);
            data.put("update_type", "phone");
            data.put("mobile", phoneNum);
            data.put("encrypted_data", encryptedData);
            data.put("password_rule", "1");

            // The loading dialog is dismissed in resetCallback on both the response and the
            // failure path.
            ProgressDialogLoading.show(this);
            WbApiModule.upDateForgotPassWord(resetCallback, data);
        }

    }

    public final void showDialog(String title, String message) {
        // The message argument goes to the dialog body; onConfirm does nothing, so only cancelling
        // the dialog can navigate away.
        TipDialog.Companion.onShow(this, 1, title, message, activity.getString(R.string.dialog_ok), null, new DialogCallback() {
            @Override
            public void onCancel() {
                if (returnToSignIn) {
                    // isClearUuid is raised before starting sign-in and finishing, so the flag is
                    // already set when this screen shuts down.
                    isClearUuid = true;
                    Intent intent = SignInActivityV8.getCallingIntent(AccountResetConfirmActivityV8.this);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    public Callback resetCallback = new Callback() {
        @Override
        public void onResponse(Call call, Response response) {
            ProgressDialogLoading.dismiss();
            // A non-2xx HTTP result shows the HTTP reason phrase from response.message() rather
            // than any body text.
            if (!response.isSuccessful()) {
                String message = response.message();
                ProgressDialogLoading.dismiss();
                showDialog(message, "");
                return;
            }
            ForgetPassCodeResponse returnUrlResponse = (ForgetPassCodeResponse) response.body();
            // Success is judged by the status string in the body, not the HTTP code: HTTP 200 with
            // status "500" still goes to the error dialog.
            String status = returnUrlResponse.getStatus();
            if (status.equals("200")) {
                // Setting the flag before showing the dialog makes any later showDialog
                // cancellation lead to sign-in.
                returnToSignIn = true;
                TipDialog.Companion.onShow(AccountResetConfirmActivityV8.this, AccountResetConfirmActivityV8.this, 1, getString(R.string.reset_success_title), getString(R.string.reset_success_content), activity.getString(R.string.dialog_ok),
                        () -> logoutAndClearUuid(), null, null);

            } else {
                showDialog(returnUrlResponse.getMessage(), "");
            }
        }

        // Returns Unit because the dialog takes it as a Kotlin function; it logs out and then sets
        // isClearUuid.
        private Unit logoutAndClearUuid() {
            logout(null);
            isClearUuid = true;
            return Unit.INSTANCE;
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            // Every transport failure, whatever the Throwable, is shown as the no-internet dialog.
            ProgressDialogLoading.dismiss();
            showNoInternetDialog();
        }
    };


    @Override
    public void onBackPressed() {
        // The system back button behaves like the top back arrow and just finishes this screen.
        onBackAction();
    }

    public final void onBackAction() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
