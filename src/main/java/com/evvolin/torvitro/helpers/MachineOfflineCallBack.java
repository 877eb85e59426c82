/*
 * Callbacks through which the offline deduction reports encryption failure, low balance, or the
 * raw server reply.
 */
package com.evvolin.torvitro.helpers;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface MachineOfflineCallBack {
    void onRsaEncryptExpection();

    void onUIDialogRefillAccount();

    void onResponse(Response<ResponseBody> response);
}
