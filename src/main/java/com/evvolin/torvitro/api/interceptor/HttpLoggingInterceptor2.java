/*
 * Logs each HTTP exchange through the Logger it is given (HttpLogger sends the lines to the
 * Logger library): the request line, its body when it has one, then the response code, URL and
 * time taken, and the response body laid out by JsonUtils.formatJson. The response body is read
 * from a peeked copy, so the caller still gets the whole body.
 */
package com.evvolin.torvitro.api.interceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public final class HttpLoggingInterceptor2 implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public HttpLoggingInterceptor2(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            logger.log(buffer.readUtf8());
        }

        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        logger.log(JsonUtils.formatJson(response.peekBody(Long.MAX_VALUE).string()));
        return response;
    }
}
