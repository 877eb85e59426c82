/*
 * Callback with two handlers, onCacel and onRight, each receiving a payload of type T.
 */
package com.evvolin.torvitro.callbacks;

public interface EventCallBackListener <T>{

    void onCacel(T params);
    void onRight(T params);
}
