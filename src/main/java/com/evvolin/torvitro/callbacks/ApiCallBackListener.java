package com.evvolin.torvitro.callbacks;

public interface ApiCallBackListener<T> {
    void onSuccess(T data);

    void onFailed(Integer errorCode);

    void onFailed();

    void onInterrupt(Integer errorCode);
}
