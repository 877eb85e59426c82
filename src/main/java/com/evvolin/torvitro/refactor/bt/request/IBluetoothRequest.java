/*
 * Contract for request objects that render themselves as a raw byte array.
 */
package com.evvolin.torvitro.refactor.bt.request;

public interface IBluetoothRequest {
    byte[] getBytes();
}
