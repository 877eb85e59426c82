/*
 * Builds and holds the Retrofit clients used by the API layer. The constructor creates a base
 * client with 30-second timeouts against a fixed base URL, and that client backs BaseApiService.
 * The washboard and token clients stay null until initWashboardRetrofit receives a base URL; until
 * then getApiService and getApiService4Token return null, which RemoteDataRepository turns into
 * UnsetException. Every client gets the same OkHttp setup: equal connect, read and write timeouts,
 * plus a no-cache request header. One shared instance is reached through getInstance.
 */
package com.evvolin.torvitro.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Service generator class for creating Retrofit clients
 */
public final class ServiceGenerator {
    
    public final Retrofit baseRetrofit;
    /**
     * Reassigned each time initWashboardRetrofit gets a non-empty URL; stays null before that.
     */
    public Retrofit washboardRetrofit;
    public Retrofit tokenRetrofit;
    /**
     * Cached lazily by getBaseApiService; the two other service getters keep no cache.
     */
    public BaseApiService baseApiService;

    /**
     * Add no-cache header to requests
     */
    public static Response addNoCacheHeader(Interceptor.Chain chain) throws IOException {
        // Runs for every request on every client; addHeader appends the header rather than
        // replacing an existing one.
        return chain.proceed(chain.request()
                .newBuilder()
                .addHeader("Cache-Control", "no-cache")
                .build());
    }

    /**
     * Create HTTP client builder with timeout configuration
     */
    public final OkHttpClient.Builder createHttpClientBuilder(long seconds) {
        // The single seconds value sets all three timeouts, so a 30 gives 30 seconds each for
        // connect, read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        
        builder.connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS);
        
        builder.addInterceptor(ServiceGenerator::addNoCacheHeader);
        
        return builder;
    }

    public ServiceGenerator() {
        // Initialize base retrofit client
        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(30);
        
        Gson gson = new GsonBuilder().create();
        
        baseRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl("https://service.example:7005/api/vendors/")
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public void initWashboardRetrofit(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            // A null or empty URL is ignored, leaving any previously built clients in place.
            return;
        }
        
        OkHttpClient.Builder httpClientBuilder = createHttpClientBuilder(30);
        
        Gson gson = new GsonBuilder().create();
        
        washboardRetrofit = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        
        // Uses the same base URL but its own OkHttp client with 7-second timeouts.
        tokenRetrofit = new Retrofit.Builder()
                .client(createHttpClientBuilder(7).build())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    public BaseApiService getBaseApiService() {
        // The check and the assignment are not synchronised, so two threads can each create a
        // service here.
        if (baseApiService == null) {
            baseApiService = baseRetrofit.create(BaseApiService.class);
        }
        return baseApiService;
    }

    public ApiService getApiService() {
        if (washboardRetrofit == null) {
            return null;
        }
        // Builds a new service proxy on every call instead of caching one.
        return washboardRetrofit.create(ApiService.class);
    }

    public ApiService getApiService4Token() {
        if (tokenRetrofit == null) {
            return null;
        }
        return tokenRetrofit.create(ApiService.class);
    }

    public static final class SingletonHolder {
        /**
         * Created on first access to the holder class, so the base client is built on first
         * getInstance call.
         */
        public static final ServiceGenerator INSTANCE = new ServiceGenerator();

        public static ServiceGenerator get() {
            return INSTANCE;
        }
    }

    public static ServiceGenerator getInstance() {
        return SingletonHolder.get();
    }
}
