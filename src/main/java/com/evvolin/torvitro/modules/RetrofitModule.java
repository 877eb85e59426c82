/*
 * Builds Retrofit clients that differ in timeouts, JSON escaping and, for one method, a
 * status-rewriting interceptor. Every method constructs a new Gson, OkHttpClient and Retrofit for
 * the given base URL and shares nothing with the others. Each returned client therefore has its
 * own OkHttp connection pool and dispatcher, and repeated calls create more of them. All the
 * clients convert JSON with Gson using LOWER_CASE_WITH_UNDERSCORES naming, so a Java field
 * vendorId maps to the JSON key vendor_id unless it carries @SerializedName. The write timeout
 * keeps the OkHttp default of ten seconds in every variant.
 */
package com.evvolin.torvitro.modules;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    public static Retrofit getRetrofitModuleForAddFunds(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .disableHtmlEscaping()
                .create();
        // The connect timeout bounds opening the connection. The read timeout bounds each wait for
        // incoming bytes, not the whole response.
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
                        // Performs the real request, then copies the response with its status
                        // replaced by 200 while keeping its headers and body. Retrofit therefore
                        // treats every reply as successful. A 500 with a JSON body reaches
                        // onResponse with isSuccessful() true and that JSON parsed into body(),
                        // while a non-JSON error body fails conversion and reaches onFailure
                        // instead. As an application interceptor it runs once per call, after
                        // OkHttp's own redirects and retries.
                        return chain.proceed(chain.request()).newBuilder()
                                .code(200)
                                .build();
                    }
                })
                .build();

        // The converter factory must be added before build, because without it Retrofit cannot
        // turn JSON bodies into the declared response types.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }

    /**
     * A plain client with 30-second timeouts and HTML escaping disabled; ConfigApiModule builds
     * its vendor-service client from this.
     */
    public static Retrofit getRetrofitModule(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .disableHtmlEscaping()
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }

    public static Retrofit getRetrofitModuleWithcampus(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }

    /**
     * Sets seven-second connect and read timeouts, for calls that should give up quickly.
     */
    public static Retrofit getRetrofitModuleWith7sTimeout(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(7, TimeUnit.SECONDS)
                .connectTimeout(7, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }

    /**
     * Sets fifteen-second connect and read timeouts; it is otherwise identical to
     * getRetrofitModuleWith7sTimeout.
     */
    public static Retrofit getRetrofitModuleWith15sTimeout(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }

    public static Retrofit getRetrofitModuleWith1sTimeout(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        // Both timeouts are 500 milliseconds. A connection that takes longer than half a second to
        // open, or a pause that long between received bytes, fails the call with an IOException
        // delivered to onFailure.
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(500, TimeUnit.MILLISECONDS)
                .connectTimeout(500, TimeUnit.MILLISECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }


    /**
     * Uses the same settings as getRetrofitModuleWithcampus: 30-second timeouts and default HTML
     * escaping.
     */
    public static Retrofit getRetrofitModuleWithUploadReaderInfo(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }


    /**
     * Sets five-second timeouts; ConfigApiModule builds its central configuration client from
     * this.
     */
    public static Retrofit getAppSupportNewBTNameRetrofit(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        httpLoggingInterceptor.setLevel(logLevel);

        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        OkHttpClient httpClient = new OkHttpClient
                .Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(httpClient)
                .build();

        return retrofit;
    }
}
