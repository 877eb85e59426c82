/*
 * A static wrapper over Timber that tags each message and prefixes it with the place it was logged
 * from. Each level method passes the message through formatMessage, which puts getCallerLocation
 * in front of it and the system line separator after it.
 */
package com.evvolin.torvitro.utils;

import timber.log.Timber;

@SuppressWarnings("TypeMayBeWeakened")
public final class Logger {


    public static final String lineSeparator = System.getProperty("line.separator");

    public Logger() {
    }

    public static void init() {
    }

    public static String getCallerLocation() {

        // Walks the current thread's stack from the top and returns the first non-native frame
        // outside Thread and Logger, formatted as [thread: (File.java:line): method]. If no frame
        // qualifies, the result is null, and formatMessage prints "null" in its place.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if (!element.isNativeMethod() && !element.getClassName().equals(Thread.class.getName()) && !element.getClassName().equals(Logger.class.getName())) {
                return "[" + Thread.currentThread().getName() + ": (" + element.getFileName() + ":" + element
                    .getLineNumber() + "): " + element.getMethodName()
                    + "]";
            }
        }
        return null;
    }

    public static String formatMessage(String message) {

        return getCallerLocation() + " " + message + lineSeparator;
    }

    // Used for very detailed logging.
    public static void v(String tag, String message) {

        Timber.tag(tag).v(formatMessage(message));
    }

    public static void d(String tag, String message) {

        Timber.tag(tag).d(formatMessage(message));
    }

    // Used for interesting run-time events.
    public static void i(String tag, String message) {

        Timber.tag(tag).i(formatMessage(message));
    }

    public static void w(String tag, String message) {

        Timber.tag(tag).w(formatMessage(message));
    }

    public static void e(String tag, String message) {

        Timber.tag(tag).e(formatMessage(message));
    }
}
