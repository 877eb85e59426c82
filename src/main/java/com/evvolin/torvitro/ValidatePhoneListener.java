/*
 * Positive-button handler of the phone-input dialog. It hides the keyboard and copies the typed
 * number into the activity and AppConfig.USER_PHONE. If the number is valid, it builds a
 * registration map, stores it on the activity, maps the app language to a server id, shows a
 * loading dialog and starts WbApiModule.validatePhone with a ValidatePhoneCallback. The activity
 * state set here is what that callback later forwards to registration. If the number is invalid,
 * it shows an error dialog whose button reopens the input through RetryDialogListener.
 */
package com.evvolin.torvitro;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.modules.WbApiModule;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.customview.FormatXEditText;

import java.util.HashMap;

public class ValidatePhoneListener implements DialogInterface.OnClickListener {
    public final FormatXEditText phoneInput;
    public final SigninActivity activity;
    /**
     * Registration flag passed on unchanged to the callback, the reopened dialogs and the
     * registration screen.
     */
    public final int toReg;

    public ValidatePhoneListener(SigninActivity signinActivity, FormatXEditText phoneReg, int i) {
        this.activity = signinActivity;
        this.phoneInput = phoneReg;
        this.toReg = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The number is stored on the activity before validation, so it is kept even when
        // validation fails.
        activity.phoneNumber = phoneInput.getInputContent();
        AppConfig.USER_PHONE = activity.phoneNumber;
        SigninActivity.getLogTag(activity);
        // Valid means non-empty and, only for country code 1, exactly 10 characters. For example,
        // code 1 with "41555501" (8 characters) is rejected, while code 44 accepts any non-empty
        // length.
        if (!TextUtils.isEmpty(activity.phoneNumber) && !(activity.countryCode == 1 && activity.phoneNumber.length() != 10)) {
            ProgressDialogLoading.show(activity);
            HashMap<String, Object> registrationData = new HashMap<>();
            registrationData.put("email", SigninActivity.getCurrentEmail());
            registrationData.put("password", SigninActivity.getCurrentPassword());
            // The confirmation field gets the same password, so both values always match.
            registrationData.put("confirm_password", SigninActivity.getCurrentPassword());
            registrationData.put("sitecode", AppConfig.SITE_CODE);
            registrationData.put("location_code", AppConfig.LOCATION_CODE);
            registrationData.put("phone", activity.phoneNumber);
            registrationData.put("country_code",activity.countryCode+"");
            registrationData.put("country",activity.countryShortCode);

            // Stored on the activity because ValidatePhoneCallback reads registrationData from
            // there after a 200 response.
            activity.registrationData = registrationData;
            // Server-side language id for the current app language
            String languageID = null;
            // Languages other than fr, en and es leave languageID null. For example, "de" sends
            // null.
            switch (AppConfig.CURRENT_LANGUAGE) {
                case "fr": {
                    languageID = "2";
                    break;
                }
                case "en": {
                    languageID = "1";
                    break;
                }
                case "es": {
                    languageID = "5";
                    break;
                }
            }
            // Asynchronous; ValidatePhoneCallback dismisses the loading dialog shown above on
            // success, error or failure.
            WbApiModule.validatePhone(new ValidatePhoneCallback(ValidatePhoneListener.this),
                    activity.phoneNumber, 1, languageID);
        } else {
            String ms = activity.getString(R.string.number_10_digits);
            CommonDialog.openSingleDialog(activity.context, "", ms,
                    new RetryDialogListener(ValidatePhoneListener.this));
        }
    }

}
