/*
 * Sends the app's asynchronous configuration requests over two shared Retrofit clients: a
 * vendor-service client with 30-second timeouts and a central configuration client with 5-second
 * timeouts, both built when the class is first initialized. Each request method reads its
 * parameters from AppConfig at call time and, where the request needs it, maps the current display
 * language to a numeric id. It then creates the ApiInterface proxy and enqueues the call, so
 * results reach the caller only through its Callback. Calling any static method first triggers
 * class initialization, which runs the constructor through the instance field and fills both
 * client fields.
 */
package com.evvolin.torvitro.modules;

import com.evvolin.torvitro.config.AppConfig;
import com.evvolin.torvitro.interfaces.ApiInterface;
import com.evvolin.torvitro.responseModels.VendorIdResponse;
import com.evvolin.torvitro.responseModels.WashboardKeyResponse;
import com.evvolin.torvitro.responseModels.WashboardUrlResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class ConfigApiModule {
    /**
     * Has no initializer, so the value the constructor stores while instance is being created
     * during class initialization is not overwritten afterwards.
     */
    public static Retrofit washboardRetrofit;
    public static Retrofit centralRetrofit;
    public static ConfigApiModule instance = new ConfigApiModule();

    /**
     * Each construction rebuilds both static clients and replaces the shared ones for every later
     * call.
     */
    public ConfigApiModule() {
        washboardRetrofit = RetrofitModule.getRetrofitModule("https://vendors.example:7005/api/vendors/");
        centralRetrofit = RetrofitModule.getAppSupportNewBTNameRetrofit("https://config.example:21000");
    }

    public static ConfigApiModule getInstance() {
        return instance;
    }

    // check app support new bt name
    public static void getAppSupportNewBTName(Callback<ResponseBody> callback, Map<String, String> map) {
        ApiInterface apiInterface = centralRetrofit.create(ApiInterface.class);
        Call<ResponseBody> call = apiInterface.getAppSupportNewBTName(AppConfig.WASHBOARD_KEY, map);
        // enqueue runs the request on OkHttp's dispatcher threads, and on Android Retrofit
        // delivers the callback on the main thread by default.
        call.enqueue(callback);
    }

    static public void getVendorId(Callback<VendorIdResponse> callback) {
        // CURRENT_LANGUAGE must not be null, because a switch on a null String throws
        // NullPointerException. Example: "fr" becomes "2", and any code not listed, such as "de",
        // becomes null.
        String language = AppConfig.CURRENT_LANGUAGE;
        // map the display language to the server's language id
        switch (language) {
            case "en":
                language = "1";
                break;
            case "fr":
                language = "2";
                break;
            case "in":
                language = "4";
                break;
            case "es":
                language = "5";
                break;
            default:
                language = null;
                break;
        }

        ApiInterface apiInterface = washboardRetrofit.create(ApiInterface.class);
        Call<VendorIdResponse> call = apiInterface.getVendorId(AppConfig.SRC, language);
        call.enqueue(callback);
    }

    static public void getWashboardKey(Callback<WashboardKeyResponse> callback) {
        String language = AppConfig.CURRENT_LANGUAGE;
        // map the display language to the server's language id
        switch (language) {
            case "en":
                language = "1";
                break;
            case "fr":
                language = "2";
                break;
            case "in":
                language = "4";
                break;
            case "es":
                language = "5";
                break;
            default:
                language = null;
                break;
        }

        ApiInterface apiInterface = washboardRetrofit.create(ApiInterface.class);
        // Reads AppConfig.VENDOR_ID at call time, so the request carries whatever vendor id is
        // stored when this runs.
        Call<WashboardKeyResponse> call = apiInterface.getWashboardKey(AppConfig.VENDOR_ID, language);
        call.enqueue(callback);
    }

    static public void getWashboardUrls(Callback<WashboardUrlResponse> callback) {
        String language = AppConfig.CURRENT_LANGUAGE;
        // map the display language to the server's language id
        switch (language) {
            case "en":
                language = "1";
                break;
            case "fr":
                language = "2";
                break;
            case "in":
                language = "4";
                break;
            case "es":
                language = "5";
                break;
            default:
                language = null;
                break;
        }

        ApiInterface apiInterface = washboardRetrofit.create(ApiInterface.class);
        Call<WashboardUrlResponse> call = apiInterface.getWashboardUrls(AppConfig.VENDOR_ID, language);
        call.enqueue(callback);
    }
}
