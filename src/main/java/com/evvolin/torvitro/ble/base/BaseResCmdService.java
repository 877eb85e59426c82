/*
 * A named command that turns a raw byte reply into a result of type T, given a callback.
 */
package com.evvolin.torvitro.ble.base;

public interface BaseResCmdService<T> extends BaseCommandInterface {

    public T parseData(byte[] data, CallBackInterface callBackInterface);
}
