/*
 * Dialog button handler that reopens the phone-input dialog with the same sign-in activity and
 * registration flag that the failed validation request was made with.
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;

public class ErrorOkListener implements DialogInterface.OnClickListener {

    private final ValidatePhoneCallback callback;

    public ErrorOkListener(ValidatePhoneCallback validatePhoneCallback) {
        this.callback = validatePhoneCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The activity and flag are read through the callback's listener, so the reopened dialog
        // matches the one the user first submitted.
        SigninActivity.openPhoneInputDialog(callback.listener.activity, callback.listener.toReg);
    }

}
