package com.prirozo.ble.request;

/**
 * Signature define for request.
 */
public interface ReqCmd {

    String getCommandName();

    byte[] getData();

}
