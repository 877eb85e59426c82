/*
 * Dialog button handler that closes the dialog showing the digit-count error and reopens the
 * phone-input dialog with the listener's activity and registration flag, so the number can be
 * typed again.
 */
package com.evvolin.torvitro;

import android.content.DialogInterface;

public class RetryDialogListener implements DialogInterface.OnClickListener {

    private final ValidatePhoneListener owner;

    public RetryDialogListener(ValidatePhoneListener validatePhoneListener) {
        this.owner = validatePhoneListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Runs after dismiss, so the error dialog is gone before the new input dialog appears.
        SigninActivity.openPhoneInputDialog(owner.activity, owner.toReg);
    }

}
