/*
 * Adds identifying headers to every OkHttp request: a request UUID with its source, a User-Agent
 * describing the device and app, and an authorization value computed from that same User-Agent.
 * The User-Agent is rebuilt on each request, so its timestamp and network type are current. The
 * exact string that is signed is also the one that is sent.
 */
package com.evvolin.torvitro.api.interceptor;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evvolin.torvitro.MyApplication;
import com.evvolin.torvitro.R;
import com.evvolin.torvitro.ble.uitl.StrUtils;
import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.utils.AuthorizationUtil;
import com.evvolin.torvitro.utils.ULID;
import com.evvolin.torvitro.utils.Utils;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * api 请求 headers 配置文件
 */

public class HeadersInterceptor implements Interceptor {

    public final String buildUserAgent() {
        // 构造 User-Agent
        String androidVersion = android.os.Build.VERSION.RELEASE.replaceAll(" ", "_");
        String phoneManufacture = android.os.Build.MANUFACTURER.replaceAll(" ", "_");
        String phoneModel = android.os.Build.MODEL.replaceAll(" ", "_");
        String appPackageName = MyApplication.getInstance().getPackageName();
        String appVersion = Utils.getCurrentVersion(MyApplication.getInstance());
        String appName = MyApplication.getInstance().getString(R.string.app_name).replaceAll(" ", "_");
        String vendorId = TextUtils.isEmpty(AppConfig.VENDOR_ID) ? "Unknown" : AppConfig.VENDOR_ID;
        // SRC is replaced by "Unknown" when it is empty or contains anything other than letters
        // and digits.
        String src = TextUtils.isEmpty(AppConfig.SRC) || !StrUtils.isAlphanumeric(AppConfig.SRC) ? "Unknown" : AppConfig.SRC;
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String networkType = Utils.getNetworkType(MyApplication.getInstance());
        String resolution = Utils.getScreenResolution(MyApplication.getInstance());
        String deviceId = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);


        String userAgent = String.format(Locale.US, "system/%s system_version/%s phone_manufacture/%s phone_model/%s app_package_name/%s app_version/%s app_name/%s vendor_id/%s src/%s timestamp/%s network_type/%s device_resolution/%s device_id/%s",
                "Android", androidVersion, phoneManufacture, phoneModel, appPackageName, appVersion, appName, vendorId, src, timeStamp, networkType, resolution, deviceId);

        return userAgent.replaceAll("[^\\x20-\\x7E]", "_");
    }


    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request original = chain.request();

        //如果uuid 未生成 则生成
        if (TextUtils.isEmpty(AppConfig.KS_API_UUID)) {
            AppConfig.KS_API_UUID = ULID.generate();
        }

        String userAgent = buildUserAgent();

        //build Authorization
        String authorization = AuthorizationUtil.getAuthorization(userAgent);

        // addHeader appends rather than replaces, so headers of the same name already on the
        // original request stay alongside these.
        Request request = original.newBuilder()
                .addHeader("KS-API-UUID-SOURCE", AppConfig.KS_API_UUID_SOURCE)
                .addHeader("KS-API-UUID", AppConfig.KS_API_UUID)
                .addHeader("User-Agent", userAgent)
                .addHeader("Authorization-app", authorization)
                .build();

        return chain.proceed(request);
    }
}
