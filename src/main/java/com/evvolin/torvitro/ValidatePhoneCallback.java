/*
 * Retrofit callback for the phone validation request started by ValidatePhoneListener. Each
 * outcome first dismisses the loading dialog. On HTTP 200 it opens RegistrationV2Activity with the
 * phone number, the registration map, the registration flag and the country data, then finishes
 * the sign-in activity. Any other status or a network failure shows a dialog whose button reopens
 * phone input through ErrorOkListener.
 */
package com.evvolin.torvitro;

import android.content.Intent;

import com.evvolin.torvitro.models.ValidateUserResponse;
import com.evvolin.torvitro.utils.CommonDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;
import com.evvolin.torvitro.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidatePhoneCallback implements Callback<ValidateUserResponse> {

    /**
     * Supplies the activity and flag; the activity's phoneNumber and registrationData were set by
     * this listener before the request.
     */
    public final ValidatePhoneListener listener;

    public ValidatePhoneCallback(ValidatePhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ValidateUserResponse> call, Throwable throwable) {
        ProgressDialogLoading.dismiss();
        throwable.printStackTrace();
        CommonDialog.openSingleDialog(listener.activity.context,
                listener.activity.getString(R.string.err_title_server_new),
                listener.activity.getString(R.string.err_refill_msg),
                new ErrorOkListener(ValidatePhoneCallback.this));
    }

    @Override
    public void onResponse(Call<ValidateUserResponse> call, Response<ValidateUserResponse> response) {
        ProgressDialogLoading.dismiss();
        int resultCode = response.code();
        // The error text is read for every response but shown only when the status is not 200.
        String body = Utils.getErrorFromResponse(response);
        if (resultCode == 200) {
            Intent intent = new Intent(listener.activity, RegistrationV2Activity.class);
            intent.putExtra("phone", listener.activity.phoneNumber);
            intent.putExtra("data", listener.activity.registrationData);
            intent.putExtra("toReg", listener.toReg);
            // The numeric country code is sent as text, for example 1 becomes "1".
            intent.putExtra("country_code",listener.activity.countryCode+"");
            intent.putExtra("country",listener.activity.countryShortCode);
            listener.activity.startActivity(intent);
            listener.activity.finish();
        } else {
            CommonDialog.openSingleDialog(listener.activity.context,
                    "", body, new ErrorOkListener(ValidatePhoneCallback.this));
        }
    }

}
