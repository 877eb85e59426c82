/*
 * Sends each HTTP log line to the Logger library at info level.
 */
package com.evvolin.torvitro.api.interceptor;

import com.orhanobut.logger.Logger;

public final class HttpLogger implements HttpLoggingInterceptor2.Logger {
    @Override
    public void log(String message) {
        Logger.i(message);
    }
}
