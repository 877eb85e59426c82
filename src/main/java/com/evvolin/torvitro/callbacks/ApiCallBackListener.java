package com.evvolin.torvitro.callbacks;

/**
 * Result of a repository call. Every method has an empty default body, so an implementer
 * overrides only the outcomes it handles.
 */
public interface ApiCallBackListener<T> {
    default void onSuccess(T data) {
    }

    default void onFailed(Integer errorCode) {
    }

    default void onFailed() {
    }

    default void onInterrupt(Integer errorCode) {
    }
}
