/*
 * Works like LogoutAction, then stores false under "from_sign_out". The flag is written right
 * after enqueueing, before any response arrives, so it is set whether logout succeeds or fails.
 * requireContext throws if the fragment is detached.
 */
package com.evvolin.torvitro.fragment

import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.responseModels.LogoutResponse
import com.evvolin.torvitro.utils.SharedPreferencesUtils
import retrofit2.Call

class LogoutAndMarkSignOut(private val call: Call<LogoutResponse>, private val fragment: MainMenuFragment) : (() -> Unit) {
    override fun invoke() {
        LiveDataBus.with("PROGRESSBAR_STATUS_MAIN", Boolean::class.java).postValue(true)  /** 显示加载动画 */
        call.enqueue(fragment.logoutCallback)
        SharedPreferencesUtils.putBoolean(fragment.requireContext(), "from_sign_out", false)
    }
}
