/*
 * Observes the request started by SignInActivityV8.fetchLocation. A result goes to
 * handleLocationResponse. An error clears the progress dialog and the third-party login flag, then
 * offers a retry dialog unless loginStep is 1. Confirming the retry shows progress again and
 * repeats fetchLocation with the key and value kept here.
 */
package com.evvolin.torvitro.activity;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.api.APIObserver;
import com.evvolin.torvitro.dialog.TipDialog;
import com.evvolin.torvitro.utils.ProgressDialogLoading;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SignInObserver extends APIObserver<Response<ResponseBody>> {
    /**
     * Kept so that the retry can repeat the same request.
     */
    private final String fetchKey;
    private final String fetchValue;
    private final SignInActivityV8 signInActivity;

    public SignInObserver(SignInActivityV8 signInActivity, String key, String value) {
        super();
        this.signInActivity = signInActivity;
        fetchKey = key;
        fetchValue = value;
    }

    @Override
    public void onNext(Response<ResponseBody> response) {
        signInActivity.handleLocationResponse(response);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ProgressDialogLoading.dismiss();
        // Cleared before the loginStep check, so it is reset even when no dialog is shown.
        signInActivity.thirdPartyLoginInProgress = false;
        if (signInActivity.loginStep == 1) {
            return;
        }
        TipDialog.Companion.onShow(signInActivity
                , 3
                , signInActivity.getString(R.string.unstable_network_4)
                , ""
                , signInActivity.getString(R.string.unstable_network_cancel)
                , signInActivity.getString(R.string.unstable_network_ok)
                , new RetryCallback(this));
    }

    private static final class RetryCallback implements com.evvolin.torvitro.dialog.callbacks.DialogCallback {
        private final SignInObserver observer;

        private RetryCallback(SignInObserver observer) {
            this.observer = observer;
        }

        /**
         * Cancel only closes the dialog, since progress was already dismissed in onError.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onConfirm() {
            ProgressDialogLoading.show(observer.signInActivity);
            observer.signInActivity.fetchLocation(observer.fetchKey, observer.fetchValue);
        }
    }
}
